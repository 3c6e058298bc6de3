/*
 * Builds a new Room AppDatabase on every call, so two calls with one name give two instances over
 * the same file.
 */
package app.di.inject.module

import android.content.Context
import androidx.room.Room
import com.brarimex.glance.app.db.AppDatabase

/**
 * Opens the recent-search database of one user; name is the user id.
 */
class DatabaseModule {

    fun provideAppDatabase(context: Context, name: String): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, name).build()
}
