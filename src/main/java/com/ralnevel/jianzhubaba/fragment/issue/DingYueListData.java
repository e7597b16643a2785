/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnevel.jianzhubaba.fragment.issue;

public class DingYueListData {
}
