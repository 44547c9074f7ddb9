/** Stand-in for Banner 1.4 (not served for this API): told which page of the banner was tapped. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
