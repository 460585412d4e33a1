package clock.sync

/**
 * Default values for clock synchronisation.
 */
object DateTimeHelper {

    object SyncDefaults {
        /**
         * NTP servers asked in order until one answers.
         */
        @JvmStatic
        fun ntpHosts(): List<String> = listOf("0.pool.ntp.org", "1.pool.ntp.org", "2.pool.ntp.org", "3.pool.ntp.org")

        /**
         * Time allowed for one NTP request: 6 seconds.
         */
        @JvmStatic
        fun requestTimeoutMs(): Long = 6_000L

        /**
         * Least time between two syncs: 1 minute.
         */
        @JvmStatic
        fun minWaitTimeBetweenSyncMs(): Long = 60_000L

        /**
         * Age after which a sync result is refreshed: 1 minute.
         */
        @JvmStatic
        fun cacheExpirationMs(): Long = 60_000L

        /**
         * Longest round trip for which an NTP answer is trusted: 5 seconds.
         */
        @JvmStatic
        fun maxNtpResponseTimeMs(): Long = 5_000L
    }
}
