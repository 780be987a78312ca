/*
 * Shows a screen with a settings button that navigates to SettingFragment, reads a stored paid
 * marker into the payed flag, and on start shows the bottom navigation that SettingFragment hides.
 * The view binding is held only between onCreateView and onDestroyView.
 */
package com.gallabex.hanshu.page3

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallabex.hanshu.MainActivity
import com.gallabex.hanshu.R
import com.gallabex.hanshu.SharePayed
import com.gallabex.hanshu.databinding.FragmentNotificationsBinding

class NotificationsFragment : Fragment() {

    /**
     * This field is nullable so that onDestroyView can release it, and the binding getter throws
     * if it is read after that point.
     */
    private var _binding: FragmentNotificationsBinding? = null
    private lateinit var notificationsViewModel: NotificationsViewModel
    /**
     * This flag is recomputed each time the view is created.
     */
    var payed: Boolean = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var settingButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        notificationsViewModel =
            ViewModelProvider(this).get(NotificationsViewModel::class.java)

        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root


        // 找到设置按钮并设置点击事件监听器
        settingButton = root.findViewById(R.id.button_setting)
        settingButton.setOnClickListener {
            // 切换到 SettingFragment
            findNavController().navigate(R.id.action_navigation_notifications_to_settingFragment)
        }


        // 判断是否付费了

        var payedData = SharePayed.getString("payed", requireContext())
        Log.d("aaa",payedData.toString())
        // A null or blank value, such as "" or "  ", counts as not paid; any other stored string
        // sets payed to true.
        if(payedData.isNullOrBlank())
        {
            Log.d("aaa","没付费")
            payed = false
        }
        else
        {
            Log.d("aaa","付费了")
            payed = true
        }

        notificationsViewModel.text.observe(viewLifecycleOwner) {
        }



        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view tree be garbage-collected while the fragment itself
        // remains on the back stack.
        _binding = null
    }


    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")
        // The bottom navigation is shown only when MainActivity reports that it is not already
        // showing.
        if(!(activity as MainActivity).isShowing)
            (activity as MainActivity).showBottomNavigationView()
    }


}
