// Stand-in for the SmartRefreshLayout 1.x class the app uses: a thin alias of the served 2.x layout. 1.x came with a
// default refresh header; 2.x has none, and without one autoRefresh() never refreshes (the app's lists reload
// through it), so the served 2.x classic header is the default here.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {
    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
    }

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
