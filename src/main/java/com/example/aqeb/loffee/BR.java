/*
 * Declares BR, a class holding one int constant, _all, equal to zero.
 */
package com.example.aqeb.loffee;

public class BR {
    public static final int _all = 0;
}
