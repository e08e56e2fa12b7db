/*
 * Sets the content view through data binding instead of plain inflation, points rootView at the
 * binding's root, and unbinds once BaseActivity's onDestroy has run.
 */
package net.cyvodex.lib.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * activity基类
 *
 */
abstract class BaseBindActivity<T: ViewDataBinding> : BaseActivity() {

    lateinit var binding: T

    val mBinding: T
        get() = binding

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun initContentView() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        rootView = binding.root
    }
}
