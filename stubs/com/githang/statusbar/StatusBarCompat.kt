// Stand-in for StatusBarCompat: sets the window's status bar colour.
package com.githang.statusbar

import android.app.Activity

object StatusBarCompat {
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
