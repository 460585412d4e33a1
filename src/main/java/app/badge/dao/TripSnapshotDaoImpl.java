/*
 * Writes snapped telemetry points and snapped events for trips into their two Room tables, using
 * one upsert adapter per table. insertTelemetry and insertEvents each write a whole list inside
 * one transaction, so a failure rolls back the entire batch. insertTelemetryAndEvents runs the
 * inherited implementation inside a transaction, so the database writes it makes commit or roll
 * back together.
 */
package app.badge.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedEventEntity;
import com.cyrano.sense.datarepository.local.entity.TripDetailSnappedTelemetryPointEntity;
import com.cyrano.sense.datarepository.model.TripTelemetryAndEvents;

import java.util.Collections;
import java.util.List;

public final class TripSnapshotDaoImpl extends TripDetailSnappedDao {
    /**
     * The database shared by both adapters and every transaction in this class.
     */
    private final RoomDatabase database;

    /**
     * Compiled once for telemetry point inserts; INSERT OR REPLACE replaces any existing row that
     * conflicts on a unique or primary key.
     */
    private final EntityInsertionAdapter<TripDetailSnappedTelemetryPointEntity> telemetryPointInsertionAdapter;

    private final EntityInsertionAdapter<TripDetailSnappedEventEntity> eventInsertionAdapter;
    public TripSnapshotDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.telemetryPointInsertionAdapter = new EntityInsertionAdapter<TripDetailSnappedTelemetryPointEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order matches the bind indexes 1 to 4 below, so the two must change
                // together.
                return "INSERT OR REPLACE INTO `tripDetailSnappedTelemetryPoints` (`tripId`,`latitude`,`longitude`,`id`) VALUES (?,?,?,?)";
            }

            
            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TripDetailSnappedTelemetryPointEntity value) {
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTripId());
                }
                stmt.bindDouble(2, value.getLatitude());
                stmt.bindDouble(3, value.getLongitude());
                // A null id is bound as SQL NULL instead of a number.
                if (value.getId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getId());
                }
            }
        };
        // Compiled once for event inserts, with the same replace-on-conflict behaviour as the
        // telemetry adapter.
        this.eventInsertionAdapter = new EntityInsertionAdapter<TripDetailSnappedEventEntity>(__db) {
            @Override
            public String createQuery() {
                // The column order matches the bind indexes 1 to 12 below.
                return "INSERT OR REPLACE INTO `tripDetailSnappedEvents` (`tripId`,`created`,`latitude`,`longitude`,`heading`,`acceleration`,`eventType`,`severityLevel`,`secondsOfDriving`,`speed`,`geometry`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            
            @Override
            public void bind(SupportSQLiteStatement stmt,
                             TripDetailSnappedEventEntity value) {
                if (value.getTripId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getTripId());
                }
                // created, latitude and longitude are bound without a null check; every other
                // event field becomes SQL NULL when it is absent.
                stmt.bindLong(2, value.getCreated());
                stmt.bindDouble(3, value.getLatitude());
                stmt.bindDouble(4, value.getLongitude());
                if (value.getHeading() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindDouble(5, value.getHeading());
                }
                if (value.getAcceleration() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getAcceleration());
                }
                if (value.getEventType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getEventType());
                }
                if (value.getSeverityLevel() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSeverityLevel());
                }
                if (value.getSecondsOfDriving() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getSecondsOfDriving());
                }
                if (value.getSpeed() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getSpeed());
                }
                if (value.getGeometry() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGeometry());
                }
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getId());
                }
            }
        };
    }

    @Override
    public void insertEvents(List<TripDetailSnappedEventEntity> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts each event in the list with the shared compiled statement; one failing row
            // throws, and the whole batch is rolled back.
            eventInsertionAdapter.insert(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertTelemetryAndEvents(int tripId, TripTelemetryAndEvents tripDetailSnapshot) {
        // The inherited method runs inside this transaction; any transactions it opens are nested
        // inside this one, and an exception skips setTransactionSuccessful, so all of its writes
        // roll back.
        database.beginTransaction();
        try {
            super.insertTelemetryAndEvents(tripId, tripDetailSnapshot);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertTelemetry(List<TripDetailSnappedTelemetryPointEntity> points) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Inserts every point in the list with the shared compiled statement, committing all
            // of them or none.
            telemetryPointInsertionAdapter.insert(points);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns an empty list: this DAO declares no required converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
