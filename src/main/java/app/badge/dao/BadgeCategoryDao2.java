/*
 * Persists badge categories in the badgeCategory table through Room. The constructor builds a
 * reusable insert adapter and a shared delete statement, which insertAll and deleteAll each run
 * inside their own transaction. getAll reads every row back, ordered by id, into new entities.
 * replaceAll wraps the parent class's replaceAll in one transaction so that its work commits or
 * rolls back together.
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

import com.cyrano.sense.datarepository.local.entity.BadgeCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BadgeCategoryDao2 extends BadgeCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BadgeCategoryEntity> __insertionAdapterOfBadgeCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BadgeCategoryDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeCategoryEntity = new EntityInsertionAdapter<BadgeCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key already exists instead of failing the
        // batch. Placeholders 1 to 4 follow the column order that bind fills below.
        return "INSERT OR REPLACE INTO `badgeCategory` (`id`,`order`,`title`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BadgeCategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrder());
        // Title and description may be null, so they are bound as SQL NULL rather than passing
        // null to bindString.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from badgeCategory";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room's check against running this blocking call while a suspending transaction is in
    // progress; it throws before any statement is acquired.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block,
    // so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only marking success lets endTransaction commit; if executeUpdateDelete throws, this line
      // is skipped and the delete rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<BadgeCategoryEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: with three entities, all three inserts commit or,
      // on an exception, none do.
      __insertionAdapterOfBadgeCategoryEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BadgeCategoryEntity> getAll() {
    final String _sql = "SELECT * FROM badgeCategory ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and the lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The cursor's row count presizes the list. The loop then adds one entity per row in id
      // order, and an empty table yields an empty list.
      final List<BadgeCategoryEntity> _result = new ArrayList<BadgeCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BadgeCategoryEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpTitle;
        // Null title or description columns stay null rather than being read as strings.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item = new BadgeCategoryEntity(_tmpId,_tmpOrder,_tmpTitle,_tmpDescription);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceAll(final List<BadgeCategoryEntity> list) {
    // Whatever the parent replaceAll does runs inside this transaction; if it throws,
    // setTransactionSuccessful is skipped and everything it wrote rolls back.
    __db.beginTransaction();
    try {
      super.replaceAll(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
