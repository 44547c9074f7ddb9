/** Stand-in for SmartRefreshLayout 1.x (not served for this API): a text footer showing the pull state. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.internal.ClassicsText;

public class ClassicsFooter extends ClassicsText implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, "上拉加载更多", "释放立即加载", "正在加载...", "加载完成");
    }
}
