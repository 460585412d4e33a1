/*
 * Stores badges and their tiers in the badges and badgeTiers tables and reads badges back together
 * with their tiers and last-shown-tier record. Writes go through two insert adapters and a shared
 * delete statement, each run in its own transaction; replaceBadges wraps the parent's
 * replaceBadges in a single transaction. getBadgesWithRelations runs inside a transaction. It
 * scans the badges once to collect their ids into two LongSparseArray maps, and the two private
 * fetch methods fill those maps from badgeTiers and badgeLastShownTier. A second scan then builds
 * each BadgeWithRelations from its row plus the map entries for its id.
 */
package app.badge.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.datarepository.local.entity.BadgeEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeLastShownTierEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity;
import com.cyrano.sense.datarepository.local.entity.relation.BadgeWithRelations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BadgeDao2 extends BadgeDao {
  private final RoomDatabase __db;

  /**
   * There is one adapter per table. Each holds the INSERT OR REPLACE SQL for its table and binds
   * one entity per execution.
   */
  private final EntityInsertionAdapter<BadgeEntity> __insertionAdapterOfBadgeEntity;

  private final EntityInsertionAdapter<BadgeTierEntity> __insertionAdapterOfBadgeTierEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BadgeDao2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBadgeEntity = new EntityInsertionAdapter<BadgeEntity>(__db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders in the listed column order; bind fills them 1 to 17, so a column
        // added here needs a matching bind at the same position.
        return "INSERT OR REPLACE INTO `badges` (`id`,`order`,`categoryId`,`earned`,`earnedAt`,`imageUrl`,`unearnedImageUrl`,`name`,`criteria`,`description`,`congratulatoryMessage`,`surveyUrl`,`videoUrl`,`quickTip`,`points`,`currentTier`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BadgeEntity entity) {
        // A null id binds as SQL NULL. The other nullable fields (the strings, points, currentTier
        // and lastUpdatedTimestamp) follow the same pattern.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getOrder());
        statement.bindLong(3, entity.getCategoryId());
        final int _tmp;
        // The earned flag is stored as an integer, 1 for true and 0 for false.
        _tmp = entity.getEarned() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (entity.getEarnedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEarnedAt());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        if (entity.getUnearnedImageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUnearnedImageUrl());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getCriteria() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCriteria());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDescription());
        }
        if (entity.getCongratulatoryMessage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCongratulatoryMessage());
        }
        if (entity.getSurveyUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getSurveyUrl());
        }
        if (entity.getVideoUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVideoUrl());
        }
        if (entity.getQuickTip() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getQuickTip());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPoints());
        }
        if (entity.getCurrentTier() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getCurrentTier());
        }
        if (entity.getLastUpdatedTimestamp() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getLastUpdatedTimestamp());
        }
      }
    };
    this.__insertionAdapterOfBadgeTierEntity = new EntityInsertionAdapter<BadgeTierEntity>(__db) {
      @Override
      public String createQuery() {
        // In the tier row the id is the last column, position 8, whereas in the badges table id
        // comes first.
        return "INSERT OR REPLACE INTO `badgeTiers` (`badgeId`,`tier`,`description`,`congratulatoryMessage`,`points`,`progress`,`quickTip`,`id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BadgeTierEntity entity) {
        if (entity.getBadgeId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getBadgeId());
        }
        statement.bindLong(2, entity.getTier());
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getCongratulatoryMessage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCongratulatoryMessage());
        }
        statement.bindLong(5, entity.getPoints());
        statement.bindLong(6, entity.getProgress());
        if (entity.getQuickTip() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getQuickTip());
        }
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the badges table; tier and last-shown-tier rows are not touched by this
        // statement.
        final String _query = "DELETE from badges";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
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
  public void insertBadges(final List<? extends BadgeEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All badges go in one transaction, so a failure partway through leaves none of the list's
      // inserts committed.
      __insertionAdapterOfBadgeEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTiers(final List<BadgeTierEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same single-transaction rule applies to the tier list.
      __insertionAdapterOfBadgeTierEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BadgeWithRelations> getBadgesWithRelations() {
    final String _sql = "SELECT * FROM badges ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the badge query and the two relation queries on one consistent view,
    // and success is only marked after every row has been built.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "earned");
        final int _cursorIndexOfEarnedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "earnedAt");
        final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
        final int _cursorIndexOfUnearnedImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "unearnedImageUrl");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCriteria = CursorUtil.getColumnIndexOrThrow(_cursor, "criteria");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCongratulatoryMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "congratulatoryMessage");
        final int _cursorIndexOfSurveyUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "surveyUrl");
        final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
        final int _cursorIndexOfQuickTip = CursorUtil.getColumnIndexOrThrow(_cursor, "quickTip");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
        final int _cursorIndexOfCurrentTier = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTier");
        final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
        // Both maps are keyed by badge id. Each tiers entry starts as an empty list that the fetch
        // appends to, and each last-shown-tier entry starts as null until a matching row replaces
        // it.
        final LongSparseArray<ArrayList<BadgeTierEntity>> _collectionTiers = new LongSparseArray<ArrayList<BadgeTierEntity>>();
        final LongSparseArray<BadgeLastShownTierEntity> _collectionLastShownTier = new LongSparseArray<BadgeLastShownTierEntity>();
        while (_cursor.moveToNext()) {
          // Rows with a null id are left out of both maps, so no relations are queried for them. A
          // repeated id reuses its existing list rather than creating a second one.
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<BadgeTierEntity> _tmpTiersCollection = _collectionTiers.get(_tmpKey);
            if (_tmpTiersCollection == null) {
              _tmpTiersCollection = new ArrayList<BadgeTierEntity>();
              _collectionTiers.put(_tmpKey, _tmpTiersCollection);
            }
          }
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            _collectionLastShownTier.put(_tmpKey_1, null);
          }
        }
        // Rewinds to before the first row so the second loop reads the same rows again from the
        // start; without it, moveToNext would return false at once and the result would be empty.
        _cursor.moveToPosition(-1);
        // Both maps must be filled before the second pass, because that pass only looks values up.
        __fetchRelationshipbadgeTiersAscomExampleServiceDataEntitiesBadgeBadgeTierEntity(_collectionTiers);
        __fetchRelationshipbadgeLastShownTierAscomExampleServiceDataEntitiesBadgeBadgeLastShownTierEntity(_collectionLastShownTier);
        final List<BadgeWithRelations> _result = new ArrayList<BadgeWithRelations>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BadgeWithRelations _item;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            // The id is read as an Integer for the item, but as a long wherever it serves as a map
            // key, matching the LongSparseArray keys.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final int _tmpOrder;
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          final int _tmpCategoryId;
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          final boolean _tmpEarned;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfEarned);
          // Any non-zero stored value counts as earned: 1 gives true and 0 gives false.
          _tmpEarned = _tmp != 0;
          final String _tmpEarnedAt;
          if (_cursor.isNull(_cursorIndexOfEarnedAt)) {
            _tmpEarnedAt = null;
          } else {
            _tmpEarnedAt = _cursor.getString(_cursorIndexOfEarnedAt);
          }
          final String _tmpImageUrl;
          if (_cursor.isNull(_cursorIndexOfImageUrl)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpUnearnedImageUrl;
          if (_cursor.isNull(_cursorIndexOfUnearnedImageUrl)) {
            _tmpUnearnedImageUrl = null;
          } else {
            _tmpUnearnedImageUrl = _cursor.getString(_cursorIndexOfUnearnedImageUrl);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCriteria;
          if (_cursor.isNull(_cursorIndexOfCriteria)) {
            _tmpCriteria = null;
          } else {
            _tmpCriteria = _cursor.getString(_cursorIndexOfCriteria);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpCongratulatoryMessage;
          if (_cursor.isNull(_cursorIndexOfCongratulatoryMessage)) {
            _tmpCongratulatoryMessage = null;
          } else {
            _tmpCongratulatoryMessage = _cursor.getString(_cursorIndexOfCongratulatoryMessage);
          }
          final String _tmpSurveyUrl;
          if (_cursor.isNull(_cursorIndexOfSurveyUrl)) {
            _tmpSurveyUrl = null;
          } else {
            _tmpSurveyUrl = _cursor.getString(_cursorIndexOfSurveyUrl);
          }
          final String _tmpVideoUrl;
          if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
            _tmpVideoUrl = null;
          } else {
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
          }
          final String _tmpQuickTip;
          if (_cursor.isNull(_cursorIndexOfQuickTip)) {
            _tmpQuickTip = null;
          } else {
            _tmpQuickTip = _cursor.getString(_cursorIndexOfQuickTip);
          }
          final Integer _tmpPoints;
          if (_cursor.isNull(_cursorIndexOfPoints)) {
            _tmpPoints = null;
          } else {
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
          }
          final Integer _tmpCurrentTier;
          if (_cursor.isNull(_cursorIndexOfCurrentTier)) {
            _tmpCurrentTier = null;
          } else {
            _tmpCurrentTier = _cursor.getInt(_cursorIndexOfCurrentTier);
          }
          final Long _tmpLastUpdatedTimestamp;
          if (_cursor.isNull(_cursorIndexOfLastUpdatedTimestamp)) {
            _tmpLastUpdatedTimestamp = null;
          } else {
            _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
          }
          final ArrayList<BadgeTierEntity> _tmpTiersCollection_1;
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            _tmpTiersCollection_1 = _collectionTiers.get(_tmpKey_2);
          } else {
            _tmpTiersCollection_1 = null;
          }
          // A badge with a null id, or one missing from the map, gets a fresh empty list, so the
          // tiers set on each built item are never null.
          final ArrayList<BadgeTierEntity> _tmpTiersCollection = _tmpTiersCollection_1 == null ? new ArrayList<BadgeTierEntity>() : _tmpTiersCollection_1;
          final BadgeLastShownTierEntity _tmpLastShownTier;
          if (!(_cursor.isNull(_cursorIndexOfId))) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            // Stays null when the badge had no badgeLastShownTier row, because the first pass only
            // stored a null placeholder.
            _tmpLastShownTier = _collectionLastShownTier.get(_tmpKey_3);
          } else {
            _tmpLastShownTier = null;
          }
          _item = new BadgeWithRelations();
          _item.setId(_tmpId);
          _item.setOrder(_tmpOrder);
          _item.setCategoryId(_tmpCategoryId);
          _item.setEarned(_tmpEarned);
          _item.setEarnedAt(_tmpEarnedAt);
          _item.setImageUrl(_tmpImageUrl);
          _item.setUnearnedImageUrl(_tmpUnearnedImageUrl);
          _item.setName(_tmpName);
          _item.setCriteria(_tmpCriteria);
          _item.setDescription(_tmpDescription);
          _item.setCongratulatoryMessage(_tmpCongratulatoryMessage);
          _item.setSurveyUrl(_tmpSurveyUrl);
          _item.setVideoUrl(_tmpVideoUrl);
          _item.setQuickTip(_tmpQuickTip);
          _item.setPoints(_tmpPoints);
          _item.setCurrentTier(_tmpCurrentTier);
          _item.setLastUpdatedTimestamp(_tmpLastUpdatedTimestamp);
          _item.setTiers(_tmpTiersCollection);
          _item.setLastShownTier(_tmpLastShownTier);
          _result.add(_item);
        }
        // Marked successful only after every row has been built. The return value is then handed
        // back after the finally blocks close the cursor, release the statement and end the
        // transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Replaces each null placeholder in the map with the badgeLastShownTier row whose badgeId equals
   * the key. Keys beyond the bind limit are split into chunks and handled by recursion. The
   * results are new objects put into the chunk map, so each chunk's values are copied back into
   * the caller's map with putAll. Keys with no matching row stay null.
   */
  private void __fetchRelationshipbadgeLastShownTierAscomExampleServiceDataEntitiesBadgeBadgeLastShownTierEntity(
      final LongSparseArray<BadgeLastShownTierEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Worked example with Room's limit of 999: 2,100 keys recurse on chunks of 999, 999 and then
      // the leftover 102, which the check after the loop handles.
      LongSparseArray<BadgeLastShownTierEntity> _tmpInnerMap = new LongSparseArray<BadgeLastShownTierEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Only keys are copied here; their values start as null placeholders that the recursive
        // call fills.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        if (++_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbadgeLastShownTierAscomExampleServiceDataEntitiesBadgeBadgeLastShownTierEntity(_tmpInnerMap);
          // putAll copies the chunk's filled entities back into the caller's map; without it, the
          // caller would keep only null placeholders.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<BadgeLastShownTierEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk; this is skipped when the key count is an exact multiple of
      // the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipbadgeLastShownTierAscomExampleServiceDataEntitiesBadgeBadgeLastShownTierEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `badgeId`,`lastShownTierList`,`lastShownTierDetail`,`id` FROM `badgeLastShownTier` WHERE `badgeId` IN (");
    final int _inputSize = _map.size();
    // Adds one ? placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in keyAt order, which LongSparseArray keeps ascending, starting at argument index
    // 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndex(_cursor, "badgeId");
      // If the result has no badgeId column, nothing can be matched and the map is left as it is.
      if (_cursorIndexOfBadgeId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfBadgeId)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBadgeId);
        // Only rows for requested keys are mapped. If several rows share a badgeId, the last one
        // read overwrites the earlier ones.
        if (_map.containsKey(_tmpKey)) {
          final BadgeLastShownTierEntity _item_1;
          final Integer _tmpBadgeId;
          // Positions 0 to 3 follow the column order in the SELECT above: badgeId,
          // lastShownTierList, lastShownTierDetail, id.
          if (_cursor.isNull(0)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = _cursor.getInt(0);
          }
          final int _tmpLastShownTierList;
          _tmpLastShownTierList = _cursor.getInt(1);
          final int _tmpLastShownTierDetail;
          _tmpLastShownTierDetail = _cursor.getInt(2);
          _item_1 = new BadgeLastShownTierEntity(_tmpBadgeId,_tmpLastShownTierList,_tmpLastShownTierDetail);
          final Integer _tmpId;
          if (_cursor.isNull(3)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(3);
          }
          // id is not a constructor argument, so it is set after construction.
          _item_1.setId(_tmpId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends every badgeTiers row whose badgeId matches a key to that key's list. Chunking mirrors
   * the method above, but the chunk map holds the same ArrayList objects as the caller's map. Rows
   * added during the recursive call therefore already show in the caller's lists, and no putAll is
   * needed.
   */
  private void __fetchRelationshipbadgeTiersAscomExampleServiceDataEntitiesBadgeBadgeTierEntity(
      final LongSparseArray<ArrayList<BadgeTierEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay within SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<BadgeTierEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<BadgeTierEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The list is copied by reference, which is what lets the recursive fill reach the
        // caller's list.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        if (++_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbadgeTiersAscomExampleServiceDataEntitiesBadgeBadgeTierEntity(_tmpInnerMap);
          // A new chunk map starts after each full one, since the recursive call has already
          // filled the previous chunk's lists.
          _tmpInnerMap = new LongSparseArray<ArrayList<BadgeTierEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipbadgeTiersAscomExampleServiceDataEntitiesBadgeBadgeTierEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The query has the same IN shape as the last-shown-tier fetch. It has no ORDER BY, so tiers
    // land in each list in whatever order SQLite returns them.
    _stringBuilder.append("SELECT `badgeId`,`tier`,`description`,`congratulatoryMessage`,`points`,`progress`,`quickTip`,`id` FROM `badgeTiers` WHERE `badgeId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfBadgeId = CursorUtil.getColumnIndex(_cursor, "badgeId");
      if (_cursorIndexOfBadgeId == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        if (_cursor.isNull(_cursorIndexOfBadgeId)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_cursorIndexOfBadgeId);
        final ArrayList<BadgeTierEntity> _tmpRelation = _map.get(_tmpKey);
        // A null list means the row's badgeId was not requested, so the row is skipped. Otherwise
        // the row is appended, so a badge with three tier rows ends up with three entries.
        if (_tmpRelation != null) {
          final BadgeTierEntity _item_1;
          final Integer _tmpBadgeId;
          if (_cursor.isNull(0)) {
            _tmpBadgeId = null;
          } else {
            _tmpBadgeId = _cursor.getInt(0);
          }
          final int _tmpTier;
          _tmpTier = _cursor.getInt(1);
          final String _tmpDescription;
          if (_cursor.isNull(2)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(2);
          }
          final String _tmpCongratulatoryMessage;
          if (_cursor.isNull(3)) {
            _tmpCongratulatoryMessage = null;
          } else {
            _tmpCongratulatoryMessage = _cursor.getString(3);
          }
          final int _tmpPoints;
          _tmpPoints = _cursor.getInt(4);
          final int _tmpProgress;
          _tmpProgress = _cursor.getInt(5);
          final String _tmpQuickTip;
          if (_cursor.isNull(6)) {
            _tmpQuickTip = null;
          } else {
            _tmpQuickTip = _cursor.getString(6);
          }
          // Positions 0 to 6 map to the constructor arguments in SELECT order; the id at position
          // 7 is set separately below.
          _item_1 = new BadgeTierEntity(_tmpBadgeId,_tmpTier,_tmpDescription,_tmpCongratulatoryMessage,_tmpPoints,_tmpProgress,_tmpQuickTip);
          final Integer _tmpId;
          if (_cursor.isNull(7)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(7);
          }
          _item_1.setId(_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void replaceBadges(final List<? extends BadgeEntity> badges, final List<BadgeTierEntity> tiers) {
    // Whatever the parent replaceBadges does with the badges and tiers runs in this one
    // transaction, so an exception from it rolls back everything it wrote.
    __db.beginTransaction();
    try {
      super.replaceBadges(badges, tiers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }
}
