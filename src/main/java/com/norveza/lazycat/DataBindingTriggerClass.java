/*
 * Declares an empty public class with no fields or methods.
 */
package com.norveza.lazycat;

public class DataBindingTriggerClass {
}
