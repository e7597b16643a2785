/*
 * Response body type for the subscription request that NewSubscriptionFragment's confirm button
 * sends.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

public class DingYueAddedData {

    private String code;
    private DataBean data;
    private String message;
    private String time;
    private Integer timestamp;

    public static class DataBean {

        private String success;
    }
}
