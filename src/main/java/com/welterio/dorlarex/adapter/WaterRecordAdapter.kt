/*
 * Lists the day's water-intake entries and lets the user mark one as done by tapping it. setItems
 * replaces the whole list. A tap on an entry that is not yet complete first updates it here
 * through upsertRecord, then sets its date and saves it through WaterRecordRepository.shared. Each
 * row's three text lines come from the comma-separated description of the tip type picked by the
 * record's descriptionType.
 */
package com.welterio.dorlarex.adapter

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.welterio.dorlarex.R
import com.welterio.dorlarex.chengyu.WaterRecordRepository
import com.welterio.dorlarex.chengyu.WaterRecordRepository.WaterRecord
import com.welterio.dorlarex.databinding.AuditWaterRecordItemsBinding

/**
 * 日期组中每条喝水建议的适配器
 */
class WaterRecordAdapter : RecyclerView.Adapter<WaterRecordAdapter.WaterRecordHolder>() {

    private val items = mutableListOf<WaterRecord>()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<WaterRecord>) {
        // The caller's list is copied, so later changes to that list do not reach this adapter
        // without another setItems call.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 更新建议信息，标记 wasCompleted
     */
    fun upsertRecord(record: WaterRecord) {
        // Matching is by id, not by reference; a record whose id is not in the list leaves
        // everything unchanged.
        val index = items.indexOfFirst { it.id == record.id }
        if (index == -1) return
        // This changes the stored object in place. For a tap it is the same object as the clicked
        // record, because bind passes items[position].
        items[index].wasCompleted = true
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: WaterRecordHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaterRecordHolder {
        val binding = AuditWaterRecordItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WaterRecordHolder(binding)
    }

    inner class WaterRecordHolder(private val binding: AuditWaterRecordItemsBinding) : RecyclerView.ViewHolder(binding.root) {

        private fun onRecordClicked(record: WaterRecord, adapter: WaterRecordAdapter, binding: AuditWaterRecordItemsBinding, view: View) {
            // Completed entries ignore taps, so a record is stamped and saved at most once from
            // this adapter.
            if (record.wasCompleted) {
                return
            }

            // 更新本地显示
            adapter.upsertRecord(record)
            // 修改当前任务时间为当前，完成
            WaterRecordRepository.shared.apply {
                // The date is overwritten with the repository's current time before saving, so the
                // saved record carries the moment it was completed.
                record.date = currentTimeMillis()
                saveRecord(binding.root.context, record)
            }
        }

        fun bind(record: WaterRecord) =
            binding.apply {
                // The listener is reset on each bind so a recycled row captures the record now at
                // its position.
                root.setOnClickListener { onRecordClicked(record, this@WaterRecordAdapter, binding, it) }
                // 通过 record 的 descriptionType 取提示文案
                val array = WaterRecordRepository.WaterTipType.values()[record.descriptionType].description.split(",")

                // The description must have at least three comma-separated parts, or indexing
                // fails. For example, "a,b,c" puts "a", "b" and "c" into the three views in that
                // order.
                tvTimeQty.text = array[0]
                tvWhen.text = array[1]
                tvDetail.text = array[2]
                (tvDetail.layoutParams as LinearLayout.LayoutParams).apply {

                    // Multi-line detail text is aligned to the bottom and single-line text is
                    // centred. The params are assigned back so the view picks up the change.
                    gravity = if (array[2].contains("\n")) Gravity.BOTTOM else Gravity.CENTER
                    tvDetail.layoutParams = this
                }

                // The icon follows wasCompleted, so a row refreshed by notifyItemChanged after
                // upsertRecord shows the recorded state.
                ivState.setImageResource(if (record.wasCompleted) R.mipmap.audit_water_recorded_ic else R.mipmap.audit_water_default_ic)
            }
    }

}
