/*
 * Shows the prayer times for a chosen day in a two-column grid and lets the user toggle an exact
 * alarm for each prayer. Today's times come through an activity-scoped view model whose observer
 * builds the list, while tomorrow's times are fetched directly and kept aside so that a prayer
 * whose time has already passed today can be scheduled for the next day instead. Alarms are
 * broadcasts to PrayerAlarmReceiver whose request code is the hash of the prayer title plus its
 * date, so scheduling and cancelling rebuild the same key. Toggle states are saved in preferences
 * keyed by prayer title and reloaded each time the list is rebuilt.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.si.AlAujairy.R
import com.si.AlAujairy.adapter.PrayerInfoAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.constants.Constant
import com.si.AlAujairy.customs.GridSpacingItemDecoration
import com.si.AlAujairy.customs.GridSpacingItemDecorationArabic
import com.si.AlAujairy.customs.invisible
import com.si.AlAujairy.customs.toDate
import com.si.AlAujairy.customs.toFormattedString
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.FragmentPrayerBinding
import com.si.AlAujairy.objects.PrayerObject
import com.si.AlAujairy.objects.PrayerTimeResponse
import com.si.AlAujairy.service.PrayerAlarmReceiver
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.AlAujairy.ui.activity.BaseActivity.Companion.showToast
import com.si.AlAujairy.ui.activity.CompassActivity
import com.si.karton.custom.PrayerSharedPreferanceClass

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fragment holding the prayer list, the date picker and the alarm scheduling; the list fields here
 * are shared between the view-model observer, the next-day request and the alarm toggles.
 */
class PrayerFragment : Fragment() {
    private lateinit var binding: FragmentPrayerBinding
    private lateinit var prayerInfoAdapter: PrayerInfoAdapter
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance and its LiveData are
     * shared with anything else in that activity.
     */
    lateinit var mainViewModel: MainViewModel
    /**
     * Last successful response; the alarm methods read its first item's date with !!, which holds
     * because the adapter has no rows to click until the observer has stored a response here.
     */
    var prayerTimeResponse: PrayerTimeResponse?=null
    /**
     * Evaluated when the fragment object is constructed, so App.restClient must already be set;
     * the !! throws otherwise.
     */
    var restServices: RestServices =
        App.restClient!!.restServices
    var mainRepository = MainRepository(restServices)
    private lateinit var date: String
    private lateinit var dayName: String
    /**
     * No locale given, so it parses with the device default; used to compare the response date
     * with today.
     */
    var dateFormat = SimpleDateFormat("yyyy-MM-dd")
    var prayerList = ArrayList<PrayerObject>()
    /**
     * Tomorrow's prayers, filled asynchronously by getNextDayPrayerTimes and read only when a
     * chosen prayer's time today has already passed.
     */
    var nextDayPrayerList = ArrayList<PrayerObject>()
    /**
     * Remembers the last date picked so the picker reopens on it rather than on today.
     */
    val calender = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout, wires the grid and adapter, starts the shimmer placeholder, requests
     * today's and tomorrow's times, and attaches the observer that replaces the placeholder with
     * the list.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPrayerBinding.inflate(inflater, container, false)

        mainViewModel =
            ViewModelProvider(requireActivity(), MyViewModelFactory(mainRepository)).get(
                MainViewModel::class.java
            )
        // Locale.ENGLISH keeps the request date's digits and pattern independent of the device
        // language.
        date = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

        val dayNameSdf = if (Constant.isEnglish) {
            SimpleDateFormat("EEEE", Locale("en"))
        } else {
            SimpleDateFormat("EEEE", Locale("ar"))
        }

        dayName = dayNameSdf.format(Date())

        binding.tvDate.text = date
        binding.tvDayInfo.text = dayName

