package app.di5

import android.content.Context
import app.time.TimeFormatter
import logging.EventLogger
import logging.FileEventLogger
import java.io.File

/** The event log of the application: a file in the app's logs folder (the one CyranoApp logs to). */
object LoggerModule {

    fun provideLogger(context: Context, dateTimeHelper: TimeFormatter): EventLogger =
        FileEventLogger(File(context.getExternalFilesDir(null), "logs"), dateTimeHelper)
}
