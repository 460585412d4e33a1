/*
 * Lets the user set the date and time of an incident and keeps them in the activity-scoped claim
 * view model. The title input opens a date picker that allows only past days from two years back.
 * Its UTC-midnight result is shifted into the device zone and stored three ways: an ISO date
 * prefix, a display date and the raw millis. The description input opens a 12-hour time picker;
 * the result is stored as backend and display strings plus hour and minute, capped at the current
 * time when the stored day is today. Back returns to the vehicle screen, and submit moves on to
 * the location screen.
 */
package app.claim.photo

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.AutoClaimViewModel
import fnol.auto.viewstate.AutoFnolViewState
import app.dialog.FnolDialogs
import app.dimens.ResourceIdSet
import com.services.onlia.sense.R.string as Strings
import com.services.onlia.sense.R.id as ViewIds
import app.injection.BaseFragment
import app.injection.Screen
import app.ui.binding.ToolbarBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.cyrano.insurance.view.FnolActivity
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class FnolDateTimeFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    internal lateinit var binding: ToolbarBinding
    /**
     * Scoped to the activity, so other claim screens see the same state; the factory must be
     * injected before the first read.
     */
    private val mViewModel: AutoClaimViewModel by activityViewModels { factory }
    internal val dateFormatUi = SimpleDateFormat("LLL d, yyyy", Locale.getDefault())
    /**
     * Formats only the calendar date followed by a literal T. The time part is written separately.
     */
    private val dateFormatIso = SimpleDateFormat("yyyy-MM-dd'T'", Locale.getDefault())
    private val timeFormatUi = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    /**
     * 24-hour time with a numeric zone offset; this is the form stored as the backend time.
     */
    private val timeFormatBe = SimpleDateFormat("HH:mm:ss.sZ", Locale.getDefault())

    override fun getClaimStateProvider() = mViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set before anything can reach
        // the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // Back is handled here only while this screen is marked active. It swaps in the vehicle
        // screen and consumes the event; otherwise the base class decides.
        if (binding.viewModel == Screen.FNOL_DATE) {
            val screen = Screen.FNOL_VEHICLE_INVOLVED
            binding.viewModel = screen
            parentFragmentManager.beginTransaction()
                .replace(ViewIds.fragmentContainer, FnolVehicleFragmentProvider.create(screen))
                .commit()
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater; the passed inflater and container are
        // not used.
        binding = ToolbarBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen so onBackPressed recognises it.
        binding.viewModel = Screen.FNOL_DATE
        mViewModel.apply {
            // Each collector runs only while the view is resumed, restarts on every resume and is
            // cancelled with the view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    LatestStateCollector(this@apply, this@FnolDateTimeFragment)
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(
                    Lifecycle.State.RESUMED,
                    StateFlowCollector(this@apply, this@FnolDateTimeFragment)
                )
            }
            reportErrorState()
        }
        setupClickListeners()
        binding.navigationButton.setOnClickListener { onCloseClick(it) }
        binding.submitButton.setOnClickListener { onLocationClick(it) }
    }

    private fun onNavigationClick(view: View) { onBackPressed() }
    private fun onCloseClick(view: View) {
        context?.let { FnolDialogs.showExitDialog(it, activity as FnolActivity) }
    }
    private fun onLocationClick(view: View) {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, FnolLocationFragment.newInstance(Screen.FNOL_LOCATION))
            .commit()
    }

    /**
     * The value is the picker's UTC-midnight millis, stored raw so the picker reopens on it and
     * the time picker can find its day.
     */
    internal fun updateDateState(b: Long) {
        mViewModel.updateState { viewState ->
            viewState.copy(
                date = formatIsoDateUtc(b),
                selectedDate = formatDateUtc(b),
                selectedCalendarDate = b
            )
        }
    }

    /**
     * Same as updateDateState, but the shift uses the current zone offset instead of the offset at
     * that instant. The two differ only across a daylight-saving change.
     */
    internal fun updateTimeState(b: Long) {
        mViewModel.updateState { viewState ->
            viewState.copy(
                date = formatIsoDateLocal(b),
                selectedDate = formatDateLocal(b),
                selectedCalendarDate = b
            )
        }
    }

    internal fun updateIncidentTime(backendTime: String?, displayTime: String?, hour: Int, minute: Int) {
        mViewModel.updateState(ViewStateUpdater(backendTime, displayTime, hour, minute))
    }

    private fun showDatePicker(start: Long, end: Long, openAt: Long, theme: Int) {
        val calendarConstraintsBuilder = CalendarConstraints.Builder()
            .setOpenAt(openAt)
            .setStart(start)
            .setEnd(end)
            .setValidator(DateValidatorPointBackward.now())

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTitleText(resources.getString(Strings.datePickerTitle))
            .setCalendarConstraints(calendarConstraintsBuilder.build())
            .setTheme(theme)
            .build()

        // Only past days are selectable, and the range runs from start to end.
        datePicker.show(parentFragmentManager, "DATE_PICKER")

        // The listener fires only when the user confirms and receives the selected day as
        // UTC-midnight millis.
        val onDateSelected: (Long) -> Unit = DatePickerCallback(datePicker, this)
        datePicker.addOnPositiveButtonClickListener(onDateSelected)
    }

    private fun showTimePicker(hour: Int, minute: Int, theme: Int) {
        val builder = MaterialTimePicker.Builder()
            .setTitleText("Select time of incident")
            .setHour(hour)
            .setMinute(minute)
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTheme(theme)

        val timePicker = builder.build()
        timePicker.show(parentFragmentManager, "TIME_PICKER")
        timePicker.addOnPositiveButtonClickListener { view ->
            val calendarNow = getCalendar(true)
            val hourNow = calendarNow[Calendar.HOUR_OF_DAY]
            val minuteNow = calendarNow[Calendar.MINUTE]

            // Today's date in the device zone is kept, so the printed zone offset is the current
            // one.
            val calendarSelected = getCalendar(true)
            // Today's date is kept so the zone offset printed is the current one; only hour,
            // minute and second are changed on this calendar.
            calendarSelected.set(Calendar.HOUR_OF_DAY, timePicker.hour)
            calendarSelected.set(Calendar.MINUTE, timePicker.minute)
            calendarSelected.set(Calendar.SECOND, 0)
            val selectedDate = mViewModel.viewState.value.selectedCalendarDate?.let { Date(it) }

            // A UTC calendar. Without a stored date it stays at the current instant.
            val selectedCal = getCalendar(false)
            if (selectedDate != null) {
                selectedCal.timeInMillis = selectedDate.time
            }
            // The zone is UTC, so the UTC-midnight picker value maps to the day actually picked.
            val tz = selectedCal.timeZone.toZoneId()
            val localSelectedDate = LocalDateTime.ofInstant(selectedCal.toInstant(), tz).toLocalDate()

            // A past date keeps the chosen time; on today's date a future time is capped at the current time.
            when {
                // Only past days can be picked, so the cases left after this branch are today.
                LocalDate.now().isAfter(localSelectedDate) -> {
                    updateIncidentTime(formatTime(false, calendarSelected.time), formatTime(true, calendarSelected.time), timePicker.hour, timePicker.minute)
                }
                (timePicker.hour >= hourNow && timePicker.minute > minuteNow) || timePicker.hour > hourNow -> {
                    // Example with the time now at 14:30: picking 14:45 matches the first clause
                    // and 15:10 matches the second, so both store 14:30. Picking 13:50 falls
                    // through and is kept.
                    updateIncidentTime(formatTime(false, calendarNow.time), formatTime(true, calendarNow.time), hourNow, minuteNow)
                }
                else -> {
                    updateIncidentTime(formatTime(false, calendarSelected.time), formatTime(true, calendarSelected.time), timePicker.hour, timePicker.minute)
                }
            }
        }
    }

    private fun setupClickListeners() {
        // Keeps only the night-mode bits of uiMode.
        val themeMode = requireContext().resources.configuration.uiMode and 48
        // Light mode gets the second and fourth theme ids. Night, or an undefined mode, gets the
        // first and third.
        val theme1 = if (themeMode == Configuration.UI_MODE_NIGHT_NO) {
            ResourceIdSet.secondResourceId
        } else {
            ResourceIdSet.firstResourceId
        }
        val theme2 = if (themeMode == Configuration.UI_MODE_NIGHT_NO) {
            ResourceIdSet.fourthResourceId
        } else {
            ResourceIdSet.thirdResourceId
        }
        binding.titleInput.setOnClickListener { onPickDateClick(theme1, it) }
        binding.descriptionInput.setOnClickListener { onPickTimeClick(theme2, it) }
    }

    private fun onPickDateClick(theme: Int, view: View) {
        // Midnight UTC of today.
        val utcTime = MaterialDatePicker.todayInUtcMilliseconds()

        val cal = Calendar.getInstance(TimeZone.getDefault())
        cal.timeInMillis = utcTime
        // The year is changed on a device-zone calendar, so the start is the same day two years
        // back. On Feb 29 the lenient calendar rolls to Mar 1.
        cal[Calendar.YEAR] = LocalDate.now().year - 2
        val startOfYear = cal.timeInMillis

        cal.timeInMillis = utcTime
        cal[Calendar.YEAR] = LocalDate.now().year
        val endOfYear = cal.timeInMillis

        val selectedUtcTime = mViewModel.viewState.value.selectedCalendarDate
        // Opens on the stored day if there is one, otherwise on the current instant.
        val nowUtcTime = selectedUtcTime ?: getCalendar(false).timeInMillis

        showDatePicker(startOfYear, endOfYear, nowUtcTime, theme)
    }

    private fun onPickTimeClick(theme: Int, view: View) {
        val currentViewState = mViewModel.viewState.value
        var hour = currentViewState.selectedHour
        var minute = currentViewState.selectedMinute

        // Until a time is stored, the picker opens at the current hour and minute. After that the
        // stored hour and minute are reused.
        if (currentViewState.selectedTime == null) {
            hour = LocalDateTime.now().hour
        }
        if (currentViewState.selectedTime == null) {
            minute = LocalDateTime.now().minute
        }
        showTimePicker(hour!!, minute!!, theme)
    }

    /**
     * Moves the picker's UTC midnight to the device zone's midnight of the same day, so the day
     * formatted in the device zone is the day picked.
     */
    private fun adjustForUtc(l: Long): Long {
        val tz = TimeZone.getDefault()
        // Example in a UTC+2 zone: midnight UTC minus 2 h is 22:00 UTC of the previous day, which
        // is 00:00 locally. In UTC−5 the shift is +5 h.
        return (l + (tz.getOffset(l)) * -1)
    }

    private fun adjustForLocal(l: Long): Long {
        val tz = TimeZone.getDefault()
        return (l + (tz.getOffset(Date().time)) * -1)
    }

    internal fun getCalendar(b: Boolean): Calendar {
        // true gives the device zone, false gives UTC.
        return if (b) Calendar.getInstance() else Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    }

    internal fun formatTime(isLocal: Boolean, date: Date): String {
        // isLocal true gives the 12-hour display form, false the backend form.
        return if (isLocal) timeFormatUi.format(date) else timeFormatBe.format(date)
    }

    /**
     * Both patterns are date-only, so only the day after the shift matters.
     */
    internal fun formatIsoDateLocal(l: Long): String = dateFormatIso.format(adjustForLocal(l))
    internal fun formatIsoDateUtc(l: Long): String = dateFormatIso.format(adjustForUtc(l))
    internal fun formatDateUtc(l: Long): String = dateFormatUi.format(Date(adjustForUtc(l)))
    internal fun formatDateLocal(l: Long): String = dateFormatUi.format(Date(adjustForLocal(l)))

    /**
     * Reducer that replaces the incident time fields together (the time sent to the backend, the
     * time shown, hour and minute), so no stale hour or minute is left behind.
     */
    class ViewStateUpdater(
        private val time: String?,
        private val selectedTime: String?,
        private val selectedHour: Int = 0,
        private val selectedMinute: Int = 0
    ) : (AutoFnolViewState) -> AutoFnolViewState {

        override fun invoke(fnolViewState: AutoFnolViewState): AutoFnolViewState {
            return fnolViewState.copy(
                time = time,
                selectedTime = selectedTime,
                selectedHour = selectedHour,
                selectedMinute = selectedMinute
            )
        }
    }

    companion object {
        /**
         * Stores the screen's enum name in the arguments.
         */
        fun newInstance(screen: Screen) = FnolDateTimeFragment().apply {
            arguments = Bundle().apply {
                putString("arg_fnol_screen_title", screen.name)
            }
        }
    }
}
