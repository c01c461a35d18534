package com.dorlarex.libui.utils

/**
 * Why the traffic totals can't be read.
 */
enum class ErrorState(private val text: String) {
    APP_OPS_NOT_ALLOWED("请授予查看使用情况的权限"),
    NO_SIM("未检测到SIM卡"),
    NO_READ_PHONE("请授予电话权限");

    fun message() = text
}
