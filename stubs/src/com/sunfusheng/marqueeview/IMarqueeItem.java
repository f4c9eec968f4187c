// Stand-in for MarqueeView (IMarqueeItem), written for this app: an item that supplies the text a
// MarqueeView shows for it.
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
