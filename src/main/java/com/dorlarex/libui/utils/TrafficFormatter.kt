/*
 * Turns a byte count into text with two decimals and a binary unit. It divides by 1024 until the
 * value is below 1024 or the unit reaches TB.
 */
package com.dorlarex.libui.utils

import java.util.Locale

object TrafficFormatter {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * 1536 gives "1.50KB"; a negative count means no data and gives "--".
     */
    fun format(bytes: Long): String {
        if (bytes < 0) return "--"
        var value = bytes.toDouble()
        var unit = 0
        // The loop stops at TB, so 2^50 bytes gives "1024.00TB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
