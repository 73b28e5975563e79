/*
 * Shows two paged lists, crops and palms, in one screen with two tab views, only one list visible
 * at a time. A tab click, a pull-to-refresh or a change in the search box resets that tab's page
 * counter to 1, empties its adapter and asks MainViewModel for a page. The LiveData observers hand
 * each response to the adapter and store whether more pages exist, and the scroll listeners use
 * that flag to request the next page. binding, mainViewModel and the layout managers are all set
 * in onCreateView, and every handler and listener depends on them.
 */
package com.si.AlAujairy.ui.activity.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.si.AlAujairy.R
import com.si.AlAujairy.adapter.AgriCropsAdapter
import com.si.AlAujairy.adapter.AgriPalmsAdapter
import com.si.AlAujairy.app.App
import com.si.AlAujairy.customs.PaginationListener
import com.si.AlAujairy.customs.gone
import com.si.AlAujairy.customs.visible
import com.si.AlAujairy.databinding.FragmentAgricultureBinding
import com.si.AlAujairy.objects.CropsResponse
import com.si.AlAujairy.objects.PalmsResponse
import com.si.AlAujairy.service.network.RestServices
import com.si.AlAujairy.service.repository.MainRepository
import com.si.AlAujairy.service.viewmodel.MainViewModel
import com.si.AlAujairy.service.viewmodel.MyViewModelFactory
import com.si.AlAujairy.ui.activity.BaseActivity

/**
 * The fragment is its own TextWatcher for the search box; only afterTextChanged does any work.
 */
class AgricultureFragment : Fragment(), TextWatcher {
    private lateinit var binding: FragmentAgricultureBinding
    /**
     * Set from each successful response's isMore and cleared just before a next-page request, so
     * the scroll listener sends at most one request at a time.
     */
    private var hasMoreCrops = false
    private var hasMorePalms = false
    var layoutManager: LinearLayoutManager? = null
    var layoutManagerPalms: LinearLayoutManager? = null
    lateinit var mainViewModel: MainViewModel
    /**
     * App.restClient must already be set when this fragment is constructed; the !! throws
     * otherwise.
     */
    var restService: RestServices = App.restClient!!.restServices
    var mainRepository: MainRepository = MainRepository(restService)
    var agriCropsAdapter: AgriCropsAdapter? = null
    private lateinit var agriPalmsAdapter: AgriPalmsAdapter
    var selectedIndex = 1

