/*
 * Shows one tutorial text. onCreateView inflates fragment_shuomingshu and sets its text view to
 * the string resource picked by the "canshu" argument.
 */
package com.gallabex.hanshu.page2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gallabex.hanshu.R

/**
 * Tutorial 1 to 4, as the "canshu" argument names.
 */
class ShuomingshuFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_shuomingshu, container, false)
        val textView: TextView = view.findViewById(R.id.shuomingshu_text)
        // Missing arguments, a missing key or any unlisted value fall back to jiaocheng1. For
        // example, "jiaocheng3" shows R.string.jiaocheng3.
        textView.setText(when (arguments?.getString("canshu")) {
            "jiaocheng2" -> R.string.jiaocheng2
            "jiaocheng3" -> R.string.jiaocheng3
            "jiaocheng4" -> R.string.jiaocheng4
            else -> R.string.jiaocheng1
        })
        return view
    }
}
