// Stand-in for AMap search's Inputtips. Input tips need AMap's servers, which can't be reached here, so this answers
// plainly from what it is given: the typed keyword comes back as the one tip, in the query's city; its point is the
// point the keyword names when it is written "latitude,longitude" (as AMap writes points), else none (as AMap's tips
// for bus lines have none). A blank keyword gives no tip. The answer comes asynchronously on the main looper with
// AMap's success code, as the served SDK delivers it.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final InputtipsQuery getQuery() {
        return query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        if (!keyword.isEmpty()) {
            tips.add(new Tip(keyword, query.city, pointOf(keyword)));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** The point a text names when it is written "latitude,longitude", else null. */
    private static LatLonPoint pointOf(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
