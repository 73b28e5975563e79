/*
 * Shows an astronomy screen where a list of topics (sun, moon, picture of the day) picks what the
 * detail area below shows. onCreateView wires everything: it takes the activity-scoped
 * MainViewModel, starts a progress dialog, asks the view model for data and observes its LiveData.
 * A successful response is kept in astronomyResponse and first rendered as the sun view; a failed
 * one shows a toast, and the dialog closes in both cases. Later taps re-render the detail area
 * from the kept response, switching between the image-plus-rows layout and the
 * image-plus-HTML-text layout.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.si.AlAujairy.R
import com.si.AlAujairy.adapter.DayInfoAdapter
import com.si.AlAujairy.adapter.DaysTimeInfoAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.CustomProgressDialog
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.FragmentAstronomyBinding
import com.si.AlAujairy.models.AstronomyInfoItem
import com.si.AlAujairy.models.DaysInfoItem
import com.si.AlAujairy.objects.AstronomyResponse
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.AlAujairy.ui.activity.BaseActivity

/**
 * Screen state is held in fields because the click callback is created before any data arrive and
 * must read whatever response is current at tap time.
 */
class AstronomyFragment : Fragment() {

    private lateinit var binding: FragmentAstronomyBinding
    private lateinit var dayInfoAdapter: DayInfoAdapter
    private lateinit var daysTimeInfoAdapter: DaysTimeInfoAdapter
    lateinit var mainViewModel: MainViewModel
    /**
     * Evaluated when the fragment object is constructed, so App.restClient must already be set by
     * then, or the `!!` throws before any view exists.
     */
    var restServices = App.restClient!!.restServices
    /**
     * Each fragment instance builds its own repository, but the factory only uses it if the
     * activity-scoped view model does not exist yet.
     */
    var mainRepository = MainRepository(restServices)
    var listOfDaysInfo = ArrayList<DaysInfoItem>()
    /**
     * Replaced with a new list on every render rather than cleared, then handed to
     * daysTimeInfoAdapter.update.
     */
    var listOfDayTimeInfo = ArrayList<AstronomyInfoItem>()
    /**
     * Stays null until the first response with status true; every click branch checks it, so taps
     * made before data arrive change nothing.
     */
    var astronomyResponse: AstronomyResponse?=null
    /**
     * Lazy because requireActivity throws until the fragment is attached; a plain field
     * initializer would run at construction, before attachment.
     */
    private val progressDialog by lazy {
        CustomProgressDialog(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAstronomyBinding.inflate(inflater, container, false)
        // Scoped to the activity, so this fragment shares the view model with anything else in the
        // same activity and it outlives this fragment's view; the factory is consulted only when
        // no instance exists yet.
        mainViewModel =
            ViewModelProvider(
                requireActivity(),
                MyViewModelFactory(
                    mainRepository
                )
            ).get(
                MainViewModel::class.java
            )

        // Insertion order defines the positions handled in the click callback: 0 sun, 1 moon, 2
        // picture of the day. Emptied first, so a view made again by this fragment lists each once.
        listOfDaysInfo.clear()
        listOfDaysInfo.add(DaysInfoItem(R.drawable.sunimage, getString(R.string.str_sun)))
        listOfDaysInfo.add(DaysInfoItem(R.drawable.moonimage, getString(R.string.str_moom)))
        listOfDaysInfo.add(DaysInfoItem(R.drawable.picimage, getString(R.string.str_pic_of_day)))


        // Shown before the request starts; the observer below stops it whether the response
        // succeeds or fails.
        progressDialog.start(false)

        // Issued on every view creation; the result comes back through the
        // mainViewModel.getAstronomy LiveData observed further down, not as a return value.
        mainViewModel.getAstronomy()


        // Shows the details for the tapped entry: 0 sun, 1 moon, 2 picture of the day, 3 announcement
        dayInfoAdapter = DayInfoAdapter(requireContext(), listOfDaysInfo) { i ->

            Log.d("ClickedDay", "Clicked on day $i")
            // Each branch sets image, title, text and the visibility of the same group of views,
            // so the screen looks the same whatever topic was shown before.
            when (i) {
                0 -> {
                    if (astronomyResponse != null) {
                        binding.tvDayInfoTitle.visible()
                        // The sun image is a fixed URL, not taken from the response; only the
                        // texts and rows come from astronomyResponse.
                        Glide.with(requireContext()).load("https://sdo.gsfc.nasa.gov/assets/img/latest/latest_1024_HMIIC.jpg")
                            .into(binding.imgDayInfo)

                        binding.imgAnnouncement.gone()
                        binding.imgDayInfo.visible()
                        binding.viewDummy.gone()
                        binding.tvDayInfoTitle.text =
                            astronomyResponse!!.items!!.landingPage!!.astronomySunTitle!!.toString()
                        binding.tvDayInfo.text =
                            astronomyResponse!!.items!!.landingPage!!.astronomySunDescription.toString()

                        binding.recDayInfo.visibility = View.VISIBLE
                        // Read by position, so the sun list must hold at least eight entries, each
                        // with the fields its row reads; a shorter list throws on the first
                        // missing index.
                        var sunList = astronomyResponse!!.items!!.sun


                        listOfDayTimeInfo = ArrayList<AstronomyInfoItem>()
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(0)!!.name,
                                getString(R.string.time) + " " + sunList.get(0)!! .time
                            )
                        )
                        // Rows 1 to 3 share one layout of two lines. For example, if the
                        // start_time and end_time strings were "Start:" and "End:" and the values
                        // 05:10 and 05:40, the row text would be "Start: 05:10\nEnd: 05:40".
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(1)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(1)!! .start_time +"\n" + getString(R.string.end_time) + " " + sunList.get(1)!! .end_time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(2)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(2)!! .start_time + "\n" + getString(R.string.end_time) + " " + sunList.get(2)!! .end_time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(3)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(3)!! .start_time + "\n" + getString(R.string.end_time) + " " + sunList.get(3)!! .end_time
                            )
                        )
                        // Rows 4 and 5 pair a time with an azimuth, and row 6 pairs a time with
                        // altitude and distance.
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(4)!! .name,
                                getString(R.string.time) + " " + sunList.get(4)!! .time + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(4)!! .azimuth
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(5)!! .name,
                                getString(R.string.time) + " " + sunList.get(5)!! .time + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(5)!! .azimuth
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(6)!! .name,
                                getString(R.string.time) + " " + sunList.get(6)!! .time + "\n" + getString(R.string.str_altitude) + " " + sunList.get(6)!! .altitude + "\n" + getString(R.string.str_distance_colon) + " " + sunList.get(6)!! .distance
                            )
                        )
                        // The last row's label comes from R.string.current instead of the entry's
                        // name. Unlike the row the observer builds for the same entry, it shows a
                        // time rather than day length and has no altitude line.
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                getString(R.string.current),
                                getString(R.string.time) + " " + sunList.get(7)!! .time + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(7)!! .azimuth + "\n" + getString(R.string.str_distance_colon) + " " + sunList.get(7)!! .distance
                            )
                        )

                        // recDayInfo is already bound to this adapter (set after the callback is
                        // created), so updating its data is enough to redraw the rows.
                        daysTimeInfoAdapter.update(listOfDayTimeInfo )

                    }
                }
                1 -> {

                    if (astronomyResponse != null) {
                        // The moon image comes from the first moon entry, which is also row 0
                        // below.
                        Glide.with(requireContext()).load(astronomyResponse!!.items!!.moon!!.get(0)!! .image)
                            .into(binding.imgDayInfo)


                        binding.imgAnnouncement.gone()
                        binding.imgDayInfo.visible()
                        binding.viewDummy.gone()
                        binding.tvDayInfoTitle.text =
                            astronomyResponse!!.items!!.landingPage!!.astronomyMoonTitle!!.toString()
                        // The title text is set and then hidden at once, so the moon view shows
                        // the description and rows without a title line.
                        binding.tvDayInfoTitle.gone()
                        binding.tvDayInfo.text =
                            astronomyResponse!!.items!!.landingPage!!.astronomyMoonDescription!!.toString()

                        binding.recDayInfo.visibility = View.VISIBLE

                        // Used by position like the sun list; this branch needs at least five
                        // entries.
                        var moonList = astronomyResponse!!.items!!.moon

                        listOfDayTimeInfo = ArrayList<AstronomyInfoItem>()
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                moonList.get(0)!! .name,
                                getString(R.string.str_text) + " " + moonList.get(0)!! .text
                            )
                        )
                        // Row 1 packs five values (time, altitude, distance, illuminated,
                        // posangle) into one entry, one per line.
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                moonList.get(1)!! .name,
                                getString(R.string.time) + " " + moonList.get(1)!! .time + "\n" + getString(
                                    R.string.str_altitude
                                ) + moonList.get(1)!! .altitude + "\n" + getString(
                                    R.string.str_distance_colon
                                ) + moonList.get(
                                    1
                                ).distance + "\n" + getString(R.string.str_illuminated) + moonList.get(
                                    1
                                ).illuminated + "\n" + getString(R.string.str_posangle) + moonList.get(
                                    1
                                ).posangle
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                moonList.get(2)!! .name,
                                getString(R.string.time) + " " + moonList.get(2)!! .time + "\n" + getString(R.string.str_azimuth) + " " + moonList.get(2)!! .azimuth
                            )
                        )

                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                moonList.get(3)!! .name,
                                getString(R.string.time) + " " + moonList.get(3)!! .time + "\n" + getString(R.string.str_azimuth) + " " + moonList.get(3)!! .azimuth
                            )
                        )

                        // Row 4 has no time line; it lists azimuth, altitude, illuminated,
                        // posangle and distance.
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                moonList.get(4)!! .name,
                                getString(R.string.str_azimuth) + " " + moonList.get(4)!! .azimuth + "\n" + getString(
                                    R.string.str_altitude
                                ) + " " + moonList.get(4)!! .altitude + "\n" + getString(R.string.str_illuminated) + " " + moonList.get(
                                    4
                                ).illuminated + "\n" + getString(R.string.str_posangle) + " " + moonList.get(
                                    4
                                ).posangle + "\n" + getString(R.string.str_distance_colon) + " " + moonList.get(
                                    4
                                ).distance
                            )
                        )

                        daysTimeInfoAdapter.update(listOfDayTimeInfo )
                    }
                }
                2->{
                    if (astronomyResponse != null) {
                        // This and position 3 use imgAnnouncement instead of imgDayInfo, and hide
                        // the rows list, since their content is one image plus formatted text.
                        Glide.with(requireContext()).load(astronomyResponse!!.items!!.picOfTheDay!!.image)
                            .into(binding.imgAnnouncement)


                        binding.imgAnnouncement.visible()
                        binding.imgDayInfo.gone()
                        binding.viewDummy.visible()
                        binding.tvDayInfoTitle.visible()
                        binding.tvDayInfoTitle.text =
                            astronomyResponse!!.items!!.picOfTheDay!!.title.toString()
                        binding.tvDayInfo.text =
                            Html.fromHtml(astronomyResponse!!.items!!.picOfTheDay!!.description,Html.FROM_HTML_MODE_COMPACT)

                        binding.recDayInfo.visibility = View.GONE
                    }
                }

                // Same layout as position 2, filled from the announcements object.
                3->{

                    if (astronomyResponse != null) {
                        Glide.with(requireContext()).load(astronomyResponse!!.items!!.announcements!!.image)
                            .into(binding.imgAnnouncement)


                        binding.imgAnnouncement.visible()
                        binding.imgDayInfo.gone()
                        binding.viewDummy.visible()
                        binding.tvDayInfoTitle.visible()
                        binding.tvDayInfoTitle.text =
                            astronomyResponse!!.items!!.announcements!!.title.toString()
                        binding.tvDayInfo.text =
                            Html.fromHtml(astronomyResponse!!.items!!.announcements!!.description,Html.FROM_HTML_MODE_COMPACT)

                        binding.recDayInfo.visibility = View.GONE
                    }
                }
            }

        }

        // Registers the topic list; the callback above reads daysTimeInfoAdapter only when a tap
        // happens, which comes after that field is set below.
        binding.recDayActivity.adapter = dayInfoAdapter


        // Starts empty; rows appear only after the observer or a sun or moon tap calls update.
        daysTimeInfoAdapter = DaysTimeInfoAdapter(requireContext(), ArrayList<AstronomyInfoItem>())




            // The observer lives as long as this fragment's view, so a replaced tab leaves none
            // behind on the activity's data.
            mainViewModel.getAstronomy.observe(viewLifecycleOwner) {
                // A response with status false is not stored, so astronomyResponse keeps any
                // earlier successful value and clicks keep using it.
                if (it.status) {
                    astronomyResponse = it
                    Log.d("Response",it.toString())
                    // Guards against running the view work once the fragment has been detached
                    // from its activity, where requireContext and getString would throw.
                    if (isAdded && activity != null) {
                        // The first render matches the sun topic's texts and rows but leaves view
                        // visibility as the layout or a previous tap left it.
                        binding.tvDayInfoTitle.text = it.items!!.landingPage!!.astronomySunTitle
                        binding.tvDayInfo.text = it.items!!.landingPage!!.astronomySunDescription
                        Glide.with(requireContext()).load("https://sdo.gsfc.nasa.gov/assets/img/latest/latest_1024_HMIIC.jpg")
                            .into(binding.imgDayInfo)

                        var sunList = astronomyResponse!!.items!!.sun

                        listOfDayTimeInfo = ArrayList<AstronomyInfoItem>()
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(0)!! .name,
                                getString(R.string.time) + " " + sunList.get(0)!! .time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(1)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(1)!! .start_time +"\n" + getString(R.string.end_time) + " " + sunList.get(1)!! .end_time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(2)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(2)!! .start_time + "\n" + getString(R.string.end_time) + " " + sunList.get(2)!! .end_time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(3)!! .name,
                                getString(R.string.start_time) + " " + sunList.get(3)!! .start_time + "\n" + getString(R.string.end_time) + " " + sunList.get(3)!! .end_time
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(4)!! .name,
                                getString(R.string.time) + " " + sunList.get(4)!! .time + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(4)!! .azimuth
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(5)!! .name,
                                getString(R.string.time) + " " + sunList.get(5)!! .time + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(5)!! .azimuth
                            )
                        )
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                sunList.get(6)!! .name,
                                getString(R.string.time) + " " + sunList.get(6)!! .time + "\n" + getString(R.string.str_altitude) + " " + sunList.get(6)!! .altitude + "\n" + getString(R.string.str_distance_colon) + " " + sunList.get(6)!! .distance
                            )
                        )
                        // This last row shows day length, azimuth, altitude and distance, unlike
                        // the row built on a sun tap, which shows time and has no altitude.
                        listOfDayTimeInfo.add(
                            AstronomyInfoItem(
                                getString(R.string.current),
                                getString(R.string.day_length) + " " + sunList.get(7)!! .dayLength + "\n" + getString(R.string.str_azimuth) + " " + sunList.get(7)!! .azimuth + "\n" + getString(
                                    R.string.str_altitude
                                ) + " " + sunList.get(7)!! .altitude + "\n" + getString(R.string.str_distance_colon) + " " + sunList.get(
                                    7
                                ).distance
                            )
                        )

                        daysTimeInfoAdapter.update(listOfDayTimeInfo )
                        // Binds the same adapter that was already attached below; the rows are
                        // updated before this line runs.
                        binding.recDayInfo.adapter=daysTimeInfoAdapter
                    }

                } else {

                    // The message is turned into text with toString, so a null message is shown as
                    // "null".
                    BaseActivity.showToast(it.message.toString())
                }
                // Runs for success and failure alike, and again on every later value this LiveData
                // sends while the view lives.
                progressDialog.stop()
            }


        // Attached right away, before any response, so rows pushed by update from a tap or the
        // observer land in a list that is already bound.
        binding.recDayInfo.adapter = daysTimeInfoAdapter


        // The root of the freshly inflated binding; binding is replaced every time the view is
        // created, so the callbacks always write to the current view.
        return binding.root
    }


}
