// Stand-in for Alipay's PayTask (billing can't be had here): payV2 answers unpaid, status 6001
// (cancelled), unless a test's own call sets resultStatus.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> =
        mapOf("resultStatus" to resultStatus, "result" to "", "memo" to "")

    companion object {
        var resultStatus = "6001"
    }
}
