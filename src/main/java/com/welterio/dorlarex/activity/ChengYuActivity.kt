/*
 * Shows one idiom at a time from ChengYuProvider, with its source and its explanation each
 * starting with a colored label. init fills the screen with the first idiom, and each tap on the
 * next button asks the provider for another. When the provider returns null, a short toast appears
 * and the current text stays on screen.
 */
package com.welterio.dorlarex.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import com.dorlarex.libui.ui.activity.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.welterio.dorlarex.chengyu.ChengYuProvider
import com.welterio.dorlarex.databinding.ActivityChengYuBinding

class ChengYuActivity : BaseActivity<ActivityChengYuBinding>() {

    companion object {

        /**
         * Starts the ChengYu activity.
         *
         * @param context The context from which the activity is started.
         */
        fun start(context: Context) {
            Intent(context, ChengYuActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    override fun getVB(): ActivityChengYuBinding {
        return ActivityChengYuBinding.inflate(layoutInflater)
    }

    /**
     * Joins the label and the content, then colors only the label, from index 0 to label.length.
     * For example, the three-character label "源文：" colors indices 0 to 2. colorHex must be a
     * string Color.parseColor accepts, or the call throws.
     */
    private fun createColoredLabelText(
        label: String,
        content: String,
        colorHex: String = "#F9822D" // Default color hex
    ): SpannableString {
        val combinedText = "$label$content"
        val spannable = SpannableString(combinedText)
        val color = Color.parseColor(colorHex)

        // Set color for the label part
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun displayNextChengYu() {
        val idiom = ChengYuProvider.nextIdiom()
        // When nextIdiom returns null, the Elvis branch shows the toast and leaves both text views
        // unchanged.
        idiom?.let {
            val source = idiom.source
            val explanation = idiom.explanation
            binding.tvSource.text = createColoredLabelText("源文：", source) // Use SpannableString
            binding.tvExplanation.text = createColoredLabelText("解释：", explanation) // Use SpannableString

        } ?: Toast.makeText(this, "已经是最后一个了～", Toast.LENGTH_SHORT).show()
    }

    override fun init() {
        ImmersionBar.with(this).init()
        binding.backImg.setOnClickListener {
            finish()
        }
        binding.btnNextChengYu.setOnClickListener {
            displayNextChengYu()
        }
        // Called once here so the screen has content before any tap.
        displayNextChengYu()
    }
}
