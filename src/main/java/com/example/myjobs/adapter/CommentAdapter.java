/*
 * Declares an adapter class that has no fields or methods.
 */
package com.example.myjobs.adapter;

public class CommentAdapter {
}
