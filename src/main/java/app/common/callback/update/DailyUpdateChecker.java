/*
 * Decides whether data should be refreshed, using an SPUtils store named by getLogTag to keep the
 * last refresh time under the key "date". Mode 1 asks for a refresh only when no time has been
 * saved today; every other mode always asks for one. Callers check isNeedUpdate, then call
 * saveUpdateTime after refreshing, so that later mode-1 checks on the same day return false.
 */
package app.common.callback.update;

import android.text.format.DateUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public abstract class DailyUpdateChecker {
    public final String UPDATE_STORE_KEY = "date";

    public abstract String getLogTag();

    public abstract int getUpdateMode();

    public final boolean isNeedUpdate() {
        boolean isNeedUpdateData;
        switch(this.getUpdateMode()) {
            case 1:
                long lastSaveTime = SPUtils.getInstance(this.getLogTag()).getLong(UPDATE_STORE_KEY);
                // SPUtils returns -1 for an absent long key, so -1 means no refresh time was ever
                // saved.
                boolean haveSaveValue = lastSaveTime != -1L;
                boolean isToday = DateUtils.isToday(lastSaveTime);
                LogUtils.d(this.getLogTag() + " UPDATE_EVERYDAY_FIRST_TIME: haveSaveValue = " + haveSaveValue + ",isToday = " + isToday + " ");
                isNeedUpdateData = !(haveSaveValue && isToday);
                break;
            case 0:
            default:
                isNeedUpdateData = true;
        }

        LogUtils.d(this.getLogTag() + " 是否需要更新 isNeedUpdateData = " + isNeedUpdateData);
        return isNeedUpdateData;
    }

    public final void saveUpdateTime() {
        SPUtils.getInstance(this.getLogTag()).put(UPDATE_STORE_KEY, System.currentTimeMillis());
        LogUtils.d("存储tag = " + this.getLogTag() + "最新更新的时间..");
    }
}
