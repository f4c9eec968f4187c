/*
 * One scrolling marquee item for the home life feed. It stores the poster's details and a prebuilt
 * SpannableString, and hands that styled text to the marquee view through IMarqueeItem.
 */
package com.lm.sgb.entity.home;

import android.text.SpannableString;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class HomelifeCarouselTextEntity implements IMarqueeItem {
    public String logoImg;
    public String dynamicContent;
    public String sellerId;
    public String phone;
    public String nickname;
    public String id;
    public String tag;
    public String userId;
    public int type;
    public SpannableString spannablestring;

    public HomelifeCarouselTextEntity(String logoImg, String dynamicContent, String sellerId, String phone, String
            nickname, String id, String tag, String userId, int type, SpannableString spannablestring) {
        this.logoImg = logoImg;
        this.dynamicContent = dynamicContent;
        this.sellerId = sellerId;
        this.phone = phone;
        this.nickname = nickname;
        this.id = id;
        this.tag = tag;
        this.userId = userId;
        this.type = type;
        this.spannablestring = spannablestring;

    }

    /**
     * Returns the SpannableString given to the constructor rather than dynamicContent, so the
     * styling must be built before construction; a null spannablestring returns null.
     */
    @Override
    public CharSequence marqueeMessage() {
        return spannablestring;
    }
}
