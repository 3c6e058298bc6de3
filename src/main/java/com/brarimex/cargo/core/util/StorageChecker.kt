/*
 * Checks the current external storage state freshly on every call and caches nothing.
 */
package com.brarimex.cargo.core.util

import android.os.Environment

object StorageChecker {
    /**
     * True when shared external storage is mounted and writable.
     */
    fun isStorageReady() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
