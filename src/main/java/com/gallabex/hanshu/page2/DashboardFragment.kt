/*
 * Shows the tool dashboard: five cards that open the home destination with a tool type, a settings
 * button and a GDT banner. The paid state comes first from the stored "payed" string, then from a
 * background HTTP check whose JSON "status" of "payed" also stores "1". Each card tap adds to a
 * use count in SharePayed's int store, and past 20 uses an unpaid user is sent to the pay page
 * instead. The banner loads only if payed is false when the view is built, and it is destroyed
 * along with the binding in onDestroyView.
 */
package com.gallabex.hanshu.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallabex.hanshu.MainActivity
import com.gallabex.hanshu.R
import com.gallabex.hanshu.SharePayed
import com.gallabex.hanshu.databinding.FragmentDashboardBinding
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class DashboardFragment : Fragment() , UnifiedBannerADListener {

    private var _binding: FragmentDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and cleared; any
     * access outside that window throws.
     */
    private val binding get() = _binding!!
    private lateinit var dashboardViewModel: DashboardViewModel


    private var bannerView : UnifiedBannerView? = null
    /**
     * Written from both the main thread and the IO coroutine below, and read by the banner setup
     * and by navigateToHome.
     */
    var payed = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dashboardViewModel =
            ViewModelProvider(this)[DashboardViewModel::class.java]

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The observer does nothing with the text.
        dashboardViewModel.text.observe(viewLifecycleOwner) {
        }
        val payedData = SharePayed.getString("payed",requireContext())
        // At this point any non-blank stored value counts as paid, not only "1".
        payed =if (payedData.isNullOrBlank()){
            false
        }else true
        val okHttpClient = OkHttpClient()
        // onCreateView does not wait for this check, so the banner decision below uses whatever
        // payed holds when that line runs.
        CoroutineScope(Dispatchers.IO).launch {
            // Network and parse failures are caught at the end and ignored, so payed keeps the
            // value read from storage.
            try {
                val request: Request = Request.Builder()
                    .url("http://paycheck.example/panduanzhifu/hanshu7.php?channel=vivo")
                    .build()
                okHttpClient.newCall(request).execute().use { response: Response ->
                    if (!response.isSuccessful) throw IOException("Unexpected code $response")
                    val responseData = response.body()?.string()
                    Log.d("aaa", responseData.toString())
                    // A body that is not a JSON object, or one that lacks "status", throws
                    // JSONException, which is also swallowed.
                    val jsonObject = JSONObject(responseData)
                    // A server "payed" status first stores "1" and then rereads it. Any other
                    // status leaves storage alone and recomputes payed from what is already
                    // stored.
                    if (jsonObject.getString("status") == "payed") {
                        SharePayed.putString("payed","1",requireContext())
                        val storedPayed = SharePayed.getString("payed",requireContext())
                        Log.d("aaa",storedPayed.toString())
                        if (storedPayed.isNullOrBlank()) {
                            Log.d("aaa", "没付费")
                            payed = false
                        } else{
                            // Unlike the startup check, only the exact value "1" counts as paid
                            // here; for example, a stored "0" gives false.
                            if (storedPayed == "1") {
                                Log.d("aaa", "付费了")
                                payed = true
                            } else {
                                Log.d("aaa", "没付费")
                                payed = false
                            }
                        }
                    }else{
                        val storedPayed = SharePayed.getString("payed",requireContext())
                        Log.d("aaa",storedPayed.toString())
                        if (storedPayed.isNullOrBlank()) {
                            Log.d("aaa", "没付费")
                            payed = false
                        } else {
                            if (storedPayed == "1") {
                                Log.d("aaa", "付费了")
                                payed = true
                            } else {
                                Log.d("aaa", "没付费")
                                payed = false
                            }
                        }
                    }
                }
            } catch (e: IOException) {

            } catch (e: JSONException) {
            }

        }


        binding.buttonSetting.setOnClickListener{
            findNavController().navigate(R.id.settingFragment)
        }

        setupCardClicks()
        // The banner is added to adContainer2 in every case; only the ad request is skipped for a
        // paid user.
        bannerView = UnifiedBannerView(
            requireActivity(),
            "YOUR_BANNER_POS_ID",  // 替换为您的横幅广告位ID
            this
        ).apply {
            binding.adContainer2.addView(this)
            if (!payed) {
                loadAD()  // 加载广告
            }
        }
        return root
    }

    private fun setupCardClicks() {
        binding.cardFunctionGraph.setOnClickListener {
            navigateToHome("desmos_graphing")
        }

        binding.cardGeneralCalculator.setOnClickListener {
            navigateToHome("geogebra_graphic")
        }

        binding.cardPlaneGeometry.setOnClickListener {
            navigateToHome("plane_geometry")
        }

        binding.cardSolidGeometry.setOnClickListener {
            navigateToHome("solid_geometry")
        }

        binding.cardScientificCalculator.setOnClickListener {
            navigateToHome("scientific")
        }
    }

    private fun navigateToHome(toolType: String) {
        // The count is stored on every card tap, including taps that end on the pay page. For
        // example, the 21st tap stores 21 and, if unpaid, opens payFragment.
        val useCount = SharePayed.getInt("useCount",0,requireContext()).plus(1)
        SharePayed.putInt("useCount",useCount,requireContext())
        if (useCount > 20 && !payed)
            findNavController().navigate(R.id.payFragment)
        else {
            val navController = findNavController()
            val bundle = Bundle().apply {
                putString("tool_type", toolType)
            }
            // Passes the card's tool name to the home destination under the "tool_type" argument
            // key.
            navController.navigate(R.id.navigation_home, bundle)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the banner before the binding that holds its container is dropped.
        bannerView?.destroy()
        bannerView = null
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // 恢复显示BottomNavigationView
        if (!((activity as MainActivity).isShowing)){
            (activity as MainActivity).showBottomNavigationView()
        }
    }

    /**
     * These banner listener callbacks take no action besides logging, and onNoAD ignores the
     * error, leaving the container empty.
     */
    override fun onADReceive() {
    }

    override fun onADExposure() {
    }
    override fun onADClosed() {
    }

    override fun onADLeftApplication() {
        Log.i("ContentValues", "onADLeftApplication")
    }

    override fun onADClicked() {
    }

    /**
     * Not marked override, so these two methods run only if something calls them directly.
     */
    fun onADOpenOverlay() {
        Log.i("ContentValues", "onADOpenOverlay")
    }

    fun onADCloseOverlay() {
        Log.i("ContentValues", "onADCloseOverlay")
    }

    override fun onNoAD(adError: AdError?) {
    }
}
