/*
 * Room DAO for the insurance_user_id table, which holds a user id string and an integer id. The
 * constructor prepares an insertion adapter and a shared delete statement on the given database.
 * insert and deleteAll run inside transactions through CoroutinesRoom, deleteAllSync deletes on
 * the caller's thread, and getFirst reads one row into an entity or null.
 */
package app.data.profile;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.data.model.database.InsuranceUserIdEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsuranceUserIdDaoImpl implements InsuranceUserIdDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert to bind an entity's fields into the prepared INSERT.
  private final EntityInsertionAdapter<InsuranceUserIdEntity> __insertionAdapterOfInsuranceUserIdEntity;

  // One compiled DELETE reused across calls; each user acquires it and must release it afterwards
  // so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InsuranceUserIdDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsuranceUserIdEntity = new EntityInsertionAdapter<InsuranceUserIdEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that clashes on a unique or primary key before writing the
        // new one. nullif turns a bound 0 into NULL, so a profile id of 0 is stored as NULL while
        // 7 stays 7.
        return "INSERT OR REPLACE INTO `insurance_user_id` (`user_id`,`id`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final InsuranceUserIdEntity value) {
        // Bind indexes start at 1 and follow the column list, user_id then id, and a null user id
        // is bound with bindNull.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getUserProfileId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insurance_user_id";
        return _query;
      }
    };
  }

  // Deletes all rows on the calling thread.
  @Override
  public void deleteAllSync() {
    // Checks that no suspending transaction is open, because this blocking method runs its own
    // transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // setTransactionSuccessful is reached only if the delete did not throw, so on failure
    // endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction, even on error, returning the shared statement for the next
      // delete.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Object insert(final InsuranceUserIdEntity entity,
      final Continuation<? super Unit> continuation) {
    // The true argument is Room's in-transaction flag, and the call completes with Unit once the
    // row is committed.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsuranceUserIdEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // This is the suspending twin of deleteAllSync and follows the same acquire, transaction
    // and release order.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getFirst(final Continuation<? super InsuranceUserIdEntity> continuation) {
    // There is no ORDER BY, so when the table has several rows SQLite decides which one comes
    // back.
    final String _sql = "SELECT * FROM insurance_user_id LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InsuranceUserIdEntity>() {
      @Override
      public InsuranceUserIdEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if the result lacks one.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final InsuranceUserIdEntity _result;
          // On an empty table moveToFirst is false, so the method completes with null rather than
          // an entity.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            // The entity is built from the user id alone, and the integer id is set on it
            // afterwards.
            _result = new InsuranceUserIdEntity(_tmpUserId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfUserProfileId);
            _result.setUserProfileId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally stops both from leaking
          // when reading throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, so the list is empty.
    return Collections.<Class<?>>emptyList();
  }
}
