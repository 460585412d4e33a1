/*
 * Names the twenty photo slots of a property claim, ten affected-area and ten content-damage, each
 * with a fixed suffix string. With Parcelize a slot can be passed in a Bundle or saved state.
 */
package com.cyrano.insurance.view.fragment.fnol.property

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PropertyClaimImage(val damageSuffix: String) : Parcelable {
    /**
     * Numbers are zero-padded to two digits, so suffixes sort as strings in slot order.
     */
    AFFECTED_AREA_01("_damage_01"),
    AFFECTED_AREA_02("_damage_02"),
    AFFECTED_AREA_03("_damage_03"),
    AFFECTED_AREA_04("_damage_04"),
    AFFECTED_AREA_05("_damage_05"),
    AFFECTED_AREA_06("_damage_06"),
    AFFECTED_AREA_07("_damage_07"),
    AFFECTED_AREA_08("_damage_08"),
    AFFECTED_AREA_09("_damage_09"),
    AFFECTED_AREA_10("_damage_10"),
    CONTENT_DAMAGE_01("content_damage_01"),
    CONTENT_DAMAGE_02("content_damage_02"),
    CONTENT_DAMAGE_03("content_damage_03"),
    CONTENT_DAMAGE_04("content_damage_04"),
    CONTENT_DAMAGE_05("content_damage_05"),
    CONTENT_DAMAGE_06("content_damage_06"),
    CONTENT_DAMAGE_07("content_damage_07"),
    CONTENT_DAMAGE_08("content_damage_08"),
    CONTENT_DAMAGE_09("content_damage_09"),
    CONTENT_DAMAGE_10("content_damage_10")
}
