/*
 * Implements the combined repository on a Room database, turning stored entities into app models
 * and back. The Completable trip writes are deferred, so nothing is written until the caller
 * subscribes. Reads come back in three forms: a Single, a LiveData mapped through Transformations,
 * or a paging DataSource.Factory, each driven by the matching DAO. Every method reaches its DAO
 * through the one CyranoDatabase passed to the constructor.
 */
package app.repository2;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;

import app.data.trip.Trip2;
import app.data.trip.TripDetail;

import com.cyrano.sense.badges.models.Badge;
import com.cyrano.sense.badges.models.BadgeCategory;
import com.cyrano.sense.badges.models.Badges;
import com.cyrano.sense.data.model.network.UserSettings;
import com.cyrano.sense.datarepository.local.CyranoDatabase;
import com.cyrano.sense.datarepository.local.entity.BadgeCategoryEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeEntity;
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailEntity;
import com.cyrano.sense.datarepository.local.entity.UserSettingsEntity;
import com.cyrano.sense.datarepository.local.entity.relation.BadgeWithRelations;
import com.cyrano.sense.datarepository.local.entity.relation.TripDetailWithRelations;
import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeUtils;

/**
 * Room-backed repository over CyranoDatabase; Completable methods run their writes on the io
 * scheduler, while the plain void and Badges methods run on whatever thread calls them.
 */
public class SenseRepositoryImpl implements SenseRepository {

    /**
     * This is the only state. DAOs are fetched from it on each call rather than held.
     */
    @NonNull
    private final CyranoDatabase database;

    public SenseRepositoryImpl(@NonNull CyranoDatabase database) {
        this.database = database;
    }

