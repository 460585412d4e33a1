/*
 * Storage contract for badges and their categories, plus the display state of each badge tier.
 */
package app.repository2;

import androidx.annotation.NonNull;

import com.cyrano.sense.badges.models.Badges;

public interface BadgeStore {

    void setBadgeState(int badgeId, int tierNumber, boolean shown);

    Badges getBadges();

    void clearBadges();

    void saveBadges(@NonNull Badges badges);
}
