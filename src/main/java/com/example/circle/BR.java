/*
 * Declares a single public static int constant, _all, with the value zero.
 */
package com.example.circle;

public class BR {
      public static final int _all = 0;
}
