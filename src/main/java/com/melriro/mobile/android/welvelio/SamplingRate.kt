package com.melriro.mobile.android.welvelio

/**
 * Available collection rates in hertz.
 */
enum class SamplingRate(val value: Int) {
    /**
     * value holds the rate in samples per second, for example 10 for TEN_HZ.
     */
    ONE_HZ(1),
    FIVE_HZ(5),
    TEN_HZ(10),
    FIFTEEN_HZ(15),
    TWENTY_HZ(20),
    TWENTY_FIVE_HZ(25)
}