    /**
     * Number of the last crops page requested. It returns to 1 on a tab switch, refresh or search
     * change, and only the crops scroll listener increases it.
     */
    private var currentPage = 1
    /**
     * The same counter for the palms list, changed only by the palms paths.
     */
    private var currentPagePalms = 1
    // One handler for the delayed searches, so a newer text drops the search still waiting.
    private val searchHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("TAGPAUSE", "onCreateView")
        binding = FragmentAgricultureBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to this fragment, so a re-opened tab does not get the last page again.
        mainViewModel =
            ViewModelProvider(this, MyViewModelFactory(mainRepository)).get(
                MainViewModel::class.java
            )
        layoutManager = LinearLayoutManager(requireActivity())
        binding.recCrops.layoutManager = layoutManager
        agriCropsAdapter = AgriCropsAdapter(requireContext(), ArrayList())
        binding.recCrops.adapter = agriCropsAdapter
        binding.recCrops.setHasFixedSize(true)
        // The listener reads layoutManager with !!, so the manager has to be assigned first, as it
        // is above.
        binding.recCrops.addOnScrollListener(mRecyclerOnScrollListener)
        layoutManagerPalms = LinearLayoutManager(requireActivity())
        binding.recPalms.layoutManager = layoutManagerPalms
        agriPalmsAdapter = AgriPalmsAdapter(requireContext(), ArrayList())
        binding.recPalms.adapter = agriPalmsAdapter
        binding.recPalms.setHasFixedSize(true)
        binding.recPalms.addOnScrollListener(mRecyclerOnScrollListenerPalms)
        binding.edtSearch.addTextChangedListener(this)
        // Sends the first crops request and styles the tabs before the observers below are
        // attached.
        selectTab(1)
        // Both tabs share one shimmer and one progress bar; any response hides them, and a
        // successful one shows only this tab's list.
        mainViewModel.getCrops.observe(viewLifecycleOwner) {
            if (it.status) {
                agriCropsAdapter!!.update(it.items as ArrayList<CropsResponse.Item>)
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.recCrops.visibility = View.VISIBLE
                binding.recPalms.visibility = View.GONE
                binding.mProgressbar.gone()
                if (it.isMore) {
                    // The crops scroll listener fetches the next page only while this is true.
                    hasMoreCrops = true
                } else {
                    hasMoreCrops = false
                }
            } else {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.mProgressbar.gone()
                BaseActivity.showToast(it.message.toString())
            }
        }
        // Handles palms the same way as crops, with the visibility of the two lists swapped.
        mainViewModel.getPalms.observe(viewLifecycleOwner) {
            if (it.status) {
                agriPalmsAdapter.update(it.items as ArrayList<PalmsResponse.Item>)
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.recCrops.visibility = View.GONE
                binding.recPalms.visibility = View.VISIBLE
                binding.mProgressbar.gone()
                if (it.isMore) {
                    // The palms scroll listener fetches the next page only while this is true.
                    hasMorePalms = true
                } else {
                    hasMorePalms = false
                }
            } else {
                binding.shimmerLayout.stopShimmer()
                binding.shimmerLayout.visibility = View.GONE
                binding.mProgressbar.gone()
                BaseActivity.showToast(it.message.toString())
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // selectedIndex 1 is crops; any other value is palms. Refresh empties the list and
            // restarts from page 1 of the current search.
            if (selectedIndex == 1) {
                currentPage = 1
                agriCropsAdapter!!.clear()
                mainViewModel.getCrops(currentPage, binding.edtSearch.text.toString())
            } else {
                currentPagePalms = 1
                agriPalmsAdapter.clear()
                mainViewModel.getPalms(currentPagePalms, binding.edtSearch.text.toString())
            }
            // The spinner is turned off as soon as the request is sent, not when the response
            // arrives.
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.llCrops.setOnClickListener {
            selectTab(1)
        }
        binding.llPalms.setOnClickListener {
            selectTab(2)
        }
        return binding.root
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Empty text reloads page 1 at once with no search argument. Other text empties the list now
     * but waits one second before sending. Typing "a" and then "b" within that second removes the
     * pending "a" request, so only "ab" is sent.
     */
    override fun afterTextChanged(s: Editable?) {
        // A search still waiting or loading belongs to older text: drop it.
        searchHandler.removeCallbacksAndMessages(null)
        // The job field is read only through ?., so a null job is skipped.
        mainViewModel.job?.cancel()
        if (s.toString().isEmpty()) {
            binding.imgClear.visibility = View.GONE
            if (selectedIndex == 1) {
                currentPage = 1
                agriCropsAdapter!!.clear()
                mainViewModel.getCrops(currentPage)
            } else {
                currentPagePalms = 1
                agriPalmsAdapter.clear()
                mainViewModel.getPalms(currentPagePalms)
            }
        } else {
            binding.imgClear.visibility = View.VISIBLE
            // Search is sent one second after the text changes
            if (selectedIndex == 1) {
                currentPage = 1
                agriCropsAdapter!!.clear()
                searchHandler.postDelayed({
                    // currentPage and the text of s are read when this block runs, one second
                    // after it is posted.
                    mainViewModel.getCrops(currentPage, s.toString())
                }, 1000)
            } else {
                currentPagePalms = 1
                agriPalmsAdapter.clear()
                searchHandler.postDelayed({
                    mainViewModel.getPalms(currentPagePalms, s.toString())
                }, 1000)
            }
            // Setting the text to null empties the box, which calls afterTextChanged again with
            // empty text and reloads page 1 without a search. The listener is set again on every
            // non-empty change.
            binding.imgClear.setOnClickListener {
                binding.edtSearch.setText(null)
            }
        }
    }

    /**
     * Index 1 styles and loads crops; any other value styles and loads palms. The chosen tab gets
     * a white background and primary-colour tint at full alpha, and the other gets the drawable, a
     * white tint and 0.8 alpha. Each call reloads page 1 without the search text, whatever the
     * search box holds.
     */
    fun selectTab(index: Int) {
        selectedIndex = index
        if (index == 1) {
            binding.llCrops.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.cropsImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.AppPrimaryColor
                )
            )
            binding.tvCropTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.AppPrimaryColor
                )
            )
            binding.llPalms.setBackgroundResource(R.drawable.bg_agriculture)
            binding.palmsImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.tvPalmsTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.recCrops.visibility = View.VISIBLE
            binding.recPalms.visibility = View.GONE
            binding.llPalms.alpha = 0.8f
            binding.llCrops.alpha = 1f
            // The list is emptied and the counter reset before getCrops, so the request is always
            // for page 1.
            agriCropsAdapter!!.clear()
            currentPage = 1
            getCrops()
        } else {
            binding.llPalms.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            )
            binding.palmsImg.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.AppPrimaryColor
                )
            )
            binding.tvPalmsTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.AppPrimaryColor
                )
            )

            binding.llCrops.setBackgroundResource(R.drawable.bg_agriculture)
            binding.cropsImg.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
            binding.tvCropTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.recCrops.visibility = View.GONE
            binding.recPalms.visibility = View.VISIBLE
            binding.llCrops.alpha = 0.8f
            binding.llPalms.alpha = 1f
            // Same reset as the crops branch, for palms.
            agriPalmsAdapter.clear()
            currentPagePalms = 1
            getPalms()
        }
    }

    /**
     * Requests the next crops page when the user scrolls down to the last loaded item.
     */
    val mRecyclerOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count; upward or zero dy never triggers a load.
                if (dy > 0) {
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager!!.itemCount
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                    // Example: with 20 items loaded, 6 visible and the first visible at position
                    // 14, 6 + 14 = 20 >= 20, so a load starts. findFirstVisibleItemPosition gives
                    // -1 when nothing is shown, which the >= 0 test excludes. A total below
                    // PaginationListener.PAGE_SIZE never pages.
                    if (hasMoreCrops && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PaginationListener.PAGE_SIZE) {
                        // Cleared before the request so that further scroll events during the load
                        // do nothing. After a failed response it stays false until a later
                        // successful response sets it again.
                        hasMoreCrops = false
                        currentPage += 1
                        binding.mProgressbar.visible()
                        // Unlike getCrops(), this passes the current search text, so later pages
                        // follow the active search.
                        mainViewModel.getCrops(currentPage, binding.edtSearch.text.toString())
                    }
                }
            }
        }

    /**
     * Same paging rule as the crops listener, using the palms layout manager, flag and counter.
     */
    val mRecyclerOnScrollListenerPalms: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val visibleItemCount = layoutManagerPalms!!.childCount
                    val totalItemCount = layoutManagerPalms!!.itemCount
                    val firstVisibleItemPosition =
                        layoutManagerPalms!!.findFirstVisibleItemPosition()
                    if (hasMorePalms && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PaginationListener.PAGE_SIZE) {
                        // Cleared before the request so that further scrolls during the load send
                        // nothing more.
                        hasMorePalms = false
                        currentPagePalms += 1
                        binding.mProgressbar.visible()
                        // Passes the current search text so the next palms page matches the active
                        // search.
                        mainViewModel.getPalms(currentPagePalms, binding.edtSearch.text.toString())
                    }
                }
            }
        }

    /**
     * The shimmer covers the list while the current crops page loads; the crops observer hides it
     * when the response comes.
     */
    fun getCrops() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        // Sent without a search argument; the refresh, scroll and search paths pass the text
        // themselves.
        mainViewModel.getCrops(currentPage)
    }

    /**
     * The shimmer covers the list while the current palms page loads; the palms observer hides it
     * when the response comes.
     */
    fun getPalms() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()
        // Sent without a search argument, like the crops load.
        mainViewModel.getPalms(currentPagePalms)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only logs; the search handler and the view-model job are left as they are.
     */
    override fun onPause() {
        super.onPause()
        Log.d("TAGPAUSE", "onPause")
    }
}
