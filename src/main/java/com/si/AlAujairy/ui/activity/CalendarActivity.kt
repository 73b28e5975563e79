/*
 * Shows a daily calendar screen. It keeps one selected Gregorian date as a yyyy-MM-dd string, asks
 * the view model for that date's data, and fills text fields and a two-page tide pager from the
 * answer. The date can come from today, a system date picker, or the embedded calendar view in
 * Gregorian or Hijri mode; a Hijri pick is converted to Gregorian first. Every path that changes
 * the date hides the content, starts the shimmer and calls getCalendar, and the single observer
 * set up in onCreate reverses that on success. The page callback, the place tabs and the arrows
 * keep the tab highlight and arrow visibility in step with the pager's current page.
 */
package com.si.AlAujairy.ui.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.calendarview.PrimeCalendarView
import com.aminography.primedatepicker.common.OnDayPickedListener
import com.aminography.primedatepicker.common.PickType
import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar
import com.si.AlAujairy.R
import com.si.AlAujairy.adapter.SeaTideAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.invisible
import com.si.AlAujairy.customs.textColor
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.ActivityCalendarBinding
import com.si.AlAujairy.models.TideItem
import com.si.AlAujairy.objects.CalendarResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Receives day picks from the embedded calendar view as its OnDayPickedListener, which is
 * registered in onCreate.
 */
class CalendarActivity : BaseActivity(), OnDayPickedListener {

    private lateinit var binding: ActivityCalendarBinding
    /**
     * Holds the last successful response only; failed responses leave it unchanged.
     */
    var calendarResponse: CalendarResponse? = null
    private lateinit var dayName: String
    lateinit var mainViewModel: MainViewModel
    private lateinit var seaTideAdapter: SeaTideAdapter
    /**
     * Request key in yyyy-MM-dd with an English locale. Every reload reads it, so each date source
     * writes it before calling getCalendar.
     */
    private lateinit var selectedDate: String
    /**
     * Rebuilt on each successful response; the page callback uses its size to find the last page.
     */
    var listOfTide: ArrayList<TideItem> = arrayListOf()
    /**
     * Runs at construction, before onCreate; the !! throws if the app's rest client is null by
     * then.
     */
    var restServices: RestServices = App.restClient!!.restServices
    var mainRepository: MainRepository = MainRepository(restServices)

    private var calendarType: CalendarType = CalendarType.CIVIL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The factory hands the repository above to MainViewModel, and ViewModelProvider keeps one
        // instance for this activity across configuration changes.
        mainViewModel = ViewModelProvider(this, MyViewModelFactory(mainRepository)).get(MainViewModel::class.java)

        selectedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // Today's weekday name, in English or Arabic depending on Constant.isEnglish.
        dayName = if (Constant.isEnglish) {
            SimpleDateFormat("EEEE", Locale("en")).format(Date())
        } else {
            SimpleDateFormat("EEEE", Locale("ar")).format(Date())
        }

        binding.calendarView.onDayPickedListener = this

        binding.calendarView.apply {
            pickType = PickType.SINGLE
            firstDayOfWeek = Calendar.SUNDAY
            flingOrientation = PrimeCalendarView.FlingOrientation.HORIZONTAL
            typeface = ResourcesCompat.getFont(this@CalendarActivity, R.font.montserrat_regular)
            // Takes the locale from a fresh calendar of the field's starting type, CIVIL.
            locale = CalendarFactory.newInstance(this@CalendarActivity.calendarType).locale
        }

        binding.tvDate.text = selectedDate.toString()
        binding.tvDay.text = dayName.toString()
        binding.tvDayName.text = dayName.toString()

        // Opening the system picker also swaps the choose-date row for the calendar row.
        binding.llChooseDate.setOnClickListener {
            showDatePicker()
            binding.llChooseDate.visibility = View.GONE
            binding.llCalendar.visibility = View.VISIBLE
        }


        // Switches the view to civil mode in English, with weeks starting on Sunday, and shows it.
        binding.tvGeorgianCal.setOnClickListener {
            calendarType = CalendarType.CIVIL
            binding.calendarView.calendarType = calendarType
            binding.calendarView.locale = Locale.ENGLISH
            binding.calendarView.firstDayOfWeek = Calendar.SUNDAY
            visible(binding.calendarView)
        }

        // The locale is first forced to English and then replaced: in English mode with a civil
        // calendar's locale, otherwise with a Hijri calendar's locale.
        binding.tvHijiriCal.setOnClickListener {
            binding.calendarView.calendarType = CalendarType.HIJRI
            binding.calendarView.locale = Locale.ENGLISH
            binding.calendarView.firstDayOfWeek = Calendar.SUNDAY
            calendarType = CalendarType.HIJRI
            binding.calendarView.apply {
                if (Constant.isEnglish) {
                    locale = CalendarFactory.newInstance(CalendarType.CIVIL).locale
                } else {
                    locale = CalendarFactory.newInstance(CalendarType.HIJRI).locale
                }
            }
            visible(binding.calendarView)
        }

