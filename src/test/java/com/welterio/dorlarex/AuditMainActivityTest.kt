/*
 * Robolectric tests of the main activity. The first test covers the agreement popup shown on first
 * run: its text, where its two links lead, and whether consent is saved and stops the popup from
 * showing again. The second test covers the bottom tabs: each one shows only its own fragment,
 * each fragment is created once, and the selected tab survives recreation. The `launch` and `idle`
 * helpers run the activity to resumed and drain delayed main-looper work, so the popup has
 * actually opened or closed before the test checks it.
 */
package com.welterio.dorlarex

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dorlarex.libui.ui.activity.LibWebViewActivity
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.libui.utils.UrlConstants
import com.welterio.dorlarex.activity.AuditMainActivity
import com.welterio.dorlarex.fragment.AuditFragmentAssistant
import com.welterio.dorlarex.fragment.AuditFragmentHome
import com.welterio.dorlarex.fragment.AuditFragmentTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuditMainActivityTest {

    /**
     * The application context, used both for the preference key the activity reads and for shadow
     * queries on popups.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun launch() = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()

    /**
     * Runs main-looper tasks posted up to one second ahead, so a popup shown or dismissed after a
     * delay has settled before the assertions run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun agreementShowsOnFirstRunAndConsentClosesItForGood() {
        val activity = launch()
        idle()
        // The latest popup created in the app is taken to be the agreement popup.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        val content = popup.contentView
        val text = content.findViewById<TextView>(R.id.spannable_text).text.toString()
        assertTrue(text.contains(app.getString(R.string.app_name)))

        content.findViewById<View>(R.id.user_private_uri).performClick()
        // A link click starts an activity rather than showing a page. `nextStartedActivity`
        // removes that intent from the queue, so the next call gets the policy link's intent.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(LibWebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(LibWebViewActivity::class.java, page).setup().get()
        assertEquals("用户协议", web.title)
        // The WebView is expected to be the first child of the content frame.
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals(UrlConstants.USER_AGREEMENT_URL, shadowOf(webView).lastLoadedUrl)
        content.findViewById<View>(R.id.privacy_policy_uri).performClick()
        val policy = shadowOf(activity).nextStartedActivity
        // The privacy link is checked only through its extras, while the agreement link is
        // followed into a real page.
        assertEquals(UrlConstants.PRIVACY_POLICY_URL, policy.getStringExtra("url"))
        assertEquals("隐私政策", policy.getStringExtra("title"))

        content.findViewById<View>(R.id.tv_consent).performClick()
        idle()
        assertFalse(popup.isShowing)
        assertTrue(PrefsUtils.getBoolean(app, "sp_is_agree_policy", false))
        // A second launch after consent must create no new popup, so the latest popup is still the
        // same instance.
        launch()
        idle()
        assertSame(popup, shadowOf(app).latestPopupWindow)
    }

    @Test
    fun tabsShowTheirFragmentAndKeepIt() {
        // Consent is set in advance so the agreement popup cannot get in the way of the tab
        // clicks.
        PrefsUtils.put(app, "sp_is_agree_policy", true)
        val controller = Robolectric.buildActivity(AuditMainActivity::class.java).setup()
        val activity = controller.get()
        var fragments = activity.supportFragmentManager
        // `shown` reads `fragments` each time it is called, so after the reassignment below it
        // queries the recreated activity's manager.
        fun shown() = fragments.fragments.filter { it.isVisible }.map { it::class }
        assertEquals(listOf(AuditFragmentHome::class), shown())
        // `single` also proves that only Home exists at start, so the other tabs are created on
        // their first click.
        val home = fragments.fragments.single()
        activity.findViewById<View>(R.id.rb_tool).performClick()
        assertEquals(listOf(AuditFragmentTool::class), shown())
        activity.findViewById<View>(R.id.rb_assistant).performClick()
        assertEquals(listOf(AuditFragmentAssistant::class), shown())
        activity.findViewById<View>(R.id.rb_connect).performClick()
        assertEquals(listOf(AuditFragmentHome::class), shown())
        // Going back reuses the first Home instance, and the total stays at three: tabs are hidden
        // and shown, not replaced.
        assertSame(home, fragments.fragments[0])
        assertEquals(3, fragments.fragments.size)

        activity.findViewById<View>(R.id.rb_tool).performClick()
        // After recreation the Tool tab must still be the visible one, and the restored manager
        // must hold three fragments, not six.
        controller.recreate()
        fragments = controller.get().supportFragmentManager
        assertEquals(listOf(AuditFragmentTool::class), shown())
        assertEquals(3, fragments.fragments.size)
    }
}
