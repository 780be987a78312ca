/*
 * Drives MainActivity under Robolectric by clicking real views and idling the main looper after
 * each step. It checks the start page, bottom-bar tabs, tool cards and their use count, the
 * payment gate, the settings pages and PayResult's text. Before every test, start() clears the
 * SharePayed field and resets the payment status, then builds a fresh activity.
 */
package com.gallabex.hanshu

import android.os.Looper.getMainLooper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import com.alipay.sdk.app.PayTask
import com.gallabex.hanshu.page3.NotificationsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var activity: MainActivity
    /**
     * Read afresh on each use from the nav controller hosted in main_fragment. It is null when no
     * destination is shown.
     */
    private val destination get() = activity.findNavController(R.id.main_fragment).currentDestination?.id

    @Before
    fun start() {
        // SharePayed keeps the preferences of the first context that it saw: let it take this test's.
        SharePayed::class.java.getDeclaredField("sps").apply { isAccessible = true }.set(null, null)
        // resultStatus is shared companion state that one test sets to 9000. Resetting it here
        // keeps later tests unpaid.
        PayTask.resultStatus = "6001"
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Idling runs the navigation and fragment work that the click posted, so the next assert
        // sees the new page.
        shadowOf(getMainLooper()).idle()
    }

    private fun back() {
        activity.onBackPressed()
        shadowOf(getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs up to 300 rounds of idling, checking and sleeping 10 ms, about three seconds in
        // all. On timeout it returns quietly, so the assert that follows is what fails.
        repeat(300) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun startShowsToolsPageWithAdAndMineTabShowsMinePage() {
        assertEquals(R.id.navigation_dashboard, destination)
        assertEquals(activity.getColor(R.color.background), activity.window.statusBarColor)
        // Exactly one "GDT" log means exactly one banner load at start, since each loadAD writes
        // one.
        assertEquals(1, ShadowLog.getLogsForTag("GDT").size)
        click(R.id.navigation_notifications)
        assertEquals(R.id.navigation_notifications, destination)
        assertTrue(activity.findViewById<View>(R.id.navigation_notifications).isSelected)
        click(R.id.navigation_dashboard)
        assertEquals(R.id.navigation_dashboard, destination)
    }

    @Test
    fun cardsOpenTheirToolsAndCountUse() {
        click(R.id.card_function_graph)
        assertEquals(R.id.navigation_home, destination)
        assertEquals("https://www.desmos.com/calculator", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Going back returns to the dashboard, so the next card is in the view tree again.
        back()
        click(R.id.card_scientific_calculator)
        assertEquals("https://www.geogebra.org/scientific", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals(2, SharePayed.getInt("useCount", 0, activity))
    }

    @Test
    fun pastTwentyOpensOnlyAPaymentOf9000UnlocksTheTools() {
        // A count of 20 makes the next card open the payment page instead of its tool.
        SharePayed.putInt("useCount", 20, activity)
        click(R.id.card_plane_geometry)
        assertEquals(R.id.payFragment, destination)
        click(R.id.pay_button)
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast())
        // Status 6001 shows pay_failed and leaves "payed" unset.
        assertNull(SharePayed.getString("payed", activity))

        PayTask.resultStatus = "9000"
        ShadowLog.clear()
        click(R.id.pay_button)
        waitFor { destination == R.id.navigation_dashboard }
        assertEquals("1", SharePayed.getString("payed", activity))
        // The log was cleared before the second payment, so an empty log means returning after
        // paying loads no banner.
        assertTrue(ShadowLog.getLogsForTag("GDT").isEmpty())
        click(R.id.card_solid_geometry)
        assertEquals(R.id.navigation_home, destination)
        back()
        click(R.id.navigation_notifications)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)!!
        // The primary navigation fragment of the nav host's child manager is the page now shown.
        assertTrue((navHost.childFragmentManager.primaryNavigationFragment as NotificationsFragment).payed)
    }

    @Test
    fun settingsHidesBarOpensItsPagesAndCloseShowsBarAgain() {
        click(R.id.button_setting)
        assertEquals(R.id.settingFragment, destination)
        back()
        click(R.id.navigation_notifications)
        click(R.id.button_setting)
        assertEquals(R.id.settingFragment, destination)
        // The settings page hides the bottom bar, and closing it must show the bar again.
        assertFalse(activity.isShowing)
        click(R.id.xieyi_card)
        assertEquals(activity.getString(R.string.xieyi), text(R.id.yinsi_text))
        back()
        click(R.id.jiaocheng3)
        assertEquals(activity.getString(R.string.jiaocheng3), text(R.id.shuomingshu_text))
        back()
        click(R.id.third_close_button2)
        assertEquals(R.id.navigation_notifications, destination)
        assertTrue(activity.isShowing)
    }

    @Test
    fun payResultReadsItsThreeKeysAndSkipsOthers() {
        val payResult = PayResult(mapOf("resultStatus" to "9000", "result" to "r", "memo" to "m", "sign" to "s"))
        // "sign" is dropped, and the three kept keys print in the order resultStatus, memo,
        // result.
        assertEquals("resultStatus={9000};memo={m};result={r}", payResult.toString())
    }
}
