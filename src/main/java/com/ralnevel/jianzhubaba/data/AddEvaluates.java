/*
 * Empty class with no fields or methods; instances hold no state.
 */
package com.ralnevel.jianzhubaba.data;

public class AddEvaluates  {
}
