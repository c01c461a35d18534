/*
 * Lists water records from WaterRecordRepository in a RecyclerView and opens
 * AuditWaterRecordListActivity for the full list; the ARouter path lets other modules fetch this
 * fragment by that path.
 */
package com.welterio.dorlarex.fragment

import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.welterio.dorlarex.activity.AuditWaterRecordListActivity
import com.welterio.dorlarex.adapter.WaterRecordAdapter
import com.welterio.dorlarex.chengyu.WaterRecordRepository
import com.welterio.dorlarex.databinding.AuditFragmentToolBinding

@Route(path = "/liuliang/fragment/toolfragment")
class AuditFragmentTool : AppBaseFragment<AuditFragmentToolBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AuditFragmentToolBinding.inflate(inflater)

    override fun init() {
        // Records are read once, when the view is set up, so the list is not refreshed while the
        // fragment stays shown.
        val list = WaterRecordRepository.shared.getRecords(requireContext(), true)
        val adapter = WaterRecordAdapter()
        adapter.setItems(list)
        binding?.apply {
            rvRecords.adapter = adapter
            rvRecords.addItemDecoration(SpacingItemDecoration())
            // A null itemAnimator turns off the default change and insert animations for this
            // list.
            rvRecords.itemAnimator = null
            goRecordList.setOnClickListener {
                startActivity(Intent(requireContext(),AuditWaterRecordListActivity::class.java))
            }
        }
    }

    /**
     * Adds the same spacing in pixels on all four sides of every item, so by default neighbouring
     * items are 48 pixels apart (24 bottom plus 24 top).
     */
    inner class SpacingItemDecoration(private val spacing: Int = 24): RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
