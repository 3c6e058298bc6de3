package app.upload

import x.d0

/**
 * Callbacks for an upload's response, its ETag and its length, each reported separately.
 */
interface UploadCallback {
  fun onResponse(r: d0.a)
  fun onEtag(eTag: String)

  fun onLength(len: Long)
}
