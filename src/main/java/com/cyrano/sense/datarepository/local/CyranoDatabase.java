package com.cyrano.sense.datarepository.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.data.profile.InsuranceUserIdDao;
import app.badge.dao.BadgeCategoryDao;
import app.badge.dao.BadgeDao;
import app.badge.dao.BadgeLastShownTierDao;
import app.badge.dao.TripDao;
import app.badge.dao.TripDetailDao;
import app.badge.dao.TripDetailSnappedDao;
import app.badge.dao.UserSettingsDao;
import app.data.profile.UserProfileDao;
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
 * Room database for badges, trips, settings and profiles. Schema export is off, and any change to
 * these entities needs the version number raised from 67.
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
    // by the type. Room binds each DAO by its return type, not by the method name.
    public abstract BadgeLastShownTierDao badgeTierDao();

    // badgeCategoryDao returns BadgeDao, and badgeDao returns BadgeCategoryDao.
    public abstract BadgeDao badgeCategoryDao();
    public abstract BadgeCategoryDao badgeDao();

    // From here on, each name describes a different DAO than the one the method returns.
    public abstract UserSettingsDao badgeLastShownTierDao();

    public abstract TripDao userSettingsDao();

    public abstract TripDetailSnappedDao userPublicProfileDao();

    public abstract TripDetailDao userProfileDao();

    public abstract InsuranceUserIdDao tripDetailDao();

    public abstract UserProfileDao insuranceUserIdDao();

}
