package com.dorlarex.libui.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.dorlarex.libui.R

/**
 * Asks the user to allow usage access; confirm runs onPositiveClick, and both buttons close it.
 */
class AppOpsPermissionDialog(context: Context, private val onPositiveClick: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_ops_dialog_custom)
        findViewById<View>(R.id.confirm_button).setOnClickListener {
            onPositiveClick()
            dismiss()
        }
        findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }
}
