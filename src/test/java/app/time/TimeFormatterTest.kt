package app.time

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.services.onlia.sense.R
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val formatter = TimeFormatter(context)

    @Test
    fun tripDaysReadAsTodayAndYesterdayFromTheAppsStrings() {
        assertEquals(context.getString(R.string.today), formatter.formatRelativeDay(DateTime.now()))
        assertEquals(context.getString(R.string.yesterday), formatter.formatRelativeDay(DateTime.now().minusDays(1)))
    }

    @Test
    fun tripDurationsShowAtLeastOneMinute() {
        val space = "\u200a"
        assertEquals("1$space" + context.getString(R.string.minutes_abbrev), formatter.formatHourDuration(20, true))
        assertEquals("1$space" + context.getString(R.string.hours) + " 5$space" + context.getString(R.string.minutes_abbrev),
            formatter.formatHourDuration(3900, true))
    }
}
