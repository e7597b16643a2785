/*
 * Field-less marker type; an instance conveys nothing beyond its class.
 */
package com.ralnevel.jianzhubaba.bean.event;

public class SbzlQxScEvent {
}
