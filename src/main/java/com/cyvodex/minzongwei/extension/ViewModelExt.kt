package com.cyvodex.minzongwei.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's ViewModel of the class, created on first request and kept across
 * configuration changes. The forms below are the names the screens ask for it by.
 */
fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(this).get(viewModelClass)

@JvmName("obtainViewModelOf")
fun <T : ViewModel> obtainViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T =
        activity.obtainViewModel(viewModelClass)

/**
 * A fragment's own ViewModel of the class.
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>): T =
        ViewModelProvider(this).get(viewModelClass)

fun <T : ViewModel> FragmentActivity.viewModelOf(viewModelClass: Class<T>): T = obtainViewModel(viewModelClass)

inline fun <reified T : ViewModel> FragmentActivity.viewModelOf(): T = obtainViewModel(T::class.java)

fun <T : ViewModel> FragmentActivity.getViewModel(viewModelClass: Class<T>): T = obtainViewModel(viewModelClass)

@JvmName("getViewModelOf")
fun <T : ViewModel> getViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T =
        activity.obtainViewModel(viewModelClass)

fun <T : ViewModel> FragmentActivity.viewModel(viewModelClass: Class<T>): T = obtainViewModel(viewModelClass)

fun <T : ViewModel> provideViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T =
        activity.obtainViewModel(viewModelClass)
