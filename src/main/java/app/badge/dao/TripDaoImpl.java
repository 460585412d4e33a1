/*
 * Reads and writes Trip2 rows in the trips table of a RoomDatabase. DateTime fields are turned
 * into strings by DbTypeConverters and compared in SQL with datetime(), and booleans are stored as
 * 0 or 1. The constructor compiles one insert adapter and four shared statements. The write
 * methods borrow these, bind arguments and run them inside their own transaction, then release
 * them. getTripsBetween returns a filtered list at once. getPagedNonPassengerTrips returns a
 * factory whose data sources load pages lazily from the same table.
 */
package app.badge.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.trip.Trip2;

import com.cyrano.sense.utils.DbTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

public final class TripDaoImpl implements TripDao {
    private final RoomDatabase database;

    /**
     * Compiled once; bind maps all thirteen Trip2 fields onto the INSERT placeholders in column
     * order.
     */
    private final EntityInsertionAdapter<Trip2> insertAdapter;

    /**
     * This and the next three fields are each compiled once and handed out through acquire and
     * release, so repeated calls do not recompile their SQL.
     */
    private final SharedSQLiteStatement deleteBeforeStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    private final SharedSQLiteStatement clearPassengerStatement;

    private final SharedSQLiteStatement setPassengerStatement;

