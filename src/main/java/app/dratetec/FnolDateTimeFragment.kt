/*
 * Lets the user choose the incident date and time for a claim and stores both backend and display
 * strings in a shared FnolViewModel. A date comes from a Material date picker limited to the span
 * from two years back to today, and its positive button is handed to DatePickerListener. A time
 * comes from a Material time picker; if the chosen date is today, a time later than now is
 * replaced by the current time before it goes to FnolStateReducer. The injected factory must be
 * set in onAttach before requireViewModel first resolves viewModelLazy. Two collectors watch the
 * view model while the view is resumed.
 */
package app.dratetec

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.FnolViewModel
import app.dialog.FnolDialogs.showExitDialog
import app.dimens.ResourceIdSet
import com.services.onlia.sense.R.string as ResourceIds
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
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

class FnolDateTimeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by UiStateBinder and the other collectors, so it must not be
     * touched before the view exists.
     */
    internal lateinit var binding: ToolbarBinding

    /**
     * Read lazily by factoryProducer, so it only has to be set before the first requireViewModel
     * call, not when viewModelLazy is built.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Month abbreviation, day and four-digit year in the device locale, shown in the date field.
     */
    internal val dateFormatUI = SimpleDateFormat("LLL d, yyyy", Locale.getDefault())
    /**
     * Date part only, ending in a literal T.
     */
    private val dateFormatBE = SimpleDateFormat("yyyy-MM-dd'T'", Locale.getDefault())
    /**
     * Twelve-hour clock with an AM/PM marker, for display.
     */
    private val timeFormatUI = SimpleDateFormat("hh:mm aa", Locale.getDefault())
    /**
     * Twenty-four-hour clock with a numeric zone offset (Z), for the backend string.
     */
    private val timeFormatBE = SimpleDateFormat("HH:mm:ss.sZ", Locale.getDefault())

    companion object {
        fun newInstance(screen: Screen): FnolDateTimeFragment {
            return FnolDateTimeFragment().apply {
                // Only the screen's name is stored under the argument key, not the Screen value
                // itself.
                arguments = bundleOf("arg_fnol_screen_title" to screen.name)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready for anything the base class
        // does on attach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed(): Boolean {
        // On the date screen, back swaps the container to the property screen for the current
        // claim type and returns true to consume the event; any other screen falls through to the
        // base behaviour.
        if (binding.viewModel == Screen.FNOL_DATE) {

            (Screen.FNOL_PROPERTY_INVOLVED).also {
                binding.viewModel = it

                parentFragmentManager.beginTransaction()
                    .replace(
                        ViewIds.fragmentContainer,
                        FnolPropertyFragmentFactory.newInstance(it, requireViewModel().uiState.value.claimType)
                    )
                    .commit()
            }

            return true
        } else
            return super.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container, and its root is returned for the fragment
        // to attach.
        binding = ToolbarBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks this screen as the date screen, which onBackPressed checks.
        binding.viewModel = Screen.FNOL_DATE

        val viewModel = requireViewModel()

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the collector each time the view reaches RESUMED and
            // cancels it when it drops below, so no updates reach the view while it is paused.
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                ErrorStateCollector(viewModel, this@FnolDateTimeFragment)
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.RESUMED,
                StateCollector(viewModel, this@FnolDateTimeFragment)
            )
        }

        viewModel.markDoneAction()
        bindClickListeners()

        binding.navigationButton.setOnClickListener { view -> onHelpClick(view) }

        binding.submitButton.setOnClickListener { view ->
            navigateToLocation(view)
        }
    }

    override fun getClaimStateProvider(): app.claims.FnolViewModel? {
        return requireViewModel()
    }

    /**
     * Built at construction but resolved only on first access to value, when factoryProducer reads
     * the injected factory.
     */
    private val viewModelLazy: Lazy<FnolViewModel> = createViewModelLazy(FnolViewModel::class,
        ActivityViewModelStoreProvider(this),
        factoryProducer = { factory }
    )

    private fun requireViewModel() = viewModelLazy.value

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    private fun onHelpClick(view: View) {
        // With no context (fragment detached) no dialog is shown; the cast throws if the host is
        // not an FnolActivity.
        context?.let { ctx ->
            showExitDialog(ctx, activity as FnolActivity)
        }
    }

    private fun navigateToLocation(view: View) {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                FnolLocationFragment.newInstance(Screen.FNOL_LOCATION)
            )
            .commit()
    }

    private fun bindClickListeners() {
        // Masks out the night bits of uiMode; only an explicit NIGHT_NO counts as light, so
        // NIGHT_YES and NIGHT_UNDEFINED both get the dark picker themes.
        val uiNightMode = requireContext().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        val datePickerThemeId =
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {
                ResourceIdSet.secondResourceId
            } else {
                ResourceIdSet.firstResourceId
            }

        val timePickerThemeId =
            if (uiNightMode == Configuration.UI_MODE_NIGHT_NO) {
                // light theme
                ResourceIdSet.fourthResourceId
            } else {
                // dark theme
                ResourceIdSet.thirdResourceId
            }

        binding.titleInput.setOnClickListener { view ->
            onDatePickerClick(datePickerThemeId, view)
        }

        binding.descriptionInput.setOnClickListener { view ->
            onTimePickerClick(timePickerThemeId, view)
        }
    }

    private fun onDatePickerClick(theme: Int, view: View) {

        // Today's date as UTC midnight in millis, the unit the Material date picker works in.
        val todayInUtcMs: Long = MaterialDatePicker.todayInUtcMilliseconds()
        // The year is set in the device zone's calendar; for example, with today in a given year
        // the lower bound becomes the same day two years earlier.
        val calendar = Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = todayInUtcMs
            set(Calendar.YEAR, LocalDate.now().year - 2)
        }
        val minDate: Long = calendar.timeInMillis

        // The calendar is reused, so it is reset to today before the upper bound is built.
        calendar.timeInMillis = todayInUtcMs
        calendar.set(Calendar.YEAR, LocalDate.now().year)

        val maxDate: Long = calendar.timeInMillis

        // With no stored selection the picker opens at the current instant, read from a UTC
        // calendar.
        val currentSelectedDateUtc =
            requireViewModel().uiState.value.selectedCalendarDate ?: getCalendar(false).timeInMillis

        showDatePicker(minDate, maxDate, currentSelectedDateUtc, theme)
    }

    private fun onTimePickerClick(theme: Int, view: View) {
        val initialTime = requireViewModel().uiState.value

        var hour: Int? = initialTime.selectedHour
        var minute: Int? = initialTime.selectedMinute

        // With no stored time the picker starts at the current hour and minute; otherwise the
        // stored hour and minute are used and must be non-null or the !! throws.
        if (initialTime.selectedTime == null) {
            hour = LocalDateTime.now().hour
            minute = LocalDateTime.now().minute
        }

        showTimePicker(hour!!, minute!!, theme)
    }

    private fun showDatePicker(minDate: Long, maxDate: Long, currentSelectedDate: Long, theme: Int) {
        // The start and end bound the months shown, while DateValidatorPointBackward.now()
        // disables every day after the current moment inside them.
        val calendarConstraints = CalendarConstraints.Builder()
            .setOpenAt(currentSelectedDate)
            .setStart(minDate)
            .setEnd(maxDate)
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .setTitleText(resources.getString(ResourceIds.datePickerTitle))
            .setCalendarConstraints(calendarConstraints)
            .setTheme(theme)
            .build()

        picker.show(parentFragmentManager, "DATE_PICKER")

        // The positive-button selection, UTC-midnight millis, is passed to DatePickerListener,
        // which is invoked as a function.
        val onDateSelected = DatePickerListener(picker, this)
        picker.addOnPositiveButtonClickListener { selection ->
            onDateSelected(selection)
        }
    }

    private fun showTimePicker(hour: Int, minute: Int, theme: Int) {
        val timePicker = MaterialTimePicker.Builder()
            .setTitleText("Select time of incident")
            .setHour(hour)
            .setMinute(minute)
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setTheme(theme)
            .build()

        timePicker.show(parentFragmentManager, "TIME_PICKER")

        timePicker.addOnPositiveButtonClickListener { _ ->
            val calendarNow = getCalendar(true)
            val hourNow = calendarNow.get(Calendar.HOUR_OF_DAY)
            val minuteNow = calendarNow.get(Calendar.MINUTE)

            val selectedTimeCalendar = getCalendar(true)
            // Only hour, minute and second are read later, since the calendar is only formatted as
            // a time. Today's date is kept so the formatted zone offset is the current one.
            selectedTimeCalendar.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH), calendarNow.get(Calendar.DAY_OF_MONTH), timePicker.hour, timePicker.minute, 0)

            // The stored date is UTC-midnight millis, so it is read back through a UTC calendar to
            // get the picked day; with no stored date this gives today's UTC date.
            val selectedDateUtcMs = requireViewModel().uiState.value.selectedCalendarDate

            val selectedDate: Date? = selectedDateUtcMs?.let { Date(it) }
            val dateCalendar = getCalendar(false)

            selectedDate?.let {
                dateCalendar.timeInMillis = it.time
            }

            val zoneId = dateCalendar.timeZone.toZoneId()
            val ldt = LocalDateTime.ofInstant(dateCalendar.toInstant(), zoneId)
            val selectedDateLocal = ldt.toLocalDate()

            // any time is accepted for a date before today
            if (LocalDate.now().isAfter(selectedDateLocal)) {
                // The false call yields the backend time string and the true call the display
                // string from the same instant.
                updateDateTime(
                    formatTime(false, selectedTimeCalendar.time),
                    formatTime(true, selectedTimeCalendar.time),
                    timePicker.hour,
                    timePicker.minute
                )
            } else {
                // a time later than now is replaced by the current time
                if ((timePicker.hour >= hourNow && timePicker.minute > minuteNow) || timePicker.hour > hourNow) {
                    // Example: at 14:30, picking 15:10 (hour above) or 14:45 (same hour, later
                    // minute) stores 14:30, while 13:50 is kept.
                    updateDateTime(
                        formatTime(false, calendarNow.time),
                        formatTime(true, calendarNow.time),
                        hourNow,
                        minuteNow
                    )
                } else {
                    updateDateTime(
                        formatTime(false, selectedTimeCalendar.time),
                        formatTime(true, selectedTimeCalendar.time),
                        timePicker.hour,
                        timePicker.minute
                    )
                }
            }
        }
    }

    /**
     * Used for a picker selection, which is UTC-midnight millis. The UTC variants move it to the
     * phone's midnight of that day, so the shown and sent date is the picked day.
     */
    internal fun updateDateMillis(millis: Long) {
        // Stores the backend date string, the display date and the raw picker millis, which later
        // seed the date picker and the time check.
        requireViewModel().updateState { fnolViewState ->
            fnolViewState.copy(
                date = formatDateBackEndUtcValue(millis),
                selectedDate = formatDateUiUtcValue(millis),
                selectedCalendarDate = millis
            )
        }
    }

    /**
     * Same fields as updateDateMillis, but the offset comes from the current instant, so the
     * result differs from the UTC variants only when millis falls on the other side of a
     * daylight-saving change.
     */
    internal fun updateTimeMillis(millis: Long) {
        requireViewModel().updateState { fnolViewState ->
            fnolViewState.copy(
                date = formatDateBackEnd(millis),
                selectedDate = formatDateUiLocalValue(millis),
                selectedCalendarDate = millis
            )
        }
    }

    internal fun updateDateTime(
        dateBackEnd: String?,
        dateUi: String?,
        hour: Int,
        minute: Int
    ) {
        // The four values are handed to FnolStateReducer, which the view model applies to its
        // state.
        requireViewModel().updateState(FnolStateReducer(dateBackEnd, dateUi, hour, minute))
    }

    /**
     * SimpleDateFormat accepts a Number here and treats it as epoch millis.
     */
    internal fun formatDateBackEnd(
        millis: Long
    ): String = dateFormatBE.format(this.defaultOffsetAdjusted(millis))

    internal fun formatDateBackEndUtcValue(
        millis: Long
    ): String = dateFormatBE.format(this.utcOffsetAdjusted(millis))

    internal fun formatDateUiUtcValue(
        millis: Long
    ): String = dateFormatUI.format(Date(this.utcOffsetAdjusted(millis)))

    internal fun formatDateUiLocalValue(
        millis: Long
    ): String = dateFormatUI.format(Date(this.defaultOffsetAdjusted(millis)))

    internal fun formatTime(
        isUi: Boolean,
        date: Date
    ): String = if (isUi) timeFormatUI.format(date) else timeFormatBE.format(date)

    /**
     * true gives a calendar in the device zone and locale, false one in UTC; both start at the
     * current instant.
     */
    internal fun getCalendar(isNow: Boolean) =
        if (isNow)
            Calendar.getInstance()
        else
            Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    // moves the picker's UTC midnight to the phone zone's midnight of the same day
    private fun utcOffsetAdjusted(millis: Long): Long =
        millis + TimeZone.getDefault().getOffset(millis) * -1

    /**
     * Example in a zone at UTC+2: UTC midnight minus 7,200,000 ms is 22:00 UTC the previous day,
     * which is local midnight of the picked day; the offset is taken at the current instant, not
     * at millis.
     */
    private fun defaultOffsetAdjusted(millis: Long): Long =
        millis + TimeZone.getDefault().getOffset(Date().time) * -1
}
