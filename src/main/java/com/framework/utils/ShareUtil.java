/*
 * Shares a web link or an image to a social platform through the Umeng share SDK. A caller fills a
 * Builder with the activity and content, calls builder() to get a ShareUtil holding it, then calls
 * shareToOther with a platform and an optional callback. shareToOther wraps the callback in a
 * UMShareListener and picks what to send from the builder's type: type 1 sends a UMWeb link with
 * title, thumbnail and description, while any other type sends a network image if one is set,
 * otherwise a local file image, adding the content text when it is non-empty.
 */
package com.framework.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.lm.sgb.R;
import com.lm.sgb.ui.custom.Defaultcontent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import sgb.lm.com.commonlib.tools.KLog;

public class ShareUtil {
    private static final Object mLock = new Object();
    /**
     * Configuration read by shareToOther on each call; set only by the constructor.
     */
    private Builder mBuilder;

    public interface ShareCallBack {
        void shareSuccess(SHARE_MEDIA platform);

        void shareError(SHARE_MEDIA platform);

        void shareCancel(SHARE_MEDIA platform);
    }

    public ShareUtil(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Returns a new instance on every call rather than a shared one.
     */
    public static ShareUtil getInstance(Builder builder) {
        return new ShareUtil(builder);
    }

    public static final class Builder {
        private int type = 1;// 1是网页，其他值只分享图片
        private Activity mActivity;
        private String title;
        /**
         * Web shares made without setUrl use this default link.
         */
        private String url = Defaultcontent.url;
        private String imageUrl;
        private Bitmap bitmap;
        private String imageFileUrl;
        private String contentText;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setNetImage(String url) {
            this.imageUrl = url;
            return this;
        }

        public Builder setFileImageUrl(String url) {
            this.imageFileUrl = url;
            return this;
        }

        public Builder setContent(String content) {
            // Null or empty content is stored as an empty string; if this is never called
            // contentText stays null, and web shares pass that null to setDescription.
            this.contentText = TextUtils.isEmpty(content) ? "" : content;
            return this;
        }

        /**
         * The new ShareUtil keeps this Builder itself, so setter calls made afterwards still
         * change later shares.
         */
        public ShareUtil builder() {
            return getInstance(this);
        }
    }


    public void shareToOther(final SHARE_MEDIA share_media, final ShareCallBack shareCallBack) {
        final UMShareListener mShareListener = new UMShareListener() {
            /**
             * 分享开始的回调
             * @param platform 平台类型
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * 分享成功的回调
             * @param platform 平台类型
             */
            @Override
            public void onResult(SHARE_MEDIA platform) {
                // A null shareCallBack is allowed; the listener then drops each outcome.
                if (shareCallBack != null) {
                    shareCallBack.shareSuccess(platform);
                }
            }

            /**
             * 分享失败的回调
             * @param platform 平台类型
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (shareCallBack != null) {
                    shareCallBack.shareError(platform);
                    // The error message is logged only when a callback is present.
                    KLog.INSTANCE.e(t.getMessage());
                }

            }

            /**
             * 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (shareCallBack != null) {
                    shareCallBack.shareCancel(platform);
                }
            }
        };

        if (mBuilder.type != 1) {
            UMImage netImage = null;
            if (!StringUtil.isEmpty(mBuilder.imageUrl)) {
                netImage = new UMImage(mBuilder.mActivity, mBuilder.imageUrl);
            }
            UMImage umImage = null;
            if (!StringUtil.isEmpty(mBuilder.imageFileUrl)) {
                umImage = new UMImage(mBuilder.mActivity, new File(mBuilder.imageFileUrl));
            }

            // A network image takes precedence over a file image; if neither is set nothing is
            // shared and shareCallBack is never called.
            if (netImage != null) {
                ShareAction shareAction = new ShareAction(mBuilder.mActivity).setPlatform(share_media);
                shareAction.withMedia(netImage);
                shareAction.setCallback(mShareListener);
                if (!StringUtil.isEmpty(mBuilder.contentText)) {
                    shareAction.withText(mBuilder.contentText);
                }
                shareAction.share();
            } else if (umImage != null) {
                // The file is what gets shared; the bitmap from setBitmap only supplies a 100x100
                // thumbnail, and without it the file is shared with no thumbnail.
                if (mBuilder.bitmap != null) {
                    Bitmap mImage = Bitmap.createScaledBitmap(mBuilder.bitmap, 100, 100, true);
                    UMImage thumb = new UMImage(mBuilder.mActivity, mImage);
                    umImage.setThumb(thumb);
                }
                ShareAction shareAction = new ShareAction(mBuilder.mActivity).setPlatform(share_media);
                shareAction.withMedia(umImage);
                shareAction.setCallback(mShareListener);
                if (!StringUtil.isEmpty(mBuilder.contentText)) {
                    shareAction.withText(mBuilder.contentText);
                }
                shareAction.share();
            }
        } else {
            // Web shares ignore bitmap and imageFileUrl.
            UMWeb web = new UMWeb(mBuilder.url);
            web.setTitle(mBuilder.title);//标题

            // Without a network image URL the thumbnail is the app launcher icon scaled to
            // 100x100; otherwise imageUrl is passed to UMImage unscaled as the thumbnail.
            if (TextUtils.isEmpty(mBuilder.imageUrl)) {
                Bitmap mImage = BitmapFactory.decodeResource(mBuilder.mActivity.getResources(), R.mipmap.ic_launcher);
                Bitmap mImageScaler = Bitmap.createScaledBitmap(mImage, 100, 100, true);
                UMImage thumb = new UMImage(mBuilder.mActivity, mImageScaler);
                web.setThumb(thumb);  //缩略图
            } else {
                UMImage thumb = new UMImage(mBuilder.mActivity, mBuilder.imageUrl);
                web.setThumb(thumb);
            }
            web.setDescription(mBuilder.contentText);//描述
            // The listener forwards web share outcomes to shareCallBack.
            new ShareAction(mBuilder.mActivity).setPlatform(share_media)
                    .withMedia(web)
                    .setCallback(mShareListener)
                    .share();
        }
    }
}
