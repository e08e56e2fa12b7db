/*
 * Data-binding adapters that let layout XML attributes drive views. They attach and fill
 * RecyclerView adapters, switch loading and refresh layouts by status, and wire retry, refresh and
 * load-more callbacks. They also toggle editability, focus, selection and visibility, add list or
 * grid dividers, and load images through the load helpers. Each function runs whenever its bound
 * expression changes, works only on the view it is given and keeps no state of its own. Where two
 * adapters share an attribute name, data binding picks the one whose view and value types match.
 */
@file:JvmName("BindingAdaptersKt")

package app.binding

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.tabs.TabLayout
import com.cyvodex.app.base.R
import com.cyvodex.app.base.view.NiceToolBar
import app.imagepicker.PagedViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit
import net.cyvodex.ui.loadingview.LoadingConstraintLayout
import net.cyvodex.ui.loadingview.LoadingFrameLayout
import net.cyvodex.ui.multilayout.MultiLayout
import app.decoration.GridSpacingDecoration
import app.decoration.ListDividerDecoration
import ui.multiimage.EditableMultiAdapter

@BindingAdapter(value = ["adapter", "items"], requireAll = false)
fun <T> bindRecyclerAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<*>?,
    items: MutableList<T>?
) {
    recyclerView.adapter = adapter
    // The adapter is reassigned on every binding, but items are pushed only into a
    // BaseQuickAdapter, so other adapters must get their data some other way.
    if (adapter is BaseQuickAdapter<*, *> && items != null) {
        (adapter as BaseQuickAdapter<T, *>).setNewInstance(items)
    }
}

@BindingAdapter("refreshStatus")
fun bindRefreshStatus(smartRefreshLayout: SmartRefreshLayout, status: Int?) {
    // A null status leaves the layout as it is; any other value is handed to BindingUtils to
    // apply.
    if (status != null) {
        BindingUtils.applyRefreshState(smartRefreshLayout, status)
    }
}


@BindingAdapter("loadingStatus")
fun bindLoadingStatusConstraint(loadingConstraintLayout: LoadingConstraintLayout, loadStatus: String?) {
    // Only these five strings change the layout; null or any other value leaves the current state
    // showing.
    when (loadStatus) {
        "login" -> loadingConstraintLayout.showLogin()
        "loading" -> loadingConstraintLayout.showLoading()
        "error" -> loadingConstraintLayout.showError()
        "empty" -> loadingConstraintLayout.showEmpty()
        "content" -> loadingConstraintLayout.showContent()
    }
}

@BindingAdapter("loadingStatus")
fun bindLoadingStatusFrame(loadingContainer: LoadingFrameLayout, loadStatus: String?) {
    // Takes the same status strings as the LoadingConstraintLayout overload.
    when (loadStatus) {
        "login" -> loadingContainer.showLogin()
        "loading" -> loadingContainer.showLoading()
        "error" -> loadingContainer.showError()
        "empty" -> loadingContainer.showEmpty()
        "content" -> loadingContainer.showContent()
    }
}

@BindingAdapter("bindErrorClick")
fun bindLoadingFrameErrorClick(loadingContainer: LoadingFrameLayout, errorClick: (() -> Unit)) {
    // Each binding replaces the retry listener set by the one before.
    loadingContainer.option.setRetryListener(errorClick)
}

@BindingAdapter("errorClick")
fun bindLoadingConstraintErrorClick(loadingConstraintLayout: LoadingConstraintLayout, errorClick: (() -> Unit)) {
    loadingConstraintLayout.option.setRetryListener(errorClick)
}

@BindingAdapter("listViewModel")
fun bindListViewModel(refreshLayout: SmartRefreshLayout, listViewModel: PagedViewModel<*>?) {
    // Both listeners read listViewModel when they fire, so with a null model pulls call nothing.
    refreshLayout.setOnRefreshListener { refreshViewHodler -> listViewModel?.refresh() }
    refreshLayout.setOnLoadMoreListener { refreshViewHodler -> listViewModel?.loadMore() }
}

@BindingAdapter("bindEditable")
fun bindEditable(editText: EditText, editable: Boolean?) {
    // A null value counts as editable; false removes focus in both touch and key modes, so the
    // field cannot be typed into.
    editText.isFocusable = editable ?: true
    editText.isFocusableInTouchMode = editable ?: true
    // Returning true when the field is not editable consumes long presses, so no selection or
    // paste menu opens.
    editText.setOnLongClickListener {
        return@setOnLongClickListener !(editable ?: true)
    }
    editText.isLongClickable = (editable ?: true)
    editText.isClickable = (editable ?: true)
}

@BindingAdapter("onBackPress")
fun bindBackPress(toolBar: NiceToolBar, isBackPress: Boolean) {
    // Only true installs a listener; false leaves whatever backClickListener the toolbar already
    // has.
    if (isBackPress) {
        // If the toolbar's context is not an Activity, the click does nothing.
        toolBar.backClickListener = {
            val activity: Activity? = toolBar.context as? Activity
            activity?.onBackPressed()
        }
    }
}

@BindingAdapter("bindTitle")
fun bindTitle(toolBar: NiceToolBar, title: CharSequence?) {
    toolBar.titleTextView.text = title
}

