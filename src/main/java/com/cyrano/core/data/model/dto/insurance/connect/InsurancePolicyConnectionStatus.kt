/*
 * Lists the five connection states an insurance policy can be in.
 */
package com.cyrano.core.data.model.dto.insurance.connect

enum class InsurancePolicyConnectionStatus {
    Disconnected,
    Pending,
    Connected,
    LinkedToAnotherAccount,
    NotAbleToConnect,
}
