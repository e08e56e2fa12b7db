/*
 * Feeds AMap search tips to an adapter view, showing each tip's name and district in one row.
 * setTips replaces the whole list and notifies observers. getItem returns the tip's name rather
 * than the Tip itself. The filter never changes the list, because it returns empty results and
 * publishes nothing, so the rows shown come only from setTips.
 */
package module.map.location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.amap.api.services.help.Tip
import com.cyvodex.module.map.R

class TipsAdapter(private val context: Context) : BaseAdapter(), Filterable {

    val tips: MutableList<Tip> = ArrayList()

    /**
     * Copies the given elements into tips, so later changes to the caller's list don't reach the
     * adapter.
     */
    fun setTips(newTips: List<Tip>) {
        tips.clear()
        tips.addAll(newTips)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return tips.size
    }

    override fun getItem(position: Int): Any {
        return tips[position].name
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so they do not stay attached to a tip across setTips.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)
        val view: View
        val holder: Holder
        // A row is inflated only when no recycled view is given, and the Holder stored in its tag
        // spares repeated findViewById calls.
        if (convertView == null) {
            view = inflater.inflate(R.layout.map_item_location_info, null)
            holder = Holder()
            holder.nameView = view.findViewById<TextView>(R.id.item_location_info_name)
            holder.districtView = view.findViewById(R.id.item_location_info_district)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as Holder
        }

        val tip = tips[position]
        holder.nameView?.let {
            it.text = tip.name
        }
        holder.districtView?.let {
            it.text = tip.district
        }
        return view
    }

    override fun getFilter(): Filter {
        return EmptyFilter()
    }

    class EmptyFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

        }

    }

    class Holder {

        var nameView: TextView? = null
        var districtView: TextView? = null

    }
}
