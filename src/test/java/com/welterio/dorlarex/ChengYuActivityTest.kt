/*
 * Follows the path from the assistant tab's button to the idiom reader, then checks the reader's
 * order: it starts on the first idiom and steps forward one idiom per click. At the last idiom, a
 * further click shows a toast and leaves the screen unchanged.
 */
package com.welterio.dorlarex

import android.view.View
import android.widget.TextView
import com.dorlarex.libui.utils.PrefsUtils
import com.welterio.dorlarex.activity.AuditMainActivity
import com.welterio.dorlarex.activity.ChengYuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChengYuActivityTest {

    @Test
    fun readerWalksThroughTheIdiomsAndSaysWhenItReachedTheLast() {
        // Consent is set in advance so no agreement popup covers the main screen.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), "sp_is_agree_policy", true)
        val main = Robolectric.buildActivity(AuditMainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.rb_assistant).performClick()
        main.findViewById<View>(R.id.btn_go).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ChengYuActivity::class.java.name, started.component!!.className)
        // The reader is built from the captured intent, so it gets whatever extras the button
        // sent.
        val reader = Robolectric.buildActivity(ChengYuActivity::class.java, started).setup().get()
        val source = reader.findViewById<TextView>(R.id.tv_source)
        val next = reader.findViewById<View>(R.id.btn_next_cheng_yu)
        assertTrue(source.text.startsWith("源文：宋人有耕者") && source.text.contains("守株待兔"))
        assertEquals("解释：比喻死守狭隘经验，不知变通，或妄想不劳而获。", reader.findViewById<TextView>(R.id.tv_explanation).text.toString())
        next.performClick()
        assertTrue(source.text.contains("画蛇添足"))
        // One click and then three more reach the fifth idiom, which the next click proves is the
        // last.
        repeat(3) { next.performClick() }
        val last = source.text.toString()
        assertTrue(last.contains("对牛弹琴"))
        next.performClick()
        // Past the end the text stays the same, so the index does not move beyond the list.
        assertEquals("已经是最后一个了～", ShadowToast.getTextOfLatestToast())
        assertEquals(last, source.text.toString())
    }
}
