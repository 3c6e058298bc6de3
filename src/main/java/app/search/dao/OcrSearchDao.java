/*
 * Persists search records in the ocr_search table with Room and reads them back: each row holds an
 * id, a ContainerType code, a Carrier code and two locations flattened into five columns each. The
 * constructor prepares an INSERT OR REPLACE adapter and a delete-by-id adapter on the same
 * database, and loadAll, delete and saveAll each wrap their work in a Callable passed to
 * CoroutinesRoom.execute with the caller's continuation. Both writes run in explicit transactions;
 * loadAll scans the whole table and maps every row back to an entity, resolving both stored codes
 * against the enum constants.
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

import app.data.Carrier;
import app.data.ContainerType;

/**
 * Exposes suspend-style repository methods to Java callers: each returns an Object that is either
 * the result or the coroutine suspension marker, and resumes the given continuation when done.
 */
public final class OcrSearchDao implements OCRSearchRepository {
    /**
     * One database shared by the adapters and by every query below.
     */
    public final RoomDatabase database;

    /**
     * Created once in the constructor; Room reuses its compiled statement, binding each entity in
     * turn.
     */
    public final EntityInsertionAdapter<OCRSearchEntity> insertAdapter;

    public final SearchUtils containerConverter = new SearchUtils();

    public final SearchConfig brandConverter = new SearchConfig();

    /**
     * Matches rows on id alone; no other field of the passed entity takes part in the delete.
     */
    public final EntityDeletionOrUpdateAdapter<OCRSearchEntity> deleteAdapter;

    public OcrSearchDao(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<OCRSearchEntity>(database) {
            @Override
            public String createQuery() {
                // A row clashing with an existing one on a unique or primary key replaces it
                // instead of making the insert fail.
                return "INSERT OR REPLACE INTO `ocr_search` (`expire`,`id`,`container_type`,`brand_type`,`fromid`,`fromparent_id`,`fromloc_name`,`fromloc_type`,`fromloc_code`,`toid`,`toparent_id`,`toloc_name`,`toloc_type`,`toloc_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final OCRSearchEntity entity) {
                // Bind positions are 1-based and follow the column list; position 1, expire, takes
                // rowId, and loadAll restores rowId from that column.
                statement.bindLong(1, entity.rowId);
                if (entity.id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.id);
                }
                // Writes the container's code; loadAll compares codes through getCode, so only the
                // code, not the constant itself, survives the round trip.
                final String stringconT = entity.container.getCode();
                if (stringconT == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, stringconT);
                }
                // The brand is stored by its code too, and is found again on load by comparing
                // against each Carrier's getCode.
                final String stringbranD = entity.brand.getCode();
                if (stringbranD == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, stringbranD);
                }
                // Columns 5 to 9 carry the from location field by field, each one null-checked
                // separately.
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
                    // A null from location becomes five NULL columns; loadAll reads five NULLs
                    // back as a null location, the same as a location whose fields were all null.
                    statement.bindNull(5);
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                // Columns 10 to 14 carry the to location in the same field order as the from
                // location.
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
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<OCRSearchEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ocr_search` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final OCRSearchEntity entity) {
                // Binding NULL here makes the WHERE clause compare id = NULL, which SQL never
                // treats as true, so no row is deleted.
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }
            }
        };
    }

    /**
     * Returns every row of ocr_search unfiltered and in no declared order; with no rows the result
     * is an empty list.
     */
    @Override
    public Object loadAll(final Continuation<? super List<OCRSearchEntity>> continuation) {
        // Location columns are listed first and the entity columns are aliased to bare names,
        // matching the names looked up by getColumnIndexOrThrow below.
        final String sql = "SELECT `fromid`, `fromparent_id`, `fromloc_name`, `fromloc_type`, `fromloc_code`, `toid`, `toparent_id`, `toloc_name`, `toloc_type`, `toloc_code`, `ocr_search`.`expire` AS `expire`, `ocr_search`.`id` AS `id`, `ocr_search`.`container_type` AS `container_type`, `ocr_search`.`brand_type` AS `brand_type` FROM ocr_search";
        // Zero bind arguments; the pooled query is released after the cursor closes in the finally
        // block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 0);
        // A read-only query, so it runs without the transaction context the two writes request.
        return CoroutinesRoom.execute(database, false, new Callable<List<OCRSearchEntity>>() {
            @Override
            public List<OCRSearchEntity> call() throws Exception {
                // The cursor is used directly, neither copied nor cancellable.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // All column positions are found by name before iterating, so a schema without
                    // one of these columns fails here rather than midway through the rows.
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
                    final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(cursor, "brand_type");
                    // Preallocated to the cursor's row count.
                    final List<OCRSearchEntity> _result = new ArrayList<OCRSearchEntity>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final OCRSearchEntity _item;
                        final String _tmpId;
                        if (cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = cursor.getString(_cursorIndexOfId);
                        }
                        ContainerType _tmpContainer = null;
                        final String _tmp;
                        if (cursor.isNull(_cursorIndexOfContainer)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getString(_cursorIndexOfContainer);
                        }
                        // Resolve the stored id to its enum constant, null when none matches
                        for (final ContainerType _value : ContainerType.values()) {
                            // A null-safe comparison: a NULL column can only match a constant
                            // whose code is null; the loop stops at the first match in declaration
                            // order.
                            if (Intrinsics.areEqual(_value.getCode(), _tmp)) {
                                _tmpContainer = _value;
                                break;
                            }
                        }
                        Carrier _tmpBrand = null;
                        final String _tmp_1;
                        if (cursor.isNull(_cursorIndexOfBrand)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = cursor.getString(_cursorIndexOfBrand);
                        }
                        // The brand is resolved by the same scan; for example a stored code that
                        // no Carrier returns from getCode leaves the brand null.
                        for (final Carrier _value : Carrier.values()) {
                            if (Intrinsics.areEqual(_value.getCode(), _tmp_1)) {
                                _tmpBrand = _value;
                                break;
                            }
                        }
                        final DBSearchLocation _tmpFromPort;
                        // All five from columns NULL means no location; any single non-null column
                        // yields a location, with the other fields left null.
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
                        // Same rule for the to location's five columns.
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
                        // The entity is built without rowId, which is set from the expire column
                        // on the next line to match what the insert wrote at position 1.
                        _item = new OCRSearchEntity(_tmpId,_tmpFromPort,_tmpToPort,_tmpContainer,_tmpBrand);
                        _item.rowId = cursor.getLong(_cursorIndexOfExpire);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Executed on success and on failure alike: close the cursor, then return the
                    // query to its pool.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Removes the row with the entity's id inside a transaction; a missing row leaves the table
     * unchanged and raises no error.
     */
    @Override
    public Object delete(final OCRSearchEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Runs the DELETE with the entity's id; its count of affected rows is
                    // discarded.
                    deleteAdapter.handle(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces all entities atomically: a failure on any one leaves none of them
     * written.
     */
    @Override
    public Object saveAll(final OCRSearchEntity[] entity,
            final Continuation<? super Unit> continuation) {
        // Passing true requests Room's transaction context for this write; the Callable's Unit
        // result resumes the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    // Only this call marks the work for commit; if insert throws first,
                    // endTransaction in the finally block rolls everything back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }
}
