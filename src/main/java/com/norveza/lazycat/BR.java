/*
 * Data-binding property ids; only _all, with id 0, exists here.
 */
package com.norveza.lazycat;

public class BR {
  public static final int _all = 0;
}
