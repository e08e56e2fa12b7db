/*
 * Lists API base hosts to choose from: two built-in entries followed by user-added ones that are
 * stored as a JSON array in SharedPreferences. Tapping a row passes that host to
 * ApiClient.hostConfig and rebinds the list so only that row shows as selected. The confirm button
 * appends a typed host and each row's delete removes a user-added one; both rewrite the stored
 * list through saveHostList. The companion object also holds the tap counter that another screen
 * attaches to a view to open this one.
 */
package com.cyvodex.module.common.about

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvodex.app.base.ui.EasyToolbar
import com.cyvodex.module.common.R
import j.i.a.b.config.ApiClient
import app.binding.toJson2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import net.cyvodex.lib.base.BaseActivity
import net.cyvodex.ui.shapeview.ShapeTextView

class DebugActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.common_activity_debug

    /**
     * Read once when the activity is created. The row equal to this value is drawn selected and
     * its delete button stays hidden.
     */
    private var currentHost = ApiClient.hostConfig.getHost()
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<EasyToolbar>(R.id.debug_toolbar).apply {
            setTitle("调试")
            configLeftIcon {
                it.setImageResource(R.drawable.common_ic_arrow_left)
                it.setOnClickListener { onBackPressed() }
            }

            configRightText {
                it.text = "跳转V1版本"
                it.setTextColor(Color.WHITE)
                it.setOnClickListener {
                    try {
                        // Any failure launching the other package is swallowed, so the button then
                        // simply does nothing.
                        AppUtils.launchApp("com.cyvodex.pinganzongjiao.debug")
                    } catch (e: Exception) {
                    }
                }
            }
        }

        // hosts mirrors only the stored user entries and is what gets persisted. environmentList
        // is the adapter's data and also holds the built-ins, so adds and deletes must change both
        // lists.
        val hosts = getHostList().toMutableList()
        val environmentList = arrayListOf<String>()

        environmentList.add("https://dev.api.example/api/v1/")
        environmentList.add("http://prod.api.example/api/v1/")
        environmentList.addAll(hosts)

        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_item_environment) {
            init {
                addChildClickViewIds(R.id.tv_delete)
            }

            override fun convert(holder: BaseViewHolder, item: String) {
                // Built-ins never show delete because they are not in hosts, and the active host
                // cannot be deleted either.
                holder.setVisible(R.id.tv_delete, hosts.contains(item) && currentHost != item)
                holder.getView<TextView>(R.id.radio).apply {
                    val displayText = when (item) {
                        "https://dev.api.example/api/v1/" -> "(测试环境)$item"
                        "http://prod.api.example/api/v1/" -> "(正式环境)$item"
                        else -> item
                    }
                    text = displayText
                    isSelected = currentHost == item
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            currentHost = item
            ApiClient.hostConfig.setHost(item)
            // A full refresh is needed because the previously selected row must lose its selected
            // state and regain its delete button.
            adapter.notifyDataSetChanged()
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as String
            adapter.removeAt(position)
            // remove drops only the first equal entry, so if a host was added twice, one copy
            // stays in both lists after a single delete.
            hosts.remove(item)
            saveHostList(hosts)
        }

        adapter.setNewInstance(environmentList)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@DebugActivity)
            this.adapter = adapter
        }

        findViewById<ShapeTextView>(R.id.tv_confirm).apply {
            setOnClickListener {
                val ip = this@DebugActivity.findViewById<EditText>(R.id.editText).text.toString()
                // Blank input is ignored. Anything else is stored exactly as typed, with no format
                // or duplicate check.
                if (ip.isNotBlank()) {
                    hosts.add(ip)
                    this@DebugActivity.findViewById<EditText>(R.id.editText).setText("")
                    saveHostList(hosts)
                    adapter.addData(ip)
                }
            }
        }
    }

    companion object {
        private const val tapWindowMillis = 2000
        /**
         * These are companion-object state, shared by every view this is attached to and kept for
         * the whole process. Taps made on different screens therefore count toward the same
         * window.
         */
        private var lastTap: Long = 0
        private var tapTimestamps = LongArray(5)

        // Five taps within tapWindowMillis open the debug screen, at most once per second.
        fun enableTapToDebug(view: View, context: Context) {
            // Making the view clickable lets views that normally ignore clicks, such as a toolbar,
            // receive taps. Setting the listener replaces any click listener the view already had.
            view.isClickable = true
            view.setOnClickListener {
                // Shifts the five-slot history left so index 0 holds the oldest of the last five
                // taps and the last slot holds the newest. Taps at 1000, 1300, 1600, 1900 and 2200
                // ms span 1200 ≤ 2000 and, with lastTap still 0, open the screen. A sixth tap at
                // 2500 also spans 1200, but it is only 300 after lastTap, so nothing happens.
                System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.size - 1)
                tapTimestamps[tapTimestamps.size - 1] = System.currentTimeMillis()

                if (tapWindowMillis >= tapTimestamps[tapTimestamps.size - 1] - tapTimestamps[0] && tapTimestamps[tapTimestamps.size - 1] - lastTap > 1000) {
                    lastTap = tapTimestamps[tapTimestamps.size - 1]
                    context.startActivity(
                        Intent(
                            context,
                            DebugActivity::class.java
                        )
                    )
                }
            }
        }

        /**
         * Returns the stored user hosts, or an empty list when nothing is stored or the text does
         * not parse as a JSON string array. A parse failure is only logged.
         */
        fun getHostList(): List<String> {
            val jsonString = SPUtils.getInstance().getString("HOST_LIST")
            if (jsonString != null) {
                val list = try {
                    Gson().fromJson(jsonString, Array<String>::class.java).toList()
                } catch (e: Exception) {
                    LogUtils.d("string to list error\n$jsonString")
                    null
                }
                if (list != null) return list
            }
            return listOf()
        }

        fun saveHostList(list: List<String>) {
            // Whatever toJson2 writes must stay readable by the Gson array parse in getHostList,
            // or every saved host is lost on the next read.
            val jsonString: String = toJson2(list)
            SPUtils.getInstance().put("HOST_LIST", jsonString)
        }
    }
}
