/*
 * Builds the home screen from two payloads that a shared MainViewModel loads for one date and
 * location: prayer countdown, nearest mosque, five-day weather, marine forecast, tide pager,
 * calendar texts and upcoming holiday. getHomePage shows shimmer placeholders and requests the
 * first payload. The observer for that payload fills its sections and calls getHomePageTwo, so the
 * second request goes out only after a successful first one. The day adapter's click, the date
 * field and selectedDayIndex are the state that both observers read to pick which day to show.
 * onResume copies the last known device location into Constant.latitude and Constant.longitude and
 * reloads, or starts a location settings check when no fix is cached. A version check may also
 * open a blocking update dialog.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.si.AlAujairy.R
import com.si.AlAujairy.adapter.DaysAdapter
import com.si.AlAujairy.adapter.SeaTideAdapter
import com.si.AlAujairy.adapter.SeaTideNewAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.constants.Constant.Companion.isEnglish
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.invisible
import com.si.AlAujairy.customs.textColor
import com.si.AlAujairy.customs.toIntRound
import com.si.AlAujairy.customs.toTemperatureString
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.FragmentHomeBinding
import com.si.AlAujairy.models.TideItem
import com.si.AlAujairy.objects.CurrentWeatherResponse
import com.si.AlAujairy.objects.DayObject
import com.si.AlAujairy.objects.DaySeaDetails
import com.si.AlAujairy.objects.HomeResponse
import com.si.AlAujairy.objects.HumadityTempObject
import com.si.AlAujairy.objects.PrayerObject
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.TAG
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.getFormattedDate
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.getMonthName
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.getWeekDayName
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.isLocationPermissionGranted
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.mActivity
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.showToast
import com.si.AlAujairy.ui.activity.CalendarActivity
import com.si.AlAujairy.ui.activity.HolidayActivity
import com.si.AlAujairy.ui.activity.MasqueDistanceActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fields below are shared between the LiveData observers, the click listeners and the location
 * callbacks, all of which run on the main thread.
 */
class HomeFragment : Fragment() {
    lateinit var binding: FragmentHomeBinding
    lateinit var mainViewModel: MainViewModel
    /**
     * Read once when the fragment is constructed, so App.restClient must already exist by then.
     */
    var restServices: RestServices = App.restClient!!.restServices
    /**
     * Given to MyViewModelFactory; the provider is scoped to the activity, so this repository is
     * only used if that activity has no MainViewModel yet.
     */
    var mainRepository = MainRepository(restServices)
    /**
     * Set to true when the user opens system location settings from the custom dialog, and reset
     * to false on every onResume.
     */
    var gpsButtonClicked = false
    /**
     * Position in the five-day lists. 0 means today, matching index 0 of dayListArray, listOfDay
     * and listOfDayMarine; the day adapter's click sets it and both observers read it.
     */
    var selectedDayIndex = 0
    /**
     * Position in prayerList of the prayer that matched nextPrayerTime.prayerIdex in checkPrayer.
     */
    var selectedPrayerIndex = 0
    private lateinit var daysAdapter: DaysAdapter
    private lateinit var seaTideAdapter: SeaTideAdapter
    var seaTideNewAdapter: SeaTideNewAdapter? = null
    /**
     * Five weather days in DAY1..DAY5 order, rebuilt on each successful first payload.
     */
    var listOfDay: ArrayList<DayObject> = ArrayList()
    /**
     * Five marine days in day1..day5 order, rebuilt on each successful second payload.
     */
    var listOfDayMarine: ArrayList<DaySeaDetails> = ArrayList()
    /**
     * Tide pages for the pager; page 0 is the al_ahmadi place and page 1 the shuwaikh place.
     */
    var listOfTide: ArrayList<TideItem> = ArrayList()
    /**
     * Humidity and temperature rows matched by requested_date; left empty when the payload has
     * none.
     */
    var humadityList: ArrayList<HumadityTempObject> = ArrayList()
    /**
     * Six prayers in a fixed order; checkTimer treats index + 1 as the following prayer, so the
     * order matters.
     */
    var prayerList: ArrayList<PrayerObject> = ArrayList()
    /**
     * Latest successful first payload; the observer and setNearestMosque read it with !!.
     */
    var homeResponse: HomeResponse? = null
    /**
     * Latest successful second payload, holding marine forecast and holiday data.
     */
    var homeResponseTwo: HomeResponse? = null
    /**
     * Parses the "date time" text built in checkTimer, so the prayer time must carry hours,
     * minutes and seconds to match this pattern.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var dateFormat2 = SimpleDateFormat("dd MMMM yyyy")
    /**
     * Day being requested, in yyyy-MM-dd. It starts as today in onCreateView, is replaced from
     * dayListArray on a day click, and is sent with both requests and matched against humidity
     * rows.
     */
    private lateinit var date: String
    /**
     * Dates for today and the next four days, in the same order as the day adapter's positions.
     */
    var dayListArray: ArrayList<String> = ArrayList()
    // The running countdown; a reload cancels it before starting the next one.
    var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows weather for one day. The icon and forecast come from listOfDay[position], so position
     * must be 0..4 once weather is loaded. Humidity and temperature come from the row whose
     * requested_date equals the date field; both follow from the same day click, so they refer to
     * the same day.
     */
    fun setValueOfWeatherAndSea(position: Int) {
        var dayObjectModel = listOfDay[position]
        Log.d("TAG1",position.toString())

        if(humadityList.size>0){
            // With no row for the current date, the humidity and temperature views keep whatever
            // they showed before.
            var mHumadityObject = humadityList.firstOrNull { it.requested_date==date }
            if (mHumadityObject!=null){
                binding.tvHumidityPercentage.text = mHumadityObject.humadity
                val first = mHumadityObject.low_temp!!.toIntRound().toString()
                val last = mHumadityObject.high_temp!!.toIntRound().toString()
                // Each end is rounded with toIntRound and given a degree sign, then the two are
                // joined by a hyphen. If the rounded values are 28 and 41, English shows
                // "28°-41°".
                val tempString = celciusStringBuilder(first).append("-").append(celciusStringBuilder(last))
                binding.tvTemp.text = tempString
            }

        }
        Glide.with(requireContext()).load(dayObjectModel.WTHRICON).into(binding.imgWeatherTop)
        // Only when both day and night forecasts are null or empty is the single condition line
        // shown; otherwise the icon and the two descriptions replace it.
        if (dayObjectModel.DAYFCAST.isNullOrEmpty() && dayObjectModel.NIGHTFCAST.isNullOrEmpty()){
            binding.llWeatherInfoDiscp.gone()
            binding.llWeatherCondition.visible()
            binding.txtWeatherCondition.text = dayObjectModel.WTHRCOND.toString()
        }else{
            binding.llWeatherInfoDiscp.visible()
            binding.llWeatherCondition.gone()
            Glide.with(requireContext()).load(dayObjectModel.WTHRICON).into(binding.imgWeather)
            binding.tvWeatherDayDec.text = dayObjectModel.DAYFCAST
            binding.tvWeatherNightDec.text = dayObjectModel.NIGHTFCAST
        }

    }