    public TripDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Trip2>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE turns a clash on a key or unique constraint into delete-then-insert,
                // so writing a trip whose tripId already exists replaces the stored row.
                return "INSERT OR REPLACE INTO `trips` (`tripId`,`summaryId`,`endLatitude`,`endLongitude`,`score`,`navigated`,`distracted`,`startDateTime`,`endDateTime`,`isPassenger`,`passengerFlag`,`lastModifiedTimestamp`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Trip2 value) {
                stmt.bindLong(1, value.getTripId());
                if (value.getSummaryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSummaryId());
                }
                stmt.bindDouble(3, value.getEndLatitude());
                stmt.bindDouble(4, value.getEndLongitude());
                // navigated, distracted and isPassenger are primitive booleans stored as 1 for
                // true and 0 for false.
                stmt.bindLong(5, value.getScore());
                final int _tmp;
                _tmp = value.getNavigated() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getDistracted() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final String _tmp_2;
                // Both timestamps go through the shared converter; a null result is stored as SQL
                // NULL rather than as text.
                _tmp_2 = DbTypeConverters.INSTANCE.fromDateTime(value.getStartDateTime());
                if (_tmp_2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_2);
                }
                final String _tmp_3;
                _tmp_3 = DbTypeConverters.INSTANCE.fromDateTime(value.getEndDateTime());
                if (_tmp_3 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = value.isPassenger() ? 1 : 0;
                stmt.bindLong(10, _tmp_4);
                // passengerFlag is a nullable Boolean kept as three states: null becomes NULL,
                // true becomes 1 and false becomes 0.
                final Integer _tmp_5;
                if (value.getPassengerFlag() == null) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = value.getPassengerFlag() ? 1 : 0;
                }
                if (_tmp_5 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_5);
                }
                stmt.bindLong(12, value.getLastModifiedTimestamp());
                stmt.bindLong(13, value.getLastUpdatedTimestamp());
            }
        };
        this.deleteBeforeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both sides go through SQLite's datetime(), so stored strings must be in a form
                // it parses. A value it cannot parse gives NULL, the comparison is then not true,
                // and that row stays.
                String _query = "DELETE FROM trips WHERE datetime(startDateTime) < datetime(?)";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM trips";
                return _query;
            }
        };
        this.clearPassengerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The first placeholder is the timestamp and the second is tripId; the methods
                // below bind them in that order.
                String _query = "UPDATE trips SET passengerFlag = 0, lastUpdatedTimestamp = ? WHERE tripId = ?";
                return _query;
            }
        };
        this.setPassengerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "UPDATE trips SET passengerFlag = 1, lastUpdatedTimestamp = ? WHERE tripId = ?";
                return _query;
            }
        };
    }

    @Override
    public void setPassengerFlag(final int tripId, final long timestamp) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = setPassengerStatement.acquire();
        int _argIndex = 1;
        // Index 1 is the SET timestamp and index 2 is the WHERE tripId; swapping them would update
        // the wrong column or match the wrong row.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tripId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction so the shared statement is not handed out while it
            // still runs.
            setPassengerStatement.release(_stmt);
        }
    }

    @Override
    public void insertTrips(final List<Trip2> trips) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(trips);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clearPassengerFlag(final int tripId, final long timestamp) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearPassengerStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tripId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearPassengerStatement.release(_stmt);
        }
    }

    @Override
    public void replaceTrips(final List<Trip2> trips, final boolean isPassenger) {
        // Runs the interface's default implementation inside one transaction.
        database.beginTransaction();
        try {
            TripDao.DefaultImpls.replaceTrips(TripDaoImpl.this, trips, isPassenger);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<Trip2> getTripsBetween(final DateTime start, final DateTime end) {
        // Only rows whose passengerFlag is non-zero pass; 0 and NULL are both left out. BETWEEN
        // includes both ends. For a start of 09:00 and an end of 18:00 on one day, trips that
        // start at exactly 09:00 and at exactly 18:00 are both returned, newest start first.
        final String _sql = "SELECT * FROM trips WHERE passengerFlag AND datetime(startDateTime) BETWEEN datetime(?) AND datetime(?) ORDER BY datetime(startDateTime) DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final String _tmp;
        // A null start or end binds NULL, datetime(NULL) is NULL and the BETWEEN test fails, so
        // the result is an empty list.
        _tmp = DbTypeConverters.INSTANCE.fromDateTime(start);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        final String _tmp_1;
        _tmp_1 = DbTypeConverters.INSTANCE.fromDateTime(end);
        if (_tmp_1 == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _tmp_1);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
            final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "summaryId");
            final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLatitude");
            final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "endLongitude");
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
            final int _cursorIndexOfNavigated = CursorUtil.getColumnIndexOrThrow(_cursor, "navigated");
            final int _cursorIndexOfDistracted = CursorUtil.getColumnIndexOrThrow(_cursor, "distracted");
            final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
            final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDateTime");
            final int _cursorIndexOfIsPassenger = CursorUtil.getColumnIndexOrThrow(_cursor, "isPassenger");
            final int _cursorIndexOfPassengerFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerFlag");
            final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModifiedTimestamp");
            final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
            // Presized to the row count; no matches gives an empty list, not null.
            final List<Trip2> _result = new ArrayList<Trip2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Trip2 _item;
                final int _tmpTripId;
                _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
                final String _tmpSummaryId;
                if (_cursor.isNull(_cursorIndexOfSummaryId)) {
                    _tmpSummaryId = null;
                } else {
                    _tmpSummaryId = _cursor.getString(_cursorIndexOfSummaryId);
                }
                final double _tmpEndLatitude;
                _tmpEndLatitude = _cursor.getDouble(_cursorIndexOfEndLatitude);
                final double _tmpEndLongitude;
                _tmpEndLongitude = _cursor.getDouble(_cursorIndexOfEndLongitude);
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                final boolean _tmpNavigated;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfNavigated);
                // Any non-zero stored value reads back as true, so 2 gives true just as 1 does.
                _tmpNavigated = _tmp_2 != 0;
                final boolean _tmpDistracted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDistracted);
                _tmpDistracted = _tmp_3 != 0;
                final DateTime _tmpStartDateTime;
                final String _tmp_4;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(_cursorIndexOfStartDateTime);
                }
                // A NULL column reaches the converter as null; what it returns for that is up to
                // DbTypeConverters.
                _tmpStartDateTime = DbTypeConverters.INSTANCE.toDateTime(_tmp_4);
                final DateTime _tmpEndDateTime;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfEndDateTime);
                }
                _tmpEndDateTime = DbTypeConverters.INSTANCE.toDateTime(_tmp_5);
                final boolean _tmpIsPassenger;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPassenger);
                _tmpIsPassenger = _tmp_6 != 0;
                final Boolean _tmpPassengerFlag;
                final Integer _tmp_7;
                // NULL stays null, and only a stored number becomes a Boolean, so the three states
                // written by bind survive a round trip.
                if (_cursor.isNull(_cursorIndexOfPassengerFlag)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getInt(_cursorIndexOfPassengerFlag);
                }
                final Boolean _tmp_8;
                if (_tmp_7 == null) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _tmp_7 != 0;
                }
                _tmpPassengerFlag = _tmp_8;
                final long _tmpLastModifiedTimestamp;
                _tmpLastModifiedTimestamp = _cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
                final long _tmpLastUpdatedTimestamp;
                _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
                // The constructor takes all thirteen values in column order, so no setters are
                // needed afterwards.
                _item = new Trip2(_tmpTripId, _tmpSummaryId, _tmpEndLatitude, _tmpEndLongitude, _tmpScore, _tmpNavigated, _tmpDistracted, _tmpStartDateTime, _tmpEndDateTime, _tmpIsPassenger, _tmpPassengerFlag, _tmpLastModifiedTimestamp, _tmpLastUpdatedTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool whether the loop ends
            // normally or throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DataSource.Factory<Integer, Trip2> getPagedNonPassengerTrips() {
        // Filters on isPassenger, not passengerFlag, and orders newest start first.
        final String _sql = "SELECT * FROM trips WHERE NOT isPassenger ORDER BY datetime(startDateTime) DESC";
        // Acquired once per call and shared by every data source the factory creates, since the
        // query has no arguments to rebind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, Trip2>() {
            @Override
            public LimitOffsetDataSource<Trip2> create() {
                // Each source runs its LIMIT/OFFSET pages outside a transaction and watches the
                // trips table, so a write there invalidates the source and the pager asks the
                // factory for a new one.
                return new LimitOffsetDataSource<Trip2>(database, _statement, false, true, "trips") {
                    @Override
                    protected List<Trip2> convertRows(Cursor cursor) {
                        final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(cursor, "tripId");
                        final int _cursorIndexOfSummaryId = CursorUtil.getColumnIndexOrThrow(cursor, "summaryId");
                        final int _cursorIndexOfEndLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "endLatitude");
                        final int _cursorIndexOfEndLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "endLongitude");
                        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                        final int _cursorIndexOfNavigated = CursorUtil.getColumnIndexOrThrow(cursor, "navigated");
                        final int _cursorIndexOfDistracted = CursorUtil.getColumnIndexOrThrow(cursor, "distracted");
                        final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "startDateTime");
                        final int _cursorIndexOfEndDateTime = CursorUtil.getColumnIndexOrThrow(cursor, "endDateTime");
                        final int _cursorIndexOfIsPassenger = CursorUtil.getColumnIndexOrThrow(cursor, "isPassenger");
                        final int _cursorIndexOfPassengerFlag = CursorUtil.getColumnIndexOrThrow(cursor, "passengerFlag");
                        final int _cursorIndexOfLastModifiedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedTimestamp");
                        final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTimestamp");
                        final List<Trip2> _result = new ArrayList<Trip2>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            final Trip2 _item;
                            final int _tmpTripId;
                            _tmpTripId = cursor.getInt(_cursorIndexOfTripId);
                            final String _tmpSummaryId;
                            if (cursor.isNull(_cursorIndexOfSummaryId)) {
                                _tmpSummaryId = null;
                            } else {
                                _tmpSummaryId = cursor.getString(_cursorIndexOfSummaryId);
                            }
                            final double _tmpEndLatitude;
                            _tmpEndLatitude = cursor.getDouble(_cursorIndexOfEndLatitude);
                            final double _tmpEndLongitude;
                            _tmpEndLongitude = cursor.getDouble(_cursorIndexOfEndLongitude);
                            final int _tmpScore;
                            _tmpScore = cursor.getInt(_cursorIndexOfScore);
                            final boolean _tmpNavigated;
                            final int _tmp;
                            _tmp = cursor.getInt(_cursorIndexOfNavigated);
                            _tmpNavigated = _tmp != 0;
                            final boolean _tmpDistracted;
                            final int _tmp_1;
                            _tmp_1 = cursor.getInt(_cursorIndexOfDistracted);
                            _tmpDistracted = _tmp_1 != 0;
                            final DateTime _tmpStartDateTime;
                            final String _tmp_2;
                            if (cursor.isNull(_cursorIndexOfStartDateTime)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = cursor.getString(_cursorIndexOfStartDateTime);
                            }
                            _tmpStartDateTime = DbTypeConverters.INSTANCE.toDateTime(_tmp_2);
                            final DateTime _tmpEndDateTime;
                            final String _tmp_3;
                            if (cursor.isNull(_cursorIndexOfEndDateTime)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = cursor.getString(_cursorIndexOfEndDateTime);
                            }
                            _tmpEndDateTime = DbTypeConverters.INSTANCE.toDateTime(_tmp_3);
                            final boolean _tmpIsPassenger;
                            final int _tmp_4;
                            _tmp_4 = cursor.getInt(_cursorIndexOfIsPassenger);
                            _tmpIsPassenger = _tmp_4 != 0;
                            final Boolean _tmpPassengerFlag;
                            final Integer _tmp_5;
                            if (cursor.isNull(_cursorIndexOfPassengerFlag)) {
                                _tmp_5 = null;
                            } else {
                                _tmp_5 = cursor.getInt(_cursorIndexOfPassengerFlag);
                            }
                            final Boolean _tmp_6;
                            if (_tmp_5 == null) {
                                _tmp_6 = null;
                            } else {
                                _tmp_6 = _tmp_5 != 0;
                            }
                            _tmpPassengerFlag = _tmp_6;
                            final long _tmpLastModifiedTimestamp;
                            _tmpLastModifiedTimestamp = cursor.getLong(_cursorIndexOfLastModifiedTimestamp);
                            final long _tmpLastUpdatedTimestamp;
                            _tmpLastUpdatedTimestamp = cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
                            _item = new Trip2(_tmpTripId, _tmpSummaryId, _tmpEndLatitude, _tmpEndLongitude, _tmpScore, _tmpNavigated, _tmpDistracted, _tmpStartDateTime, _tmpEndDateTime, _tmpIsPassenger, _tmpPassengerFlag, _tmpLastModifiedTimestamp, _tmpLastUpdatedTimestamp);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    @Override
    public void deleteBefore(final DateTime ts) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteBeforeStatement.acquire();
        int _argIndex = 1;
        final String _tmp;
        _tmp = DbTypeConverters.INSTANCE.fromDateTime(ts);
        if (_tmp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, _tmp);
        }
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBeforeStatement.release(_stmt);
        }
    }

    @Override
    public void deleteByIds(final List<Integer> ids) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM trips WHERE tripId IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, and NULL never equals a tripId, so it deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // The statement is compiled before the transaction, but only the delete itself runs inside
        // it.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Tells Room this DAO declares no type-converter classes of its own; the date conversions
     * above call DbTypeConverters directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
