/*
 * Enumerates policy statuses; Active is the only value defined.
 */
package com.cyrano.core.data.model.dto.insurance.status

enum class PolicyStatus {
    Active
}
