/*
 * Serializable public profile; none of its four fields has a default, so decoding fails if any is
 * missing.
 */
package com.cyrano.core.data.model.dto.profile

import kotlinx.serialization.Serializable

@Serializable
class UserPublicProfile(
    var licenseType: String,
    var licenseIssueYear: Int,
    var gender: String,
    var birthYear: Int
)
