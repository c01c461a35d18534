package com.dorlarex.libui.view.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * Says why a permission is asked for, beside the system prompt.
 */
class DescriptionDialog(context: Context, title: String, content: String) : AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(content)
    }
}
