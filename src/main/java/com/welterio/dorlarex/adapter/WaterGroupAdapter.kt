/*
 * Shows water-intake records grouped by day, one row per group, each row holding its own nested
 * list. Each pair gives a day as epoch milliseconds and that day's records. Binding a row writes
 * the short date label and installs a new WaterRecordAdapter filled with the group's records. It
 * also adds a spacing decoration to the nested list once.
 */
package com.welterio.dorlarex.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welterio.dorlarex.chengyu.WaterRecordRepository.WaterRecord
import com.welterio.dorlarex.databinding.AuditWaterRecordGroupItemsBinding
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 按日期分组的喝水记录适配器 实际是一个组容器
 */
@SuppressLint("SimpleDateFormat")
class WaterGroupAdapter(private val itemPairs: List<Pair<Long, List<WaterRecord>>>) : RecyclerView.Adapter<WaterGroupAdapter.WaterGroupHolder>() {

    /**
     * One formatter is shared by every row of this adapter; for example, a timestamp falling on
     * March 5 renders as "03.05".
     */
    private val sdfShort = SimpleDateFormat("MM.dd")

    override fun getItemCount(): Int = itemPairs.size

    override fun onBindViewHolder(holder: WaterGroupHolder, position: Int) {
        holder.bind(itemPairs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterGroupHolder {
        val binding = AuditWaterRecordGroupItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WaterGroupHolder(binding)
    }

    inner class WaterGroupHolder(private val binding: AuditWaterRecordGroupItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pair: Pair<Long, List<WaterRecord>>) =
            binding.apply {
                // pair.first is read as epoch milliseconds, so the label shows month and day in
                // the device's default time zone.
                tvDate.text = sdfShort.format(Date(pair.first))
                rvRecords.apply {
                    // A new nested adapter is made on every bind. setItems copies references, so
                    // completion marks set by WaterRecordAdapter.upsertRecord land on the
                    // WaterRecord objects in itemPairs and are still there after a rebind.
                    adapter = WaterRecordAdapter().apply { setItems(pair.second) }
                    // 复用的 holder 已带有间距，不再重复添加
                    if (itemDecorationCount == 0) {
                        addItemDecoration(SpacingItemDecoration())
                    }
                }
            }
    }

    /*
      子类间距
     */
    inner class SpacingItemDecoration(private val spacing: Int = 10) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the right and bottom edges get space, in raw pixels (10 by default), so items
            // are separated without padding on the top or left.
            outRect.right = spacing
            outRect.bottom = spacing
        }
    }
}
