/*
 * Database for two cache tables, ocr_search and icr_search, which share their location and expiry
 * columns and differ in one column. createOpenHelper builds a schema delegate at version 2 that
 * creates, drops and checks both tables, then hands it to the configured SQLite helper factory.
 * When the file opens, onOpen keeps the handle and starts the invalidation tracker on both tables.
 * Each repository getter builds its object once per database under this object's lock, and
 * clearAllTables empties both tables in a single transaction.
 */
package com.brarimex.glance.app.db;

import android.content.Context;

import app.search.dao.ICRSearchRepository;
import app.search.dao.IcrSearchDao;
import app.search.dao.OCRSearchRepository;
import app.search.dao.OcrSearchDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until the first getIcrSearchDao call, and assigned only there.
     */
    public volatile ICRSearchRepository icrDao;

    public volatile OCRSearchRepository ocrDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because neither table has a shadow table and there are no views, so
        // the tracker watches just the two named tables.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the CREATE TABLE names; a table left out here would not notify
        // observers when it changes.
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "ocr_search", "icr_search");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper compares 2 with the version stored in the file to decide whether to
        // create, migrate or simply open.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The id column is the primary key. Only fromparent_id and toparent_id may be
                // null, and onValidateSchema expects exactly this nullability.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ocr_search` (`expire` INTEGER NOT NULL, `id` TEXT NOT NULL, `container_type` TEXT NOT NULL, `brand_type` TEXT NOT NULL, `fromid` TEXT NOT NULL, `fromparent_id` TEXT, `fromloc_name` TEXT NOT NULL, `fromloc_type` TEXT NOT NULL, `fromloc_code` TEXT NOT NULL, `toid` TEXT NOT NULL, `toparent_id` TEXT, `toloc_name` TEXT NOT NULL, `toloc_type` TEXT NOT NULL, `toloc_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `icr_search` (`expire` INTEGER NOT NULL, `id` TEXT NOT NULL, `container_type` TEXT NOT NULL, `service_mode` TEXT NOT NULL, `fromid` TEXT NOT NULL, `fromparent_id` TEXT, `fromloc_name` TEXT NOT NULL, `fromloc_type` TEXT NOT NULL, `fromloc_code` TEXT NOT NULL, `toid` TEXT NOT NULL, `toparent_id` TEXT, `toloc_name` TEXT NOT NULL, `toloc_type` TEXT NOT NULL, `toloc_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The master table row with id 42 stores the identity hash. On open,
                // RoomOpenHelper compares it with the first hash passed after the delegate, so a
                // schema change without a version bump is detected.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d973647773ba38599516c58c1aa049c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two data tables are dropped; createAllTables rewrites the master row
                // with INSERT OR REPLACE, so keeping it does no harm.
                _db.execSQL("DROP TABLE IF EXISTS `ocr_search`");
                _db.execSQL("DROP TABLE IF EXISTS `icr_search`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored before the tracker starts, so the tracker's setup runs on
                // an open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Column arguments are name, SQL type, not-null flag, primary key position (1 for
                // id, 0 elsewhere), default value and origin. A mismatch in any column fails the
                // comparison below.
                final HashMap<String, TableInfo.Column> _columnsOcrSearch = new HashMap<String, TableInfo.Column>(14);
                _columnsOcrSearch.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
                _columnsOcrSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsOcrSearch.put("container_type", new TableInfo.Column("container_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("brand_type", new TableInfo.Column("brand_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromid", new TableInfo.Column("fromid", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromparent_id", new TableInfo.Column("fromparent_id", "TEXT", false, 0, null, 1));
                _columnsOcrSearch.put("fromloc_name", new TableInfo.Column("fromloc_name", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromloc_type", new TableInfo.Column("fromloc_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromloc_code", new TableInfo.Column("fromloc_code", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toid", new TableInfo.Column("toid", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toparent_id", new TableInfo.Column("toparent_id", "TEXT", false, 0, null, 1));
                _columnsOcrSearch.put("toloc_name", new TableInfo.Column("toloc_name", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toloc_type", new TableInfo.Column("toloc_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toloc_code", new TableInfo.Column("toloc_code", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOcrSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOcrSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOcrSearch = new TableInfo("ocr_search", _columnsOcrSearch, _foreignKeysOcrSearch, _indicesOcrSearch);
                // TableInfo.read builds the same description from the real file, and equals
                // compares columns, foreign keys and indices. On a mismatch the message shows both
                // descriptions, and Room treats the result as a failed open.
                final TableInfo _existingOcrSearch = TableInfo.read(_db, "ocr_search");
                if (!_infoOcrSearch.equals(_existingOcrSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "ocr_search(com.brarimex.glance.app.db.OCRSearchEntity).\n"
                            + " Expected:\n" + _infoOcrSearch + "\n"
                            + " Found:\n" + _existingOcrSearch);
                }
                // Same checks for icr_search; its service_mode column takes the place of
                // brand_type.
                final HashMap<String, TableInfo.Column> _columnsIcrSearch = new HashMap<String, TableInfo.Column>(14);
                _columnsIcrSearch.put("expire", new TableInfo.Column("expire", "INTEGER", true, 0, null, 1));
                _columnsIcrSearch.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsIcrSearch.put("container_type", new TableInfo.Column("container_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("service_mode", new TableInfo.Column("service_mode", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromid", new TableInfo.Column("fromid", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromparent_id", new TableInfo.Column("fromparent_id", "TEXT", false, 0, null, 1));
                _columnsIcrSearch.put("fromloc_name", new TableInfo.Column("fromloc_name", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromloc_type", new TableInfo.Column("fromloc_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromloc_code", new TableInfo.Column("fromloc_code", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toid", new TableInfo.Column("toid", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toparent_id", new TableInfo.Column("toparent_id", "TEXT", false, 0, null, 1));
                _columnsIcrSearch.put("toloc_name", new TableInfo.Column("toloc_name", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toloc_type", new TableInfo.Column("toloc_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toloc_code", new TableInfo.Column("toloc_code", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysIcrSearch = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesIcrSearch = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoIcrSearch = new TableInfo("icr_search", _columnsIcrSearch, _foreignKeysIcrSearch, _indicesIcrSearch);
                final TableInfo _existingIcrSearch = TableInfo.read(_db, "icr_search");
                if (!_infoIcrSearch.equals(_existingIcrSearch)) {
                    return new RoomOpenHelper.ValidationResult(false, "icr_search(com.brarimex.glance.app.db.ICRSearchEntity).\n"
                            + " Expected:\n" + _infoIcrSearch + "\n"
                            + " Found:\n" + _existingIcrSearch);
                }
                // Reached only when both tables match the expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2d973647773ba38599516c58c1aa049c", "6c4308b0d8abae961ea0f8264946708d");
        Context context = config.context;
        String name = config.name;
        // The context is checked before any helper exists, so a bad configuration fails here
        // instead of inside the factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The name is passed on unchanged; the framework SQLite helper opens an in-memory database
        // when it is null.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory comes from the configuration, and the callback is its only route to table
        // creation and validation.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Getting the writable database opens the file if needed, which runs the create or
        // validate path first.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // Both deletes commit together or not at all: if either throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back. Rows are removed,
            // but the tables and master row stay.
            beginTransaction();
            _db.execSQL("DELETE FROM `ocr_search`");
            _db.execSQL("DELETE FROM `icr_search`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Returns the instance cached in icrDao, building it at most once. The volatile field allows a
     * lock-free read after the first call. The lock is this database, shared with getOcrSearchDao.
     */
    @Override
    public ICRSearchRepository getIcrSearchDao() {
        if (icrDao != null) {
            return icrDao;
        } else {
            synchronized (this) {
                // A second check is needed because two threads can both see null outside the lock;
                // the first to enter builds the repository, and the second finds it set and
                // returns the same object.
                if (icrDao == null) {
                    icrDao = new IcrSearchDao(this);
                }
                return icrDao;
            }
        }

    }

    /**
     * Returns the instance cached in ocrDao, built at most once under the same lock as
     * getIcrSearchDao.
     */
    @Override
    public OCRSearchRepository getOcrSearchDao() {
        if (ocrDao != null) {
            return ocrDao;
        } else {
            synchronized (this) {
                // Same double check as in getIcrSearchDao, so concurrent first calls share one
                // OcrSearchDao.
                if (ocrDao == null) {
                    ocrDao = new OcrSearchDao(this);
                }
                return ocrDao;
            }
        }
    }

}
