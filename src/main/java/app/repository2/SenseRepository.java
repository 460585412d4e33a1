/*
 * Single repository type that combines the badge, trip and user settings contracts.
 */
package app.repository2;

public interface SenseRepository extends BadgeStore, TripRepository, UserSettingsRepository {
}
