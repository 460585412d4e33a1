/*
 * Single shared IOException with a fixed message; its stack trace is captured once, when the
 * object is first initialized.
 */
package com.cyrano.sense.data.model.network.exceptions.rewards.rewardemail

object InvalidVerificationCodeException : java.io.IOException("Entered verification code doesn't match the one send in email")
