/*
 * Turns a document, content or file Uri into a filesystem path string by reading the MediaStore
 * DATA column through the content resolver. resolvePath picks how to look up each kind of Uri.
 * Media documents are looked up by row id, download documents by numeric id and other content Uris
 * directly, while file Uris use their own path. queryDataColumn runs the query and returns the
 * first row's value, or null.
 */
package app.media.photo

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

fun resolvePath(context: Context, uri: Uri): String? {
    // DocumentProvider
    if (DocumentsContract.isDocumentUri(context, uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        uri.authority?.let { authority ->
            return when (authority) {
                "com.android.providers.media.documents" -> {
                    // A media document id such as "image:42" yields "42", which becomes the _id
                    // selection argument.
                    val id = docId.split(":")[1]
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(id)
                    queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs)
                }
                "com.android.providers.downloads.documents" -> {
                    // The downloads document ID is parsed as a numeric row ID; a prefixed ID such as
                    // "raw:..." or "msf:..." resolves to no path.
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), docId.toLongOrNull() ?: return null)
                    queryDataColumn(context, contentUri, null, null)
                }
                else -> null
            }
        }
    } else {
        return when {
            "content".equals(uri.scheme, true) -> {
                queryDataColumn(context, uri, null, null)
            }
            "file" == uri.scheme -> {
                uri.path
            }
            else -> null
        }
    }
    // Reached only when a document Uri has no authority, since every other branch returns above.
    return null
}

fun queryDataColumn(
    context: Context,
    uri: Uri,
    selection: String?,
    selectionArgs: Array<out String>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)

    try {
        cursor = context.contentResolver
            .query(uri, projection, selection, selectionArgs, null)
        // Only the first row is read; a null cursor or an empty result falls through to null.
        if (cursor != null && cursor.moveToFirst()) {
            val colIndex = cursor.getColumnIndexOrThrow(projection[0])
            return cursor.getString(colIndex)
        }
    } catch (e: Exception) {
        // a failed query yields no path
    } finally {
        // Closing in finally releases the cursor on every path, including the early return with a
        // value.
        cursor?.close()
    }
    return null
}
