/** Stand-in for SmartRefreshLayout 1.x (not served for this API): what a header or footer view is told as a pull goes on. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    int STATE_NONE = 0;
    /** Being pulled, not yet far enough. */
    int STATE_PULLING = 1;
    /** Pulled far enough: letting go starts the work. */
    int STATE_RELEASE = 2;
    /** Refreshing or loading. */
    int STATE_WORKING = 3;
    /** The work finished, going back. */
    int STATE_FINISH = 4;

    View getView();

    void onStateChanged(int state);
}
