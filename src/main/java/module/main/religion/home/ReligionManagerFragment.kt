/*
 * Builds a home screen of three four-column icon grids and four header cards, and sends each tap
 * either to an in-app route or to a web page. The menu lists live in the companion object; the
 * peace-building grid picks a short or long list by the user's organization level. The
 * business-center grid and the cockpit card take their status and url from the "ModuleConfigs"
 * JSON in DictConfigManager.store, and the query-center grid is filled from the "SearchCenterUrls"
 * JSON. initView must attach every adapter before the loaders run, because the loaders read the
 * adapters back from the RecyclerViews. While the view lives, the dictionary observer re-runs the
 * module-config load.
 */
package module.main.religion.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.BindingUtils
import app.binding.getColor
import app.binding.tintImageView
import app.common.callback.store.DictConfigManager
import app.mapper.state.BaseFragment
import app.nav.RouteNavigator
import app.toast.ToastFacade
import com.google.gson.Gson
import com.cyvodex.app.base.manager.user.UserManager
import com.cyvodex.app.base.model.entity.ModuleConfig
import com.cyvodex.app.base.model.entity.ModuleConfigStatusEnum
import com.cyvodex.app.base.model.entity.OrganizationLevelEnum
import com.cyvodex.module.main.v1.R
import com.cyvodex.module.main.v1.religion.MainClickAdapter
import com.cyvodex.module.main.v1.religion.MainItem
import com.cyvodex.module.main.v1.religion.SearchCenterItem
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.sankuai.waimai.router.Router
import kotlinx.android.synthetic.main.main_v1_fragment_religion_manager.*

class ReligionManagerFragment : BaseFragment() {

    // Holds the cockpit config from the last parse. It stays null until a config with the cockpit
    // name arrives, and until then tapping the focus card does nothing.
    private var cockpitConfig:ModuleConfig? = null

