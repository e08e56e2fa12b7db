/*
 * Turns items into views for a MultiBaseLayout, with an optional editable mode. When editable,
 * getCount reports one extra slot, and getView turns that last index into an add-photo button. In
 * the same mode, getView wraps every other view from createContentView in an item_multi_edit frame
 * that has a close control. All clicks go to editListener, which may be null, and then clicks do
 * nothing.
 */
package ui.multiimage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import net.cyvodex.ui.multilayout.MultiBaseLayout
import net.cyvodex.ui.multilayout.R

abstract class EditableMultiAdapter<T>(editable: Boolean) : ItemAdapter<T>() {
    var editListener : MultiEditListener? = null
    var editable = editable
    fun isEditable() = this.editable

    // one extra slot for the "add" button while editable
    override fun getCount(): Int {
        return if(this.editable) super.getCount() + 1 else super.getCount()
    }

    override fun getView(layout: MultiBaseLayout, i: Int): View {
        val cxt = layout.context
        val padding = dpToPx(cxt, 8F)
        // With editable on and three items, getCount is 4, so i == 3 becomes the add button and
        // never reaches createContentView.
        if(this.editable&&i==getCount()-1){
            val pickUp = ImageView(layout.context)
            pickUp.setImageResource(R.drawable.ic_pick_up_photo)
            pickUp.setPadding(0,padding,padding,0)
            pickUp.setOnClickListener{
                this.editListener?.onAddClick()
            }
            return pickUp
        }

        var view = createContentView(layout,i)
        if(editable){
            val editLayout = LayoutInflater.from(layout.context).inflate(R.layout.item_multi_edit, layout, false)
            // The position i is captured at creation, so the delete callback reports the index
            // this view was built for.
            editLayout.findViewById<View>(R.id.iv_close).setOnClickListener { this.editListener?.onDeleteClick(i) }
            editLayout.findViewById<FrameLayout>(R.id.content).addView(view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
            view = editLayout
        }
        // The lambda reads view at click time, so in editable mode the wrapper frame is both the
        // view clicked and the view passed on.
        view.setOnClickListener {
            this.editListener?.onItemClick(i,view)
        }
        return view
    }

    abstract fun createContentView(layout: MultiBaseLayout, position: Int):View

    fun dpToPx(context: Context, dp: Float): Int {
        var f = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 8dp at density 2.0 gives 16.5,
        // which becomes 16.
        return (dp*f+0.5F).toInt()
    }

}
