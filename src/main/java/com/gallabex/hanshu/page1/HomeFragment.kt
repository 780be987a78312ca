/*
 * Shows one web-based tool inside a WebView. onCreateView inflates the WebView, enables JavaScript
 * and keeps navigation inside the view. It then loads the address that toolUrls gives for the
 * "tool_type" argument.
 */
package com.gallabex.hanshu.page1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.gallabex.hanshu.R

/**
 * Tool page. Shows the public web page of the tool that the "tool_type" argument names.
 */
class HomeFragment : Fragment() {
    private lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        val webView = inflater.inflate(R.layout.fragment_home, container, false) as WebView
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // an outside browser.
        webView.webViewClient = WebViewClient()
        homeViewModel.text.observe(viewLifecycleOwner) {
        }
        // Missing arguments, a missing "tool_type" or an unknown value give a null lookup, so
        // nothing loads. For example, "scientific" loads the GeoGebra scientific page.
        toolUrls[arguments?.getString("tool_type")]?.let { webView.loadUrl(it) }
        return webView
    }

    companion object {
        val toolUrls = mapOf(
            "desmos_graphing" to "https://www.desmos.com/calculator",
            "geogebra_graphic" to "https://www.geogebra.org/graphing",
            "plane_geometry" to "https://www.geogebra.org/geometry",
            "solid_geometry" to "https://www.geogebra.org/3d",
            "scientific" to "https://www.geogebra.org/scientific"
        )
    }
}
