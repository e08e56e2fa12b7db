package com.cyvodex.minzongwei.ui.gridMember.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BaseBindingActivity
import com.cyvodex.minzongwei.databinding.GridMemberDetailBinding
import com.cyvodex.minzongwei.extension.loadImage
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.app.base.model.virtual.GridMember
import de.hdodenhof.circleimageview.CircleImageView

class GridMemberDetailActivity : BaseBindingActivity<GridMemberDetailBinding>() {
    companion object {
        // Member handed over by start(), read once the screen sets up its views
        private lateinit var gridMemberTemp: GridMember

        /**
         * The member is passed through a static field, not the Intent. start() must run before the
         * screen sets up its views, or the screen closes without showing a member. Each call replaces the
         * previous member.
         */
        fun start(context: Context, gridMember: GridMember) {
            gridMemberTemp = gridMember
            context.startActivity(Intent(context, GridMemberDetailActivity::class.java))
        }

        private fun hasMember(): Boolean = ::gridMemberTemp.isInitialized
    }

    private val viewModel by lazy { obtainViewModel(GridMemberDetailViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.activity_grid_member_detail

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        findViewById<EasyToolbar>(R.id.member_detail_toolbar).apply {
            setTitle("网格员详细")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { finish() }
            }
        }

        bindMember()
    }

    private fun bindMember() {
        if (!hasMember()) {
            finish()
            return
        }
        // The field is read once, so the picture and the text come from the same member.
        val member = gridMemberTemp
        findViewById<CircleImageView>(R.id.member_detail_head).loadImage(member.head)
        viewModel.bindGridMember(member)
    }
}
