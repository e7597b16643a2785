/*
 * Declares an empty public class with no declared fields or methods.
 */
package com.ralnevel.jianzhubaba.fragment.buildingcircle;

public class Creation {
}
