/*
 * Declares DataBindingInfo as an empty public class with no members.
 */
package com.example.aqeb.loffee;

public class DataBindingInfo {
}
