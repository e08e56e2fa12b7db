/*
 * Shows a list of grid members and opens the detail page for the tapped one. initViews is called
 * through BaseActivity. It sets up the toolbar, wires the adapter's click listener, attaches the
 * adapter, layout manager and spacing to the RecyclerView, and then fills the adapter from
 * GridMember.getExampleList. The adapter is created lazily on first use, so the listener, the
 * RecyclerView and the data load all share one instance.
 */
package com.cyvodex.minzongwei.ui.gridMember.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseActivity
import com.cyvodex.minzongwei.ui.gridMember.detail.GridMemberDetailActivity
import com.cyvodex.minzongwei.view.decoration.SpaceItemDecoration
import com.cyvodex.app.base.model.virtual.GridMember
import kotlinx.android.synthetic.main.activity_grid_member_list.*

/**
 * 网格员信息列表页面
 */
class GridMemberListActivity : BaseActivity() {
    companion object {
        /**
         * No extras are passed, because the list shown does not depend on the caller.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GridMemberListActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.activity_grid_member_list

    private val viewAdapter: GridMemberAdapter by lazy { GridMemberAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        member_list_toolbar.setTitle("xxx街道网格员列表")
        member_list_toolbar.setLeftView {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { finish() }
        }

        // The tapped member is looked up again by position, and the safe call skips starting the
        // detail page if no item comes back.
        viewAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter as GridMemberAdapter).getItem(position)?.let {
                GridMemberDetailActivity.start(this, it)
            }
        }

        member_list_recycle_view.run {
            setHasFixedSize(true)
            adapter = viewAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SpaceItemDecoration(this@GridMemberListActivity))
        }

        loadExampleData()
    }

    private fun loadExampleData() {
        viewAdapter.setList(GridMember.getExampleList())
    }

}
