package com.welterio.dorlarex.activity

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.FragmentActivity
import com.dorlarex.libui.utils.PrefsUtils
import com.dorlarex.wz.ui.AgreementPopup
import com.welterio.dorlarex.R
import com.welterio.dorlarex.fragment.AuditFragmentAssistant
import com.welterio.dorlarex.fragment.AuditFragmentHome
import com.welterio.dorlarex.fragment.AuditFragmentTool

/**
 * The launcher: shows the user agreement until it is accepted and hosts the three tabs. Each tab's
 * fragment is added once and then only shown or hidden, so it keeps its state.
 */
class AuditMainActivity : FragmentActivity() {

    private val tabs = mapOf(
        R.id.rb_connect to ::AuditFragmentHome,
        R.id.rb_tool to ::AuditFragmentTool,
        R.id.rb_assistant to ::AuditFragmentAssistant
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_main)
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        radioGroup.setOnCheckedChangeListener { _, checkedId -> showTab(checkedId) }
        showTab(radioGroup.checkedRadioButtonId)
        if (!PrefsUtils.getBoolean(this, "sp_is_agree_policy", false)) {
            AgreementPopup(this, null).show()
        }
    }

    private fun showTab(checkedId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEach { (id, create) ->
            // Tagged by tab, so the fragments that a recreated activity gets back are found again.
            val fragment = supportFragmentManager.findFragmentByTag("$id")
            when {
                id != checkedId -> if (fragment != null) transaction.hide(fragment)
                fragment != null -> transaction.show(fragment)
                else -> transaction.add(R.id.fl_container, create(), "$id")
            }
        }
        transaction.commitNow()
    }
}
