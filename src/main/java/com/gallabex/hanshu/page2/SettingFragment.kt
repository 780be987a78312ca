/*
 * Builds a settings screen of seven cards, each of which navigates to another destination and
 * passes a string argument under the key "canshu" whose value differs per card. The "yinsi",
 * "xieyi" and "fankui" cards all go to yinsiFragment, while the four "jiaocheng" cards go to
 * shuomingshuFragment with "jiaocheng1" to "jiaocheng4". A close button runs the activity's back
 * handling, and onStart hides the host's bottom navigation view while this screen is showing.
 */
package com.gallabex.hanshu.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gallabex.hanshu.MainActivity
import com.gallabex.hanshu.R

class SettingFragment : Fragment() {
    /**
     * These card references are lateinit and assigned only in onCreateView, so reading them before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var yinsiCardView: CardView
    private lateinit var xieyiCardView: CardView
    private lateinit var fankuiCardView: CardView
    private lateinit var jiaocheng1CardView: CardView
    private lateinit var jiaocheng2CardView: CardView
    private lateinit var jiaocheng3CardView: CardView
    private lateinit var jiaocheng4CardView: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)


        // Each id must exist in fragment_setting, because the lookups search only this freshly
        // inflated view.
        yinsiCardView = view.findViewById(R.id.yinsi_card)
        xieyiCardView = view.findViewById(R.id.xieyi_card)
        fankuiCardView = view.findViewById(R.id.fankui_card)
        jiaocheng1CardView = view.findViewById(R.id.jiaocheng1)
        jiaocheng2CardView = view.findViewById(R.id.jiaocheng2)
        jiaocheng3CardView = view.findViewById(R.id.jiaocheng3)
        jiaocheng4CardView = view.findViewById(R.id.jiaocheng4)


        // A new Bundle is built on every click, so each navigation carries only that card's value.
        yinsiCardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "yinsi")
            }
            Log.d("mmm", "yinsi")
            // This navigates by destination id rather than by an action id, and the three cards
            // differ only in the "canshu" value they send.
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        xieyiCardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "xieyi")
            }
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        fankuiCardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "fankui")
            }
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        val closeButton: Button = view.findViewById(R.id.third_close_button2)
        closeButton.setOnClickListener {
            // This goes through the activity's back handling, so the button behaves like the
            // system Back key.
            requireActivity().onBackPressed()
        }

        jiaocheng1CardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "jiaocheng1")
            }
            findNavController().navigate(R.id.shuomingshuFragment,bundle)
        }

        jiaocheng2CardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "jiaocheng2")
            }
            findNavController().navigate(R.id.shuomingshuFragment,bundle)
        }

        jiaocheng3CardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "jiaocheng3")
            }
            findNavController().navigate(R.id.shuomingshuFragment,bundle)
        }

        jiaocheng4CardView.setOnClickListener {
            val bundle = Bundle().apply {
                putString("canshu", "jiaocheng4")
            }
            findNavController().navigate(R.id.shuomingshuFragment,bundle)
        }
        return view
    }

    /**
     * onStart runs every time the fragment becomes visible, including on return from the yinsi or
     * shuomingshu screens, so the bottom navigation stays hidden; the cast requires the host
     * activity to be MainActivity.
     */
    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")
        (activity as MainActivity).hideBottomNavigationView()
    }
}
