/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ralnevel.jianzhubaba.fragment.mine.fragment;

public class Collect {
}
