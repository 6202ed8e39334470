/*
 * Empty object with no members.
 */
package com.norveza.lazycat.util.worker

object WorkerTestCase
