/*
 * Carries no data; receivers can tell it apart only by its type.
 */
package com.ralnevel.jianzhubaba.bean.event;

public class GuanZhuSuccessEvent {
}
