/** Stand-in for SmartRefreshLayout 1.x (not served for this API): makes the header every layout uses. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