        // Two columns; the spacing decoration below is chosen by language, with the same count and
        // an 8sdp gap in both cases.
        binding.recPrayer.layoutManager = GridLayoutManager(requireActivity(), 2)
        if (Constant.isEnglish) {
            binding.recPrayer.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    resources.getDimension(com.intuit.sdp.R.dimen._8sdp).toInt(),
                    true
                )
            )
        } else {
            binding.recPrayer.addItemDecoration(
                GridSpacingItemDecorationArabic(
                    2,
                    resources.getDimension(com.intuit.sdp.R.dimen._8sdp).toInt(),
                    true
                )
            )
        }
        // Starts empty; rows only appear after the observer calls update, and each row's toggle
        // reports the prayer and its adapter position back to handleAlarmToggle.
        prayerInfoAdapter =
            PrayerInfoAdapter(requireContext(), emptyList()) { prayer, clickedPosition ->
                handleAlarmToggle(prayer, clickedPosition)
            }
        binding.recPrayer.adapter = prayerInfoAdapter

        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        // The list stays hidden behind the shimmer until the observer below runs, on success or
        // failure.
        binding.recPrayer.invisible()
        this.mainViewModel.getPrayerTimes(this.date)
        // Fetched up front so the next-day fallback in setPrayerAlarm has data by the time the
        // user taps a toggle.
        getNextDayPrayerTimes(requireActivity())

        // The ViewModel is scoped to the activity, which can outlive this fragment; the observer
        // lives only as long as this fragment's view.
        mainViewModel.getPrayerTimes.observe(viewLifecycleOwner, Observer {
            if (it.status!!) {
               prayerTimeResponse=it
                // getString and requireActivity below need an attached fragment, so a response
                // arriving after detachment is dropped.
                if (activity == null)
                    return@Observer

                if (!isAdded)
                    return@Observer
                Log.d("Response", it.toString())
                if (it.status!!) {
                    //setting data
                    it?.let {
                        // A fresh list each time, so choosing another date replaces the rows
                        // rather than appending six more.
                        prayerList = java.util.ArrayList<PrayerObject>()
                        prayerList.add(
                            PrayerObject(
                                Constant.fajr,
                                getString(R.string.fajr),
                                it.items!![0].fajrPrayer, it.items!![0].viewFajrPrayer,
                                R.drawable.sunrise, it.items!![0].georgianDate, false
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.sunrise,
                                getString(R.string.sunrise),
                                it.items!![0].sunrise,
                                it.items!![0].viewSunrise,
                                R.drawable.union,
                                it.items!![0].georgianDate,
                                false
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.dhuhr,
                                getString(R.string.dhuhr),
                                it.items!![0].duhurPrayer, it.items!![0].viewDuhurPrayer,
                                R.drawable.sun_yellow,
                                it.items!![0].georgianDate, false
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.asr,
                                getString(R.string.asr),
                                it.items!![0].asrPrayer, it.items!![0].viewViewAsrPrayer,
                                R.drawable.asrimage, it.items!![0].georgianDate, false
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.magrib,
                                getString(R.string.magrib),
                                it.items!![0].maghribPrayer, it.items!![0].viewMaghribPrayer,
                                R.drawable.magribimage,
                                it.items!![0].georgianDate, false
                            )
                        )
                        prayerList.add(
                            PrayerObject(
                                Constant.isha,
                                getString(R.string.isha),
                                it.items!![0].ishaaPrayer, it.items!![0].viewIshaaPrayer,
                                R.drawable.ishaimage, it.items!![0].georgianDate, false
                            )
                        )
                        // Both sides are parsed from yyyy-MM-dd text, so they land on midnight and
                        // equals compares whole days: a response for today gives two equal
                        // instants and enables highlighting, any other day skips it.
                        val selectedDate = dateFormat.parse(it.items!![0].georgianDate.toString())
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val date = sdf.format(Date())
                        val today =dateFormat.parse(date)

                        if (selectedDate!!.equals(today) && prayerList.size > 0) {
                            for (i in 0 until prayerList.size) {

                                // The server's prayerIdex is matched against the Constant keys
                                // stored as prayerTitle; only the first match is flagged, then the
                                // loop stops.
                                if (prayerList[i].prayerTitle.equals(it.items!![0].prayerIdex)) {
                                    prayerList[i].isCurrentPrayer = true
                                    break
                                }
                            }
                        }

                        // Must run before update so the adapter draws the saved toggle states;
                        // keys are the title only, so a state carries over to whatever date is
                        // shown.
                        loadAlarmStates()
                        prayerInfoAdapter.update(prayerList,it.items!![0].georgianDate)

                    }
                    binding.tvDate.text = it.items!![0].georgianDate.toString()
                    // Joined as day, month name, year with single spaces.
                    binding.tvHijriDate.text =
                        it.items!![0].hijriDay.toString() + " " + it.items!![0].hijriMonth + " " + it.items!![0].hijriYear
                } else {
                    showToast(it.message.toString())
                }
                // Reached on every successful status, so the shimmer is always replaced once data
                // arrives.
                binding.recPrayer.visible()
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
            } else {
                showToast(it.message.toString())
                binding.recPrayer.visible()
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
            }

        })

        binding.tvQiblahCompass.setOnClickListener {
            startActivity(Intent(requireActivity(), CompassActivity::class.java))
        }
        binding.linChooseDate.setOnClickListener {
            showDatePicker()
        }
        return binding.root
    }

    // Cancels the alarm if it is set, otherwise schedules it
    private fun handleAlarmToggle(prayer: PrayerObject, position: Int) {
        if (prayer.isAlarmSet) {
            // Title plus date is the same key used when scheduling, so the hash gives the same
            // request code.
            cancelPrayerAlarm(prayer.prayerTitle!!+prayer.georgianDate,prayer.prayerTitle!!)
            if (prayerList.size > 0) {
                prayerList[position].isAlarmSet = false
                prayerInfoAdapter.update(
                    prayerList,prayerTimeResponse!!.items!![0].georgianDate
                )
            }
            Toast.makeText(requireActivity(), "Alarm canceled for ${prayer.prayerName}", Toast.LENGTH_SHORT).show()
            // Saves false, read back from the prayer after the adapter's state was switched off.
            saveAlarmState(prayer.prayerTitle!!, prayer.isAlarmSet)
        } else {
            setPrayerAlarm(prayer.prayerTitle!!, prayer.prayerTime!!, prayer)
        }
    }
    /**
     * Builds a Calendar for the prayer's date and time; if that moment is not in the future it
     * looks up the same title in tomorrow's list and schedules that instead. Each path stops
     * before marking anything if the needed data is missing or exact-alarm permission is absent.
     */
    private fun setPrayerAlarm(prayerName: String, prayerTime: String, prayerTimeObj: PrayerObject) {
        // Only the text before the first space is used, then split on the colon: "18:45" gives
        // hour 18 and minute 45.
        val timeParts = prayerTime.split(" ")[0].split(":")
        val hour = timeParts[0].toInt()
        val minute = timeParts[1].toInt()

        // If no date comes back, calendar keeps the current time, which fails the after() check
        // below and sends control to the next-day branch.
        val date = prayerTimeObj.georgianDate!!.toDate()
        val calendar = Calendar.getInstance()
        if (date != null) {
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0) // reset seconds
            calendar.set(Calendar.MILLISECOND, 0) // reset milliseconds

            println("Final Calendar Date and Time: ${calendar.time}")

        }

        // Today's time has passed, so schedule the same prayer for the next day
        if(!calendar.time.after(Date())){
            // Tomorrow's list is empty until its request returns, or if it failed; the method then
            // returns with no alarm, no toast and no saved state.
            if (nextDayPrayerList.size<=0) return
            var nextDayPrayer:PrayerObject?=null
            for (i in 0 until nextDayPrayerList.size) {
                if (nextDayPrayerList[i].prayerTitle.equals(prayerName)) {
                    nextDayPrayer = nextDayPrayerList[i]
                    break
                }
            }
            if(nextDayPrayer==null) return
            // Same parsing as above, applied to tomorrow's time for the matching prayer.
            val timePartsNew = nextDayPrayer.prayerTime!!.split(" ")[0].split(":")
            val hourNew = timePartsNew[0].toInt()
            val minuteNew = timePartsNew[1].toInt()

            val dateNew = nextDayPrayer.georgianDate!!.toDate()
            val calendarNew = Calendar.getInstance()
            if (dateNew != null) {
                calendarNew.time = dateNew!!
                calendarNew.set(Calendar.HOUR_OF_DAY, hourNew)
                calendarNew.set(Calendar.MINUTE, minuteNew)
                calendarNew.set(Calendar.SECOND, 0) // reset seconds
                calendarNew.set(Calendar.MILLISECOND, 0) // reset milliseconds

                println("Next Calendar Date and Time: ${calendarNew.time}")

            }
            // Guards against a next-day entry that is also in the past, so no alarm is set for a
            // time already gone.
            if(!calendarNew.time.after(Date())){
                return
            }
            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(requireActivity(), PrayerAlarmReceiver::class.java)
            intent.putExtra("prayer_name", nextDayPrayer.prayerTitle)
            intent.putExtra("prayerDate", nextDayPrayer.georgianDate)
            intent.putExtra("prayer_title", nextDayPrayer.prayerName)
            // Named with tomorrow's date; cancelAlarmsForFiveDays rebuilds names for today through
            // four days ahead, which covers this one.
            val  alarmName=nextDayPrayer.prayerTitle+nextDayPrayer.georgianDate

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
            // FLAG_UPDATE_CURRENT replaces the extras if an alarm with this code already exists,
            // so rescheduling overwrites rather than duplicates.
            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                alarmName.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // From Android 12 exact alarms need the user's grant; without it the user is sent to
            // the system screen and the method returns before the toggle is marked on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    showToast(getString(R.string.str_alarm_permission_msg))
                    startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    return
                } else {
                    // Safe to set the alarm
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendarNew.timeInMillis,
                        pendingIntent
                    )
                    // The toast names the tapped prayer, which shares its title with the next-day
                    // entry.
                    Toast.makeText(requireActivity(), "Alarm set for ${prayerTimeObj.prayerName}", Toast.LENGTH_SHORT).show()
                }
            } else {
                // For older versions
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendarNew.timeInMillis,
                    pendingIntent
                )
                Toast.makeText(requireActivity(), "Alarm set for ${prayerTimeObj.prayerName}", Toast.LENGTH_SHORT).show()
            }
        }else{
            // Same construction as the next-day branch but with today's date and the calendar
            // built above.
            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(requireActivity(), PrayerAlarmReceiver::class.java)
            intent.putExtra("prayer_name", prayerName)
            intent.putExtra("prayerDate", prayerTimeObj.georgianDate)
            intent.putExtra("prayer_title", prayerTimeObj.prayerName)
            val  alarmName=prayerName+prayerTimeObj.georgianDate

            val pendingIntent = PendingIntent.getBroadcast(
                requireActivity(),
                alarmName.hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!alarmManager.canScheduleExactAlarms()) {
                    showToast(getString(R.string.str_alarm_permission_msg))
                    startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                    return
                } else {
                    // Safe to set the alarm
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.timeInMillis,
                        pendingIntent
                    )
                    Toast.makeText(requireActivity(), "Alarm set for ${prayerTimeObj.prayerName}", Toast.LENGTH_SHORT).show()
                }
            } else {
                // For older versions
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
                Toast.makeText(requireActivity(), "Alarm set for ${prayerTimeObj.prayerName}", Toast.LENGTH_SHORT).show()
            }

        }

        // Matched by title rather than position, so it works whichever day was scheduled; the
        // refresh uses the date of the currently shown response.
        if (prayerList.size > 0) {
            for (i in 0 until prayerList.size) {
                if (prayerList[i].prayerTitle.equals(prayerName)) {
                    prayerList[i].isAlarmSet=true
                    break
                }
            }
            prayerInfoAdapter.update(
                prayerList,prayerTimeResponse!!.items!![0].georgianDate
            )
        }

        // Persisted under the title alone, the same key loadAlarmStates reads.
        saveAlarmState(prayerTimeObj.prayerTitle!!, prayerTimeObj.isAlarmSet)
    }

    /**
     * AlarmManager matches a PendingIntent by request code and intent target, not extras, so a
     * bare intent to the receiver with the same hashed name finds the scheduled alarm.
     */
    private fun cancelPrayerAlarm(alarmName: String,prayerTitle:String) {
        val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireActivity(), PrayerAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(requireActivity(), alarmName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
        cancelAlarmsForFiveDays(App.mContext!!,alarmName,prayerTitle)
    }

    /**
     * NewApi is suppressed because android.icu.util.Calendar exists only from API 24.
     */
    @SuppressLint("NewApi")
    fun cancelAlarmsForFiveDays(context: Context, prayerName: String,prayerTitle: String) {
        val calendar = android.icu.util.Calendar.getInstance()

        // Five passes starting from today: if today is day D, alarms named title plus D, D+1, up
        // to D+4 are cancelled, which covers both the same-day and the next-day scheduling paths.
        for (i in 0..4) {
            // Format the date
            val formattedDate = calendar.time.toFormattedString("yyyy-MM-dd")

            // Construct alarm name
            val alarmName = prayerTitle + formattedDate

            // Cancel the alarm
            val alarmManager = requireActivity().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(requireActivity(), PrayerAlarmReceiver::class.java)
            // Rebuilt with the same flags and request code as when scheduling so the cancel
            // matches.
            val pendingIntent = PendingIntent.getBroadcast(requireActivity(), alarmName.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)

            // Increment day
            calendar.add(android.icu.util.Calendar.DAY_OF_YEAR, 1)
            Log.d("Alram Cancel==","Date="+formattedDate+", Name="+alarmName)
        }
    }

    /**
     * Stored per title, so it is one flag per prayer regardless of date.
     */
    private fun saveAlarmState(prayerName: String, isAlarmSet: Boolean) {
        PrayerSharedPreferanceClass.setBoolean(requireActivity(), prayerName, isAlarmSet)
    }

    private fun loadAlarmStates() {
        // Load saved alarm states for all prayers
        for (prayer in prayerList) {
            // A null title would become the literal key "null" through the string template.
            val prayerName = "${prayer.prayerTitle}"
            prayer.isAlarmSet = PrayerSharedPreferanceClass.getBoolean(requireActivity(), prayerName,false)
        }
    }

    // Show DatePicker Dialog when date is clicked
    private fun showDatePicker() {
        // The picker reports a zero-based month, the same convention Calendar.MONTH uses, so the
        // values pass straight through.
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                // Update Calendar and TextView with chosen date
                calender.set(Calendar.YEAR, year)
                calender.set(Calendar.MONTH, monthOfYear)
                calender.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                // Keeps the current time of day, but only the date fields reach the formatter.
                val calendar1 = Calendar.getInstance()
                calendar1.set(year, monthOfYear, dayOfMonth)
                val dateFormat1 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Overwrites the shared date field so later reads see the picked day.
                date=dateFormat1.format(calendar1.time)
                binding.tvDate.text=date
                val dayNameSdf = if (Constant.isEnglish) {
                    SimpleDateFormat("EEEE", Locale("en"))
                } else {
                    SimpleDateFormat("EEEE", Locale("ar"))
                }

                val dayName = dayNameSdf.format(calendar1.time)

                 binding.tvDayInfo.text = dayName
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
                binding.recPrayer.invisible()
                // Re-triggers the observer, which rebuilds the list; the current-prayer highlight
                // appears only if the picked day is today.
                mainViewModel.getPrayerTimes(date)

            },
            calender.get(Calendar.YEAR),
            calender.get(Calendar.MONTH),
            calender.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }

    /**
     * Calls the REST service directly rather than through the view model, and stores the result
     * only in nextDayPrayerList; nothing is shown on screen on success.
     */
    private fun getNextDayPrayerTimes(
        context: Context
    ) {

        // Get the current date and add 1 day
        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year, so the last day of a month yields the first of
        // the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1) // Add 1 day

        // Format the next day's date
        val nextDayFormattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.time)

        // Enqueue the request
        App.restClient!!.restServices.getPrayerTimesNew(nextDayFormattedDate).enqueue(object : Callback<PrayerTimeResponse> {

            override fun onResponse(
                call: Call<PrayerTimeResponse>,
                response: Response<PrayerTimeResponse>,
            ) {
                val responseBody = response.body()
                // An unauthorised reply is ignored silently and the previous next-day list,
                // possibly empty, is kept.
                if (response.code() == 401) {
                    return
                }
                if (responseBody != null) {
                    if (responseBody.status!! && responseBody.items != null) {
                        // Replaced rather than appended to, so a repeated request never duplicates
                        // entries.
                        nextDayPrayerList=java.util.ArrayList<PrayerObject>()
                        // Same six entries in the same order as today's list, so lookups by title
                        // line up between the two.
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.fajr,
                                context.getString(R.string.fajr),
                                responseBody.items!![0].fajrPrayer, responseBody.items!![0].viewFajrPrayer,
                                R.drawable.sunrise, responseBody.items!![0].georgianDate, false
                            )
                        )
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.sunrise,
                                context.getString(R.string.sunrise),
                                responseBody.items!![0].sunrise,
                                responseBody.items!![0].viewSunrise,
                                R.drawable.union,
                                responseBody.items!![0].georgianDate,
                                false
                            )
                        )
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.dhuhr,
                                context.getString(R.string.dhuhr),
                                responseBody.items!![0].duhurPrayer, responseBody.items!![0].viewDuhurPrayer,
                                R.drawable.sun_yellow,
                                responseBody.items!![0].georgianDate, false
                            )
                        )
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.asr,
                                context.getString(R.string.asr),
                                responseBody.items!![0].asrPrayer, responseBody.items!![0].viewViewAsrPrayer,
                                R.drawable.asrimage, responseBody.items!![0].georgianDate, false
                            )
                        )
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.magrib,
                                context.getString(R.string.magrib),
                                responseBody.items!![0].maghribPrayer, responseBody.items!![0].viewMaghribPrayer,
                                R.drawable.magribimage,
                                responseBody.items!![0].georgianDate, false
                            )
                        )
                        nextDayPrayerList.add(
                            PrayerObject(
                                Constant.isha,
                                context.getString(R.string.isha),
                                responseBody.items!![0].ishaaPrayer, responseBody.items!![0].viewIshaaPrayer,
                                R.drawable.ishaimage, responseBody.items!![0].georgianDate, false
                            )
                        )

                    }
                } else {
                    // The error body is read at most once here; any read failure is logged instead
                    // of shown.
                    if (response.errorBody() != null) {
                        try {
                            showToast(response.errorBody()!!.string())
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            Log.d("App", e.localizedMessage.toString())
                        }
                    }
                }
            }
            override fun onFailure(call: Call<PrayerTimeResponse>, t: Throwable) {
                // On network failure only a toast is shown; nextDayPrayerList keeps whatever it
                // held before.
                showToast(t.message.toString())
            }

        })
    }

}
