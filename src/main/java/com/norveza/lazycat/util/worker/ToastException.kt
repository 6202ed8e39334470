/*
 * Exception whose message a Worker shows as a long toast.
 */
package com.norveza.lazycat.util.worker

class ToastException(message: String) : Exception(message)
