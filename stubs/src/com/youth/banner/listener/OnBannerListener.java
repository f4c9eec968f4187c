// Stand-in for Banner 1.4 (listener.OnBannerListener), written for this app: hears taps on a
// banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
