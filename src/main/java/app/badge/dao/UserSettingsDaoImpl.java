package app.badge.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO implementation for the userSettings table; writes run in their own transaction,
 * and getAll queries once per subscription.
 */
public final class UserSettingsDaoImpl extends UserSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserSettingsEntity> __insertionAdapterOfUserSettingsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserSettingsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSettingsEntity = new EntityInsertionAdapter<UserSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userSettings` (`insurance`,`serviceUpdates`,`promotionAndOffers`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserSettingsEntity entity) {
        statement.bindLong(1, entity.getInsurance() ? 1 : 0);
        statement.bindLong(2, entity.getServiceUpdates() ? 1 : 0);
        statement.bindLong(3, entity.getPromotionAndOffers() ? 1 : 0);
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from userSettings";
      }
    };
  }

  @Override
  public void insert(final UserSettingsEntity userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSettingsEntity.insert(userSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<UserSettingsEntity>> getAll() {
    final String _sql = "SELECT * FROM userSettings";
    return Single.fromCallable(new Callable<List<UserSettingsEntity>>() {
      @Override
      public List<UserSettingsEntity> call() {
        // A pooled query per subscription, released once the rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
          final int _cursorIndexOfServiceUpdates = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceUpdates");
          final int _cursorIndexOfPromotionAndOffers = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionAndOffers");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<UserSettingsEntity> _result = new ArrayList<UserSettingsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final boolean _tmpInsurance = _cursor.getInt(_cursorIndexOfInsurance) != 0;
            final boolean _tmpServiceUpdates = _cursor.getInt(_cursorIndexOfServiceUpdates) != 0;
            final boolean _tmpPromotionAndOffers = _cursor.getInt(_cursorIndexOfPromotionAndOffers) != 0;
            final int _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.add(new UserSettingsEntity(_tmpInsurance, _tmpServiceUpdates, _tmpPromotionAndOffers, _tmpId));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
