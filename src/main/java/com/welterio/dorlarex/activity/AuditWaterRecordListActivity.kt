/*
 * Shows the completed water-drinking history as day groups in a list, or an empty view when there
 * is none. The grouped data is read once in init from WaterRecordRepository.getGroupedRecords and
 * handed to WaterGroupAdapter.
 */
package com.welterio.dorlarex.activity

import android.view.View
import com.dorlarex.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.welterio.dorlarex.adapter.WaterGroupAdapter
import com.welterio.dorlarex.chengyu.WaterRecordRepository
import com.welterio.dorlarex.databinding.ActivityWaterDrinkRecordsBinding

class AuditWaterRecordListActivity : BaseActivity<ActivityWaterDrinkRecordsBinding>() {
    override fun getVB(): ActivityWaterDrinkRecordsBinding {
        return ActivityWaterDrinkRecordsBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this).init()
        // 设置 BackImg 的点击事件
        binding.backImg.setOnClickListener {
            finish()
        }
        val groupedRecords = WaterRecordRepository.getGroupedRecords(this)
        val adapter = WaterGroupAdapter(groupedRecords)
        // The list and the empty view get opposite visibilities from the same isNotEmpty check, so
        // exactly one of them shows.
        binding.rvRecords.visibility = if (groupedRecords.isNotEmpty()) View.VISIBLE else View.GONE
        binding.rvRecords.adapter = adapter
        binding.emptyView.visibility = if (groupedRecords.isNotEmpty()) View.GONE else View.VISIBLE
    }
}
