/*
 * Declares an empty public class with no fields or methods.
 */
package com.quamenix.engpregnancy;

public class DataBindingTriggerClass {
}