    @Override
    public Completable endTrip(int tripId) {
        // fromAction defers endTripAt until subscription, so the timestamp is taken when the
        // action runs, not when endTrip is called.
        return Completable.fromAction(() -> endTripAt(tripId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable saveTripTelemetry(int tripId, @NonNull TripTelemetryAndEvents withEvents) {
        // The lambda captures the telemetry object and writes it only on subscribe; subscribing
        // again writes it again.
        return Completable.fromAction(() -> saveTelemetry(tripId, withEvents))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable startTrip(int tripId) {
        return Completable.fromAction(() -> startTripAt(tripId))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable saveTripEvents(List<Trip2> list, boolean clear) {
        // The clear flag goes to the trip DAO's replaceTrips unchanged, together with the list.
        return Completable.fromAction(() -> saveEventsList(list, clear))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void clearTripData() {
        // Deletes via the trip DAO and userProfileDao() (the trip detail DAO); badge and settings
        // tables are left untouched here.
        database.tripDao().deleteAll();
        database.userProfileDao().deleteAll();
    }

    @Override
    public Badges getBadges() {
        // Badge rows with their relations come from badgeCategoryDao(), and category rows come
        // from badgeDao(). Both lists keep the order the DAOs return, and empty tables yield a
        // Badges holding two empty lists.
        List<BadgeWithRelations> badgeWithRelations = database.badgeCategoryDao().getBadgesWithRelations();
        List<BadgeCategoryEntity> badgeCategoryEntities = database.badgeDao().getAll();

        List<Badge> badges = new ArrayList<>();
        for (BadgeWithRelations b : badgeWithRelations) {
            badges.add(Badge.createFromEntity(b));
        }

        List<BadgeCategory> categories = new ArrayList<>();
        for (BadgeCategoryEntity entity : badgeCategoryEntities) {
            // BadgeCategory takes id, title, description, order, while the entity constructor in
            // saveBadges takes id, order, title, subtitle. Keep the two argument orders straight
            // when editing.
            BadgeCategory c = new BadgeCategory(entity.getId(), entity.getTitle(), entity.getDescription(), entity.getOrder());
            categories.add(c);
        }

        return new Badges(badges, categories);
    }

    @Override
    public void clearBadges() {
        // Deletes through badgeCategoryDao() and badgeTierDao() only; the category rows held by
        // badgeDao() stay.
        database.badgeCategoryDao().deleteAll();
        database.badgeTierDao().deleteAll();
    }

    @Override
    public void saveBadges(@NonNull Badges badges) {
        // Every entity is built before the database is touched, so an exception during conversion
        // writes nothing. A badge whose tier list comes back null adds no tier rows. Badges and
        // tiers then go to replaceBadges, and categories go to badgeDao().insertAll.
        List<BadgeEntity> badgeEntities = new ArrayList<>();
        List<BadgeTierEntity> tierEntities = new ArrayList<>();
        for (Badge badge : badges.getBadges()) {
            badgeEntities.add(BadgeEntity.createFromBadge(badge));

            List<BadgeTierEntity> badgeTierEntities = BadgeTierEntity.createFromBadge(badge);
            if (badgeTierEntities != null) {
                tierEntities.addAll(badgeTierEntities);
            }
        }

        List<BadgeCategoryEntity> categoryEntities = new ArrayList<>();
        for (BadgeCategory category : badges.getBadgeCategory()) {
            BadgeCategoryEntity entity = new BadgeCategoryEntity(category.getId(), category.getOrder(), category.getTitle(), category.getSubtitle());
            categoryEntities.add(entity);
        }

        this.database.badgeCategoryDao().replaceBadges(badgeEntities, tierEntities);
        this.database.badgeDao().insertAll(categoryEntities);
    }

    /* --- UserSettings --- */

    @Override
    public Single<List<UserSettings>> loadUserSettings() {
        // Settings are read through the user settings DAO; the mapping runs after the query on
        // the io scheduler.
        return database.userSettingsDao().getAll()
                .map(SenseRepositoryImpl::toUserSettingsList)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Maps each entity to one UserSettings, keeping the order; an empty query result gives an
     * empty list.
     */
    private static List<UserSettings> toUserSettingsList(List<UserSettingsEntity> settings) {
        List<UserSettings> result = new ArrayList<>();
        for (UserSettingsEntity e : settings) {
            result.add(new UserSettings(e));
        }
        return result;
    }

    @Override
    public void saveUserSettings(@NonNull UserSettings userSettings) {
        // Wraps the model in a new UserSettingsEntity and inserts it on the calling thread.
        database.userSettingsDao().insert(new UserSettingsEntity(userSettings));
    }

    @Override
    public void clearUserSettings() {
        database.userSettingsDao().deleteAll();
    }

    /* --- TripTelemetry --- */

    private void saveTelemetry(int tripId, TripTelemetryAndEvents tripWithEvents) {
        database.tripDetailSnappedDao().insertTelemetryAndEvents(tripId, tripWithEvents);
    }

    private void saveEventsList(List list, boolean clear) {
        database.tripDao().replaceTrips(list, clear);
    }

    private void startTripAt(int tripId) {
        // Stamps the current time from Joda's DateTimeUtils, which tests can fix to a known value;
        // endTripAt uses the same clock.
        database.tripDao().setPassengerFlag(tripId, DateTimeUtils.currentTimeMillis());
    }

    private void endTripAt(int tripId) {
        database.tripDao().clearPassengerFlag(tripId, DateTimeUtils.currentTimeMillis());
    }

    @Override
    public void setBadgeState(int badgeId, int tierNumber, boolean shown) {
        // Passes the badge id, tier number and shown flag straight to the tier DAO, on the
        // caller's thread.
        database.badgeTierDao().updateLastShownTier(badgeId, tierNumber, shown);
    }

    @Override
    public DataSource.Factory<Integer, Trip2> getTripEventsFactory() {
        // Returns only the factory. Queries run when a paged list built from it loads pages, and
        // only non-passenger trips are included.
        return database.tripDao().getPagedNonPassengerTrips();
    }

    @Override
    public LiveData<TripDetail> getTripDetail(int tripId) {
        LiveData<TripDetailWithRelations> tripDetailEntityLiveData = database.userProfileDao().getDetailWithRelations(tripId);

        // Transformations.map applies toTripDetail on the main thread each time the source emits,
        // and it emits only while observed.
        return Transformations.map(tripDetailEntityLiveData, SenseRepositoryImpl::toTripDetail);
    }

    private static TripDetail toTripDetail(TripDetailWithRelations tripDetailWithRelations) {
        // The source emits null when no row matches the id, and that null passes through as a null
        // TripDetail.
        if (tripDetailWithRelations != null) {
            return tripDetailWithRelations.toTripDetail();
        }

        return null;
    }

    @Override
    public void saveTripDetail(@NonNull TripDetail tripDetail) {
        database.userProfileDao().insertDetail(TripDetailEntity.fromTripDetail(tripDetail));
    }
}
