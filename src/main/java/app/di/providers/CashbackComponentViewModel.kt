package app.di.providers

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.constants.LiveEvent
import app.glide.QualityLevels
import com.cyrano.sense.dashboard.components.scoregauge.model.ScoreGaugeData
import com.cyrano.sense.model.MonthAndYear
import summary.MonthlySummary

/**
 * The dashboard's score gauge: the month's drive score (0 to 100) as gauge progress and stars, and
 * a tap on the gauge that asks for that month's stats.
 */
class CashbackComponentViewModel : ViewModel() {

    private val gaugeData = MutableLiveData(ScoreGaugeData())
    val scoreGaugeData: LiveData<ScoreGaugeData> get() = gaugeData

    val monthStatsClick = LiveEvent<MonthAndYear>()

    private var summary: MonthlySummary? = null

    /** Before the first summary arrives a tap does nothing. */
    val clickListener = View.OnClickListener {
        summary?.let { monthStatsClick.post(MonthAndYear(it.month, it.year)) }
    }

    fun update(summary: MonthlySummary) {
        this.summary = summary
        val score = summary.driveScore
        gaugeData.value = if (score == null) {
            ScoreGaugeData()
        } else {
            ScoreGaugeData(score.toFloat(), score, QualityLevels.getLevelForThreshold(score.toFloat()))
        }
    }
}
