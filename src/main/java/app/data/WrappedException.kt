/*
 * Exception that only carries another throwable as its cause.
 */
package app.data

class WrappedException(cause: Throwable)
    : Exception(cause)