        binding.imgBackArrow.setOnClickListener {
            closeActivity(this@CalendarActivity)
        }

        // Loading state: content hidden and shimmer running until the observer below sees a
        // successful response.
        invisible(binding.containerMain)
        binding.shimmerLayout.startShimmer()
        visible(binding.shimmerLayout)

        // Starts the first load for today; the result reaches the UI only through the observer
        // registered next.
        mainViewModel.getCalendar(selectedDate)
        mainViewModel.getCalendar.observe(this) { response ->
            if (response.status) {
                calendarResponse = response
                Log.d("TAG", "Response:" + response)
                calendarResponse?.let {
                    val item = it.item
                    binding.tvQuote.text = item.ojeiriat.toString()
                    binding.tvDayInfo.text = item.happenedOnThisDate.toString()
                    binding.tvConditionName.text = item.seaCurrent.toString()

                    // The Hijri label joins day, month and year with spaces, exactly as the
                    // response gives them.
                    binding.tvHijiriCal.text =
                        "${item.hijriDay.toString()} ${item.hijriMonth.toString()} ${item.hijriYear.toString()}"
                    binding.tvGeorgianCal.text =
                        getFormattedDate1(item.georgianDate, Constant.isEnglish).toString()

                    // Exactly two pages are built, Al Ahmadi then Shuwaikh, matching the two place
                    // tabs at indexes 0 and 1. Missing times or heights become "-".
                    listOfTide = arrayListOf()
                    listOfTide.add(
                        TideItem(
                            R.drawable.lowesttide,
                            getString(R.string.lowest_tide),
                            item.alAhmediLowTide1Time ?: "-",
                            item.alAhmediLowTide1Height?.toString() ?: "-",
                            item.alAhmediLowTide2Time ?: "-",
                            item.alAhmediLowTide2Height?.toString() ?: "-",
                            getString(R.string.al_ahmadi),
                            R.drawable.highestide,
                            getString(R.string.highest_tide),
                            item.alAhmediHighTide1Time ?: "-",
                            item.alAhmediHighTide1Height?.toString() ?: "-",
                            item.alAhmediHighTide2Time ?: "-",
                            item.alAhmediHighTide2Height?.toString() ?: "-",
                            getString(R.string.al_ahmadi)
                        )
                    )

                    listOfTide.add(
                        TideItem(
                            R.drawable.lowesttide,
                            getString(R.string.lowest_tide),
                            item.shuwaikhPortLowTide1Time ?: "-",
                            item.shuwaikhPortLowTide1Height?.toString() ?: "-",
                            item.shuwaikhPortLowTide2Time ?: "-",
                            item.shuwaikhPortLowTide2Height?.toString() ?: "-",
                            getString(R.string.shuwaikh),
                            R.drawable.highestide,
                            getString(R.string.highest_tide),
                            item.shuwaikhPortHighTide1Time ?: "-",
                            item.shuwaikhPortHighTide1Height?.toString() ?: "-",
                            item.shuwaikhPortHighTide2Time ?: "-",
                            item.shuwaikhPortHighTide2Height?.toString() ?: "-",
                            getString(R.string.shuwaikh)
                        )
                    )

                    // A new adapter is attached on every successful response, and the dots
                    // indicator is rebound to the pager.
                    seaTideAdapter = SeaTideAdapter(this, listOfTide)
                    binding.recSeaTide.adapter = seaTideAdapter
                    binding.recSeaTide.registerOnPageChangeCallback(viewPagerPageChangeListener)
                    binding.dotsIndicator.setViewPager2(binding.recSeaTide)

                    // Highlights the first place tab for the freshly loaded data.
                    setSeaTidePlaces(0)

                    binding.constraintSeaTidePlace1.setOnClickListener {
                        setSeaTidePlaces(0)
                        binding.recSeaTide.currentItem = 0
                    }

                    binding.constraintSeaTidePlace2.setOnClickListener {
                        setSeaTidePlaces(1)
                        binding.recSeaTide.currentItem = 1
                    }

                    // Sets the back arrow directly from the current page rather than waiting for
                    // the page callback.
                    if (binding.recSeaTide.currentItem == 0) {
                        invisible(binding.imgBackwardArrow)
                    } else {
                        visible(binding.imgBackwardArrow)
                    }

                    // Hide both arrows when there are no tide items
                    if (listOfTide.size == 0) {
                        invisible(binding.imgBackwardArrow)
                        invisible(binding.imgForwardArrow)
                    }
                }
                visible(binding.containerMain)
                binding.shimmerLayout.stopShimmer()
                gone(binding.shimmerLayout)
            } else {
                // On failure only a toast appears. The shimmer keeps running and the content stays
                // hidden until a later request succeeds.
                showToast(response.message.toString())
            }
        }

