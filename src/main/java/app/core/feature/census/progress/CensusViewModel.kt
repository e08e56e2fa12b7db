package app.core.feature.census.progress

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel
import com.cyvodex.app.base.model.virtual.Filter

/**
 * 普查进度: the census progress rows of the regions under the chosen filter, with sample rows until
 * the census api exists.
 */
class CensusViewModel : BaseViewModel() {

    /**
     * Load state of the list ("loading", "content", "empty") for the loading layout.
     */
    val title = MutableLiveData<String>()

    /**
     * The line above the list: the scope the filter selects.
     */
    val subtitle = MutableLiveData<String>()

    val dataList = MutableLiveData<List<String>>()

    private var filter: Filter? = null

    fun applyFilter(filter: Filter): CensusViewModel {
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
        subtitle.value = "普查进度" + (filter?.showName() ?: "")
        val rows = listOf("", "", "", "", "")
        dataList.value = rows
        title.value = if (rows.isEmpty()) "empty" else "content"
    }
}
