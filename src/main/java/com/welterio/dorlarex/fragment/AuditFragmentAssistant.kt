/*
 * Shows a fragment whose only button opens ChengYuActivity; the ARouter path lets other modules
 * fetch the fragment by that path without a direct class reference.
 */
package com.welterio.dorlarex.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarex.libui.ui.fragment.AppBaseFragment
import com.welterio.dorlarex.activity.ChengYuActivity
import com.welterio.dorlarex.databinding.AuditFragmentAssistantBinding

@Route(path = "/liuliang/fragment/assistantfragment")
class AuditFragmentAssistant: AppBaseFragment<AuditFragmentAssistantBinding>() {

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AuditFragmentAssistantBinding.inflate(inflater)

    override fun init() {
        binding?.btnGo?.setOnClickListener {
            // activity is null once the fragment is detached, so a late click does nothing instead
            // of crashing.
            activity?.let { context ->
                ChengYuActivity.start(context)
            }
        }
    }
}
