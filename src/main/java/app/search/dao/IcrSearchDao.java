/*
 * Stores and reads search records in the icr_search table through Room: each row holds an id, a
 * container code, a service-mode label and two locations flattened into five columns each. The
 * constructor builds one insert adapter and one delete adapter on the same database, and saveAll,
 * loadAll and delete each hand a Callable to CoroutinesRoom.execute together with the caller's
 * continuation. The two writes run inside explicit transactions, while loadAll scans the whole
 * table and rebuilds each entity column by column, turning stored strings back into ContainerSize
 * and RouteType constants.
 */
package app.search.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.data.ContainerSize;
import app.data.RouteType;

/**
 * Implements the repository's suspend methods from Java: each takes a Continuation and returns an
 * Object that is either the finished result or the coroutine suspension marker.
 */
public final class IcrSearchDao implements ICRSearchRepository {
    /**
     * The single database behind both adapters and every query.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor; Room binds each entity to a shared compiled insert statement
     * rather than preparing a new one per call.
     */
    public final EntityInsertionAdapter<ICRSearchEntity> insertAdapter;

    public final SearchMarker containerConverter = new SearchMarker();

    public final SearchState modeConverter = new SearchState();

    /**
     * Deletes by the id column only; every other field of the entity passed in has no effect on
     * which row goes.
     */
    public final EntityDeletionOrUpdateAdapter<ICRSearchEntity> deleteAdapter;