    /**
     * Requests current weather for the given coordinates and writes the temperature into the same
     * view the first payload's currentTemp fills, so whichever answer arrives last is shown.
     */
    private fun getCurrentWeather(
        context: Context,
        latitude: Double,
        longitude: Double
    ) {
        App.restClient!!.restServices.getCurrentWeather(
            Constant.WEATHER_API_KEY,
            latitude,
            longitude,
            56,
            "json"
        ).enqueue(object : Callback<CurrentWeatherResponse> {
            override fun onResponse(
                call: Call<CurrentWeatherResponse>,
                response: Response<CurrentWeatherResponse>
            ) {
                val responseModel = response.body()
                // A 401 response is dropped with no message. Any other response shows the body's
                // temperature, or the error body as a toast when there is no body.
                if (response.code() != 401) {
                    if (responseModel != null) {
                        if (responseModel.dataCurrent != null) {
                            binding.tvWeatherTemperature.text = responseModel.dataCurrent!!.temperature!!.toTemperatureString().toString()
                        }
                    } else if (response.errorBody() != null) {
                        try {
                            // Reading the error body can throw; the exception is printed and
                            // logged instead of reaching the callback.
                            showToast(response.errorBody()!!.string())
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d("App", e.localizedMessage.toString())
                        }
                    }
                }
            }

            // A network failure leaves the temperature view unchanged.
            override fun onFailure(call: Call<CurrentWeatherResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Returns the number with a small raised degree sign. An empty input gives an empty builder
     * with no sign, so a missing temperature shows nothing rather than a lone degree sign.
     */
    fun celciusStringBuilder(degreeString:String): SpannableStringBuilder {
        if (degreeString.isNotEmpty()){
            return if (Constant.isEnglish){
                val degreeString1 = "$degreeString\u00B0"
                val spanString = SpannableStringBuilder(degreeString1)
                // In English the degree sign is the last character and is raised and halved.
                // Otherwise it is the first character, e.g. "31" gives "31°" in English and "°31"
                // otherwise.
                spanString.setSpan(SuperscriptSpan(), degreeString1.length -1, degreeString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans on the degree character alone when
                // more text is appended after it, as setValueOfWeatherAndSea does with "-" and the
                // second value.
                spanString.setSpan(RelativeSizeSpan(0.5f), degreeString1.length -1, degreeString1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString
            }else{
                val degreeString1 = "\u00B0${degreeString}"
                val spanString = SpannableStringBuilder(degreeString1)
                spanString.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString.setSpan(RelativeSizeSpan(0.5f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spanString
            }
        }else return SpannableStringBuilder("")

    }

    /**
     * Fills day and night sea state and wave height for listOfDayMarine[position]. Each line is a
     * localized label, then the value, then the metre unit for heights, so a height of 1.5 shows
     * as the label, "1.5" and the unit.
     */
    fun setValueOfMarineForecast(position: Int) {

        var dayObjectModel = listOfDayMarine[position]

        if (binding.tvDayState!=null){
            binding.tvDayState.text = "${getString(R.string.state_slight)} ${dayObjectModel.SEASTATEDAY}"
        }
        if (binding.tvDayHeight!=null){
            binding.tvDayHeight.text = "${getString(R.string.wave_height)} ${dayObjectModel.WAVEHEIGHTDAY} ${getString(R.string.str_m)}"
        }
        if (binding.tvNightState!=null){
            binding.tvNightState.text = "${getString(R.string.state_slight)} ${dayObjectModel.SEASTATENIGHT}"
        }
        if (binding.tvNightHeight!=null){
            binding.tvNightHeight.text = "${getString(R.string.wave_height)} ${dayObjectModel.WAVEHEIGHTNIGHT} ${getString(R.string.str_m)}"
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{

        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // The activity-scoped model outlives this fragment's view. Observers added with
        // viewLifecycleOwner therefore get its last loaded value again whenever the view is
        // recreated.
        mainViewModel = ViewModelProvider(requireActivity(), MyViewModelFactory(mainRepository)).get(MainViewModel::class.java)

        // Locale.ENGLISH keeps the date in Latin digits even on an Arabic device, so the value
        // sent to the server and compared with requested_date keeps one form.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        date = simpleDateFormat.format(Date())

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dayListArray= ArrayList()
        // A new calendar each pass adds i days to now, not to the previous date, giving offsets 0,
        // 1, 2, 3 and 4.
        for (i in 0 until 5) {
            val newDate = GregorianCalendar()
            newDate.add(Calendar.DATE, i)
            val returnDate = sdf.format(newDate.time)
            dayListArray.add(returnDate)
            Log.i(TAG,returnDate)
        }



        // Needs binding, mainViewModel and date set first. The result arrives through LiveData, so
        // the observer registered below still receives it.
        getHomePage()

        // A day click records the position, switches the date and reloads both payloads, because
        // the second request follows the first.
        daysAdapter = DaysAdapter(requireContext(), ArrayList()) { position ->
            selectedDayIndex = position
            date = dayListArray[position]
            getHomePage()
        }
        binding.recDay.adapter = daysAdapter
        // Both day bars share one adapter, so the inline and sticky bars always list the same
        // days.
        binding.recDaySticky.adapter = daysAdapter

        // Placeholder only; each successful first payload creates a fresh tide adapter.
        seaTideAdapter = SeaTideAdapter(requireContext(), ArrayList())


        // The observer is tied to this fragment's view, so it is removed with the view and a
        // replaced tab leaves none behind on the activity's data.
        mainViewModel.getHomePage.observe(viewLifecycleOwner) {

            if (it.status!!) {

                // The observer can fire while the fragment is detaching; getString, requireContext
                // and the bindings below need an attached fragment.
                if (!isAdded || activity == null) {
                    return@observe
                }

                homeResponse = it

                // Sent before the rest of this payload is drawn, using the same date and location
                // rule as getHomePage.
                getHomePageTwo()

                if (homeResponse!!.currentTemp != null) {
                    binding.tvWeatherTemperature.text = homeResponse!!.currentTemp!!.toDouble().toTemperatureString().toString()
                }

                // The Gregorian date from the payload drives the weekday, month name and formatted
                // date through the BaseActivity helpers.
                binding.tvWeekDay.text = getWeekDayName(homeResponse!!.calendar!!.georgianDate).toString()

                if(isEnglish){
                binding.txtGregorianDate.text = getMonthName(homeResponse!!.calendar!!.georgianDate) + "  "+ getFormattedDate(homeResponse!!.calendar!!.georgianDate)
                }else{
                    binding.txtGregorianDate.text = getMonthName(homeResponse!!.calendar!!.georgianDate) + "  "+ getFormattedDate(homeResponse!!.calendar!!.georgianDate)
                }
                binding.txtHijriFullDate.text = "${homeResponse!!.calendar!!.hijriDay} ${homeResponse!!.calendar!!.hijriMonth} ${homeResponse!!.calendar!!.hijriYear}"

                // The prayer card is rebuilt only when nextPrayerTime is present; otherwise the
                // previous prayerList and any running countdown stay in place.
                homeResponse?.let { it ->
                    it.nextPrayerTime?.let {
                        prayerList = ArrayList()
                        // Each entry holds the Constant key matched in checkPrayer, a localized
                        // name, the raw time that checkTimer parses, the display time and an icon.
                        prayerList.add(
                            PrayerObject(
                                Constant.fajr,
                                getString(R.string.fajr),
                                homeResponse!!.nextPrayerTime!!.fajrPrayer,
                                homeResponse!!.nextPrayerTime!!.viewFajrPrayer,
                                R.drawable.sunrise
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.sunrise,
                                getString(R.string.sunrise),
                                homeResponse!!.nextPrayerTime!!.sunrise,
                                homeResponse!!.nextPrayerTime!!.viewSunrise,
                                R.drawable.union
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.dhuhr,
                                getString(R.string.dhuhr),
                                homeResponse!!.nextPrayerTime!!.duhurPrayer,
                                homeResponse!!.nextPrayerTime!!.viewDuhurPrayer,
                                R.drawable.sun_yellow
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.asr,
                                getString(R.string.asr),
                                homeResponse!!.nextPrayerTime!!.asrPrayer,
                                homeResponse!!.nextPrayerTime!!.viewViewAsrPrayer,
                                R.drawable.asrimage
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.magrib,
                                getString(R.string.magrib),
                                homeResponse!!.nextPrayerTime!!.maghribPrayer,
                                homeResponse!!.nextPrayerTime!!.viewMaghribPrayer,
                                R.drawable.magribimage
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.isha,
                                getString(R.string.isha),
                                homeResponse!!.nextPrayerTime!!.ishaaPrayer,
                                homeResponse!!.nextPrayerTime!!.viewIshaaPrayer,
                                R.drawable.ishaimage
                            )
                        )
                        // Runs after all six entries exist, since checkTimer may look one index
                        // ahead.
                        checkPrayer()
                    }
                }

                // The mosque card and its shimmer change only when the payload has a nearest
                // mosque.
                homeResponse?.let {
                    if (it.nearestMosque != null) {
                        setNearestMosque()
                    }
                }

                homeResponse?.let {
                    if (it.weather != null) {
                        // The five days are added in fixed order, so index i lines up with
                        // dayListArray[i] and the day adapter's position i.
                        listOfDay = ArrayList()
                        listOfDay.add(homeResponse!!.weather!!.DAY1!!)
                        listOfDay.add(homeResponse!!.weather!!.DAY2!!)
                        listOfDay.add(homeResponse!!.weather!!.DAY3!!)
                        listOfDay.add(homeResponse!!.weather!!.DAY4!!)
                        listOfDay.add(homeResponse!!.weather!!.DAY5!!)


                        val listOfDays = ArrayList<String>()
                        for (day in listOfDay) {
                            listOfDays.add(day.DAY!!)
                        }
                        // The day bar labels come from each weather day's DAY text, not from
                        // dayListArray.
                        daysAdapter.updateList(listOfDays)

                        // Cleared first so a payload without humidity data does not leave the
                        // previous day's rows matching the new date.
                        humadityList = ArrayList()

                        if (homeResponse!!.humadity_with_temp != null){
                            if (homeResponse!!.humadity_with_temp!!.size > 0){
                                humadityList = homeResponse!!.humadity_with_temp!! as ArrayList<HumadityTempObject>
                            }

                        }
                        // Redraws for the selected day, so after a day click the new payload's
                        // matching day is shown.
                        setValueOfWeatherAndSea(selectedDayIndex)

                        // The placeholder stays 200 ms longer before the weather content replaces
                        // it; the posted runnable runs on the main thread.
                        Handler().postDelayed({
                            binding.shimmerLayoutWeather.stopShimmer()
                            binding.shimmerLayoutWeather.gone()
                            binding.constraintWeatherInfo.visible()
                        }, 200L)
                    }
                }

                // Two pages, each with two low and two high tide times and heights. A null field
                // shows as "-", so a page with no second low tide reads "-" for that time and
                // height.
                listOfTide = ArrayList()
                listOfTide.add(
                    TideItem(
                        R.drawable.lowesttide,
                        getString(R.string.lowest_tide),
                        if (homeResponse!!.calendar!!.alAhmediLowTide1Time == null) "-" else homeResponse!!.calendar!!.alAhmediLowTide1Time.toString(),
                        if (homeResponse!!.calendar!!.alAhmediLowTide1Height == null) "-" else homeResponse!!.calendar!!.alAhmediLowTide1Height.toString(),
                        if (homeResponse!!.calendar!!.alAhmediLowTide2Time == null) "-" else homeResponse!!.calendar!!.alAhmediLowTide2Time.toString(),
                        if (homeResponse!!.calendar!!.alAhmediLowTide2Height == null) "-" else homeResponse!!.calendar!!.alAhmediLowTide2Height.toString(),
                        getString(R.string.al_ahmadi),
                        R.drawable.highestide,
                        getString(R.string.highest_tide),
                        if (homeResponse!!.calendar!!.alAhmediHighTide1Time == null) "-" else homeResponse!!.calendar!!.alAhmediHighTide1Time.toString(),
                        if (homeResponse!!.calendar!!.alAhmediHighTide1Height == null) "-" else homeResponse!!.calendar!!.alAhmediHighTide1Height.toString(),
                        if (homeResponse!!.calendar!!.alAhmediHighTide2Time == null) "-" else homeResponse!!.calendar!!.alAhmediHighTide2Time.toString(),
                        if (homeResponse!!.calendar!!.alAhmediHighTide2Height == null) "-" else homeResponse!!.calendar!!.alAhmediHighTide2Height.toString(),
                        getString(R.string.al_ahmadi)
                    )
                )
                listOfTide.add(
                    TideItem(
                        R.drawable.lowesttide,
                        getString(R.string.lowest_tide),
                        if (homeResponse!!.calendar!!.shuwaikhPortLowTide1Time == null) "-" else homeResponse!!.calendar!!.shuwaikhPortLowTide1Time.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortLowTide1Height == null) "-" else homeResponse!!.calendar!!.shuwaikhPortLowTide1Height.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortLowTide2Time == null) "-" else homeResponse!!.calendar!!.shuwaikhPortLowTide2Time.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortLowTide2Height == null) "-" else homeResponse!!.calendar!!.shuwaikhPortLowTide2Height.toString(),
                        getString(R.string.shuwaikh),
                        R.drawable.highestide,
                        getString(R.string.highest_tide),
                        if (homeResponse!!.calendar!!.shuwaikhPortHighTide1Time == null) "-" else homeResponse!!.calendar!!.shuwaikhPortHighTide1Time.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortHighTide1Height == null) "-" else homeResponse!!.calendar!!.shuwaikhPortHighTide1Height.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortHighTide2Time == null) "-" else homeResponse!!.calendar!!.shuwaikhPortHighTide2Time.toString(),
                        if (homeResponse!!.calendar!!.shuwaikhPortHighTide2Height == null) "-" else homeResponse!!.calendar!!.shuwaikhPortHighTide2Height.toString(),
                        getString(R.string.shuwaikh)
                    )
                )
                // A fresh adapter on every load means the pager shows the current payload's tides.
                seaTideAdapter = SeaTideAdapter(requireContext(), listOfTide)
                Log.d("TAG","listOfTide="+listOfTide)
                binding.recSeaTide.adapter = seaTideAdapter
                // The callback keeps the place headers and arrows in step with swipes.
                binding.recSeaTide.registerOnPageChangeCallback(viewPagerPageChangeListener)
                binding.dotsIndicator.setViewPager2(binding.recSeaTide)
                // Highlights the first place header to match a first page.
                setSeaTidePlaces(0)

                // Tapping a place header moves the pager and highlights that header; the page
                // callback then updates the arrows.
                binding.constraintSeaTidePlace1.setOnClickListener {
                    setSeaTidePlaces(0)
                    binding.recSeaTide.setCurrentItem(0)
                }
                binding.constraintSeaTidePlace2.setOnClickListener {
                    setSeaTidePlaces(1)
                    binding.recSeaTide.setCurrentItem(1)
                }

                // Only the backward arrow is set here; onPageSelected keeps both arrows right as
                // pages change.
                if (binding.recSeaTide.currentItem == 0) {
                    binding.imgBackwardArrow.invisible()
                } else {
                    binding.imgBackwardArrow.visible()
                }
                if (listOfTide.size == 0) {
                    binding.imgBackwardArrow.invisible()
                    binding.imgForwardArrow.invisible()
                }


                // The quote, the event for this date and the sea current text all come from the
                // payload's calendar block.
                binding.tvQuote.text = homeResponse!!.calendar!!.ojeiriat.toString()
                binding.tvDayInfo.text = homeResponse!!.calendar!!.happenedOnThisDate.toString()
                binding.tvSeaCondition.text = homeResponse!!.calendar!!.seaCurrent.toString()


                // Ends the sea condition, tide and calendar shimmers that getHomePage started, 200
                // ms after the data is set.
                Handler().postDelayed({
                    binding.shimmerLayoutSeaCondition.stopShimmer()
                    binding.shimmerLayoutSeaCondition.gone()
                    binding.conlayCondi.visible()

                    binding.shimmerLayoutSeaTide.stopShimmer()
                    binding.shimmerLayoutSeaTide.gone()
                    binding.constraintSeaTide.visible()

                    binding.shimmerLayoutCalendarContent.stopShimmer()
                    binding.shimmerLayoutCalendarContent.gone()
                    binding.groupCalendarContent.visible()
                }, 200L)
            }
            else{
                showToast(it.message.toString())
            }
        }

        // Runs after getHomePageTwo's result; it fills the marine forecast and holiday sections
        // and ends the marine shimmer.
        mainViewModel.getHomePageTwo.observe(viewLifecycleOwner) {
            if (it.status!!){
                // Same guard as the first observer: no view work once the fragment is detached.
                if (!isAdded || activity == null) {
                    return@observe
                }

                homeResponseTwo = it

                homeResponseTwo?.let {
                    if (it.marineForecast != null) {
                        // Five marine days in fixed order, so selectedDayIndex picks the same day
                        // as in the weather section.
                        listOfDayMarine = ArrayList()
                        listOfDayMarine.add(homeResponseTwo!!.marineForecast!!.day1SeaDetails!!)
                        listOfDayMarine.add(homeResponseTwo!!.marineForecast!!.day2SeaDetails!!)
                        listOfDayMarine.add(homeResponseTwo!!.marineForecast!!.day3SeaDetails!!)
                        listOfDayMarine.add(homeResponseTwo!!.marineForecast!!.day4SeaDetails!!)
                        listOfDayMarine.add(homeResponseTwo!!.marineForecast!!.day5SeaDetails!!)

                        val listOfDays = ArrayList<String>()
                        for (day in listOfDayMarine) {
                            listOfDays.add(day.DAY!!)
                        }

                        setValueOfMarineForecast(selectedDayIndex)
                    }
                }

                // With no upcoming holiday the group is made invisible, not gone, so its space in
                // the layout stays reserved.
                homeResponseTwo?.let {
                    if (it.upcomingHoliday != null) {
                        binding.groupHoliday.visible()
                        binding.tvHolidayName.text = homeResponseTwo!!.upcomingHoliday!!.officialHoliday.toString()
                        binding.tvHolidayDate.text = homeResponseTwo!!.upcomingHoliday!!.georgianDate.toString()
                    } else {
                        binding.groupHoliday.invisible()
                    }
                }

                Handler().postDelayed({
                    binding.shimmerLayoutMarineForecast.stopShimmer()
                    binding.shimmerLayoutMarineForecast.gone()
                    binding.llMarineForecast.visible()
                }, 200L)
            }else{
                showToast(it.message.toString())
            }
        }

        // The prayer card posts the value 3 on the default EventBus for its subscribers rather
        // than opening a screen itself.
        binding.inLayPrayer.cardViewPrayer.setOnClickListener {

            EventBus.getDefault().post(3)
        }

        binding.inLayMosqueDis.cardViewMosqueDist.setOnClickListener {
            startActivity(Intent(requireContext(), MasqueDistanceActivity::class.java))
        }

        binding.inLayMosqueDis.imgInfo.setOnClickListener {
            // If either fine or coarse permission is missing, both are requested. Only when both
            // are held does the GPS settings dialog open.
            if (ActivityCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mActivity!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code 99 tags this request; the result is delivered to this fragment.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION),MY_PERMISSIONS_REQUEST_LOCATION)
            } else {
                showGpsOffDialog()
            }

        }

        binding.constraintFullCalendar.setOnClickListener {
            startActivity(Intent(requireContext(),CalendarActivity::class.java))
        }
        binding.conlayUpcomHoliday.setOnClickListener {
            startActivity(Intent(requireContext(),HolidayActivity::class.java))
        }
        binding.tvUpcomingTitle.setOnClickListener {
            startActivity(Intent(requireContext(),HolidayActivity::class.java))
        }

        binding.imgForwardArrow.setOnClickListener {
            // ViewPager2 clamps the target page to the valid range, so pressing past the last or
            // first page keeps the current page.
            binding.recSeaTide.currentItem = binding.recSeaTide.currentItem + 1
        }

        binding.imgBackwardArrow.setOnClickListener {
            binding.recSeaTide.currentItem = binding.recSeaTide.currentItem - 1
        }

        // Swap in the sticky day bar once the inline one scrolls up to the spacer
        binding.mNestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, i, i1, i2, i3 ->
            val location = IntArray(2)
            // y is the inline day bar's top edge on screen. With a 120 px spacer, y = 300 keeps
            // the inline bar; once y reaches 120 or less the sticky copy is shown.
            binding.relativeBottom.getLocationOnScreen(location)
            val y = location[1]

            Log.i(TAG,"SCROLL Y= "+y)
            Log.i(TAG,"SCROLL Y= "+binding.stickySpacer.height)
            if (y > binding.stickySpacer.height) {
                binding.relativeSticky.visibility = View.GONE
                binding.relativeBottom.visibility = View.VISIBLE
            } else {
                binding.relativeSticky.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the inline bar's space, so content below does
                // not jump when the sticky bar takes over.
                binding.relativeBottom.visibility = View.INVISIBLE
            }
        })

        // Asks for the app's status; the observer below opens the update dialog when one is
        // reported.
        mainViewModel.checkAppStatus("YOUR_APP_ID",1)
        mainViewModel.checkVersionObject.observe(viewLifecycleOwner) {
            if (it.status!!){

                if (!isAdded || activity == null) {
                    return@observe
                }

                // The dialog cannot be dismissed by back press or outside touch. Its positive
                // button opens the returned app link and finishes the activity.
                if (it.updateAvailable!!){
                    val message = it.message
                    val okButtonText = it.okButtonText
                    val cancelButtonText = it.cancelButtonText

                    val builder = AlertDialog.Builder(requireActivity(), R.style.CustomDialogTheme)
                    builder.setTitle(resources.getString(R.string.app_name))
                    builder.setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(okButtonText
                        ) { dialogInterface, i -> try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.appLink))
                            startActivity(intent)
                            requireActivity().finish()
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        } }
                    // The cancel button is added only when the update is not forced, so a forced
                    // update offers no way past the dialog.
                    if (!it.forceUpdate!!){
                        builder.setNegativeButton(cancelButtonText
                        ) { dialogInterface, i -> dialogInterface.dismiss() }
                    }
                    val dialog = builder.create()
                    dialog.show()
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                }
            }else{
                showToast(it.message.toString())
            }
        }

        return binding.root
    }

    /**
     * Fills the nearest mosque card from homeResponse. The distance is shown only with location
     * permission, and an empty distance shows "--" with the kilometre unit.
     */
    private fun setNearestMosque() {

        binding.inLayMosqueDis.tvMosqueName.text = homeResponse!!.nearestMosque!!.name.toString()
        binding.inLayMosqueDis.tvAreaName.text = homeResponse!!.nearestMosque!!.area!!.name.toString()

        // Without permission the no-connection block replaces the distance row, since a distance
        // is only meaningful for the user's own location.
        if (isLocationPermissionGranted()){
            binding.inLayMosqueDis.constraintDistanceNoConnection.gone()

            binding.inLayMosqueDis.linDistance.visible()
            binding.inLayMosqueDis.tvDistance.visible()
            binding.inLayMosqueDis.txtDistanceLbl.visible()

            if (homeResponse!!.nearestMosque!!.distance.isNullOrEmpty()){
                binding.inLayMosqueDis.tvDistance.text = "-- ${getString(R.string.str_km)}"
            }else{
                binding.inLayMosqueDis.tvDistance.text = "${homeResponse!!.nearestMosque!!.distance} ${getString(R.string.str_km)}"
            }
        }else{
            binding.inLayMosqueDis.constraintDistanceNoConnection.visible()
            binding.inLayMosqueDis.linDistance.gone()
        }




        // Reveals the mosque card 200 ms after its text is set, ending the shimmer that
        // getHomePage started.
        Handler().postDelayed({
            binding.shimmerLayoutNearestMosque.stopShimmer()
            binding.shimmerLayoutNearestMosque.gone()
            binding.llNearestMosque.visible()
        }, 200L)
    }

    /**
     * Requests only fine location, with the same request code 99 used by the mosque info button.
     */
    fun checkLocationPermission(){
        if(ActivityCompat.checkSelfPermission(requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                MY_PERMISSIONS_REQUEST_LOCATION)
        }
    }


    /**
     * Shows a centred custom dialog with a transparent window background. Allow closes it, sets
     * gpsButtonClicked and opens the system location settings; Cancel only closes it.
     */
    private fun showGpsOffDialog() {
        val dialog = AlertDialog.Builder(requireActivity()).create()
        val inflater = LayoutInflater.from(requireActivity())
        val viewDialog = inflater.inflate(R.layout.custom_location_dialog, null)
        val bt_cancel = viewDialog.findViewById<AppCompatButton>(R.id.btnCancel)!!
        val bt_allow = viewDialog.findViewById<AppCompatButton>(R.id.btnAllow)!!
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Copies the window's current attributes, then makes it wrap its content and sit centred.
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(window?.attributes)
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.CENTER
        window?.attributes = wlp
        dialog.setView(viewDialog)
        bt_allow.setOnClickListener {
            dialog.dismiss()
            gpsButtonClicked = true
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        bt_cancel.setOnClickListener { dialog.dismiss() }
        // Touching outside does not close the dialog, so one of its two buttons must be used.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * Finds the prayer whose Constant key equals nextPrayerTime.prayerIdex, shows its time, name
     * and icon, and starts the countdown. If no key matches, the card keeps its old values, but
     * the shimmer is still removed.
     */
    private fun checkPrayer(){
        if (prayerList.size > 0){
            for (i in prayerList.indices){
                if (prayerList[i].prayerTitle == homeResponse!!.nextPrayerTime!!.prayerIdex){
                    selectedPrayerIndex = i
                    binding.inLayPrayer.tvTime.text = prayerList[i].prayerViewTime.toString()
                    binding.inLayPrayer.tvPrayerName.text = prayerList[i].prayerName.toString()
                    binding.inLayPrayer.imgPrayer.setImageResource(prayerList[i].prayerImage!!)
                    checkTimer(homeResponse!!.nextPrayerTime!!.georgianDate,i,prayerList)
                    // Stops at the first match, so only one countdown is started per payload.
                    break
                }
            }

            Handler().postDelayed({
                binding.shimmerLayoutPrayerTimes.stopShimmer()
                binding.shimmerLayoutPrayerTimes.gone()
                binding.relPrayerTimes.visible()
            }, 200L)
        }
    }

    fun setSeaTidePlaces(index: Int){
        if(index == 0){
            binding.tvSeaTidePlace1.textColor(R.color.white)
            binding.tvSeaTidePlace2.textColor(R.color.back_white)
            binding.viewSeaTidePlace1.visible()
            binding.viewSeaTidePlace2.invisible()
            binding.tvSeaTidePlace1.typeface = ResourcesCompat.getFont(requireActivity(),R.font.montserrat_semibold)
            binding.tvSeaTidePlace2.typeface = ResourcesCompat.getFont(requireActivity(),R.font.montserrat_regular)
        }else{
            binding.tvSeaTidePlace2.textColor(R.color.white)
            binding.tvSeaTidePlace1.textColor(R.color.back_white)
            binding.viewSeaTidePlace2.visible()
            binding.viewSeaTidePlace1.invisible()
            binding.tvSeaTidePlace2.typeface = ResourcesCompat.getFont(requireActivity(),R.font.montserrat_semibold)
            binding.tvSeaTidePlace1.typeface = ResourcesCompat.getFont(requireActivity(),R.font.montserrat_regular)
        }
    }

    /**
     * Builds "georgianDate prayerTime", parses it, and counts down in milliseconds. With now at
     * 12:00:00 and the prayer at 12:30:00 on the same date, diff is 1,800,000. Once the prayer
     * time has passed, it counts toward the next entry instead; for index 2 that is index 3. For
     * the last entry the same entry is used.
     */
    fun checkTimer(georgianDate:String?,index: Int, prayerList:ArrayList<PrayerObject>){
        try {
            val startDate = dateFormat.parse("$georgianDate ${prayerList[index].prayerTime}");
            System.out.println(startDate);
            if (Date().before(startDate)) {
                val currentDate = Date();
                val diff = startDate.time - currentDate.time
                // The previous countdown is cancelled before the new one starts, so at most one
                // timer from this fragment keeps ticking.
                countDownTimer?.cancel()
                countDownTimer = CountDownToPrayer(diff,this).start()
            }else{
                val nextPrayer = if (index == prayerList.size - 1) prayerList[index] else prayerList[index+1]

                val nextDate = dateFormat.parse("$georgianDate ${nextPrayer.prayerTime}");
                val currentDate1 = Date();
                val diff = nextDate.time - currentDate1.time
                countDownTimer?.cancel()
                countDownTimer = CountDownToNextPrayer(diff,this).start()
            }

        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Each time the fragment resumes, the location is read again when permission is held; a cached
     * fix triggers a fresh getHomePage.
     */
    override fun onResume() {
        gpsButtonClicked = false

        if (isLocationPermissionGranted()){
            location(requireActivity())
        }else{
            // Zero coordinates fail the positive checks in getHomePage and getHomePageTwo, so both
            // fall back to the fixed city coordinates.
            Constant.latitude = 0.0
            Constant.longitude = 0.0
        }



        super.onResume()
    }


    /**
     * Hides all seven content sections behind running shimmers before the request. The first
     * observer reveals six of them (some through checkPrayer and setNearestMosque), and the second
     * observer reveals the marine forecast.
     */
    private fun getHomePage(){

        binding.relPrayerTimes.invisible()
        binding.shimmerLayoutPrayerTimes.visible()
        binding.shimmerLayoutPrayerTimes.startShimmer()

        binding.llNearestMosque.invisible()
        binding.shimmerLayoutNearestMosque.visible()
        binding.shimmerLayoutNearestMosque.startShimmer()

        binding.constraintWeatherInfo.invisible()
        binding.shimmerLayoutWeather.visible()
        binding.shimmerLayoutWeather.startShimmer()

        binding.llMarineForecast.invisible()
        binding.shimmerLayoutMarineForecast.visible()
        binding.shimmerLayoutMarineForecast.startShimmer()

        binding.conlayCondi.invisible()
        binding.shimmerLayoutSeaCondition.visible()
        binding.shimmerLayoutSeaCondition.startShimmer()

        binding.constraintSeaTide.invisible()
        binding.shimmerLayoutSeaTide.visible()
        binding.shimmerLayoutSeaTide.startShimmer()

        binding.groupCalendarContent.invisible()
        binding.shimmerLayoutCalendarContent.visible()
        binding.shimmerLayoutCalendarContent.startShimmer()


        // Fall back to Kuwait City when no usable location is known
        if (Constant.latitude > 0 && Constant.longitude > 0 && isLocationPermissionGranted()){
            // Only coordinates that are both greater than zero, with permission held, are sent; a
            // zero or negative latitude or longitude uses the fallback.
            mainViewModel.getHomePage(date,
                Constant.latitude.toString(), Constant.longitude.toString())
        }else{
            mainViewModel.getHomePage(date,
                Constant.KUWAIT_CITY_LAT.toString(), Constant.KUWAIT_CITY_LNG.toString())
        }
    }

    /**
     * Applies the same location rule as getHomePage but starts no shimmers, since getHomePage has
     * already started them for this load.
     */
    private fun getHomePageTwo(){
        if (Constant.latitude > 0 && Constant.longitude > 0 && isLocationPermissionGranted()){
            mainViewModel.getHomePageTwo(date,
                Constant.latitude.toString(), Constant.longitude.toString())
        }else{
            mainViewModel.getHomePageTwo(date,
                Constant.KUWAIT_CITY_LAT.toString(), Constant.KUWAIT_CITY_LNG.toString())
        }
    }

    /**
     * Reads a cached fix, first from GPS and then from the passive provider, into
     * Constant.latitude and Constant.longitude and reloads the home page. Either fine or coarse
     * permission is enough to go on; it returns only when both are missing.
     */
    fun location(activity: Activity, checkSettings: Boolean = true) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ActivityCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        var mLastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (mLastLocation == null){
            mLastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
        }
        // Each fix found here triggers a full reload, so one onResume with a fix sends both
        // requests again.
        if (mLastLocation != null) {
            Constant.latitude = mLastLocation.latitude
            Constant.longitude = mLastLocation.longitude
            Log.d("TAG","latitude="+Constant.latitude+",longitude="+Constant.longitude)
            getHomePage()
        }else if (checkSettings){
            // The settings client needs an attached fragment; a call arriving after detach stops
            // here.
            if (!isAdded || this.activity == null) {
                return
            }
            // Reached only when no cached fix exists, and not from the settings check's own call
            // back. The settings check may prompt the user to enable location.
            createLocationRequest(requireActivity())
        }
    }

    /**
     * Request code for location permission requests made from this fragment.
     */
    val MY_PERMISSIONS_REQUEST_LOCATION = 99

    /**
     * Request code for the settings resolution. startResolutionForResult receives the activity, so
     * the result is delivered to that activity.
     */
    private val REQUEST_CHECK_SETTINGS = 100

    /**
     * Asks the location settings client whether a high-accuracy request could be met (100 ms
     * interval, 2000 ms minimum interval, 100 ms maximum delay). It only checks settings and never
     * subscribes to location updates.
     */
    protected fun createLocationRequest(cActivity: Activity) {

        // The built request is used only as input to the settings check; its intervals are never
        // used to request updates.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(2000)
            .setMaxUpdateDelayMillis(100)
            .build()

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(cActivity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // When the settings already satisfy the request, location() runs once more to re-read the
        // cached fix, without another settings check.
        task.addOnSuccessListener(cActivity) { locationSettingsResponse -> location(cActivity, false) }

        // A resolvable failure shows the system prompt to turn location on; a send failure and any
        // other failure are ignored, leaving the fallback coordinates in use.
        task.addOnFailureListener(cActivity) { e ->
            if (e is ResolvableApiException) {
                try {
                    e.startResolutionForResult(cActivity, REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            }
        }
    }

    /**
     * Keeps the tide place headers and arrows in step with the pager. With two pages, page 0 hides
     * the back arrow and shows the forward one; page 1 does the reverse.
     */
    var viewPagerPageChangeListener: OnPageChangeCallback = object :
        OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            setSeaTidePlaces(position)
            if (position == 0){
                binding.imgBackwardArrow.invisible()
            }else{
                binding.imgBackwardArrow.visible()
            }
            // The last page is listOfTide.size - 1, so the forward arrow hides there and nowhere
            // else.
            if (position == listOfTide.size - 1){
                binding.imgForwardArrow.invisible()
            }else{
                binding.imgForwardArrow.visible()
            }
        }
        override fun onPageScrollStateChanged(state: Int) {

        }
    }
}
