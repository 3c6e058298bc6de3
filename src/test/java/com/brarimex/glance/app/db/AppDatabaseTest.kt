/*
 * Saves, reads and deletes recent ocean and rail searches through the Room database's two DAOs,
 * and checks that every field comes back equal, including the nested locations, the enums and the
 * rowId. The database is a file named user-1.db in the Robolectric app's storage, built once per
 * test instance and closed after each test.
 */
package com.brarimex.glance.app.db

import androidx.room.Room
import app.data.Carrier
import app.data.ContainerSize
import app.data.ContainerType
import app.data.RouteType
import app.search.dao.DBSearchLocation
import app.search.dao.ICRSearchEntity
import app.search.dao.OCRSearchEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "user-1.db").build()
    /**
     * One location has a null second field and the other a value, so both cases of that nullable
     * field round-trip.
     */
    private val shanghai = DBSearchLocation("1", null, "Shanghai", "LOCATION_PORT", "CNSHA")
    private val hamburg = DBSearchLocation("2", "9", "Hamburg", "LOCATION_PORT", "DEHAM")

    @After
    fun close() = db.close()

    @Test
    fun oceanSearchesAreSavedListedAndDeleted() = runBlocking {
        // rowId is assigned outside the constructor, so it is asserted on its own below rather
        // than left to the equality check.
        val search = OCRSearchEntity("a", shanghai, hamburg, ContainerType.HQ40, Carrier.Safmarine).apply { rowId = 1234L }
        // The copy swaps the ports, so each location is also stored in the other column. The
        // assertion below expects loadAll to return the rows in save order: a, then b.
        db.ocrSearchDao.saveAll(arrayOf(search, search.copy(id = "b", toPort = shanghai, fromPort = hamburg)))
        val saved = db.ocrSearchDao.loadAll()
        assertEquals(listOf("a", "b"), saved.map { it.id })
        assertEquals(search, saved[0])
        assertEquals(1234L, saved[0].rowId)
        // Deleting by the entity removes only the row with id a.
        db.ocrSearchDao.delete(search)
        assertEquals(listOf("b"), db.ocrSearchDao.loadAll().map { it.id })
    }

    @Test
    fun railSearchesKeepContainerAndServiceMode() = runBlocking {
        val search = ICRSearchEntity("r", shanghai, hamburg, ContainerSize.HQ45, RouteType.PTD)
        db.icrSearchDao.saveAll(arrayOf(search))
        assertEquals(listOf(search), db.icrSearchDao.loadAll())
        db.icrSearchDao.delete(search)
        assertTrue(db.icrSearchDao.loadAll().isEmpty())
    }
}
