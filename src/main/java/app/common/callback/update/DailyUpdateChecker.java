package app.common.callback.update;

import android.text.format.DateUtils;

import j.b.a.b.p_2;
import j.b.a.b.v;

public abstract class DailyUpdateChecker {
    public final String UPDATE_STORE_KEY = "date";

    public abstract String getTag();

    public abstract int getUpdateMode();

    /**
     * Mode 1 needs an update unless a time was saved and it falls on today in the device's time
     * zone; a read of -1 means nothing was saved. Mode 0 and any other mode always need an update.
     */
    public final boolean isNeedUpdate() {
        boolean isNeedUpdateData;
        switch(this.getUpdateMode()) {
            case 1:
                long lastSaveTime = v.d(this.getTag()).g(UPDATE_STORE_KEY);
                boolean haveSaveValue = lastSaveTime != -1L;
                boolean isToday = DateUtils.isToday(lastSaveTime);
                p_2.s(this.getTag() + " UPDATE_EVERYDAY_FIRST_TIME: haveSaveValue = " + haveSaveValue + ",isToday = " + isToday + " ");
                isNeedUpdateData = !(haveSaveValue && isToday);
                break;
            case 0:
            default:
                isNeedUpdateData = true;
        }

        p_2.s(this.getTag() + " 是否需要更新 isNeedUpdateData = " + isNeedUpdateData);
        return isNeedUpdateData;
    }

    /**
     * Writes the current time under UPDATE_STORE_KEY for this tag, the same key that mode 1
     * checks.
     */
    public final void saveUpdateTime() {
        v.d(this.getTag()).n(UPDATE_STORE_KEY, System.currentTimeMillis());
        p_2.s("存储tag = " + this.getTag() + "最新更新的时间..");
    }
}
