// Stand-in for the GDT ad SDK's banner: no ad server can be had, so every load reports no ad.
package com.qq.e.ads.banner2

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout
import com.qq.e.comm.util.AdError

class UnifiedBannerView(
    activity: Activity,
    private val posId: String,
    private val listener: UnifiedBannerADListener
) : FrameLayout(activity) {
    fun loadAD() {
        Log.i("GDT", "loadAD $posId: no ad")
        listener.onNoAD(AdError())
    }

    fun destroy() {}
}