    public IcrSearchDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ICRSearchEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE: a new row that clashes with an existing one on a unique or
                // primary key removes the old row instead of raising an error.
                return "INSERT OR REPLACE INTO `icr_search` (`expire`,`id`,`container_type`,`service_mode`,`fromid`,`fromparent_id`,`fromloc_name`,`fromloc_type`,`fromloc_code`,`toid`,`toparent_id`,`toloc_name`,`toloc_type`,`toloc_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ICRSearchEntity entity) {
                // Parameter positions are 1-based and follow the column list above; position 1 is
                // the expire column, which receives rowId, and loadAll reads rowId back from that
                // same column.
                statement.bindLong(1, entity.rowId);
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.id);
                }
                // The container is written as its code, not its constant name; loadAll matches the
                // code back with getCode, so two constants sharing one code would load as the
                // first of them.
                final String stringconT = entity.container.getCode();
                if (stringconT == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringconT);
                }
                // The service mode is written by its label, and loadAll resolves it back by
                // comparing labels the same way.
                final String stringmodE = entity.serviceMode.getLabel();
                if (stringmodE == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stringmodE);
                }
                // The from location is flattened into columns 5 to 9; each field binds on its own,
                // so one null field does not blank the others.
                final DBSearchLocation _tmpFromPort = entity.fromPort;
                if (_tmpFromPort != null) {
                    if (_tmpFromPort.id == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, _tmpFromPort.id);
                    }
                    if (_tmpFromPort.parentLocationId == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindString(6, _tmpFromPort.parentLocationId);
                    }
                    if (_tmpFromPort.locationName == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmpFromPort.locationName);
                    }
                    if (_tmpFromPort.locationType == null) {
                        statement.bindNull(8);
                    } else {
                        statement.bindString(8, _tmpFromPort.locationType);
                    }
                    if (_tmpFromPort.locationCode == null) {
                        statement.bindNull(9);
                    } else {
                        statement.bindString(9, _tmpFromPort.locationCode);
                    }
                } else {
                    // A null location writes five NULLs, which loadAll turns back into a null
                    // location; a location whose five fields are all null is stored identically
                    // and also loads as null.
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                // The to location uses the same scheme in columns 10 to 14.
                final DBSearchLocation _tmpToPort = entity.toPort;
                if (_tmpToPort != null) {
                    if (_tmpToPort.id == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpToPort.id);
                    }
                    if (_tmpToPort.parentLocationId == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpToPort.parentLocationId);
                    }
                    if (_tmpToPort.locationName == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpToPort.locationName);
                    }
                    if (_tmpToPort.locationType == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpToPort.locationType);
                    }
                    if (_tmpToPort.locationCode == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpToPort.locationCode);
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ICRSearchEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `icr_search` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ICRSearchEntity entity) {
                // A null id binds NULL, and since id = NULL is never true in SQL, such a delete
                // matches no row.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
            }
        };
    }

    /**
     * Writes every given entity in one transaction, so either all of them are inserted or
     * replaced, or, if any insert throws, none is kept; an empty array commits an empty
     * transaction.
     */
    @Override
    public Object saveAll(final ICRSearchEntity[] entity,
            final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the Callable in a transaction context; its Unit result
        // resumes the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    // Marking success before endTransaction is what commits; an exception skips
                    // this line, and the finally block then ends the transaction without
                    // committing, rolling back the inserts.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads every row of icr_search with no filter and no ORDER BY, so row order is whatever
     * SQLite returns; an empty table yields an empty list, not null.
     */
    @Override
    public Object loadAll(final Continuation<? super List<ICRSearchEntity>> continuation) {
        // The ten location columns come first and the entity columns are aliased to their bare
        // names, which are the names the getColumnIndexOrThrow lookups below search for.
        final String sql = "SELECT `fromid`, `fromparent_id`, `fromloc_name`, `fromloc_type`, `fromloc_code`, `toid`, `toparent_id`, `toloc_name`, `toloc_type`, `toloc_code`, `icr_search`.`expire` AS `expire`, `icr_search`.`id` AS `id`, `icr_search`.`container_type` AS `container_type`, `icr_search`.`service_mode` AS `service_mode` FROM icr_search";
        // The query has no bind arguments, hence a count of zero; the pooled object is released in
        // the finally block once the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // False here: a plain read that does not need the transaction context used by the writes.
        return CoroutinesRoom.execute(database, false, new Callable<List<ICRSearchEntity>>() {
            @Override
            public List<ICRSearchEntity> call() throws Exception {
                // False and null request the cursor as is, without copying it and without a
                // cancellation signal.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are resolved once by name before the loop; a missing column
                    // throws at this point, before any row is converted.
                    final int _cursorIndexOfFromIdFromport = CursorUtil.getColumnIndexOrThrow(cursor, "fromid");
                    final int _cursorIndexOfParentLocationIdFromport = CursorUtil.getColumnIndexOrThrow(cursor, "fromparent_id");
                    final int _cursorIndexOfLocationNameFromport = CursorUtil.getColumnIndexOrThrow(cursor, "fromloc_name");
                    final int _cursorIndexOfLocationTypeFromport = CursorUtil.getColumnIndexOrThrow(cursor, "fromloc_type");
                    final int _cursorIndexOfLocationCodeFromport = CursorUtil.getColumnIndexOrThrow(cursor, "fromloc_code");
                    final int _cursorIndexOfIdToport = CursorUtil.getColumnIndexOrThrow(cursor, "toid");
                    final int _cursorIndexOfParentLocationIdToport = CursorUtil.getColumnIndexOrThrow(cursor, "toparent_id");
                    final int _cursorIndexOfLocationNameToport = CursorUtil.getColumnIndexOrThrow(cursor, "toloc_name");
                    final int _cursorIndexOfLocationTypeToport = CursorUtil.getColumnIndexOrThrow(cursor, "toloc_type");
                    final int _cursorIndexOfLocationCodeToport = CursorUtil.getColumnIndexOrThrow(cursor, "toloc_code");
                    final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(cursor, "expire");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int _cursorIndexOfContainer = CursorUtil.getColumnIndexOrThrow(cursor, "container_type");
                    final int _cursorIndexOfServiceMode = CursorUtil.getColumnIndexOrThrow(cursor, "service_mode");
                    // Sized to the row count up front so the list does not have to grow while it
                    // fills.
                    final List<ICRSearchEntity> _result = new ArrayList<ICRSearchEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final ICRSearchEntity _item;
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        ContainerSize _tmpContainer = null;
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfContainer)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfContainer);
                        }
                        // Resolve the stored id to its enum constant, null when none matches
                        for (final ContainerSize _value : ContainerSize.values()) {
                            // Intrinsics.areEqual is null-safe, so a NULL column matches a
                            // constant whose code is null, if one exists; the first match in
                            // declaration order wins.
                            if (Intrinsics.areEqual(_value.getCode(), _tmp)) {
                                _tmpContainer = _value;
                                break;
                            }
                        }
                        RouteType _tmpServiceMode = null;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfServiceMode)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfServiceMode);
                        }
                        // Same lookup for the service mode by label; for example a stored label
                        // that no RouteType returns from getLabel leaves the mode null.
                        for (final RouteType _value : RouteType.values()) {
                            if (Intrinsics.areEqual(_value.getLabel(), _tmp_1)) {
                                _tmpServiceMode = _value;
                                break;
                            }
                        }
                        final DBSearchLocation _tmpFromPort;
                        // A location is built only when at least one of its five columns is
                        // non-null; for example fromid NULL with fromloc_name set gives a location
                        // whose id is null and whose name is the stored one.
                        if (cursor.isNull(_cursorIndexOfFromIdFromport) && cursor.isNull(_cursorIndexOfParentLocationIdFromport) && cursor.isNull(_cursorIndexOfLocationNameFromport) && cursor.isNull(_cursorIndexOfLocationTypeFromport) && cursor.isNull(_cursorIndexOfLocationCodeFromport)) {
                            _tmpFromPort = null;
                        } else {
                            final String _tmpId_1;
                            if (cursor.isNull(_cursorIndexOfFromIdFromport)) {
                                _tmpId_1 = null;
                            } else {
                                _tmpId_1 = cursor.getString(_cursorIndexOfFromIdFromport);
                            }
                            final String _tmpParentLocationId;
                            if (cursor.isNull(_cursorIndexOfParentLocationIdFromport)) {
                                _tmpParentLocationId = null;
                            } else {
                                _tmpParentLocationId = cursor.getString(_cursorIndexOfParentLocationIdFromport);
                            }
                            final String _tmpLocationName;
                            if (cursor.isNull(_cursorIndexOfLocationNameFromport)) {
                                _tmpLocationName = null;
                            } else {
                                _tmpLocationName = cursor.getString(_cursorIndexOfLocationNameFromport);
                            }
                            final String _tmpLocationType;
                            if (cursor.isNull(_cursorIndexOfLocationTypeFromport)) {
                                _tmpLocationType = null;
                            } else {
                                _tmpLocationType = cursor.getString(_cursorIndexOfLocationTypeFromport);
                            }
                            final String _tmpLocationCode;
                            if (cursor.isNull(_cursorIndexOfLocationCodeFromport)) {
                                _tmpLocationCode = null;
                            } else {
                                _tmpLocationCode = cursor.getString(_cursorIndexOfLocationCodeFromport);
                            }
                            _tmpFromPort = new DBSearchLocation(_tmpId_1,_tmpParentLocationId,_tmpLocationName,_tmpLocationType,_tmpLocationCode);
                        }
                        final DBSearchLocation _tmpToPort;
                        // The to location follows the same rule: five NULL columns give null,
                        // anything else builds a location with the stored values.
                        if (cursor.isNull(_cursorIndexOfIdToport) && cursor.isNull(_cursorIndexOfParentLocationIdToport) && cursor.isNull(_cursorIndexOfLocationNameToport) && cursor.isNull(_cursorIndexOfLocationTypeToport) && cursor.isNull(_cursorIndexOfLocationCodeToport)) {
                            _tmpToPort = null;
                        } else {
                            final String _tmpId_2;
                            if (cursor.isNull(_cursorIndexOfIdToport)) {
                                _tmpId_2 = null;
                            } else {
                                _tmpId_2 = cursor.getString(_cursorIndexOfIdToport);
                            }
                            final String _tmpParentLocationId_1;
                            if (cursor.isNull(_cursorIndexOfParentLocationIdToport)) {
                                _tmpParentLocationId_1 = null;
                            } else {
                                _tmpParentLocationId_1 = cursor.getString(_cursorIndexOfParentLocationIdToport);
                            }
                            final String _tmpLocationName_1;
                            if (cursor.isNull(_cursorIndexOfLocationNameToport)) {
                                _tmpLocationName_1 = null;
                            } else {
                                _tmpLocationName_1 = cursor.getString(_cursorIndexOfLocationNameToport);
                            }
                            final String _tmpLocationType_1;
                            if (cursor.isNull(_cursorIndexOfLocationTypeToport)) {
                                _tmpLocationType_1 = null;
                            } else {
                                _tmpLocationType_1 = cursor.getString(_cursorIndexOfLocationTypeToport);
                            }
                            final String _tmpLocationCode_1;
                            if (cursor.isNull(_cursorIndexOfLocationCodeToport)) {
                                _tmpLocationCode_1 = null;
                            } else {
                                _tmpLocationCode_1 = cursor.getString(_cursorIndexOfLocationCodeToport);
                            }
                            _tmpToPort = new DBSearchLocation(_tmpId_2,_tmpParentLocationId_1,_tmpLocationName_1,_tmpLocationType_1,_tmpLocationCode_1);
                        }
                        // The constructor takes no rowId, so it is assigned afterwards from the
                        // expire column, mirroring what the insert bound at position 1.
                        _item = new ICRSearchEntity(_tmpId,_tmpFromPort,_tmpToPort,_tmpContainer,_tmpServiceMode);
                        _item.rowId = cursor.getLong(_cursorIndexOfExpire);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when converting a row throws: the cursor closes first, then the
                    // query goes back to its pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the row whose id equals the entity's id inside a transaction; when no row matches,
     * the statement simply affects nothing and no error is raised.
     */
    @Override
    public Object delete(final ICRSearchEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Binds the entity's id into the DELETE and runs it; the affected row count it
                    // returns is not used here.
                    deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
