// Stand-in for Amap search's com.amap.api.services.core.AMapException.
package com.amap.api.services.core;

/** A search that could not be answered. */
public class AMapException extends Exception {
    public AMapException(String message, Throwable cause) {
        super(message, cause);
    }
}
