/** Stand-in for SmartRefreshLayout 1.x (not served for this API): the view below the content. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
