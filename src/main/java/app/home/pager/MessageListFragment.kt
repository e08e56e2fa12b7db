/*
 * Shows a paged notification list backed by a NotificationListViewModel looked up for this
 * fragment. initView builds the RecyclerView with a MessageAdapter whose loading or empty view
 * calls reload. It then hands the refresh layout and that same adapter to the view model and
 * starts the first load. A tap on an item turns the notification's extra JSON into a map and
 * passes it to NotificationHandler.
 */
package app.home.pager

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityUtils
import app.binding.setLoadingEmptyView
import app.common.binding.views.PlaceDetailBinding
import app.decoration.ListDividerDecoration
import app.mapper.state.BaseBindingFragment
import app.push.umeng.NotificationHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.cyvodex.app.base.model.entity.Notification
import com.cyvodex.module.common.R
import com.cyvodex.module.common.message.MessageAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MessageListFragment :
    BaseBindingFragment<PlaceDetailBinding>() {

    /**
     * lazy delays the lookup until first use in initView, when the fragment is attached.
     */
    val viewModel: NotificationListViewModel by lazy {
        ActivityUtils.getFragmentViewModel(this, NotificationListViewModel::class.java)
    }

    companion object Factory {
        fun create(): MessageListFragment = MessageListFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.common_fragment_message_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(requireView().findViewById<RecyclerView>(R.id.recyclerView)) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration())

            val adapter = MessageAdapter()


            // The callback on the loading or empty view calls reload, giving the user a way to
            // retry after an empty or failed load.
            adapter.setLoadingEmptyView(requireContext()) { viewModel.reload() }


            adapter.setOnItemClickListener(NotificationClickListener)

            this.adapter = adapter
        }


        viewModel.bindRefreshLayout(
            this,
            requireView().findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout)
        )
        // The cast holds only because the with block above installed a MessageAdapter; this call
        // must stay after that block.
        viewModel.bindAdapter(
            this, requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as MessageAdapter
        )

        binding.setModel(viewModel)
        viewModel.reloadDeprecated()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * A stateless singleton, so every list shares one listener without leaking the fragment.
     */
    object NotificationClickListener : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val notification = adapter.getItem(position) as Notification
            // extras is null when the notification has no extra. Malformed JSON yields an empty
            // map instead of throwing out of the click.
            val extras: Map<*, *>? = notification.run {
                extra?.let {
                    try {
                        Gson().fromJson(it, HashMap::class.java) as Map<*, *>
                    } catch (e: Exception) {
                        HashMap<Any, Any>()
                    }
                }
            }

            // If getHandler returns null, the click does nothing.
            NotificationHandler.getHandler()?.messageClickHandle(extras as Map<String, Any>?)
        }

    }
}
