/*
 * Holds the state of one construction-risk record: the selected risk type with three derived
 * flags, a load state, and LiveData fields for the inspection, rectification and acceptance
 * sections. initTypeAndData runs once to pick a type and fill the fields with fixed sample values.
 * The loadAsType methods simulate a one-second request that reports through loadState and stores a
 * pending type. applyPendingType then makes that type current through setType, which keeps the
 * flags consistent.
 */
package com.cyvodex.minzongwei.ui.constructionSafety.risk

import androidx.lifecycle.MutableLiveData
import android.net.Uri
import io.reactivex.Observable
import com.cyvodex.minzongwei.base.viewModel.BaseViewModel
import com.cyvodex.minzongwei.extension.applySchedulers
import com.cyvodex.minzongwei.extension.subscribeBy
import com.cyvodex.app.base.model.virtual.RatioButtomItem
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * 施工风险 ViewModel
 * 持有风险类型、选择状态及各项展示数据。
 */
class ConstructionRiskViewModel : BaseViewModel() {

    /** 当前选中的风险类型 */
    val selectedType = MutableLiveData<Int>()
    private val title = MutableLiveData<String>()

    /** 异步加载状态: 1=刷新中, 2=成功, 3=失败 */
    val loadState = MutableLiveData<Int>()
    /** 待应用的加载成功后的风险类型（未设置时默认 8） */
    private var pendingType: Int = 8

    /**
     * The setter is private, but callers can still set values on the MutableLiveData it holds.
     */
    var progress = MutableLiveData<Int>()
        private set

    /**
     * setType resets this to false whenever the type actually changes.
     */
    val changed = MutableLiveData<Boolean>()

    val buildingName = MutableLiveData<String>()
    val structureInfo = MutableLiveData<String>()

    val photos = MutableLiveData<List<Uri>>()

    val description = MutableLiveData<String>()


    val levels = MutableLiveData<List<RatioButtomItem>>()
    val handleOptions = MutableLiveData<List<RatioButtomItem>>()


    val checkDate = MutableLiveData<String>()

    val inspector = MutableLiveData<String>()
    val reviewer = MutableLiveData<String>()

    val rectifyPhotos = MutableLiveData<List<Uri>>()

    val rectifyContent = MutableLiveData<String>()


    val rectifier = MutableLiveData<String>()

    val rectifyDate = MutableLiveData<String>()

    val acceptPhotos = MutableLiveData<List<Uri>>()

    val acceptContent = MutableLiveData<String>()

    val acceptPassed = MutableLiveData<Boolean>()

    val acceptDate = MutableLiveData<String>()

    val acceptor = MutableLiveData<String>()

    /**
     * setType derives these from selectedType: 8 for the first, 4 or 64 for the second, 16 for the
     * third. Add mode sets only isTypeEight, so the other two stay null until setType runs.
     */
    val isTypeEight = MutableLiveData<Boolean>()
    val isTypeGroupC = MutableLiveData<Boolean>()
    val isTypeSixteen = MutableLiveData<Boolean>()


    /**
     * The full option lists show until loadMockData narrows each one to its first entry.
     */
    init {
        levels.value = RISK_LEVELS
        handleOptions.value = HANDLE_MEASURES
    }

    /** 设置待应用的风险类型，在异步加载成功回调中调用 */
    fun setPendingType(type: Int) {
        pendingType = type
    }

    fun initTypeAndData(isAdd: Boolean) {
        // Returns early once a type exists, so a second call neither changes the type nor reloads
        // the sample data.
        if (selectedType.value != null) return

        if (isAdd) {
            // Add mode sets type 8 directly instead of through setType, so changed is not reset on
            // this path.
            selectedType.value = 8
            isTypeEight.value = true
        } else {
            pickRandomType()
        }
        loadMockData()
    }

    /** 延时 1 秒后标记加载成功，并记录待应用的风险类型 4 */
    fun loadAsType4() {
        loadState.value = 1
        // The timer emits once after one second. Success sets loadState to 2 and only then records
        // the pending type. Failure sets it to 3 and leaves pendingType unchanged.
        Observable.timer(1, TimeUnit.SECONDS).applySchedulers().subscribeBy(
            onError = { _, _ -> loadState.value = 3 }
        ) { loadState.value = 2; setPendingType(4) }
    }

