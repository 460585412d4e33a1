package com.cyrano.sense.badges.models

import android.os.Parcelable
import com.cyrano.sense.datarepository.local.entity.BadgeTierEntity
import com.cyrano.sense.datarepository.remote.badges.BadgeTierGet
import java.util.Objects
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize

/**
 * Represents a badge tier (e.g. tier 1, 2, 3...)
 *
 * @property tier Tier number
 * @property description Description text of this tier
 * @property congratulatoryMessage Message to be shown once a badge tier is achieved
 * @property points Points of the badge tier
 * @property progress Progress on this badge tier
 * @property quickTip Quick tip text
 */
@Parcelize
class BadgeTier @JvmOverloads constructor(
    val tier: Int = 0,
    val description: String? = null,
    val congratulatoryMessage: String? = null,
    val points: Int = 0,
    val progress: Int = 0,
    val quickTip: String? = null
) : Parcelable {

    /**
     * Equality compares every constructor field, so two tiers with the same number but different
     * text or progress are unequal.
     */
    override fun equals(other: Any?): Boolean {
        // The exact class check means a subclass instance never equals a BadgeTier.
        return if (this === other) {
            true
        } else (other != null && BadgeTier::class.java == other.javaClass
                && tier == (other as BadgeTier).tier
                && Objects.equals(description, other.description)
                && Objects.equals(congratulatoryMessage, other.congratulatoryMessage)
                && Objects.equals(points, other.points)
                && Objects.equals(progress, other.progress)
                && Objects.equals(quickTip, other.quickTip))
    }

    /**
     * Hashes the same six fields that equals compares, keeping equal tiers in the same hash bucket
     * for sets and maps.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            tier,
            description,
            congratulatoryMessage,
            points,
            progress,
            quickTip
        )
    }

    /**
     * Both factories copy fields one to one with no defaults or validation, so null strings pass
     * through unchanged.
     */
    companion object {
        /**
         * Creates an instance of [BadgeTier] from [BadgeTierEntity]
         */
        @JvmStatic
        fun createFromEntity(badgeTierEntity: BadgeTierEntity): BadgeTier {
            // Builds from the local database entity.
            return BadgeTier(
                tier = badgeTierEntity.tier,
                description = badgeTierEntity.description,
                congratulatoryMessage = badgeTierEntity.congratulatoryMessage,
                points = badgeTierEntity.points,
                progress = badgeTierEntity.progress,
                quickTip = badgeTierEntity.quickTip
            )
        }

        /**
         * Creates an instance of [BadgeTier] from [BadgeTierGet]
         */
        @JvmStatic
        fun createFromGet(badgeTierGet: BadgeTierGet): BadgeTier {
            // Builds from the remote response; must stay field-for-field in step with
            // createFromEntity so both sources compare equal.
            return BadgeTier(
                tier = badgeTierGet.tier,
                description = badgeTierGet.description,
                congratulatoryMessage = badgeTierGet.congratulatoryMessage,
                points = badgeTierGet.points,
                progress = badgeTierGet.progress,
                quickTip = badgeTierGet.quickTip
            )
        }
    }
}
