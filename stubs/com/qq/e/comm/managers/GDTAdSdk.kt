// Stand-in for the GDT ad SDK (an ad service that can't be had here): init does nothing.
package com.qq.e.comm.managers

import android.content.Context

object GDTAdSdk {
    fun init(context: Context, appId: String) {}
}