        // Reloads the current selectedDate with the same loading state as a new pick.
        binding.imgRefresh.setOnClickListener {
            invisible(binding.containerMain)
            binding.shimmerLayout.startShimmer()
            visible(binding.shimmerLayout)
            mainViewModel.getCalendar(selectedDate)
        }

        // Each arrow steps the pager by one page; the page callback then updates the tabs and
        // arrows.
        binding.imgForwardArrow.setOnClickListener {
            binding.recSeaTide.currentItem = binding.recSeaTide.currentItem + 1
        }

        binding.imgBackwardArrow.setOnClickListener {
            binding.recSeaTide.currentItem = binding.recSeaTide.currentItem - 1
        }

        // System back does the same as the back arrow icon.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeActivity(this@CalendarActivity)
            }
        })
    }

    /**
     * For position p it highlights tab p, hides the back arrow on page 0 and hides the forward
     * arrow on the last page. With two pages, page 0 shows only the forward arrow and page 1 only
     * the back arrow.
     */
    var viewPagerPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            setSeaTidePlaces(position)
            if (position == 0) {
                invisible(binding.imgBackwardArrow)
            } else {
                visible(binding.imgBackwardArrow)
            }
            if (position == listOfTide.size - 1) {
                invisible(binding.imgForwardArrow)
            } else {
                visible(binding.imgForwardArrow)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    }


    /**
     * Index 0 highlights place 1: white text, semibold font and its underline view visible. Any
     * other index highlights place 2, so indexes above 1 also map to the second tab.
     */
    fun setSeaTidePlaces(index: Int) {
        if (index == 0) {
            textColor(binding.tvSeaTidePlace1, R.color.white)
            textColor(binding.tvSeaTidePlace2, R.color.back_white)

            visible(binding.viewSeaTidePlace1)
            invisible(binding.viewSeaTidePlace2)

            binding.tvSeaTidePlace1.typeface =
                ResourcesCompat.getFont(this@CalendarActivity, R.font.montserrat_semibold)
            binding.tvSeaTidePlace2.typeface =
                ResourcesCompat.getFont(this@CalendarActivity, R.font.montserrat_regular)
        } else {
            textColor(binding.tvSeaTidePlace2, R.color.white)
            textColor(binding.tvSeaTidePlace1, R.color.back_white)

            visible(binding.viewSeaTidePlace2)
            invisible(binding.viewSeaTidePlace1)

            binding.tvSeaTidePlace2.typeface =
                ResourcesCompat.getFont(this@CalendarActivity, R.font.montserrat_semibold)
            binding.tvSeaTidePlace1.typeface =
                ResourcesCompat.getFont(this@CalendarActivity, R.font.montserrat_regular)
        }
    }

    /**
     * Opens the system date picker at today's date. On confirmation it repeats the steps of a
     * calendar pick: store the date, update the labels, start loading.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            this,
            { _, year: Int, month: Int, dayOfMonth: Int ->
                val selectedDateCal = Calendar.getInstance()
                // Kotlin turns this into Calendar.set(year, month, day). The dialog's month is
                // zero-based as Calendar expects, and the current time of day is kept. Picking 5
                // March 2024 gives month 2 and selectedDate 2024-03-05.
                selectedDateCal[year, month] = dayOfMonth
                selectedDate =
                    SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDateCal.time)
                binding.tvGeorgianCal.text =
                    getFormattedDate1(selectedDate, Constant.isEnglish).toString()
                binding.tvDate.text = selectedDate.toString()

                val pickedDayName = if (Constant.isEnglish) {
                    SimpleDateFormat("EEEE", Locale("en")).format(selectedDateCal.time)
                } else {
                    SimpleDateFormat("EEEE", Locale("ar")).format(selectedDateCal.time)
                }

                binding.tvDay.text = pickedDayName.toString()
                binding.tvDayName.text = pickedDayName.toString()

                invisible(binding.containerMain)
                binding.shimmerLayout.startShimmer()
                visible(binding.shimmerLayout)

                mainViewModel.getCalendar(selectedDate)

            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    /**
     * Handles only SINGLE picks; other pick types do nothing. The picked day is read back from the
     * calendar view, not from the singleDay argument.
     */
    override fun onDayPicked(
        pickType: PickType,
        singleDay: PrimeCalendar?,
        startDay: PrimeCalendar?,
        endDay: PrimeCalendar?,
        multipleDays: List<PrimeCalendar>?
    ) {
        when (pickType) {
            PickType.SINGLE -> {
                val pickedSingleDayCalendar = binding.calendarView.pickedSingleDayCalendar
                if (pickedSingleDayCalendar != null) {
                    Log.d("TAG", "Selected Date :" + pickedSingleDayCalendar.longDateString)
                    if (pickedSingleDayCalendar.calendarType == CalendarType.CIVIL) {

                        // The !! throws if getFormattedDate2 returns null, so that method must
                        // accept every civil longDateString.
                        selectedDate = getFormattedDate2(pickedSingleDayCalendar.longDateString)!!
                        binding.tvGeorgianCal.text =
                            getFormattedDate1(selectedDate, Constant.isEnglish).toString()
                        binding.tvDate.text = selectedDate.toString()

                        dayName = getWeekDayEnglishName(selectedDate)!!
                        binding.tvDay.text = dayName.toString()
                        binding.tvDayName.text = dayName.toString()

                        invisible(binding.containerMain)
                        binding.shimmerLayout.startShimmer()
                        visible(binding.shimmerLayout)

                        mainViewModel.getCalendar(selectedDate)

                    } else if (pickedSingleDayCalendar.calendarType == CalendarType.HIJRI) {

                        pickedSingleDayCalendar.toHijri()
                        Log.d("TAG", "Hijri Date :" + pickedSingleDayCalendar)

                        // Year, month and day are passed unchanged to hijriToGregorian, so this
                        // month numbering must match the one UmmalquraCalendar uses for
                        // Calendar.MONTH.
                        val hijriYear = pickedSingleDayCalendar.year
                        val hijriMonth = pickedSingleDayCalendar.month
                        val hijriDay = pickedSingleDayCalendar.dayOfMonth
                        Log.d("TAG", "Hijri Date :" + hijriYear + "-" + hijriMonth + "-" + hijriDay)
                        Log.d("TAG", "Hijri Date :" + hijriToGregorian(hijriYear, hijriMonth, hijriDay))

                        try {
                            selectedDate = hijriToGregorian(hijriYear, hijriMonth, hijriDay)
                            // hijriToGregorian returns an empty string on failure. A failed
                            // conversion therefore leaves selectedDate empty and skips the label
                            // updates and the reload.
                            if (selectedDate.isNotEmpty()) {
                                binding.tvGeorgianCal.text =
                                    getFormattedDate1(selectedDate, Constant.isEnglish).toString()

                                binding.tvDate.text = selectedDate.toString()
                                dayName = getWeekDayEnglishName(selectedDate)!!
                                binding.tvDay.text = dayName.toString()
                                binding.tvDayName.text = dayName.toString()

                                invisible(binding.containerMain)
                                binding.shimmerLayout.startShimmer()
                                visible(binding.shimmerLayout)

                                mainViewModel.getCalendar(selectedDate)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // After any non-null pick the calendar view is hidden; tapping either calendar
                    // label shows it again.
                    gone(binding.calendarView)
                }
            }

            else -> {}
        }
    }

    /**
     * Converts a Hijri year, month and day into a Gregorian yyyy-MM-dd string. It clamps a day
     * that is too large for the month and returns an empty string if any step throws.
     */
    private fun hijriToGregorian(
        hijriYear: Int,
        hijriMonth: Int,
        hijriDay: Int
    ): String {
        return try {
            val ummalquraCalendar = UmmalquraCalendar()
            // Day 1 first, so that today's day of month (say the 30th) is never set on a shorter
            // chosen month before the clamp below.
            ummalquraCalendar.set(Calendar.DAY_OF_MONTH, 1)
            ummalquraCalendar.set(Calendar.YEAR, hijriYear)
            ummalquraCalendar.set(Calendar.MONTH, hijriMonth )
            // Clamp the day to the length of the chosen Hijri month
            val maxDay = ummalquraCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            // Example: day 30 in a 29-day month gives maxDay 29, so the 29th is set; day 12 is
            // kept.
            val dayToSet = if (hijriDay > maxDay) maxDay else hijriDay
            ummalquraCalendar.set(Calendar.DAY_OF_MONTH, dayToSet)

            // Only the instant is copied into a default Calendar. Formatting it with the
            // English-locale pattern gives the same yyyy-MM-dd key the rest of the screen sends.
            val gregorianCalendar = Calendar.getInstance()
            gregorianCalendar.time = ummalquraCalendar.time
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(gregorianCalendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

}
