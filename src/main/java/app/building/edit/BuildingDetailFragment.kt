/*
 * Shows one building record and lets the user edit, save or delete it, with a single photo through
 * the inherited image picker. Arguments put in the bundle by the companion factories are read back
 * in onPrepare and passed to BuildingEditViewModel.init, which runs last. The view model drives
 * the screen through LiveData: saveProgress and loadProgress feed two loading dialogs, viewMode
 * shows the toolbar edit action, and photos feeds the picker adapter. The five tappable fields and
 * buttons share one debounced listener that opens pickers or calls the view model.
 */
package app.building.edit

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.binding.getDrawable
import app.binding.getFragmentViewModel
import app.syrato.databinding.InspectFormBinding
import app.common.callback.store.DictConfigManager
import app.dialog.select.LoadingDialog
import app.imagepicker.ImagePickerFragment
import app.toast.ToastFacade
import com.cyvodex.app.base.model.entity.PlaceBuilding
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.syrato.R
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import lib.support.ui.util.KeyboardHelper
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import net.cyvodex.ui.loadingview.LoadingConstraintLayout
import net.cyvodex.ui.multilayout.MultiLayout
import net.cyvodex.ui.shapeview.ShapeTextView
import ui.status.DefaultStatusView

class BuildingDetailFragment : ImagePickerFragment<InspectFormBinding>(),
    KeyboardHelper.KeyboardListener {
    override fun getLayoutId() = R.layout.bs_fragment_building_detail

    companion object {
        fun newInstance(
            building: PlaceBuilding?,
        ): BuildingDetailFragment {
            // Read-only view of an existing record: no place id, not new content.
            return newInstanceWithArgs(true, false, null, building)
        }

        fun newInstanceWithArgs(
            isOnlyShow: Boolean,
            isNewContent: Boolean,
            placeId: String?,
            building: PlaceBuilding?
        ): BuildingDetailFragment {
            val fragment = BuildingDetailFragment()
            val args = Bundle()
            args.putBoolean("isOnlyShow", isOnlyShow)
            args.putBoolean("isNewContent", isNewContent)
            // A null placeId is read back as "" in onPrepare.
            args.putString("placeID", placeId)
            args.putParcelable("placeBuilding", building)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy, so the view model is first resolved when onPrepare or the picker callbacks touch it.
     */
    val viewModel: BuildingEditViewModel by lazy {
        getFragmentViewModel(this, BuildingEditViewModel::class.java)
    }

    /**
     * The picker holds at most one image.
     */
    override fun getMaxCount() = 1

    /**
     * Before photos has a value the picker starts empty rather than receiving null.
     */
    override fun getInitialUris() = viewModel.photos.value ?: emptyList()

    override fun getLayout(): MultiLayout =
        requireView().findViewById<MultiLayout>(R.id.ml_place_photo)

    override fun onKeyboardHeightChanged(bottomPadding: Int) {
        // Bottom padding equal to the keyboard height keeps the lower fields and buttons above the
        // keyboard.
        view?.setPadding(0, 0, 0, bottomPadding)
    }

    @SuppressLint("SetTextI18n")
    override fun onPrepare(bundle: Bundle?) {
        // The submit dialog tracks saveProgress; its lambda leaves the screen by pressing back.
        LoadingDialog.create(parentFragmentManager, "提交中...", "提交成功") {
            requireActivity().onBackPressed()
        }.observe(this, viewModel.saveProgress)
        // The delete confirmation calls loadBuilding, and this dialog, showing the deletion
        // messages, tracks loadProgress.
        LoadingDialog.create(parentFragmentManager, "删除中...", "删除成功") {
            requireActivity().onBackPressed()
        }.observe(this, viewModel.loadProgress)

        initMultiLayout(true)

        // Without arguments the screen falls back to new content, an empty place id and an
        // editable form.
        val isNewContent = arguments?.getBoolean("isNewContent", true) ?: true
        val placeID = arguments?.getString("placeID") ?: ""
        val placeBuilding: PlaceBuilding? = arguments?.getParcelable("placeBuilding")
        val isOnlyShow = arguments?.getBoolean("isOnlyShow", false) ?: false

        requireView().findViewById<EasyToolbar>(R.id.toolbar).apply {
            setTitle("建筑主体信息")
            setupLeftIcon {
                it.setImageResource(R.drawable.inb_ic_arrow_left)
                it.setOnClickListener {
                    activity?.onBackPressed()
                }
            }
            setupRightText {
                it.setText("修改")
                it.setTextColor(Color.WHITE)
                (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = SizeUtils.dp2px(16f)
                    // Reassigning layoutParams applies the changed margin to the view.
                    it.layoutParams = this
                }
                val drawableIcon = getDrawable(R.drawable.inb_ic_edit)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set here
                // to a 14 dp square; without them the icon would not show at the intended size.
                drawableIcon?.setBounds(
                    0,
                    0,
                    SizeUtils.dp2px(14f),
                    SizeUtils.dp2px(14f)
                )
                it.setCompoundDrawables(drawableIcon, null, null, null)
                it.compoundDrawablePadding = SizeUtils.dp2px(2f)
                it.setOnClickListener {
                    viewModel.startEditing()
                }
                // Only an exact true shows the edit action; false or a null value hides it.
                viewModel.viewMode.observe(this@BuildingDetailFragment) { visible ->
                    it.visibility = if (visible == true) View.VISIBLE else View.GONE
                }
            }
        }

        setClickListeners()

        // The empty state says the building has been deleted; retry asks the view model to fetch
        // it again.
        requireView().findViewById<LoadingConstraintLayout>(R.id.loadingLayout).option = (DefaultStatusView(requireContext()).apply {
            setEmptyText("该建筑主体已被删除")
            setRetryListener {
                viewModel.fetchBuilding()
            }
        })

        adapter.setListener(viewModel.service)
        // Null emissions are skipped; each non-null list is handed to the adapter.
        viewModel.photos.observe(this@BuildingDetailFragment) {
            if (it != null) {
                adapter.addImages(it, 1)
            }
        }

        binding.setViewModel(
            viewModel
        )

        // Called after every observer and the binding are in place.
        viewModel.init(placeID, isNewContent, isOnlyShow, placeBuilding)
    }

    override fun onDestroyView() {
        // Pending service work is cancelled before the view is torn down.
        viewModel.service.cancelAll()
        super.onDestroyView()
    }

    private fun setClickListeners() {
        // One debounced listener covers all five views, so rapid repeat taps do not open stacked
        // dialogs or submit twice.
        ClickUtils.applyGlobalDebouncing(
            arrayOf<TextView>(
                requireView().findViewById(R.id.et_build_floor),
                requireView().findViewById(R.id.tv_build_structure),
                requireView().findViewById<ShapeTextView>(R.id.tv_cancel), // 返回
                requireView().findViewById<ShapeTextView>(R.id.tv_delete), // 删除
                requireView().findViewById<ShapeTextView>(R.id.tv_confirm) // 提交/保存
            ), {
            when (it.id) {
                R.id.et_build_floor -> {
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle("请选择层数")
                        val items = arrayListOf<CharSequence>()
                        // Offers 1 to 30 floors; which is zero-based, so picking the third item
                        // (which = 2) writes "3 层".
                        for (i in 1..30) {
                            items.add("$i 层")
                        }
                        val itemList = items.toTypedArray()
                        setItems(itemList) { dialog, which ->
                            requireView().findViewById<TextView>(R.id.et_build_floor)
                                .text = "${which + 1} 层"
                        }
                        show()
                    }
                }
                R.id.tv_build_structure -> {
                    // The structure list comes from the dictionary config as a JSON string array,
                    // for example ["a","b"] becomes a two-item list.
                    val strItems = DictConfigManager.getManager().get("BuildingStructures")
                    val itemsList: List<String>? = try {
                        // A null or malformed config makes this throw, including the
                        // NullPointerException from calling toList on a null result; the catch
                        // logs the raw text and yields null.
                        Gson().fromJson(strItems, Array<String>::class.java).toList()
                    } catch (e: Exception) {
                        LogUtils.e("string to list error\n${strItems}")
                        null
                    }

                    // With no usable list the tap does nothing beyond the log line.
                    if (itemsList == null) return@applyGlobalDebouncing

                    AlertDialog.Builder(requireContext()).apply {
                        setTitle("请选择结构")
                        val itemList = itemsList.toTypedArray<CharSequence>()
                        setItems(itemList) { dialog, which ->
                            requireView().findViewById<TextView>(R.id.tv_build_structure)
                                .text = itemsList[which]
                        }
                        show()
                    }
                }
                R.id.tv_cancel -> {
                    requireActivity().onBackPressed()
                }
                R.id.tv_delete -> {
                    // A canEdit of false or null blocks deletion with a toast, before any dialog.
                    if (viewModel.canEdit.value != true) {
                        ToastFacade.showShort("当前建筑主体无法删除")
                        return@applyGlobalDebouncing
                    }

                    AlertDialog.Builder(requireContext(), R.style.DeleteAlertDialog).apply {
                        setTitle("提示")
                        setMessage("是否删除当前建筑主体？")
                        setPositiveButton("删除") { dialog, which ->
                            viewModel.loadBuilding()
                        }
                        // Cancel only dismisses the dialog.
                        setNegativeButton("取消") { dialog, which

                            -> }
                        show()
                    }
                }
                R.id.tv_confirm -> {
                    // Validation and saving happen in the view model; progress and the return to
                    // the previous screen come from the saveProgress dialog.
                    viewModel.validateAndSave()
                }
            }
        })
    }

}
