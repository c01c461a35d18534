/*
 * Dialog for setting a monthly limit amount, kept as a float under the preference key
 * "month_total_limit". On creation it sizes the window to full width with a transparent horizontal
 * inset. It then fills the input with any stored value and attaches AmountFilter, which rejects
 * edits that would leave text that cannot be parsed or that exceeds 999. Confirm saves only a
 * positive number and closes; the cancel icon closes without saving.
 */
package com.welterio.dorlarex.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dorlarex.libui.utils.PrefsUtils
import com.welterio.dorlarex.databinding.AuditConfigTrafficDialogBinding
import java.util.Locale

class AuditConfigTrafficDialog(context: Context) : Dialog(context) {
    private lateinit var binding: AuditConfigTrafficDialogBinding

    @SuppressLint("DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置 ViewBinding
        binding = AuditConfigTrafficDialogBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        // Touching outside does not close the dialog, so it closes only through the cancel icon or
        // a successful confirm.
        setCanceledOnTouchOutside(false)
        val window = getWindow()

        val layoutParams: WindowManager.LayoutParams = window!!.getAttributes()

        // 控制弹窗位置的关键参数
        layoutParams.gravity = Gravity.CENTER

        // The transparent background is inset 90 px on the left and right. With MATCH_PARENT
        // width, the visible content therefore sits away from the screen edges.
        window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 90, 0, 90, 0))

        // 设置弹窗大小
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        window.setAttributes(layoutParams)
        // -1 marks "no stored limit". Since confirm only stores values above zero, any stored
        // value passes the check below.
        val amount = PrefsUtils.getFloat(context, "month_total_limit", -1f)
        binding.ivCancel.setOnClickListener({ v: View? -> this.dismiss() })

        // 设置输入过滤器
        binding.edtInput.setFilters(arrayOf<InputFilter>(AmountFilter()))


        if (amount > -1) {
            // A stored value is shown with two decimals; for example, 12.5 is shown as "12.50".
            binding.edtInput.setText(String.format(Locale.ROOT, "%.2f", amount))
        }

        binding.confirmButton.setOnClickListener {
            // 获取输入内容

            val floatAmount = binding.edtInput.getText().toString().toFloatOrNull() ?: return@setOnClickListener

            // Empty or non-numeric text has already returned above; this also rejects zero and
            // negatives, leaving the stored limit unchanged.
            if (floatAmount <= 0) {
                return@setOnClickListener
            }
            
            // The limit is saved before the dialog closes, so an instance created later will load
            // the new value in onCreate.
            PrefsUtils.putFloat(context, "month_total_limit", floatAmount)
            this.dismiss()
        }
    }

    /**
     * 自定义金额输入过滤器
     */
    private class AmountFilter : InputFilter {
        private val maxValue: Double

        /**
         * Lets a caller set a different upper bound; the no-argument constructor below uses 999.
         */
        constructor(maxValue: Double) {
            this.maxValue = maxValue
        }

        constructor() {
            this.maxValue = 999.0
        }

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Builds the text as it would read after the edit: the part before dstart, then the
            // inserted source range, then the part after dend. For example, dest "12" with "3"
            // typed at position 2 gives "123".
            val newStr = (dest.toString().substring(0, dstart)
                    + source?.subSequence(start, end)
                    + dest.toString().substring(dend))
            try {
                val value = newStr.toDouble()
                // Typing "1" after "999" gives 9991, which is above the bound, so the insertion is
                // dropped.
                if (value > maxValue) {
                    return ""
                }
            } catch (e: NumberFormatException) {
                // Text that cannot be parsed, such as a lone "." or "-", is rejected the same way.
                return ""
            }
            // null tells the framework to keep the inserted text unchanged.
            return null
        }
    }
}
