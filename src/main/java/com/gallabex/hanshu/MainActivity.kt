/*
 * Hosts the app's navigation. It makes the window fullscreen and keeps the screen on, inflates the
 * layout through view binding, starts the GDT ad SDK, and wires a bottom bar to the NavController
 * of the main_fragment host. The bottom bar's items come from a menu resource inflated through a
 * PopupMenu that is never shown. Fragments call hideBottomNavigationView and
 * showBottomNavigationView to slide the bar away and back, and isShowing records which of the two
 * ran last.
 */
package com.gallabex.hanshu

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import com.githang.statusbar.StatusBarCompat
import com.gallabex.hanshu.databinding.ActivityMainBinding
import com.qq.e.comm.managers.GDTAdSdk

class MainActivity : AppCompatActivity() {
    private lateinit var navController: NavController


    private lateinit var mainFragment: View

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置无标题栏全屏幕
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        supportActionBar?.hide()
        // 设置窗口常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        GDTAdSdk.init(this, "YOUR_GDT_APP_ID");
        // 设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, resources.getColor(R.color.background))
        // findNavController needs the layout installed by setContentView above, so this call must
        // stay after it.
        navController = findNavController(R.id.main_fragment)
        mainFragment = findViewById(R.id.main_fragment)

        setupActionBarWithNavController(navController)
        setupSmoothBottomMenu()
    }

    // 设置平滑底部菜单
    private fun setupSmoothBottomMenu() {
        // The PopupMenu only supplies a Menu object filled from bottom_nav_menu; it is never
        // displayed, so a null anchor is passed.
        val popupMenu = PopupMenu(this, null)
        popupMenu.inflate(R.menu.bottom_nav_menu)
        val menu = popupMenu.menu
        binding.bottomBar.setupWithNavController(menu, navController)
    }


    fun hideBottomNavigationView() {
        binding.bottomBar.clearAnimation()
        // Slides the bar down by its own height, off the bottom edge, over 300 ms; a height of 0
        // before layout would leave it where it is.
        binding.bottomBar.animate().translationY(binding.bottomBar.height.toFloat()).duration = 300
        isShowing = false
    }

    fun showBottomNavigationView() {
        binding.bottomBar.clearAnimation()
        binding.bottomBar.animate().translationY(0F).duration = 300
        isShowing = true
    }
    /**
     * Set only by the two methods above; DashboardFragment reads it in onStart to decide whether
     * to bring the bar back.
     */
    var isShowing = true



}
