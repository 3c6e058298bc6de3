package com.brarimex.glance.app.db;

import android.content.Context;

import app.search.dao.ICRSearchRepository;
import app.search.dao.IcrSearchDao;
import app.search.dao.OCRSearchRepository;
import app.search.dao.OcrSearchDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import t.r.h;
import t.r.j;

/**
 * Opens the ocr_search and icr_search tables, checks their schema on open and hands out DAOs
 * created on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile ICRSearchRepository ocrDao;

    public volatile OCRSearchRepository icrDao;

    @Override
    public h d() {
        // Both maps are empty because the database declares no shadow tables and no views.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h(this, shadowTablesMap, _viewTables, "ocr_search", "icr_search");
    }

    @Override
    public t.t.a.c e(t.r.c config) {
        j _openCallback = new j(config, new j.a(2) {
            // IF NOT EXISTS lets creation run against tables that already exist. The identity hash
            // written here must equal the first hash passed below, or the check on open fails.
            // INSERT OR REPLACE keeps one row under id 42.
            @Override
            public void a(t.t.a.b _db) {
                ((t.t.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `ocr_search` (`expire` INTEGER NOT NULL, `id` TEXT NOT NULL, `container_type` TEXT NOT NULL, `brand_type` TEXT NOT NULL, `fromid` TEXT NOT NULL, `fromparent_id` TEXT, `fromloc_name` TEXT NOT NULL, `fromloc_type` TEXT NOT NULL, `fromloc_code` TEXT NOT NULL, `toid` TEXT NOT NULL, `toparent_id` TEXT, `toloc_name` TEXT NOT NULL, `toloc_type` TEXT NOT NULL, `toloc_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
                ((t.t.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS `icr_search` (`expire` INTEGER NOT NULL, `id` TEXT NOT NULL, `container_type` TEXT NOT NULL, `service_mode` TEXT NOT NULL, `fromid` TEXT NOT NULL, `fromparent_id` TEXT, `fromloc_name` TEXT NOT NULL, `fromloc_type` TEXT NOT NULL, `fromloc_code` TEXT NOT NULL, `toid` TEXT NOT NULL, `toparent_id` TEXT, `toloc_name` TEXT NOT NULL, `toloc_type` TEXT NOT NULL, `toloc_code` TEXT NOT NULL, PRIMARY KEY(`id`))");
                ((t.t.a.f.a) _db).a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((t.t.a.f.a) _db).a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d973647773ba38599516c58c1aa049c')");
            }

            // Compares each table's declared shape with the one on disk. It returns on the first
            // mismatch, so icr_search is not checked when ocr_search fails.
            @Override
            public j.b b(t.t.a.b _db) {
                // The capacity 14 equals the column count. Any change to a column's type,
                // nullability or key position must be made here and in the CREATE TABLE together.
                final HashMap<String, t.r.q.c.a> _columnsOcrSearch = new HashMap<String, t.r.q.c.a>(14);
                _columnsOcrSearch.put("expire", new t.r.q.c.a("expire", "INTEGER", true, 0, null, 1));
                // A key position of 1 marks id as the sole primary key column. Every other column
                // has 0.
                _columnsOcrSearch.put("id", new t.r.q.c.a("id", "TEXT", true, 1, null, 1));
                _columnsOcrSearch.put("container_type", new t.r.q.c.a("container_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("brand_type", new t.r.q.c.a("brand_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromid", new t.r.q.c.a("fromid", "TEXT", true, 0, null, 1));
                // Not required, matching the CREATE TABLE, where this column has no NOT NULL.
                _columnsOcrSearch.put("fromparent_id", new t.r.q.c.a("fromparent_id", "TEXT", false, 0, null, 1));
                _columnsOcrSearch.put("fromloc_name", new t.r.q.c.a("fromloc_name", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromloc_type", new t.r.q.c.a("fromloc_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("fromloc_code", new t.r.q.c.a("fromloc_code", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toid", new t.r.q.c.a("toid", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toparent_id", new t.r.q.c.a("toparent_id", "TEXT", false, 0, null, 1));
                _columnsOcrSearch.put("toloc_name", new t.r.q.c.a("toloc_name", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toloc_type", new t.r.q.c.a("toloc_type", "TEXT", true, 0, null, 1));
                _columnsOcrSearch.put("toloc_code", new t.r.q.c.a("toloc_code", "TEXT", true, 0, null, 1));
                // Both tables declare no foreign keys and no indices. An index added only to the
                // DDL would fail this check.
                final HashSet<t.r.q.c.b> _foreignKeysOcrSearch = new HashSet<t.r.q.c.b>(0);
                final HashSet<t.r.q.c.d> _indicesOcrSearch = new HashSet<t.r.q.c.d>(0);
                final t.r.q.c _infoOcrSearch = new t.r.q.c("ocr_search", _columnsOcrSearch, _foreignKeysOcrSearch, _indicesOcrSearch);
                final t.r.q.c _existingOcrSearch = t.r.q.c.a(_db, "ocr_search");
                if (!_infoOcrSearch.equals(_existingOcrSearch)) {
                    return new j.b(false, "ocr_search(com.brarimex.glance.app.db.OCRSearchEntity).\n"
                            + " Expected:\n" + _infoOcrSearch + "\n"
                            + " Found:\n" + _existingOcrSearch);
                }
                final HashMap<String, t.r.q.c.a> _columnsIcrSearch = new HashMap<String, t.r.q.c.a>(14);
                _columnsIcrSearch.put("expire", new t.r.q.c.a("expire", "INTEGER", true, 0, null, 1));
                _columnsIcrSearch.put("id", new t.r.q.c.a("id", "TEXT", true, 1, null, 1));
                _columnsIcrSearch.put("container_type", new t.r.q.c.a("container_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("service_mode", new t.r.q.c.a("service_mode", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromid", new t.r.q.c.a("fromid", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromparent_id", new t.r.q.c.a("fromparent_id", "TEXT", false, 0, null, 1));
                _columnsIcrSearch.put("fromloc_name", new t.r.q.c.a("fromloc_name", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromloc_type", new t.r.q.c.a("fromloc_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("fromloc_code", new t.r.q.c.a("fromloc_code", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toid", new t.r.q.c.a("toid", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toparent_id", new t.r.q.c.a("toparent_id", "TEXT", false, 0, null, 1));
                _columnsIcrSearch.put("toloc_name", new t.r.q.c.a("toloc_name", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toloc_type", new t.r.q.c.a("toloc_type", "TEXT", true, 0, null, 1));
                _columnsIcrSearch.put("toloc_code", new t.r.q.c.a("toloc_code", "TEXT", true, 0, null, 1));
                final HashSet<t.r.q.c.b> _foreignKeysIcrSearch = new HashSet<t.r.q.c.b>(0);
                final HashSet<t.r.q.c.d> _indicesIcrSearch = new HashSet<t.r.q.c.d>(0);
                final t.r.q.c _infoIcrSearch = new t.r.q.c("icr_search", _columnsIcrSearch, _foreignKeysIcrSearch, _indicesIcrSearch);
                final t.r.q.c _existingIcrSearch = t.r.q.c.a(_db, "icr_search");
                if (!_infoIcrSearch.equals(_existingIcrSearch)) {
                    return new j.b(false, "icr_search(com.brarimex.glance.app.db.ICRSearchEntity).\n"
                            + " Expected:\n" + _infoIcrSearch + "\n"
                            + " Found:\n" + _existingIcrSearch);
                }
                // Reached only when both tables matched their declared shape.
                return new j.b(true, null);
            }
        }, "2d973647773ba38599516c58c1aa049c", "6c4308b0d8abae961ea0f8264946708d");
        Context context = config.b;
        String name = config.c;
        // A null context throws IllegalArgumentException before any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final t.t.a.c.b _sqliteConfig = new t.t.a.c.b(context, name, _openCallback);
        final t.t.a.c _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns the instance cached in ocrDao, building it at most once. The volatile field allows a
     * lock-free read after the first call. The lock is this database, shared with getSecondaryDao.
     */
    @Override
    public ICRSearchRepository getPrimaryDao() {
        if (ocrDao != null) {
            return ocrDao;
        } else {
            synchronized (this) {
                if (ocrDao == null) {
                    ocrDao = new IcrSearchDao(this);
                }
                return ocrDao;
            }
        }

    }

    /**
     * Returns the instance cached in icrDao, built at most once under the same lock as
     * getPrimaryDao.
     */
    @Override
    public OCRSearchRepository getSecondaryDao() {
        if (icrDao != null) {
            return icrDao;
        } else {
            synchronized (this) {
                if (icrDao == null) {
                    icrDao = new OcrSearchDao(this);
                }
                return icrDao;
            }
        }
    }

}
