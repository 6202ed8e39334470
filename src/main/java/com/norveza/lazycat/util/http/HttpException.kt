/*
 * Abstract IOException base extended by HttpConnectException and the other request failures.
 */
package com.norveza.lazycat.util.http

import java.io.IOException

abstract class HttpException : IOException()
