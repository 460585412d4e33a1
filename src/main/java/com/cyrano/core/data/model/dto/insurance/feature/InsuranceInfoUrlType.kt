/*
 * Tags which kind of link an InsuranceInfoUrl carries: quote request or forgotten password.
 */
package com.cyrano.core.data.model.dto.insurance.feature

enum class InsuranceInfoUrlType {
    GET_QUOTE,
    FORGOT_PASSWORD,
}