    /** 延时 1 秒后标记加载成功，并记录待应用的风险类型 16 */
    fun loadAsType16() {
        loadState.value = 1
        Observable.timer(1, TimeUnit.SECONDS).applySchedulers().subscribeBy(
            onError = { _, _ -> loadState.value = 3 }
        ) { loadState.value = 2; setPendingType(16) }
    }

    /** 延时 1 秒后标记加载成功，并记录待应用的风险类型 2 */
    fun loadAsType2() {
        loadState.value = 1
        Observable.timer(1, TimeUnit.SECONDS).applySchedulers().subscribeBy(
            onError = { _, _ -> loadState.value = 3 }
        ) { loadState.value = 2; setPendingType(2) }
    }

    /** 应用待处理的风险类型 */
    fun applyPendingType() = setType(pendingType)


    /** 随机选一个风险类型（1/4/16/32/64） */
    private fun pickRandomType() {
        // nextInt(5) gives 0 to 4, so for example 3 selects 32. selectedType is always null on
        // this path, so setType applies the value.
        setType(listOf(1, 4, 16, 32, 64)[Random().nextInt(5)])
    }

    /** 加载模拟数据 */
    private fun loadMockData() {
        buildingName.value ="主殿"
        structureInfo.value ="木质结构/200m/约200年前"

            photos.value = mutableListOf(
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"),
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"))

            description.value = "测试数据。。。。。"

            // subList(0, 1) keeps only the first entry and is a view backed by the shared
            // companion list.
            levels.value = RISK_LEVELS.subList(0, 1)
            handleOptions.value = HANDLE_MEASURES.subList(0, 1)

            checkDate.value = "2018-10-20"
            inspector.value = "测试人员"
            reviewer.value = "测试复核人员"

            rectifyPhotos.value = mutableListOf(
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"),
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"))
            rectifyContent.value = "整改内容\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002\u3002"

            rectifier.value = "测试人员"
            rectifyDate.value = "2018-10-18"

            acceptPhotos.value = mutableListOf(
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"),
                    Uri.parse("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1539772886079&di=d840afa6c8375533904d207fc19257ab&imgtype=0&src=http%3A%2F%2Fs10.sinaimg.cn%2Fmw690%2F005Telv3zy75y5OfV8Z19"))

            acceptContent.value = "验收内容\u3002\u3002\u3002\u3002\u3002\u3002\u3002"
            acceptPassed.value = true
            acceptDate.value = "2018-10-25"
            acceptor.value = "复核人"

    }

    /** 切换风险类型并更新各类型标记 */
    private fun setType(type: Int) {
        // A repeated type returns before changed is reset. For example, switching from 16 to 64
        // sets changed false, isTypeEight false, isTypeGroupC true and isTypeSixteen false.
        selectedType.value?.let {
            if (type == it) return
        }
        changed.value = false
        selectedType.value = type
        isTypeEight.value = type == 8
        isTypeGroupC.value = type == 4 || type == 64
        isTypeSixteen.value = type == 16
    }

    companion object {
        /**
         * Every instance shares these companion lists. Each entry pairs a name with its
         * description, and the last measure has empty content.
         */
        private val RISK_LEVELS = mutableListOf<RatioButtomItem>().apply {
            add(RatioButtomItem("A级", "结构承载力目前能满足正常使用要求，未发现危险点，房屋结构安全"))
            add(RatioButtomItem("B级", "结构承载力基本满足正常使用要求，个别结构构件处于危险状态，但不影响主体结构，基本满足正常使用要求"))
            add(RatioButtomItem("C级", "部分承重结构承载力不能满足正常使用要求，局部出现险情，构成局部危房"))
            add(RatioButtomItem("D级", "承重结构承载力已不能满足正常使用要求，房屋整体出现险情，构成整幢危房"))
            add(RatioButtomItem("E级", "存在地质灾害风险"))
        }
        private val HANDLE_MEASURES = mutableListOf<RatioButtomItem>().apply {
            add(RatioButtomItem("观察使用", "采取适当安全技术措施后，尚能短期使用，但需继续观察"))
            add(RatioButtomItem("处理使用", "采取适当技术措施后，可解除危险"))
            add(RatioButtomItem("停止使用", "已无修缮价值，暂时不便拆除，不危及相邻建筑和影响他人安全"))
            add(RatioButtomItem("整体拆除", "整幢危险且无修缮价值，需立即拆除"))
            add(RatioButtomItem("其他措施", ""))
        }
    }
}
