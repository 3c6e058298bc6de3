/*
 * A distinct FileProvider subclass, so it can have its own manifest provider entry.
 */
package com.brarimex.cargo.core.helpx.photo

import androidx.core.content.FileProvider

class PhotoSelectorFileProvider : FileProvider()
