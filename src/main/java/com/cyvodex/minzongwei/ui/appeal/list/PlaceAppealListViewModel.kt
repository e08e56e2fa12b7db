/*
 * Supplies mock appeal data. Refresh and load-more each emit a new list of ten identical
 * placeholder strings, delayed through showWithDelay(1000), into the base class's bindRefresh or
 * bindLoadMore.
 */
package com.cyvodex.minzongwei.ui.appeal.list

import io.reactivex.Observable
import com.cyvodex.minzongwei.base.viewModel.ListViewModel
import com.cyvodex.minzongwei.extension.showWithDelay

class PlaceAppealListViewModel : ListViewModel<String>(){

    override fun refreshData() {
       bindRefresh(Observable.create<List<String>> {
            it.onNext(createMockAppeals())
            it.onComplete()
        }.showWithDelay(1000))
    }

    override fun loadMoreData() {
        bindLoadMore(Observable.create<List<String>> {
            it.onNext(createMockAppeals())
            it.onComplete()
        }.showWithDelay(1000))
    }

    fun createMockAppeals(): List<String> {
        val list = mutableListOf<String>()
        // The range 0..9 includes both ends, so every page holds ten items.
        for (i in 0..9){
            list.add("申述内容。。。。")
        }
        return list
    }
}
