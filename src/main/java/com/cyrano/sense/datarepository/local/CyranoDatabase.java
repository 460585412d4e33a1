/*
 * Declares the app's Room database. The twelve listed entity classes form its schema, and
 * DbTypeConverters supplies the column conversions. Each accessor lazily creates one DAO bound to
 * this database. Every accessor follows the same pattern: it reads a volatile field without
 * locking, then rechecks it inside synchronized(this). Concurrent first callers therefore share
 * one DAO instance, and later calls skip the lock. All accessors lock on the database object
 * itself, so the first creation of different DAOs is serialized.
 */
package com.cyrano.sense.datarepository.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.profile.InsuranceUserIdDao;
import app.data.profile.InsuranceUserIdDaoImpl;
import app.badge.dao.BadgeCategoryDao;
import app.badge.dao.BadgeCategoryDao2;
import app.badge.dao.BadgeDao;
import app.badge.dao.BadgeDao2;
import app.badge.dao.BadgeLastShownTierDao;
import app.badge.dao.BadgeTierDaoImpl;
import app.badge.dao.TripDao;
import app.badge.dao.TripDaoImpl;
import app.badge.dao.TripDetailDao;
import app.badge.dao.TripDetailDaoImpl;
import app.badge.dao.TripDetailSnappedDao;
import app.badge.dao.TripSnapshotDaoImpl;
import app.badge.dao.UserSettingsDao;
import app.badge.dao.UserSettingsDaoImpl;
import app.data.profile.UserProfileDao;
import app.data.profile.UserProfileDaoImpl;
import app.data.trip.Trip2;

import com.cyrano.sense.data.model.database.InsuranceUserIdEntity;
import com.cyrano.sense.data.model.database.UserProfileEntity;
import com.cyrano.sense.data.model.database.UserPublicProfileEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeCategoryEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeLastShownTierEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedEventEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedTelemetryPointEntity;
import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity;
import com.cyrano.sense.utils.DbTypeConverters;

/**
 * Room compares this version with the one stored on the device. Changing an entity's columns
 * without raising it makes Room fail when opening the database. Raising it requires a migration or
 * a destructive fallback wherever the database is built. With exportSchema false, no schema file
 * is written at build time.
 */
@Database(
        entities = {
                BadgeLastShownTierEntity.class,
                BadgeEntity.class,
                BadgeCategoryEntity.class,
                BadgeTierEntity.class,
                Trip2.class,
                TripDetailEntity.class,
                TripDetailSnappedEventEntity.class,
                TripDetailSnappedTelemetryPointEntity.class,
                UserSettingsEntity.class,
                UserProfileEntity.class,
                UserPublicProfileEntity.class,
                InsuranceUserIdEntity.class
        },
        exportSchema = false,
        version = 67
)
@TypeConverters(DbTypeConverters.class)
public abstract class CyranoDatabase extends RoomDatabase {

    // Accessor names do not match their return types in several places below, so callers must go
    // by the type. Each DAO is the hand-written implementation from app.badge.dao or
    // app.data.profile, created once, on first use, and bound to this database; Room generates
    // only the database implementation (schema, invalidation tracker).
    private volatile BadgeLastShownTierDao badgeLastShownTierDao;
    // Each field is volatile so that a DAO assigned inside the lock is fully visible to threads
    // reading it on the unlocked fast path. Without volatile, another thread could observe a
    // partly constructed DAO.
    private volatile BadgeDao badgeDao;
    private volatile BadgeCategoryDao badgeCategoryDao;
    private volatile UserSettingsDao userSettingsDao;
    private volatile TripDao tripDao;
    private volatile TripDetailSnappedDao tripDetailSnappedDao;
    private volatile TripDetailDao tripDetailDao;
    private volatile InsuranceUserIdDao insuranceUserIdDao;
    private volatile UserProfileDao userProfileDao;

    // The outer null check skips locking once the DAO exists. The inner check, under the lock,
    // stops two threads that both saw null from each creating a BadgeTierDaoImpl.
    public BadgeLastShownTierDao badgeTierDao() {
        if (badgeLastShownTierDao == null) {
            synchronized (this) {
                if (badgeLastShownTierDao == null) {
                    // The DAO receives this database and runs its queries against it, so the
                    // database must be fully set up before the first call.
                    badgeLastShownTierDao = new BadgeTierDaoImpl(this);
                }
            }
        }
        return badgeLastShownTierDao;
    }

    // Lazily creates the BadgeDao2 held in badgeDao, using the same double-checked creation under
    // the database lock.
    public BadgeDao badgeCategoryDao() {
        if (badgeDao == null) {
            synchronized (this) {
                if (badgeDao == null) {
                    badgeDao = new BadgeDao2(this);
                }
            }
        }
        return badgeDao;
    }

    // Lazily creates the BadgeCategoryDao2 held in badgeCategoryDao. Once the field is set, it is
    // returned without locking.
    public BadgeCategoryDao badgeDao() {
        if (badgeCategoryDao == null) {
            synchronized (this) {
                if (badgeCategoryDao == null) {
                    badgeCategoryDao = new BadgeCategoryDao2(this);
                }
            }
        }
        return badgeCategoryDao;
    }

    // Lazily creates UserSettingsDaoImpl once and returns the same instance on every later call.
    public UserSettingsDao userSettingsDao() {
        if (userSettingsDao == null) {
            synchronized (this) {
                if (userSettingsDao == null) {
                    userSettingsDao = new UserSettingsDaoImpl(this);
                }
            }
        }
        return userSettingsDao;
    }

    // Lazily creates TripDaoImpl once and returns the same instance on every later call.
    public TripDao tripDao() {
        if (tripDao == null) {
            synchronized (this) {
                if (tripDao == null) {
                    tripDao = new TripDaoImpl(this);
                }
            }
        }
        return tripDao;
    }

    // Lazily creates TripSnapshotDaoImpl, typed as TripDetailSnappedDao, on first use.
    public TripDetailSnappedDao tripDetailSnappedDao() {
        if (tripDetailSnappedDao == null) {
            synchronized (this) {
                if (tripDetailSnappedDao == null) {
                    tripDetailSnappedDao = new TripSnapshotDaoImpl(this);
                }
            }
        }
        return tripDetailSnappedDao;
    }

    // Lazily creates TripDetailDaoImpl into the tripDetailDao field and returns it as
    // TripDetailDao.
    public TripDetailDao userProfileDao() {
        if (tripDetailDao == null) {
            synchronized (this) {
                if (tripDetailDao == null) {
                    tripDetailDao = new TripDetailDaoImpl(this);
                }
            }
        }
        return tripDetailDao;
    }

    // Lazily creates InsuranceUserIdDaoImpl into the insuranceUserIdDao field and returns it as
    // InsuranceUserIdDao.
    public InsuranceUserIdDao tripDetailDao() {
        if (insuranceUserIdDao == null) {
            synchronized (this) {
                if (insuranceUserIdDao == null) {
                    insuranceUserIdDao = new InsuranceUserIdDaoImpl(this);
                }
            }
        }
        return insuranceUserIdDao;
    }

    // Lazily creates UserProfileDaoImpl into the userProfileDao field and returns it as
    // UserProfileDao.
    public UserProfileDao insuranceUserIdDao() {
        if (userProfileDao == null) {
            synchronized (this) {
                if (userProfileDao == null) {
                    userProfileDao = new UserProfileDaoImpl(this);
                }
            }
        }
        return userProfileDao;
    }

}
