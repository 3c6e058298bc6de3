package app.upload

import okhttp3.Request

/**
 * Callbacks for an upload's response, its ETag and its length, each reported separately.
 */
interface UploadCallback {
  fun addHeaders(r: Request.Builder)
  fun onEtag(eTag: String)

  fun onLength(len: Long)
}
