/*
 * Asks the system media scanner to index one file path, passing no MIME type and no completion
 * callback.
 */
package com.brarimex.cargo.core.util

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Makes a file written to public storage visible in the gallery.
 */
class MediaScanner(private val context: Context) {
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
