package com.cyvodex.minzongwei.extension

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.binding.loadWithSize
import app.binding.formatDate as formatDateOf
import app.binding.reformatUtc
import app.binding.formatUtc
import com.blankj.utilcode.util.Utils
import java.util.Date

/**
 * A colour of the app's resources.
 */
fun colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(Utils.getApp(), colorRes)

fun Context.colorOf(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/**
 * Loads a url, uri, file or resource into the view through Glide.
 */
fun ImageView.loadImage(model: Any?) = loadWithSize(model)

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, model: Any?) = imageView.loadWithSize(model)

fun ImageView.loadImageUri(uri: Uri) = loadWithSize(uri)

/**
 * The date as text, by default as yyyy-MM-dd HH:mm.
 */
fun Date.formatDate(format: String = "yyyy-MM-dd HH:mm"): String = formatDateOf(format)

/**
 * A server time text (yyyy-MM-dd'T'HH:mm:ss.SSS'Z', UTC) as local time in the format; text in
 * another form comes back as it is.
 */
fun String.formatDate(format: String = "yyyy-MM-dd HH:mm"): String = reformatUtc(format)

fun String.toFormattedDate(format: String = "yyyy-MM-dd HH:mm"): String = formatDate(format)

/**
 * The time as the server takes it: yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC.
 */
fun Date.toServerTime(): String = formatUtc()
