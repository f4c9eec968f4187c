// Stand-in for Matisse 0.5 (com.zhihu.android:matisse is not served), written for this app.
package com.zhihu.matisse.internal.entity;

import android.net.Uri;

/** A media file in the picker: its MIME type, content URI and size in bytes. */
public class Item {
    public final String mimeType;
    public final Uri uri;
    public final long size;

    public Item(String mimeType, Uri uri, long size) {
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
    }

    public Uri getContentUri() {
        return uri;
    }
}
