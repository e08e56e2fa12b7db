/*
 * Holds six string lists as LiveData for a notice statistics screen, exposed both as public fields
 * and through getters. resetPlaceholders fills all of them with the same four-entry placeholder
 * list. self returns this instance, so the model can be bound or passed along as a value.
 */
package app.notice.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class StatisticsViewModel extends BaseViewModel {
    /**
     * Each list holds no value (getValue returns null) until resetPlaceholders or another caller
     * sets it.
     */
    public final MutableLiveData<List<String>> noticeList = new MutableLiveData<>();
    public final MutableLiveData<List<String>> pendingList = new MutableLiveData<>();
    public final MutableLiveData<List<String>> doneList = new MutableLiveData<>();
    public final MutableLiveData<List<String>> rejectedList = new MutableLiveData<>();
    public final MutableLiveData<List<String>> processingList = new MutableLiveData<>();
    public final MutableLiveData<List<String>> closedList = new MutableLiveData<>();

    public final MutableLiveData<List<String>> getRejectedList() {
        return this.rejectedList;
    }

    public final MutableLiveData<List<String>> getProcessingList() {
        return this.processingList;
    }

    public final MutableLiveData<List<String>> getClosedList() {
        return this.closedList;
    }

    public final StatisticsViewModel self() {
        return this;
    }

    public final MutableLiveData<List<String>> getNoticeList() {
        return this.noticeList;
    }

    public final MutableLiveData<List<String>> getPendingList() {
        return this.pendingList;
    }

    public final MutableLiveData<List<String>> getDoneList() {
        return this.doneList;
    }

    public final void resetPlaceholders() {
        // Each call builds a separate mutable list, so an observer that edits one category's list
        // does not change the others. setValue must run on the main thread and notifies active
        // observers at once.
        this.noticeList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
        this.pendingList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
        this.doneList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
        this.rejectedList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
        this.processingList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
        this.closedList.setValue(CollectionsKt.mutableListOf(new String[] {"- -", "- -", "- -", "..."}));
    }
}
