package com.cyvodex.minzongwei.extension

import com.blankj.utilcode.util.ToastUtils

/**
 * Shows the text as a short toast; null or empty text shows nothing.
 */
fun CharSequence?.showToast() {
    if (!isNullOrEmpty()) {
        ToastUtils.showShort(this)
    }
}

@JvmName("showToastOf")
fun showToast(message: CharSequence?) = message.showToast()

fun showErrorToast(message: CharSequence?) = message.showToast()

fun showTip(message: CharSequence?) = message.showToast()

fun showError(message: CharSequence?) = message.showToast()
