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

import com.cyrano.sense.data.model.database.UserProfileEntity;
import com.cyrano.sense.data.model.database.UserPublicProfileEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-style implementation of the user_profile and user_public_profile table access. Every write
 * runs inside its own transaction; reads return null when the table is empty.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDaoImpl implements UserProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfileEntity> __insertionAdapterOfUserProfileEntity;

  private final EntityInsertionAdapter<UserPublicProfileEntity> __insertionAdapterOfUserPublicProfileEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserProfiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPublicProfiles;

  public UserProfileDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileEntity = new EntityInsertionAdapter<UserProfileEntity>(__db) {
      @Override
      public String createQuery() {
        // A key of 0 is bound through nullif, so SQLite assigns the next key.
        return "INSERT OR REPLACE INTO `user_profile` (`auth_id`,`avatar_url`,`email`,`phone_number`,`enterprise_id`,`first_name`,`last_modified`,`last_name`,`registered_on`,`registration_type`,`status`,`rewardEmailNeeded`,`rewardEmail`,`user_profile_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserProfileEntity value) {
        stmt.bindString(1, value.getAuthId());
        stmt.bindString(2, value.getAvatarUrl());
        stmt.bindString(3, value.getEmail());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        stmt.bindString(5, value.getEnterpriseId());
        stmt.bindString(6, value.getFirstName());
        stmt.bindString(7, value.getLastModified());
        stmt.bindString(8, value.getLastName());
        stmt.bindString(9, value.getRegisteredOn());
        stmt.bindString(10, value.getRegistrationType());
        stmt.bindString(11, value.getStatus());
        stmt.bindLong(12, value.getRewardEmailNeeded() ? 1 : 0);
        if (value.getRewardEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRewardEmail());
        }
        stmt.bindLong(14, value.getUserProfileId());
      }
    };
    this.__insertionAdapterOfUserPublicProfileEntity = new EntityInsertionAdapter<UserPublicProfileEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_public_profile` (`licence_type`,`licence_issue_year`,`gender`,`birth_year`,`user_public_profile_id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserPublicProfileEntity value) {
        stmt.bindString(1, value.getLicenseType());
        stmt.bindLong(2, value.getLicenseIssueYear());
        stmt.bindString(3, value.getGender());
        stmt.bindLong(4, value.getBirthYear());
        stmt.bindLong(5, value.getUserPublicProfileId());
      }
    };
    this.__preparedStmtOfDeleteUserProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_profile";
      }
    };
    this.__preparedStmtOfDeleteUserPublicProfiles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_public_profile";
      }
    };
  }

  @Override
  public Object insertUserProfile(final UserProfileEntity userProfileEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserProfileEntity.insert(userProfileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserPublicProfile(final UserPublicProfileEntity userPublicProfileEntity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserPublicProfileEntity.insert(userPublicProfileEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserProfiles(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserProfiles.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserProfiles.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserPublicProfiles(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPublicProfiles.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserPublicProfiles.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserProfile(final Continuation<? super UserProfileEntity> continuation) {
    final String _sql = "SELECT * from user_profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserProfileEntity>() {
      @Override
      public UserProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAuthId = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_id");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfEnterpriseId = CursorUtil.getColumnIndexOrThrow(_cursor, "enterprise_id");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfRegisteredOn = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_on");
          final int _cursorIndexOfRegistrationType = CursorUtil.getColumnIndexOrThrow(_cursor, "registration_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRewardEmailNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardEmailNeeded");
          final int _cursorIndexOfRewardEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardEmail");
          final int _cursorIndexOfUserProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_profile_id");
          final UserProfileEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPhoneNumber = _cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpRewardEmail = _cursor.isNull(_cursorIndexOfRewardEmail) ? null : _cursor.getString(_cursorIndexOfRewardEmail);
            _result = new UserProfileEntity(
                _cursor.getString(_cursorIndexOfAuthId),
                _cursor.getString(_cursorIndexOfAvatarUrl),
                _cursor.getString(_cursorIndexOfEmail),
                _tmpPhoneNumber,
                _cursor.getString(_cursorIndexOfEnterpriseId),
                _cursor.getString(_cursorIndexOfFirstName),
                _cursor.getString(_cursorIndexOfLastModified),
                _cursor.getString(_cursorIndexOfLastName),
                _cursor.getString(_cursorIndexOfRegisteredOn),
                _cursor.getString(_cursorIndexOfRegistrationType),
                _cursor.getString(_cursorIndexOfStatus),
                _cursor.getInt(_cursorIndexOfRewardEmailNeeded) != 0,
                _tmpRewardEmail);
            _result.setUserProfileId(_cursor.getInt(_cursorIndexOfUserProfileId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getUserPublicProfile(final Continuation<? super UserPublicProfileEntity> continuation) {
    final String _sql = "SELECT * FROM user_public_profile LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserPublicProfileEntity>() {
      @Override
      public UserPublicProfileEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLicenseType = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_type");
          final int _cursorIndexOfLicenseIssueYear = CursorUtil.getColumnIndexOrThrow(_cursor, "licence_issue_year");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_year");
          final int _cursorIndexOfUserPublicProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_public_profile_id");
          final UserPublicProfileEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new UserPublicProfileEntity(
                _cursor.getString(_cursorIndexOfLicenseType),
                _cursor.getInt(_cursorIndexOfLicenseIssueYear),
                _cursor.getString(_cursorIndexOfGender),
                _cursor.getInt(_cursorIndexOfBirthYear));
            _result.setUserPublicProfileId(_cursor.getInt(_cursorIndexOfUserPublicProfileId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
