/*
 * Declares the Room database, which exposes the ICR and OCR search repositories as abstract DAO
 * properties.
 */
package com.brarimex.glance.app.db

import androidx.room.RoomDatabase
import app.search.dao.ICRSearchRepository
import app.search.dao.OCRSearchRepository

abstract class AppDatabase : RoomDatabase() {
    abstract val icrSearchDao: ICRSearchRepository
    abstract val ocrSearchDao: OCRSearchRepository
}
