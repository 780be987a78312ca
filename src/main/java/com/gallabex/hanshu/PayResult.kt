/*
 * Unpacks the key/value map returned by Alipay's payV2 into resultStatus, result and memo. Each
 * field stays an empty string when its key is absent, its value is null, or the whole map is null.
 */
package com.gallabex.hanshu

import android.text.TextUtils

class PayResult constructor(rawResult:Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    private var memo: String = ""
    init {
        if (rawResult != null) {
            // Keys other than these three are ignored, and TextUtils.equals tolerates a null key.
            for (key in rawResult.keys) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult[key] ?: ""
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult[key] ?: ""
                }
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={$resultStatus};memo={$memo};result={$result}"
    }
}
