/*
 * Presents one trip row to data binding and forwards the row's cancel, change and tap actions to a
 * TripItemListener. bindTrip stores the trip and shows the row. Every bindable getter then derives
 * its value from that trip on each read, so the getters hold no state of their own. The listener
 * reports success through a TripItemCallback, which sets actionResult and notifies its own
 * property. Status and actionability both compare the trip's end time with a cutoff of 24 hours
 * before dateTimeHelper.now().
 */
package com.cyrano.sense.trips.viewmodels

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.data.trip.TripListItem
import app.time.TimeFormatter
import app.glide.QualityLevels

/**
 * Item model for a single row of the trip list
 */
class TripItemViewModel(private val listener: TripItemListener, private val dateTimeHelper: TimeFormatter) : BaseObservable() {

    interface TripItemListener {
        fun submitSummary(tripId: Int, summaryId: String, callback: TripItemCallback)
        fun onActionClicked(tripId: Int)
        fun cancelItem(tripId: Int, callback: TripItemCallback)
    }

    interface TripItemCallback {
        fun onSuccess ()
        fun onFailure ()
    }

    private var trip: TripListItem? = null
        set(value) {
            field = value
            // notifyChange invalidates every bindable property at once, which is needed because
            // all the getters read trip.
            notifyChange()
        }

    @get:Bindable
    var dateText: String = ""
        get() = trip?.run { dateTimeHelper.formatRelativeDay(date.toDateTimeAtStartOfDay()).capitalize() } ?: ""
        private set

    // 28 is the data binding property id notified on a finished action
    private var actionResult = 0
        set(value) {
            field = value
            notifyPropertyChanged(28)
        }

    @get:Bindable val status: Int get() = trip?.let {
        // true while the trip ended less than 24 hours ago
        val withinCutOff = dateTimeHelper.now().minusHours(24).isBefore(it.endTime)
        when {
            it.passengerFlag == true -> STATUS_SUBMITTED
            // With a null passengerFlag, a trip that ended 10 hours ago is TO_SUBMIT and one that
            // ended 30 hours ago is NONE.
            it.passengerFlag == null && withinCutOff -> STATUS_TO_SUBMIT
            else -> STATUS_NONE
        }
    } ?: STATUS_NONE

    @get:Bindable val clickListener: View.OnClickListener? get() = if (isActionable) View.OnClickListener { trip?.let { listener.onActionClicked(it.tripId) } } else null
    @get:Bindable val isBooked: Boolean get() = trip?.passengerFlag == true
    @get:Bindable val isActionable: Boolean get() = trip?.let {
        val withinCutOff = dateTimeHelper.now().minusHours(24).isBefore(it.endTime)
        // This is the reverse case of status for a null flag: a trip that ended 30 hours ago with
        // a null flag is actionable, while one that ended 10 hours ago is not.
        it.passengerFlag == false || it.passengerFlag == null && !withinCutOff
    } ?: false
    @get:Bindable val isFlagged: Boolean get() = trip?.distracted ?: false

    // 31 is the data binding property id of visibility
    @get:Bindable
    var visibility = GONE
        private set(value) {
            field = value
            notifyPropertyChanged(31)
        }

    @get:Bindable val passengerCount: Int get() = trip?.run { QualityLevels.toQualityLevel(score) } ?: 0

    @get:Bindable
    var scoreText: String = ""
        get() = trip?.run { score.toString() } ?: ""
        private set

    @get:Bindable
    var timeRange: String = ""
        get() = trip?.run { dateTimeHelper.formatTimeRange(startTime, endTime) } ?: ""
        private set

    fun cancelTrip() {
        trip?.let {
            listener.cancelItem(it.tripId, object : TripItemCallback {
                override fun onSuccess() { actionResult = ACTION_CANCEL }
                // On failure actionResult keeps its previous value.
                override fun onFailure() {}
            })
        }
    }

    fun changeTrip() {
        trip?.let {
            listener.submitSummary(it.tripId, it.summaryId, object : TripItemCallback {
                override fun onSuccess() { actionResult = ACTION_CHANGED }
                override fun onFailure() {}
            })
        }
    }

    /**
     * A null argument is ignored, so the previous trip and visibility stay as they were, GONE
     * before the first bind.
     */
    fun bindTrip(tripData: TripListItem?) {
        tripData?.run {
            trip = this
            visibility = VISIBLE
        }
    }

    companion object {
        private const val VISIBLE = View.VISIBLE
        private const val GONE = View.GONE
        const val STATUS_NONE = 0
        const val STATUS_TO_SUBMIT = 1
        const val STATUS_SUBMITTED = 2
        /**
         * Action results reuse the status values 0 and 2.
         */
        const val ACTION_CANCEL = STATUS_NONE
        const val ACTION_CHANGED = STATUS_SUBMITTED
    }
}
