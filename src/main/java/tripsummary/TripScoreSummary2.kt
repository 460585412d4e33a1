package tripsummary

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyrano.sense.trips.data.TripScoreSummary

/**
 * Observable holder of the trip score summary that the score summary card binds to. Setting new
 * data rebinds every score; the focus item is shown only when the trip has a focus score (a focus
 * score of -1 means there is none). Before the trip is loaded the binding hands null: the scores
 * are then empty.
 */
class TripScoreSummary2 : BaseObservable() {

    private var data: TripScoreSummary = TripScoreSummary()

    // 115 is the data binding property id of showMoreBehaviors
    @get:Bindable
    var isShowMoreBehaviors: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(115)
        }

    fun setData(summary: TripScoreSummary?) {
        data = summary ?: TripScoreSummary()
        isShowMoreBehaviors = data.focusScore != -1
        // Every score is derived from the data, so all bindable properties change.
        notifyChange()
    }

    fun getScore(): Int = data.overallScore

    fun getAccelerationScore(): Int = data.accelerationScore

    fun getBrakingScore(): Int = data.brakingScore

    fun getCorneringScore(): Int = data.corneringScore

    fun getSpeedingScore(): Int = data.speedScore

    fun getFocusScore(): Int = data.focusScore

    fun getContextualScore(): Int = data.contextualScore

    /**
     * The summary's title, resolved against the given context.
     */
    fun getContextualString(context: Context): String? = data.title.resolve(context)
}
