/*
 * Holds a single public integer constant, _all, set to zero.
 */
package com.quamenix.engpregnancy;

public class BR {
  public static final int _all = 0;
}
