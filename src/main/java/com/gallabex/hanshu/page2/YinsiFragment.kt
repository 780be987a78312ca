/*
 * Shows one of three text pages. onCreateView inflates fragment_yinsi and sets its text view to
 * the string resource that the "canshu" argument picks.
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
 * Privacy policy, user agreement or feedback, as the "canshu" argument names.
 */
class YinsiFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_yinsi, container, false)
        val textView: TextView = view.findViewById(R.id.yinsi_text)
        // Only "xieyi" and "fankui" pick their own texts. No arguments, or any other value, shows
        // R.string.yinsi.
        textView.setText(when (arguments?.getString("canshu")) {
            "xieyi" -> R.string.xieyi
            "fankui" -> R.string.fankui
            else -> R.string.yinsi
        })
        return view
    }
}
