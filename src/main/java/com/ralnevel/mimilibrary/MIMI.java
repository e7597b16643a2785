/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralnevel.mimilibrary;

public class MIMI {
}