    companion object {
        fun create(): ReligionManagerFragment {
            return ReligionManagerFragment()
        }

        /**
         * These lists sit in the companion object, so they and the MainItem objects in them are
         * shared by every instance of this fragment.
         */
        private val compactMenuItems = mutableListOf(
            MainItem("场所排名", R.drawable.main_v1_ic_changsuopaiming, routerUri = "/inspection/statistics/statistics/place/rank"),
            MainItem("消防大检查", R.drawable.main_v1_ic_xiaofangdajiancha, routerUri = "/fireSafety/home"),
            MainItem("建筑大检查", R.drawable.main_v1_ic_jianzhudajiancha, routerUri = "/syraTo/home"),
            MainItem("我的平安创建", R.drawable.main_v1_ic_wodepinganchuangjian, routerUri = "/main/v1")
        )

        private val fullMenuItems = mutableListOf(
            MainItem("机构排名", R.drawable.main_v1_ic_jigoupaiming, routerUri = "/inspection/statistics/organization/rank"),
            MainItem("场所排名", R.drawable.main_v1_ic_changsuopaiming, routerUri = "/inspection/statistics/statistics/place/rank"),
            MainItem("问题分析", R.drawable.main_v1_ic_wentifenxi, routerUri = "/inspection/statistics/problem/analysis"),
            MainItem("实施进度", R.drawable.main_v1_ic_shishijindu, routerUri = "/inspection/statistics/implementation/scheduling"),
            MainItem("消防大检查", R.drawable.main_v1_ic_xiaofangdajiancha, routerUri = "/fireSafety/home"),
            MainItem("建筑大检查", R.drawable.main_v1_ic_jianzhudajiancha, routerUri = "/syraTo/home"),
            MainItem("我的平安创建", R.drawable.main_v1_ic_wodepinganchuangjian, routerUri = "/main/v1"),
        )

        /**
         * applyModuleConfig writes status and url into these items in place. Because the list is
         * shared, those values outlive a single fragment until a later config overwrites them.
         */
        private val businessCenterItems = mutableListOf(
            MainItem("财务监管", R.drawable.main_v1_ic_caiwujianguan, routerUri = "/web"),
            MainItem("宗教院校", R.drawable.main_v1_ic_yuanxiaoguanli, R.color.colorPrimary, routerUri = "/web"),
            MainItem("绩效督查", R.drawable.main_v1_ic_jixiaojiancha, R.color.colorPrimary, routerUri = "/web"),
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.main_v1_fragment_religion_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_peacebuilding.layoutManager = GridLayoutManager(rv_peacebuilding.context, 4)
        rv_peacebuilding.setHasFixedSize(true)
        val peacebuildingAdapter = MainClickAdapter()
        // A null account, organization or level code does not equal TOWN, so it falls through to
        // the full list.
        val levelCode = UserManager.getInstance().account?.organization?.levelCode
        // For example, a town-level user gets 4 items, which is one row in the 4-column grid; any
        // other user gets 7 items, laid out as rows of 4 and 3.
        val peacebuildingMenus = if (levelCode == OrganizationLevelEnum.TOWN) {
            compactMenuItems
        } else {
            fullMenuItems
        }
        peacebuildingAdapter.setNewInstance(peacebuildingMenus)
        // An item with a null routerUri shows a coming-soon toast instead of routing.
        peacebuildingAdapter.setOnItemClickListener { adapter, view, position ->
            val mainItem = adapter.getItem(position) as MainItem
            val uri: String? = mainItem.routerUri
            if (null != uri) {
                Router.startUri(requireContext(), uri)
            } else {
                ToastFacade.showShort("即将上线")
            }
        }
        rv_peacebuilding.adapter = peacebuildingAdapter

        rv_business_center.layoutManager = GridLayoutManager(rv_business_center.context, 4)
        rv_business_center.setHasFixedSize(true)
        val mBusinessCenterAdapter = MainClickAdapter()
        mBusinessCenterAdapter.setNewInstance(businessCenterItems)
        mBusinessCenterAdapter.setOnItemClickListener { adapter, view, position ->
            val mainItem = adapter.getItem(position) as MainItem
            // Any other status, such as CLOSE, or a status not yet set by a config, makes the tap
            // do nothing.
            when (mainItem.status) {
                ModuleConfigStatusEnum.WAITTING_DEVELOP -> {
                    ToastFacade.showShort("即将上线")
                }
                ModuleConfigStatusEnum.OPEN -> {
                    RouteNavigator.openWeb(requireContext(), mainItem.url, mainItem.name,true)
                }
            }
        }
        rv_business_center.adapter = mBusinessCenterAdapter

        rv_query_center.layoutManager = GridLayoutManager(rv_query_center.context, 4)
        rv_query_center.setHasFixedSize(true)
        val mQueryCenterAdapter = MainClickAdapter()
        // No items are set here. loadSearchCenterItems fills this adapter later, so it has to be
        // attached before that call.
        mQueryCenterAdapter.setOnItemClickListener { adapter, view, position ->
            val mainItem = adapter.getItem(position) as MainItem
            // Only items mapped to the web route react to a tap; all other items are ignored.
            if (mainItem.routerUri == "/web") {
                LogUtils.d("查询中心点击:" + BindingUtils.toJson2(mainItem))
                RouteNavigator.openWeb(requireContext(), mainItem.url, mainItem.name)
            }
        }
        rv_query_center.adapter = mQueryCenterAdapter

        // The order matters: both loaders and the card clicks use the views and adapters set up
        // above.
        loadModuleConfigs()
        loadSearchCenterItems()
        initHomeCardClicks()

        // 当字典或配置发生改变时重新加载数据
        DictConfigManager.store.selectedName.observe(viewLifecycleOwner, Observer { loadModuleConfigs() })
        DictConfigManager.store.remove( "ModuleConfigs")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Matches items by exact name. A config that names no business item changes nothing, and when
    // two configs share a name the later one in the list wins.
    private fun applyModuleConfig(config: ModuleConfig) {
        for (item in businessCenterItems) {
            if (item.name == config.name) {
                item.status = config.status
                item.url = config.url
            }
        }
    }

    // A parse exception is logged and turns into null. In that case the items and cockpitConfig
    // keep their earlier values, but the grid is still refreshed below.
    private fun parseModuleConfigs(json: String) {
        val configs: List<ModuleConfig>? = try {
            Gson().fromJson(json, Array<ModuleConfig>::class.java).toList()
        } catch (ex: Exception) {
            LogUtils.d("string to list error\n$json")
            null
        }


        // Dispatches on the config name. The cockpit entry drives the focus card rather than the
        // grid, and every unmatched name goes to the business-center items.
        configs?.forEach { config: ModuleConfig ->
            when (config.name) {
                "热力图" -> {
                }
                "驾驶舱" -> {
                    cockpitConfig = config
                    // For example, a CLOSE status tints the icon and the text with the blue
                    // resource colour, while any other status passes -1 to both.
                    val color = if (config.status == ModuleConfigStatusEnum.CLOSE) getColor(R.color.main_bg_blue_5AC7F9) else -1
                    tintImageView(iv_home_data_center, color)
                    tv_home_data_center.setTextColor(color)
                }
                else -> {
                    applyModuleConfig(config)
                }
            }

        }
        // This refresh is needed because applyModuleConfig changes items in place, and the adapter
        // cannot see that change by itself.
        rv_business_center.adapter?.notifyDataSetChanged()
    }

    private fun initHomeCardClicks(){
        val clickViews = arrayOf(
             cl_home_chart,
             cl_home_untreated,
             cl_home_pandect,
             cl_home_focus
        )
        // Debounces taps on the four cards, so a quick double tap does not open the same page
        // twice.
        ClickUtils.applyGlobalDebouncing(clickViews, object : View.OnClickListener {
            override fun onClick(v: View) {

                when(v.id){
                    R.id.cl_home_chart ->
                        RouteNavigator.openWeb(requireContext(), "http://apps.portal.example/pazj/web/#/HeatMaps/HeatMapOfPlace?Organization_ID=4BDD890F-B619-405C-A9D7-C64456D68561&CityName=浙江省","场所地图")
                    R.id.cl_home_untreated->
                        RouteNavigator.openWeb(requireContext(), "http://apps.portal.example/pazj/web/#/HeatMaps/HeatMapOfOpinions?Organization_ID=4BDD890F-B619-405C-A9D7-C64456D68561&CityName=浙江省","舆情监测")
                    R.id.cl_home_pandect->{
                        Router.startUri(requireContext(), "/notice/lst")
                    }
                    R.id.cl_home_focus->{
                        // Reads cockpitConfig at tap time, so the result follows the latest parse.
                        // A null config or a CLOSE status reaches the empty branch.
                        when(cockpitConfig?.status){
                            ModuleConfigStatusEnum.OPEN -> RouteNavigator.openWeb(requireContext(), cockpitConfig?.url,cockpitConfig?.name,true)
                            ModuleConfigStatusEnum.WAITTING_DEVELOP -> ToastFacade.showShort("即将上线")
                            else -> {}
                        }
                    }
                }

            }
        })
    }


    /** 加载模块配置 */
    private fun loadModuleConfigs() {
        // Runs once from initView and again each time the observed selected name changes, so the
        // business items and the cockpit card follow the current dictionary.
        val json = DictConfigManager.store.get( "ModuleConfigs")
        parseModuleConfigs(json)
    }

    /** 加载查询中心配置项 */
    private fun loadSearchCenterItems() {
        val json = DictConfigManager.store.get( "SearchCenterUrls")
        // Uses the same parse-or-null pattern as parseModuleConfigs; any exception is logged with
        // the raw JSON.
        val configs: List<SearchCenterItem>? = try {
            Gson().fromJson(json, Array<SearchCenterItem>::class.java).toList()
        } catch (ex: Exception) {
            LogUtils.d("string to list error\n$json")
            null
        }

        // Each SearchCenterItem is converted to a MainItem, and the whole list replaces the
        // adapter's data. After a parse failure the grid keeps what it showed. The cast below
        // throws if the query adapter was not attached first.
        configs?.let { list ->
            val mainList = mutableListOf<MainItem>()
            for (it in list) {
                mainList.add(it.toMainItem())
            }

            (rv_query_center.adapter as MainClickAdapter).setNewInstance(mainList)
        }
    }
}
