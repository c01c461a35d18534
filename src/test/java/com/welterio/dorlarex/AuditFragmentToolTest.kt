/*
 * Opens the tool tab of AuditMainActivity and checks today's water list, the records that
 * WaterRecordRepository keeps, and the history screen the tab opens. The main looper is idled
 * after clicks, so posted work has run before the views are read.
 */
package com.welterio.dorlarex

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlarex.libui.utils.PrefsUtils
import com.welterio.dorlarex.activity.AuditMainActivity
import com.welterio.dorlarex.activity.AuditWaterRecordListActivity
import com.welterio.dorlarex.chengyu.WaterRecordRepository
import com.welterio.dorlarex.chengyu.WaterRecordRepository.WaterRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class AuditFragmentToolTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun toolTab(): AuditMainActivity {
        // Set before each launch so that no agreement popup is shown.
        PrefsUtils.put(app, "sp_is_agree_policy", true)
        return Robolectric.buildActivity(AuditMainActivity::class.java).setup().get().apply {
            findViewById<View>(R.id.rb_tool).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only rows that are laid out have holders, so the !! fails the test if the position has no
     * holder.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun tappedTipShowsDoneAndIsStoredDoneOnce() {
        val list = toolTab().findViewById<RecyclerView>(R.id.rv_records)
        // Eight entries are expected. The first row's text joins the time and the amount, and the
        // second row's when label starts with a space.
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals("7:00 250ml", list.row(0).findViewById<TextView>(R.id.tv_time_qty).text)
        assertEquals(" 第二杯水", list.row(1).findViewById<TextView>(R.id.tv_when).text)
        fun icon() = shadowOf(list.row(0).findViewById<ImageView>(R.id.iv_state).drawable).createdFromResId
        assertEquals(R.mipmap.audit_water_default_ic, icon())

        // Read before the click, so the stored date can be checked to lie between the two clock
        // readings.
        val before = System.currentTimeMillis()
        list.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.mipmap.audit_water_recorded_ic, icon())
        val stored = WaterRecordRepository.getRecords(app).single()
        assertTrue(stored.wasCompleted && stored.descriptionType == 0)
        assertTrue(stored.date in before..System.currentTimeMillis())
        // A second tap must neither add nor change a record, so the stored list still holds only
        // the first one.
        list.row(0).performClick()
        assertEquals(listOf(stored), WaterRecordRepository.getRecords(app))
    }

    @Test
    fun repositoryGivesTodaysRecordsOrFreshDefaultsAndUpsertsById() {
        // A completed entry dated 86,400,000 ms, which is 24 hours, before now, with type 3, so it
        // falls outside today.
        val yesterday = WaterRecord("old", System.currentTimeMillis() - 86_400_000L, true, 3)
        WaterRecordRepository.saveRecord(app, yesterday)
        // With true, the result is expected to be eight defaults with types 0 to 7, none completed
        // and all with date 0, because nothing is stored for today.
        val defaults = WaterRecordRepository.getRecords(app, true)
        assertEquals((0..7).toList(), defaults.map { it.descriptionType })
        assertTrue(defaults.none { it.wasCompleted || it.date != 0L })

        val today = defaults[1].copy(date = System.currentTimeMillis(), wasCompleted = true)
        WaterRecordRepository.saveRecord(app, today)
        // Once today has a stored record, only that record comes back. Saving a copy with the same
        // id replaces it, so the full list is the old entry plus the changed one.
        assertEquals(listOf(today), WaterRecordRepository.getRecords(app, true))
        val changed = today.copy(descriptionType = 5)
        WaterRecordRepository.saveRecord(app, changed)
        assertEquals(listOf(yesterday, changed), WaterRecordRepository.getRecords(app))
    }

    @Test
    fun historyShowsOneGroupPerDayNewestFirst() {
        val activity = toolTab()
        fun openHistory(): AuditWaterRecordListActivity {
            activity.findViewById<View>(R.id.go_record_list).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            return Robolectric.buildActivity(AuditWaterRecordListActivity::class.java, intent).setup().get()
        }
        val empty = openHistory()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_view).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rv_records).visibility)

        // Times on two days of one month, at set hours with minute 0. Seconds are left as they
        // were.
        fun at(day: Int, hour: Int) = Calendar.getInstance().apply { set(2026, Calendar.JUNE, day, hour, 0) }.timeInMillis
        listOf(at(1, 9), at(2, 8), at(2, 20)).forEachIndexed { index, date ->
            WaterRecordRepository.saveRecord(app, WaterRecord("$index", date, true, index))
        }
        val history = openHistory()
        val groups = history.findViewById<RecyclerView>(R.id.rv_records)
        // Three records on two days make two groups, with the later day first holding its two
        // records.
        assertEquals(2, groups.adapter!!.itemCount)
        assertEquals("06.02", groups.row(0).findViewById<TextView>(R.id.tv_date).text)
        assertEquals(2, groups.row(0).findViewById<RecyclerView>(R.id.rv_records).adapter!!.itemCount)
        assertEquals("06.01", groups.row(1).findViewById<TextView>(R.id.tv_date).text)
        assertEquals(View.GONE, history.findViewById<View>(R.id.empty_view).visibility)

        // Tapping back_img is expected to finish the history activity.
        history.findViewById<View>(R.id.back_img).performClick()
        assertTrue(history.isFinishing)
    }
}
