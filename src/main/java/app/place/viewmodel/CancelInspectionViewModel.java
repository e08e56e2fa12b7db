/*
 * Turns a Place into five LiveData strings for a cancelled-inspection screen. setPlace stores the
 * place without publishing anything. refresh then reads it and pushes cover, nickname, address,
 * cancel time and cancel reason, so setPlace must come before refresh for any values to appear.
 */
package app.place.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.cyvodex.app.base.model.entity.Place;

import app.binding.DateUtilsKt;
import app.viewmodel.BaseViewModel;

import java.util.Date;

public final class CancelInspectionViewModel extends BaseViewModel {
    public final MutableLiveData<String> cover = new MutableLiveData<>();
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    public final MutableLiveData<String> address = new MutableLiveData<>();
    public final MutableLiveData<String> cancelTime = new MutableLiveData<>();
    public final MutableLiveData<String> cancelReason = new MutableLiveData<>();
    public Place place;

    public CancelInspectionViewModel() {
        new MutableLiveData<>();
    }

    /**
     * Returns this so a caller can chain the refresh, as in setPlace(p).refresh().
     */
    public final CancelInspectionViewModel setPlace(Place place) {
        CancelInspectionViewModel result = this;
        this.place = place;
        return result;
    }


    public final MutableLiveData<String> getCancelReason() {
        return this.cancelReason;
    }

    public final MutableLiveData<String> getCancelTime() {
        return this.cancelTime;
    }

    public final MutableLiveData<String> getAddress() {
        return this.address;
    }

    public final MutableLiveData<String> getCover() {
        return this.cover;
    }

    public final MutableLiveData<String> getNickname() {
        return this.nickname;
    }

    public final void refresh() {
        Place current = this.place;
        // With no place, cover, nickname and address are published as null, while the time and
        // reason fall back to fixed text.
        this.cover.setValue(current != null ? current.getCover() : null);
        current = this.place;
        this.nickname.setValue(current != null ? current.getNickname() : null);
        current = this.place;
        this.address.setValue(current != null ? current.completeAddress() : null);
        current = this.place;
        Date time;
        String timeText;
        // The fallback text is used when there is no place, no cancellation time, or formatDate
        // returns null. Otherwise only the year and month are kept, so two cancellations in the
        // same month show identical text.
        if (current == null || (time = current.getCancelInspectionTime()) == null
                || (timeText = DateUtilsKt.formatDate(time, "yyyy-MM")) == null) {
            timeText = "暂无时间";
        }

        this.cancelTime.setValue(timeText);
        current = this.place;
        String reason;
        if (current == null || (reason = current.getCancelInspectionReason()) == null) {
            reason = "暂无原因";
        }

        this.cancelReason.setValue(reason);
    }
}
