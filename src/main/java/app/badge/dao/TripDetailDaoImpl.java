/*
 * Stores trip detail rows in the tripDetails table and reads one trip back together with its
 * snapped telemetry points and snapped events, using Room. insertDetail writes one row as an
 * upsert, and deleteAll empties tripDetails. getDetailWithRelations returns LiveData that re-runs
 * its query whenever any of the three tables changes. Each run reads the parent row, collects its
 * trip id into two id-to-list maps, and fills those lists through loadSnappedTelemetryPoints and
 * loadSnappedEvents. It then builds the result from the first row, all inside one transaction, so
 * the parent and child reads see the same database state.
 */
package app.badge.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.datarepository.local.entity.TripDetailEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedEventEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedTelemetryPointEntity;
import com.cyrano.sense.datarepository.local.entity.relation.TripDetailWithRelations;
import com.cyrano.sense.utils.DbTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TripDetailDaoImpl implements TripDetailDao {

    /**
     * The single database handle behind every operation here; all transactions begin and end on
     * it.
     */
    private final RoomDatabase database;

    /**
     * Compiled once and reused for every insertDetail call; the INSERT OR REPLACE statement
     * replaces any existing row that conflicts on a unique or primary key instead of failing.
     */
    private final EntityInsertionAdapter<TripDetailEntity> detailInsertionAdapter;

    /**
     * Reusable DELETE statement; deleteAll must acquire it and release it after each use so the
     * next call can reuse it.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public TripDetailDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.detailInsertionAdapter = new EntityInsertionAdapter<TripDetailEntity>(
                roomDatabase) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 21 used in bind below, so
                // adding or reordering a column means changing both places together.
                return "INSERT OR REPLACE INTO `tripDetails` (`tripId`,`summaryId`,`tripStartTime`,`tripEndTime`,`distanceTravelled`,`tripDuration`,`maxSpeed`,`averageSpeed`,`overallScore`,`accelerationScore`,`brakingScore`,`speedingScore`,`contextualScore`,`corneringScore`,`focusScore`,`achmeaScore`,`navigated`,`points`,`distractedDrivingDuration`,`lastUpdatedTimestamp`,`hasEventsMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TripDetailEntity value) {
                // A missing trip id is stored as SQL NULL rather than failing; a non-null value is
                // widened to long for binding.
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTripId());
                }
                if (value.getSummaryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSummaryId());
                }

                // Start and end times are stored as text produced by DbTypeConverters; a null
                // conversion result becomes SQL NULL, and the read path turns the text back with
                // toDateTime.
                final String _tmp = DbTypeConverters.INSTANCE.fromDateTime(value.getTripStartTime());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }

                final String _tmp_1 = DbTypeConverters.INSTANCE.fromDateTime(value.getTripEndTime());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                stmt.bindDouble(5, value.getDistanceTravelled());
                stmt.bindLong(6, value.getTripDuration());
                stmt.bindDouble(7, value.getMaxSpeed());
                stmt.bindDouble(8, value.getAverageSpeed());
                stmt.bindLong(9, value.getOverallScore());
                stmt.bindDouble(10, value.getAccelerationScore());
                stmt.bindDouble(11, value.getBrakingScore());
                stmt.bindDouble(12, value.getSpeedingScore());
                stmt.bindDouble(13, value.getContextualScore());
                stmt.bindDouble(14, value.getCorneringScore());
                stmt.bindDouble(15, value.getFocusScore());
                stmt.bindDouble(16, value.getAchmeaScore());
                // SQLite has no boolean type, so navigated is stored as 1 or 0; the read path
                // treats any non-zero value as true.
                final int _tmp_2 = value.getNavigated() ? 1 : 0;
                stmt.bindLong(17, _tmp_2);
                stmt.bindLong(18, value.getPoints());
                stmt.bindLong(19, value.getDistractedDrivingDuration());
                stmt.bindLong(20, value.getLastUpdatedTimestamp());
                // hasEventsMap follows the same 1 or 0 encoding as navigated.
                final int _tmp_3 = value.getHasEventsMap() ? 1 : 0;
                stmt.bindLong(21, _tmp_3);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from tripDetails";
                return _query;
            }
        };
    }

    @Override
    public void insertDetail(TripDetailEntity detail) {
        // Room check that this blocking call is not made from inside a suspending (coroutine)
        // transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the
            // finally block rolls the write back.
            detailInsertionAdapter.insert(detail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction opens and released in the
        // finally block, so it returns to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row from tripDetails only; the statement itself touches no other
            // table, and the affected row count is discarded.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<TripDetailWithRelations> getDetailWithRelations(int tripId) {
        final String _sql = "SELECT * FROM tripDetails WHERE tripDetails.tripId = ?";
        // The pooled query is sized for exactly one bind argument, the trip id at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, tripId);
        // The LiveData is invalidated when any of the three listed tables changes, not only
        // tripDetails, so edits to points or events also refresh observers; the true flag makes
        // Room run the Callable inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"tripDetailSnappedTelemetryPoints", "tripDetailSnappedEvents", "tripDetails"}, true, new Callable<TripDetailWithRelations>() {
            @Override
            public TripDetailWithRelations call() {
                // The parent query and both child loads share this transaction, so a concurrent
                // write cannot land between reading the trip row and reading its children.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
                    try {
                        // The column indexes are looked up by name because the query uses SELECT
                        // *; a missing column throws IllegalArgumentException here instead of
                        // reading the wrong data.
                        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
                        final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
                        final int _cursorIndexOfTripStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripStartTime");
                        final int _cursorIndexOfTripEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "tripEndTime");
                        final int _cursorIndexOfDistanceTravelled = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceTravelled");
                        final int _cursorIndexOfTripDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tripDuration");
                        final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
                        final int _cursorIndexOfAverageSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "averageSpeed");
                        final int _cursorIndexOfOverallScore = CursorUtil.getColumnIndexOrThrow(_cursor, "overallScore");
                        final int _cursorIndexOfAccelerationScore = CursorUtil.getColumnIndexOrThrow(_cursor, "accelerationScore");
                        final int _cursorIndexOfBrakingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "brakingScore");
                        final int _cursorIndexOfSpeedingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "speedingScore");
                        final int _cursorIndexOfContextualScore = CursorUtil.getColumnIndexOrThrow(_cursor, "contextualScore");
                        final int _cursorIndexOfCorneringScore = CursorUtil.getColumnIndexOrThrow(_cursor, "corneringScore");
                        final int _cursorIndexOfFocusScore = CursorUtil.getColumnIndexOrThrow(_cursor, "focusScore");
                        final int _cursorIndexOfAchmeaScore = CursorUtil.getColumnIndexOrThrow(_cursor, "achmeaScore");
                        final int _cursorIndexOfNavigated = CursorUtil.getColumnIndexOrThrow(_cursor, "navigated");
                        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
                        final int _cursorIndexOfDistractedDrivingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "distractedDrivingDuration");
                        final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
                        final int _cursorIndexOfHasEventsMap = CursorUtil.getColumnIndexOrThrow(_cursor, "hasEventsMap");
                        // Maps from trip id to the list that will hold that trip's children; the
                        // loaders below add to these same list objects.
                        final LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>> _collectionSnappedTelemetryPoints = new LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>>();
                        final LongSparseArray<ArrayList<TripDetailSnappedEventEntity>> _collectionSnappedEvents = new LongSparseArray<ArrayList<TripDetailSnappedEventEntity>>();
                        // First pass over the parent rows: each non-null trip id gets one empty
                        // list in each map, and a repeated id reuses its existing list. A row with
                        // a NULL trip id gets no entry.
                        while (_cursor.moveToNext()) {
                            if (!_cursor.isNull(_cursorIndexOfTripId)) {
                                final long _tmpKey = _cursor.getLong(_cursorIndexOfTripId);
                                ArrayList<TripDetailSnappedTelemetryPointEntity> _tmpSnappedTelemetryPoints = _collectionSnappedTelemetryPoints.get(_tmpKey);
                                if (_tmpSnappedTelemetryPoints == null) {
                                    _tmpSnappedTelemetryPoints = new ArrayList<TripDetailSnappedTelemetryPointEntity>();
                                    _collectionSnappedTelemetryPoints.put(_tmpKey, _tmpSnappedTelemetryPoints);
                                }
                            }
                            if (!_cursor.isNull(_cursorIndexOfTripId)) {
                                final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTripId);
                                ArrayList<TripDetailSnappedEventEntity> _tmpSnappedEvents = _collectionSnappedEvents.get(_tmpKey_1);
                                if (_tmpSnappedEvents == null) {
                                    _tmpSnappedEvents = new ArrayList<TripDetailSnappedEventEntity>();
                                    _collectionSnappedEvents.put(_tmpKey_1, _tmpSnappedEvents);
                                }
                            }
                        }
                        // Rewinds the cursor so the parent rows can be read again after the child
                        // loads have filled the maps.
                        _cursor.moveToPosition(-1);
                        // Both loaders fill the lists already stored in the maps, so after these
                        // calls the map entries hold the trip's children.
                        loadSnappedTelemetryPoints(_collectionSnappedTelemetryPoints);
                        loadSnappedEvents(_collectionSnappedEvents);
                        final TripDetailWithRelations _result;
                        // Only the first matching row becomes the result; when no row has this
                        // trip id, the LiveData emits null.
                        if (_cursor.moveToFirst()) {
                            ArrayList<TripDetailSnappedTelemetryPointEntity> _tmpSnappedTelemetryPoints_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfTripId)) {
                                final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfTripId);
                                _tmpSnappedTelemetryPoints_1 = _collectionSnappedTelemetryPoints.get(_tmpKey_2);
                            }
                            // A row with a NULL trip id has no map entry, so it gets an empty list
                            // here instead of null; the events list below follows the same rule.
                            if (_tmpSnappedTelemetryPoints_1 == null) {
                                _tmpSnappedTelemetryPoints_1 = new ArrayList<TripDetailSnappedTelemetryPointEntity>();
                            }
                            ArrayList<TripDetailSnappedEventEntity> _tmpSnappedEvents_1 = null;
                            if (!_cursor.isNull(_cursorIndexOfTripId)) {
                                final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfTripId);
                                _tmpSnappedEvents_1 = _collectionSnappedEvents.get(_tmpKey_3);
                            }
                            if (_tmpSnappedEvents_1 == null) {
                                _tmpSnappedEvents_1 = new ArrayList<TripDetailSnappedEventEntity>();
                            }
                            _result = new TripDetailWithRelations();
                            if (_cursor.isNull(_cursorIndexOfTripId)) {
                                _result.setTripId(null);
                            } else {
                                // The trip id is read as an int here, although it was read as a
                                // long to key the maps.
                                _result.setTripId(_cursor.getInt(_cursorIndexOfTripId));
                            }
                            if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                                _result.setSummaryId(null);
                            } else {
                                _result.setSummaryId(_cursor.getString(_cursorIndexOfSummaryId));
                            }
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfTripStartTime)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfTripStartTime);
                            }
                            _result.setTripStartTime(DbTypeConverters.INSTANCE.toDateTime(_tmp));
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfTripEndTime)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfTripEndTime);
                            }
                            _result.setTripEndTime(DbTypeConverters.INSTANCE.toDateTime(_tmp_1));
                            _result.setDistanceTravelled(_cursor.getDouble(_cursorIndexOfDistanceTravelled));
                            // tripDuration, overallScore, points and distractedDrivingDuration are
                            // bound as longs when written but read back with getInt.
                            _result.setTripDuration(_cursor.getInt(_cursorIndexOfTripDuration));
                            _result.setMaxSpeed(_cursor.getDouble(_cursorIndexOfMaxSpeed));
                            _result.setAverageSpeed(_cursor.getDouble(_cursorIndexOfAverageSpeed));
                            _result.setOverallScore(_cursor.getInt(_cursorIndexOfOverallScore));
                            _result.setAccelerationScore(_cursor.getDouble(_cursorIndexOfAccelerationScore));
                            _result.setBrakingScore(_cursor.getDouble(_cursorIndexOfBrakingScore));
                            _result.setSpeedingScore(_cursor.getDouble(_cursorIndexOfSpeedingScore));
                            _result.setContextualScore(_cursor.getDouble(_cursorIndexOfContextualScore));
                            _result.setCorneringScore(_cursor.getDouble(_cursorIndexOfCorneringScore));
                            _result.setFocusScore(_cursor.getDouble(_cursorIndexOfFocusScore));
                            _result.setAchmeaScore(_cursor.getDouble(_cursorIndexOfAchmeaScore));
                            final boolean _tmpNavigated;
                            final int _tmp_2;
                            _tmp_2 = _cursor.getInt(_cursorIndexOfNavigated);
                            _tmpNavigated = _tmp_2 != 0;
                            _result.setNavigated(_tmpNavigated);
                            _result.setPoints(_cursor.getInt(_cursorIndexOfPoints));
                            _result.setDistractedDrivingDuration(_cursor.getInt(_cursorIndexOfDistractedDrivingDuration));
                            _result.setLastUpdatedTimestamp(_cursor.getLong(_cursorIndexOfLastUpdatedTimestamp));
                            final boolean _tmpHasEventsMap;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfHasEventsMap);
                            _tmpHasEventsMap = _tmp_3 != 0;
                            _result.setHasEventsMap(_tmpHasEventsMap);
                            _result.setSnappedTelemetryPoints(_tmpSnappedTelemetryPoints_1);
                            _result.setSnappedEvents(_tmpSnappedEvents_1);
                        } else {
                            _result = null;
                        }
                        // Marks this read transaction as successful before returning; the finally
                        // blocks then close the cursor first and end the transaction second.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // The same pooled query object is reused every time the LiveData re-runs, so it goes
            // back to Room's pool only when this Callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Fills the events list of every trip id in the map. An empty map returns at once, and a map
     * of up to MAX_BIND_PARAMETER_CNT keys is loaded with one IN query.
     */
    private void loadSnappedEvents(final LongSparseArray<ArrayList<TripDetailSnappedEventEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into chunks that fit SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Example: with Room's limit of 999 and 2,100 keys, the recursion loads chunks of 999,
            // 999 and 102 keys. Each chunk holds the caller's own list objects, so rows loaded for
            // a chunk end up in the caller's map.
            LongSparseArray<ArrayList<TripDetailSnappedEventEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TripDetailSnappedEventEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSnappedEvents(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<TripDetailSnappedEventEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the final partial chunk; when the key count is an exact multiple of the limit,
            // this is skipped because the loop already loaded every chunk.
            if (_tmpIndex > 0) {
                loadSnappedEvents(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly, so their positions are fixed and the hard-coded
        // indexes 0 to 11 below depend on this order.
        _stringBuilder.append("SELECT `tripId`,`created`,`latitude`,`longitude`,`heading`,`acceleration`,`eventType`,`severityLevel`,`secondsOfDriving`,`speed`,`geometry`,`id` FROM `tripDetailSnappedEvents` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        // Appends one placeholder per key; for example, three keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each key is bound in map order to placeholders 1 to n, so the bound arguments match the
        // placeholder count.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            // If the result has no tripId column, the method returns, and every list stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTripId = 0;
            final int _cursorIndexOfCreated = 1;
            final int _cursorIndexOfLatitude = 2;
            final int _cursorIndexOfLongitude = 3;
            final int _cursorIndexOfHeading = 4;
            final int _cursorIndexOfAcceleration = 5;
            final int _cursorIndexOfEventType = 6;
            final int _cursorIndexOfSeverityLevel = 7;
            final int _cursorIndexOfSecondsOfDriving = 8;
            final int _cursorIndexOfSpeed = 9;
            final int _cursorIndexOfGeometry = 10;
            final int _cursorIndexOfId = 11;
            while (_cursor.moveToNext()) {
                // A child row with a NULL trip id, or with an id that is not in this map, is
                // skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<TripDetailSnappedEventEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final TripDetailSnappedEventEntity _item_1;
                        final Integer _tmpTripId;
                        if (_cursor.isNull(_cursorIndexOfTripId)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                        }
                        final long _tmpCreated;
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        final Double _tmpHeading;
                        if (_cursor.isNull(_cursorIndexOfHeading)) {
                            _tmpHeading = null;
                        } else {
                            _tmpHeading = _cursor.getDouble(_cursorIndexOfHeading);
                        }
                        final Double _tmpAcceleration;
                        if (_cursor.isNull(_cursorIndexOfAcceleration)) {
                            _tmpAcceleration = null;
                        } else {
                            _tmpAcceleration = _cursor.getDouble(_cursorIndexOfAcceleration);
                        }
                        final String _tmpEventType;
                        if (_cursor.isNull(_cursorIndexOfEventType)) {
                            _tmpEventType = null;
                        } else {
                            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                        }
                        final String _tmpSeverityLevel;
                        if (_cursor.isNull(_cursorIndexOfSeverityLevel)) {
                            _tmpSeverityLevel = null;
                        } else {
                            _tmpSeverityLevel = _cursor.getString(_cursorIndexOfSeverityLevel);
                        }
                        final Integer _tmpSecondsOfDriving;
                        if (_cursor.isNull(_cursorIndexOfSecondsOfDriving)) {
                            _tmpSecondsOfDriving = null;
                        } else {
                            _tmpSecondsOfDriving = _cursor.getInt(_cursorIndexOfSecondsOfDriving);
                        }
                        final Double _tmpSpeed;
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _tmpSpeed = null;
                        } else {
                            _tmpSpeed = _cursor.getDouble(_cursorIndexOfSpeed);
                        }
                        final String _tmpGeometry;
                        if (_cursor.isNull(_cursorIndexOfGeometry)) {
                            _tmpGeometry = null;
                        } else {
                            _tmpGeometry = _cursor.getString(_cursorIndexOfGeometry);
                        }
                        // id is not a constructor parameter, so it is set separately afterwards.
                        _item_1 = new TripDetailSnappedEventEntity(_tmpTripId,_tmpCreated,_tmpLatitude,_tmpLongitude,_tmpHeading,_tmpAcceleration,_tmpEventType,_tmpSeverityLevel,_tmpSecondsOfDriving,_tmpSpeed,_tmpGeometry);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        // The query has no ORDER BY, so the events in each list follow whatever
                        // order SQLite returns them in.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills the telemetry points list of every trip id in the map. It uses the same empty-map
     * return, chunking and in-place filling as loadSnappedEvents.
     */
    private void loadSnappedTelemetryPoints(final LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Split large key sets into chunks that fit SQLite's bind parameter limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Each chunk holds at most MAX_BIND_PARAMETER_CNT keys, so each recursive call falls
            // through to the single-query path below.
            LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSnappedTelemetryPoints(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<TripDetailSnappedTelemetryPointEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSnappedTelemetryPoints(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The four columns are listed in a fixed order, which the hard-coded indexes 0 to 3 below
        // rely on.
        _stringBuilder.append("SELECT `tripId`,`latitude`,`longitude`,`id` FROM `tripDetailSnappedTelemetryPoints` WHERE `tripId` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key, matching the placeholders appended above.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tripId");
            // If the result has no tripId column, the method returns, and every list stays empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfTripId = 0;
            final int _cursorIndexOfLatitude = 1;
            final int _cursorIndexOfLongitude = 2;
            final int _cursorIndexOfId = 3;
            while (_cursor.moveToNext()) {
                // Rows with a NULL trip id, or with an id that was not requested, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<TripDetailSnappedTelemetryPointEntity> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final TripDetailSnappedTelemetryPointEntity _item_1;
                        final Integer _tmpTripId;
                        if (_cursor.isNull(_cursorIndexOfTripId)) {
                            _tmpTripId = null;
                        } else {
                            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                        }
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        // Latitude and longitude are read as primitive doubles with no null check,
                        // while id is set after construction.
                        _item_1 = new TripDetailSnappedTelemetryPointEntity(_tmpTripId,_tmpLatitude,_tmpLongitude);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        // Points are appended in the order SQLite returns them, because the query
                        // has no ORDER BY.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns an empty list: this DAO declares no required converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
