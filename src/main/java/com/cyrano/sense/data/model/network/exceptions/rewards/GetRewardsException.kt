/*
 * Exception that reports the constructor's message string; it is built through the no-argument
 * Exception constructor.
 */
package com.cyrano.sense.data.model.network.exceptions.rewards

class GetRewardsException(override val message: String) : Exception()
