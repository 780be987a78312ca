package com.gallabex.hanshu.databinding

import android.view.LayoutInflater
import android.view.View
import com.gallabex.hanshu.R
import me.ibrahimsn.lib.SmoothBottomBar

/** View binding for activity_main, written as Android's build would generate it. */
class ActivityMainBinding private constructor(val root: View) {
    val bottomBar: SmoothBottomBar = root.findViewById(R.id.bottom_bar)

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
