/*
 * Shows an incident date field and time field and keeps their values in the activity-scoped
 * AutoClaimViewModel. Both fields open one lazily built MaterialDatePicker, and a confirmed pick
 * goes to DatePickerCallback. Edits here reach the view model through setStateAction as functions
 * that copy AutoFnolViewState. onViewCreated binds the views before onViewStateRestored starts one
 * of two collectors, which render state into binding. The picker's range, opening point and
 * selection all read the object from CALENDAR_INSTANCE, whose time zone getCalendarOf may change
 * in place.
 */
package app.claim.photo

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnAttach
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.AutoClaimViewModel
import app.ui.binding.EdittextWithDatePickerFieldBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import fnol.auto.viewstate.AutoFnolViewState
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

open class FnolDateTimeFragment : Fragment(R.layout.edittext_with_date_picker_field) {
    /**
     * Assigned in onViewCreated. The collectors started later write into its fields, so it must be
     * set before they run.
     */
    internal lateinit var binding: EdittextWithDatePickerFieldBinding

    // Shared with the hosting activity so the claim state survives across steps
    private val viewModel: AutoClaimViewModel by createViewModelLazy(
        AutoClaimViewModel::class,
        ActivityViewModelStoreProvider(this)
    )

    /**
     * Built on first access, so it uses the default locale in force at that moment.
     */
    internal val formatUi by lazy {
        SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault())
    }

    /**
     * Built on the first click. The validator gets the span from two years before the calendar's
     * time up to that time, and the picker opens at the calendar's month.
     */
    private val picker by lazy {
        val constraintBuilder = CalendarConstraints.Builder()
            .setValidator(
                RangeValidator((getCalendarOf().clone() as Calendar).apply {
                        add(Calendar.YEAR, -2)
                    }.timeInMillis,
                    getCalendarOf().timeInMillis
                )
            )
            .setOpenAt(getCalendarOf().timeInMillis)

        // This call switches the calendar's time zone to the current local offset before its
        // millis are read, and the change stays on that calendar.
        MaterialDatePicker.Builder.datePicker()
            .setTitleText("Date of Incident")
            .setSelection(
                getCalendarOf(
                    withOffsetToUtc = true
                ).timeInMillis
            )
            .setCalendarConstraints(constraintBuilder.build())
            .build()
    }

    /**
     * Shows the picker, tagged with its toString, and sends a confirmed selection to a
     * DatePickerCallback bound to this fragment.
     */
    private val datePickerClickListener = View.OnClickListener {
        picker.show(requireActivity().supportFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener(DatePickerCallback(picker, this)::invoke)
    }

    private val defaultViewStateUpdate = { fnolViewState: AutoFnolViewState ->
        fnolViewState.copy(selectedDate = null, selectedTime = null, selectedHour = 0, selectedMinute = 0)
    }

    /**
     * A plain field, so each new instance of this fragment resets the state again on its first
     * resume.
     */
    private var defaultStateApplied = false

    override fun onResume() {
        // Subclasses keep their own state; only this exact screen resets it
        if (!defaultStateApplied && javaClass == FnolDateTimeFragment::class.java) {
            // Clears date and time and sets hour and minute to 0 the first time this screen resumes.
            defaultStateApplied = true
            viewModel.setStateAction(defaultViewStateUpdate)
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = EdittextWithDatePickerFieldBinding.bind(view)
        // doOnAttach runs at once if the view is already attached, otherwise when it attaches.
        view.doOnAttach {
            binding.root.isEnabled = true
            with(binding) {
                titleInput.setOnClickListener(datePickerClickListener)
                descriptionInput.setOnClickListener(datePickerClickListener)
                descriptionInput.canClear(false)
                descriptionInput.isHintAnimationEnabled = true
                descriptionInput.enableScroll(false)
                // StateFlowCollector enables it only when both a date and a time are set.
                submitButton.isEnabled = false
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Chosen once per restored view: with no cached fnolViewState, formState is rendered;
        // otherwise viewState is collected and gaps are filled.
        if (viewModel.cachedState().value.fnolViewState == null) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection starts each time the view reaches STARTED and is cancelled when the
                // view stops.
                viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    LatestStateCollector(viewModel, this@FnolDateTimeFragment)
                )
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    StateFlowCollector(viewModel, this@FnolDateTimeFragment)
                )
            }
        }
    }

    /**
     * also returns the CALENDAR_INSTANCE object unchanged, so the time-zone change below remains
     * for later calls with false.
     */
    internal fun getCalendarOf(withOffsetToUtc: Boolean = false): Calendar = Constants.Claim.CALENDAR_INSTANCE.also {
        if (withOffsetToUtc) {
            val currentTime = Instant.now()

            val localTimeZone = TimeZone.getDefault()
            // Read at the current instant, so daylight saving counts. A zone one hour ahead in
            // winter, in summer time, gives 7,200 seconds, which becomes 7,200,000 ms for
            // rawOffset.
            val zoneOffset = localTimeZone.toZoneId().rules.getOffset(currentTime)

            it.timeZone = localTimeZone.apply { rawOffset = zoneOffset.totalSeconds * 1000 }
        }

    }

    internal fun formatTimeOf(edits: Boolean = true, time: Date? = null): String = CalendarUtils.formatNowOf(edits, time)

    private fun formatDateLocalOf(timeInMillis: Long): String = CalendarUtils.formatDateLocalOf(timeInMillis)

    /**
     * Writes the formatted date to the date slot; the chosen time, hour and minute stay.
     */
    internal fun updateDateStateOf(timeInMillis: Long) { viewModel
            .setStateAction({ fnolViewState: AutoFnolViewState -> fnolViewState.copy(selectedDate = formatDateLocalOf(timeInMillis)) })
    }

    /**
     * Only selectedTime changes; copy keeps the date, hour and minute.
     */
    internal fun updateTimeStateOf(timeInMillis: Long) {
        viewModel.setStateAction({ fnolViewState: AutoFnolViewState ->
            fnolViewState.copy(selectedTime = formatTimeStampOf(timeInMillis))
        })
    }

    /**
     * Called with no arguments, it gives the same result as defaultViewStateUpdate.
     */
    internal fun updateIncidentTimeOf(date: String? = null, time: String? = null, hour: Int = 0, min: Int = 0) {
        viewModel.setStateAction(ViewStateUpdater(date, time, hour, min))
    }

    /**
     * Replaces all four fields at once, so a null date or time is written as null rather than
     * keeping the old value.
     */
    class ViewStateUpdater(
        private val date: String?,
        private val selectedTime: String?,
        private val selectedHour: Int = 0,
        private val selectedMinute: Int = 0
    ) : (AutoFnolViewState) -> AutoFnolViewState {

        override fun invoke(fnolViewState: AutoFnolViewState): AutoFnolViewState {
            return fnolViewState.copy(
                selectedDate = date,
                selectedTime = selectedTime,
                selectedHour = selectedHour,
                selectedMinute = selectedMinute
            )
        }
    }

}
