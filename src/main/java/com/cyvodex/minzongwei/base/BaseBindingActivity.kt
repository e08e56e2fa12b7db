/*
 * Replaces the base content view with a data binding of getLayoutId(), tied to the activity's
 * lifecycle, and unbinds it on destroy. binding is unset until initContentView runs, so reading it
 * earlier throws.
 */
package com.cyvodex.minzongwei.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An old-version screen whose content view is its data binding of getLayoutId().
 */
abstract class BaseBindingActivity<T : ViewDataBinding> : BaseActivity() {

    lateinit var binding: T

    val mBinding: T
        get() = binding

    fun getDb(): T = binding

    fun binding(): T = binding

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        rootView = binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }
}
