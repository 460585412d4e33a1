/*
 * Keeps BadgeLastShownTierEntity rows in the badgeLastShownTier table of a RoomDatabase. The
 * constructor compiles a reusable insert adapter and a shared delete statement. insert and
 * deleteAll borrow these inside their own transactions. getByBadgeId runs a one-off parameterised
 * query and maps the first row back to an entity. updateLastShownTier wraps the interface's
 * default logic in one transaction so that its reads and writes commit or roll back together.
 */
package app.badge.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.datarepository.local.entity.BadgeLastShownTierEntity;

import java.util.Collections;
import java.util.List;

public final class BadgeTierDaoImpl implements BadgeLastShownTierDao {
    private final RoomDatabase database;

    /**
     * Compiled once and reused on every insert; bind writes entity fields into the placeholders by
     * position.
     */
    private final EntityInsertionAdapter<BadgeLastShownTierEntity> insertAdapter;

    /**
     * Shared so that each deleteAll reuses one compiled statement through acquire and release
     * rather than compiling it again.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    public BadgeTierDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<BadgeLastShownTierEntity>(database) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a key or unique constraint is removed and
                // the new one is written, so insert also acts as an update. The column order here
                // fixes bind indexes 1 to 4.
                return "INSERT OR REPLACE INTO `badgeLastShownTier` (`badgeId`,`lastShownTierList`,`lastShownTierDetail`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BadgeLastShownTierEntity value) {
                // A null badgeId is stored as SQL NULL; the two tier values are primitive ints and
                // are bound directly.
                if (value.getBadgeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getBadgeId());
                }
                stmt.bindLong(2, value.getLastShownTierList());
                stmt.bindLong(3, value.getLastShownTierDetail());
                // A null id binds NULL, which leaves the choice of key to the table's own
                // definition.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getId());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE from badgeLastShownTier";
                return _query;
            }
        };
    }

    @Override
    public void updateLastShownTier(final int badgeId, final int criteriaTier, final boolean isDetailsShown
    ) {
        // Runs the interface's default implementation inside one transaction.
        database.beginTransaction();
        try {
            // Passing this instance means any DAO calls the default code makes run here and share
            // the transaction opened above.
            BadgeLastShownTierDao.DefaultImpls.updateLastShownTier(BadgeTierDaoImpl.this, badgeId, criteriaTier, isDetailsShown);
            // The transaction is marked successful only if the delegate returns; if it throws,
            // endTransaction rolls back every write it made.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public BadgeLastShownTierEntity getByBadgeId(final int badgeId) {
        final String _sql = "SELECT * FROM badgeLastShownTier WHERE badgeId = ?";
        // Takes a query object from Room's pool with one argument slot; it is handed back by
        // release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, badgeId);
        BadgeLastShownTierEntity _result;
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeId");
            final int _cursorIndexOfLastShownTierList = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownTierList");
            final int _cursorIndexOfLastShownTierDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "lastShownTierDetail");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // No matching row yields null. If several rows match, only the first is read.
            if (_cursor.moveToFirst()) {
                final Integer _tmpBadgeId;
                if (_cursor.isNull(_cursorIndexOfBadgeId)) {
                    _tmpBadgeId = null;
                } else {
                    _tmpBadgeId = _cursor.getInt(_cursorIndexOfBadgeId);
                }
                final int _tmpLastShownTierList;
                _tmpLastShownTierList = _cursor.getInt(_cursorIndexOfLastShownTierList);
                final int _tmpLastShownTierDetail;
                _tmpLastShownTierDetail = _cursor.getInt(_cursorIndexOfLastShownTierDetail);
                // The constructor takes only three values, so id is set on the entity afterwards.
                _result = new BadgeLastShownTierEntity(_tmpBadgeId, _tmpLastShownTierList, _tmpLastShownTierDetail);
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void insert(final BadgeLastShownTierEntity tier) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(tier);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // The statement is borrowed before the transaction starts and released only after it ends,
        // so no other caller reuses it while it executes.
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
     * Tells Room this DAO declares no type-converter classes of its own.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
