package com.example.myjobs;

@SuppressWarnings("ALL")
public class BR {
    /**
     * The variable to represent all fields.
     */
    public static final int _all = 0;
    }
