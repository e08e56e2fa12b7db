/*
 * Builds the add-grid-member screen: it binds AddGridMemberViewModel to the layout, gives the
 * toolbar a back arrow that closes the screen, and sets the inherited picture grid to four columns
 * and at most four pictures, which it reads back from the view model's pictureUris.
 */
package com.cyvodex.minzongwei.ui.gridMember.add

import android.net.Uri
import android.os.Bundle
import com.cyvodex.app.base.ui.EasyToolbar
import net.cyvodex.ui.multilayout.MultiLayout
import com.cyvodex.minzongwei.R
import com.cyvodex.minzongwei.base.BasePictureActivity
import com.cyvodex.minzongwei.databinding.AddGridMemberBinding
import com.cyvodex.minzongwei.extension.obtainViewModel
import com.cyvodex.minzongwei.view.PhotoAdapter

class AddGridMemberActivity : BasePictureActivity<AddGridMemberBinding>() {
    /**
     * Created on first access, so setupViews and getSelectedPictures use the same instance.
     */
    private val viewModel by lazy { obtainViewModel(AddGridMemberViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.activity_add_grid_member
    override fun getDisplayMode(): Int = 2

    override fun getPictureLayout(): MultiLayout = findViewById(R.id.multi_picture_view)

    /**
     * Returns an empty list while pictureUris has no value yet.
     */
    override fun getSelectedPictures(): List<Uri> = viewModel.pictureUris.value
            ?: emptyList()

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        binding.viewModel = viewModel

        findViewById<EasyToolbar>(R.id.add_member_toolbar).apply {
            setTitle("添加网格员")
            setLeftView {
                setImageResource(R.drawable.ic_arrow_left)
                setOnClickListener { finish() }
            }
        }

        with(getPictureLayout()) {
            span = 4
            maxCount = 4

            (adapter as? PhotoAdapter)?.setEditable(true)
        }
    }
}
