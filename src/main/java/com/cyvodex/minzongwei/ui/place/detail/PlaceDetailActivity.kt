/*
 * Shows the details of one place. The activity reads a place ID from its launch intent and passes
 * it to a lazily created PlaceDetailViewModel, which is also bound to the layout. Four lists are
 * set up: two of label/value rows through PlaceInfoAdapter, and two of people in four-column grids
 * through PlaceUserAdapter, each fed by one of the view model's LiveData fields. The loading
 * layout's retry and empty actions both call fetchPlace again. Navigator.start is how callers
 * supply the ID.
 */
package com.cyvodex.minzongwei.ui.place.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.ActivityPlaceDetailBinding
import com.cyvodex.minzongwei.extension.bindAdapter
import com.cyvodex.minzongwei.extension.getViewModel
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.extension.setBackIcon
import com.cyvodex.app.base.model.entity.Account

class PlaceDetailActivity : BaseBindingActivity<ActivityPlaceDetailBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val toolbar = findViewById<EasyToolbar>(R.id.toolbar)
        toolbar.setTitle("场所详情")
        // The back icon calls onBackPressed, so it behaves like the system back action.
        toolbar.setBackIcon {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener {
                onBackPressed()
            }
        }

        // The lookup goes through view_place, so only the iv_more inside that included header is
        // hidden.
        findViewById<View>(R.id.view_place)
                .findViewById<View>(R.id.iv_more).visibility = View.GONE

        // Both the retry and empty actions re-run fetchPlace with the ID that load stores at the
        // end of initView, so they depend on that call having run.
        findViewById<LoadingFrameLayout>(R.id.loadingLayout).option.apply {
            setRetryListener {
                viewModel.fetchPlace()
            }
            setEmptyListener {
                viewModel.fetchPlace()
            }
        }

        findViewById<RecyclerView>(R.id.rv_place_about).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PlaceDetailActivity)
            adapter = PlaceDetailActivity.PlaceInfoAdapter().apply {
                bindAdapter(this@PlaceDetailActivity, viewModel.areaInfo)
            }
        }

        findViewById<RecyclerView>(R.id.rv_place_architecture).apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@PlaceDetailActivity)
            adapter = PlaceDetailActivity.PlaceInfoAdapter().apply {
                bindAdapter(this@PlaceDetailActivity, viewModel.architectureInfo)
            }
        }

        findViewById<RecyclerView>(R.id.rv_place_manager).apply {
            isNestedScrollingEnabled = false
            // With four columns, the three sample managers fill three cells of one row, and the
            // six sample teachers fill one full row plus two cells of a second row.
            layoutManager = GridLayoutManager(this@PlaceDetailActivity, 4)
            adapter = PlaceDetailActivity.PlaceUserAdapter().apply {
                bindAdapter(this@PlaceDetailActivity, viewModel.managers)
            }
        }

        findViewById<RecyclerView>(R.id.rv_place_teacher).apply {
            isNestedScrollingEnabled = false
            layoutManager = GridLayoutManager(this@PlaceDetailActivity, 4)
            adapter = PlaceDetailActivity.PlaceUserAdapter().apply {
                bindAdapter(this@PlaceDetailActivity, viewModel.teachers)
            }
        }

        // A missing extra becomes an empty string rather than null, which meets load's non-null
        // parameter.
        val placeId = intent.getStringExtra(EXTRA_PLACE_ID) ?: ""
        // The binding gets the view model before load starts the request, so the layout refers to
        // the same instance that load fills.
        binding.viewModel = viewModel
        viewModel.load(placeId)
    }

    /**
     * The view model is created lazily on its first use in initView, so the adapters, the binding
     * and the listeners all share one instance.
     */
    private val viewModel by lazy {
        getViewModel(this, PlaceDetailViewModel::class.java)
    }

    override fun getLayoutId() = R.layout.activity_place_detail


    class PlaceInfoAdapter : BaseQuickAdapter<Array<String>, BaseViewHolder>(R.layout.item_place_info) {

        /**
         * Every item needs at least two elements: index 0 fills the first text and index 1 the
         * second, so arrayOf("a", "b") shows "a" then "b". A shorter array throws
         * ArrayIndexOutOfBoundsException.
         */
        override fun convert(helper: BaseViewHolder, item: Array<String>) {
            helper.setText(R.id.tv_place_info1, item[0])
            helper.setText(R.id.tv_place_info2, item[1])
        }
    }

    class PlaceUserAdapter : BaseQuickAdapter<Account, BaseViewHolder>(R.layout.item_place_user) {

        override fun convert(helper: BaseViewHolder, item: Account) {
            helper.getView<ImageView>(R.id.iv_user).loadImage(item.coverByFiles)
            helper.setText(R.id.tv_user_name, item.name)
        }
    }

    companion object Navigator {
        /**
         * The key is private, so the ID can only be set through start.
         */
        private const val EXTRA_PLACE_ID = "PLACE_ID"

        fun start(context: Context, placeID: String) {
            context.startActivity(Intent(context, PlaceDetailActivity::class.java).apply {
                putExtra(EXTRA_PLACE_ID, placeID)
            })
        }
    }
}
