package app.core.feature.census.progress

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.virtual.Filter

/**
 * 未完成普查: the regions under the chosen filter whose census is not finished, with sample rows
 * until the census api exists.
 */
class NotFinishedViewModel : BaseViewModel() {

    /**
     * Load state of the list ("loading", "content", "empty") for the loading layout.
     */
    val title = MutableLiveData<String>()

    /**
     * The line above the list: the scope the filter selects.
     */
    val detail = MutableLiveData<String>()

    val dataList = MutableLiveData<List<String>>()

    private var filter: Filter? = null

    fun applyFilter(filter: Filter): NotFinishedViewModel {
        this.filter = filter
        return this
    }

    fun onFilterSelected(filter: Filter) {
        applyFilter(filter)
        loadSampleData()
    }

    fun retry() {
        loadSampleData()
    }

    fun loadSampleData() {
        detail.value = "未完成普查" + (filter?.showName() ?: "")
        val rows = listOf("", "", "")
        dataList.value = rows
        title.value = if (rows.isEmpty()) "empty" else "content"
    }
}
