/** Stand-in for SmartRefreshLayout 1.x (not served for this API): makes the footer every layout uses. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
