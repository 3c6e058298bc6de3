/*
 * Exception with no message of its own; the WeChat login code branches on it.
 */
package app.data

class ServiceException
    : Exception()