@BindingAdapter("bindInputErrorHint")
fun bindInputErrorHint(view: View, canErrorHint: Boolean?) {
    // Only true triggers the scroll and shake; null or false does nothing.
    if (canErrorHint != true) return

    // Walks up the ancestors to the nearest NestedScrollView; if there is none, nothing happens.
    var viewParent = view.parent
    while (viewParent != null) {
        val parentView = viewParent

        if (parentView is NestedScrollView) {
            // Posted so that screen positions are read after the pending layout pass.
            parentView.post {
                val rect = IntArray(2)
                view.getLocationOnScreen(rect)
                val startY: Int = rect[1]
                parentView.getLocationOnScreen(rect)
                val lastY: Int = rect[1]
                // Scrolls so the view sits one view-height below the scroll view's top: a view 60
                // px tall at screen y 900, inside a scroll view whose top is at y 200, scrolls by
                // 640 and ends at y 260.
                parentView.smoothScrollBy(0, startY - lastY - view.height)
                YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(view)
            }
            break
        }

        viewParent = parentView.parent
    }
}

@BindingAdapter("canVisible")
fun bindCanVisible(targetView: View, canVisible: Boolean?) {
    // Null counts as hidden, and GONE also frees the view's layout space.
    targetView.visibility = if (canVisible == true) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["decorationWidth", "decorationHeight", "decorationColor", "isDrawTop", "isDrawBottom", "isGrid"], requireAll = false)
fun bindDecoration(view: RecyclerView, decorationWidth: Float?, decorationHeight: Float?, decorationColor: Int?, isDrawTop: Boolean?, isDrawBottom: Boolean?, isGrid: Boolean?) {
    // Every call adds a new decoration, and decorations from earlier calls stay attached.
    if (isGrid == true) {
        // Grid spacing defaults to 0 dp in both directions and color 0.
        view.addItemDecoration(
            GridSpacingDecoration(
                SizeUtils.dp2px(decorationWidth ?: 0f),
                SizeUtils.dp2px(decorationHeight ?: 0f),
                decorationColor ?: 0
            )
        )
    } else {
        // A LinearLayoutManager must be set before this runs, or the cast throws.
        val orientation = (view.layoutManager as LinearLayoutManager).orientation
        // List dividers default to 0.5 dp thick, with neither the top divider nor the last one
        // drawn.
        view.addItemDecoration(ListDividerDecoration(orientation, decorationColor
            ?: Color.parseColor("#F2F2F2"), SizeUtils.dp2px(decorationHeight ?: 0.5f)).apply {
            setShowTopDivider(isDrawTop ?: false)
            setShowLastDivider(isDrawBottom ?: false)
        })
    }
}

@BindingAdapter("isSelected")
fun bindSelected(view: View, isSelected: Boolean?) {
    view.isSelected = isSelected ?: false
}

@BindingAdapter("bindFocus")
fun bindFocus(view: View, b: Boolean?) {
    // Null or false clears focus, so the view gives up focus whenever the bound value is not true.
    if (b == true) {
        view.requestFocus()
    } else {
        view.clearFocus()
    }
}

@BindingAdapter("bindClickable")
fun bindClickable(view: View, b: Boolean?) {
    // Null keeps the view clickable.
    view.isClickable = b ?: true
}

@BindingAdapter("viewpager")
fun bindViewPager(tab: TabLayout, viewPager: ViewPager?){
    if (viewPager==null) return

    // The tabs are built from the pager's adapter and follow its page changes.
    tab.setupWithViewPager(viewPager)
}


@BindingAdapter("isNestedScrollingEnabled")
fun bindNestedScrolling(view: RecyclerView, b: Boolean) {
    view.isNestedScrollingEnabled = b
}

@BindingAdapter("bindMultiLayoutEdit")
fun bindMultiLayoutEditable(multiLayout: MultiLayout, editable: Boolean?) {
    val adapter = multiLayout.adapter
    // Only an EditableMultiAdapter is affected, and null counts as editable; notifyDataChanged
    // redraws its items in the new mode.
    if (adapter is EditableMultiAdapter) {
        adapter.editable = editable ?: true;
        adapter.notifyDataChanged()
    }
}

@BindingAdapter("animPrompt")
fun bindAnimPrompt(view: View, animatorType: Techniques?) {
    // Any non-null value plays the same 700 ms shake, repeated once.
    if (animatorType == null) return

    YoYo.with(Techniques.Shake).duration(700L).repeat(1).playOn(view)
}

@BindingAdapter("canVisible")
fun bindCanVisibleContent(view: View, visibility: String?) {
    // Only the status "content" shows the view; every other string, and null, hides it.
    view.visibility = if (visibility == "content") View.VISIBLE else View.GONE
}

@BindingAdapter("bindCover")
fun bindCover(view: ImageView, url: Any?){
    // With a one-day cache signature, the cover is fetched again once the day bucket from
    // applyCacheSignature changes.
    load(view, ImageLoadOptions(model = url, placeholderRes = R.drawable.religion_cover, errorRes = R.drawable.religion_cover, scaleType = ImageView.ScaleType.CENTER_CROP, cacheTime = 1, cacheUnit = TimeUnit.DAYS))
}

@BindingAdapter("rvScrollY")
fun bindRvScrollY(view: RecyclerView, scrollY: Int?) {
    // Skips when the view is already at that offset; a null value with a nonzero offset resets it
    // to 0.
    if (view.scrollY == scrollY) return

    view.scrollY = scrollY ?: 0
}

@BindingAdapter("url")
fun bindUrl(view: ImageView, url: Any?){
    // Loads a 50 dp resized image with a thin gray border by way of loadCircle.
    view.loadCircle(url)
}
