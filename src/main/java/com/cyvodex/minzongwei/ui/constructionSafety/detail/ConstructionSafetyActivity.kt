/*
 * Shows a detail screen for one place. The launcher puts the place ID, an optional date and a
 * status into the intent, and setup reads the ID and date back and passes them to the view model's
 * load. The view model's checkType LiveData drives the content. Values 8, 1 and 4 put a new
 * ConstructionSafetyFragment in the content container, and any other value removes the current
 * one. Only 1 and 4 show the right toolbar button, which resets the check type to null. Back
 * presses pass through the top fragment's handleBack first.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.detail

import androidx.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.loadingview.LoadingConstraintLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.databinding.ActivityConstructionSafetyBinding
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.extension.obtainViewModel

class ConstructionSafetyActivity : BaseBindingActivity<ActivityConstructionSafetyBinding>() {

    companion object Launcher {
        /**
         * The date is added only when it is non-null. Without it, setup falls back to the current
         * time. Status defaults to 8.
         */
        fun start(context: Context, placeID: String, date: Long? = null, status: Int = 8) {
            context.startActivity(Intent(context, ConstructionSafetyActivity::class.java).apply {
                putExtra("placeID", placeID)
                if (date != null) {
                    putExtra("DATE", date)
                }
                putExtra("status", status)
            })
        }
    }

    private lateinit var editTextMenu: TextView

    private val viewModel by lazy {
        obtainViewModel(ConstructionSafetyViewModel::class.java)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_construction_safety

    override fun setup(bundle: Bundle?) {
        // last check type handled by the observer, to skip repeated values
        var lastCheckType: Int? = null
        val placeID = intent.getStringExtra("placeID") ?: ""
        // getLongExtra returns the current time when start was called without a date.
        val date = intent.getLongExtra("DATE", System.currentTimeMillis())

        findViewById<EasyToolbar>(R.id.toolbar).apply {
            title = "建筑安全"
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { onBackPressed() }
            }
            // The view that setRightView returns is kept so the observer can show or hide it. It
            // starts hidden.
            editTextMenu = setRightView {
                text = "修改"
                setTextColor(Color.WHITE)
                setOnClickListener {
                    // Null goes to the observer's else branch, which removes the shown fragment
                    // and hides this button again.
                    viewModel.setCheckType(null)
                }
                visibility = View.GONE
            }
        }

        findViewById<LoadingConstraintLayout>(R.id.loadingLayout).option.setRetryListener { viewModel.fetchDetail() }

        viewModel.checkType.observe(this, Observer {
            // Without this check, a value equal to the last one handled would replace the fragment
            // with a fresh instance. For example, pressing the qualified view twice posts 8 twice.
            if (it == lastCheckType) {
                return@Observer
            }
            lastCheckType = it
            val ft = supportFragmentManager.beginTransaction()
            when (it) {
                8 -> {
                    ft.replace(com.cyvodex.pinganzongjiao.R.id.fl_content, ConstructionSafetyFragment.newInstance())
                    editTextMenu.visibility = View.GONE
                }

                1, 4 -> {
                    ft.replace(com.cyvodex.pinganzongjiao.R.id.fl_content, ConstructionSafetyFragment.newInstance())
                    editTextMenu.visibility = View.VISIBLE
                }

                else -> {
                    // For null or any other value, the fragment in the container is removed in its
                    // own transaction, and the empty ft is still committed below.
                    var frg = supportFragmentManager.findFragmentById(com.cyvodex.pinganzongjiao.R.id.fl_content)
                    if (frg != null) {
                        supportFragmentManager.beginTransaction().remove(frg).commit()
                    }
                    editTextMenu.visibility = View.GONE
                }
            }
            ft.commit()
        })

        // keep the content above the soft keyboard
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                // The keyboard height becomes bottom padding on the root view. A height of 0
                // clears it.
                rootView().setPadding(0, 0, 0, height)
            }
        })

        // The binding gets the view model before load runs, so the layout reads the same instance
        // that loads the place and date.
        binding.viewModel = viewModel
        viewModel.load(placeID, date)
    }

    override fun onBackPressed() {
        // Only a ConstructionSafetyFragment on top can intercept back. It receives the default
        // back handling as a callback and decides whether to run it.
        var frg = FragmentUtils.getTop(supportFragmentManager) as? ConstructionSafetyFragment
        if (frg == null) {
            super.onBackPressed()
        } else {
            frg.handleBack {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // This undoes the listener registration made in setup before the activity is torn down.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        KeyboardUtils.fixSoftInputLeaks(this)
        super.onDestroy()
    }

    /**
     * The two status views set check type 8 or 4. The observer answers both with a new fragment,
     * but only 4 shows the edit button.
     */
    override fun onWidgetClick(view: View) {
        when (view.id) {
            R.id.tv_qualified -> {
                viewModel.setCheckType(8)
            }
            R.id.tv_un_qualified -> {
                viewModel.setCheckType(4)
            }
        }
    }
}
