// Stand-in for PictureSelector 2.x (the needed version is not served by any registry), written for this app.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.xuexiang.xui.widget.imageview.preview.PreviewBuilder;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the media picker. Picking goes through the system's image chooser
 * (ACTION_GET_CONTENT); the preview is the XUI picture viewer.
 */
public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** Shows the pictures full screen, starting at position. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        List<IPreviewInfo> images = new ArrayList<>();
        for (final LocalMedia media : medias) {
            images.add(new IPreviewInfo() {
                @Override
                public String getUrl() {
                    return media.getPath();
                }
            });
        }
        PreviewBuilder.from(activity).setImgs(images).setCurrentIndex(position)
                .setType(PreviewBuilder.IndicatorType.Number).start();
    }

    /**
     * The images the chooser returned, one LocalMedia per uri with path and compressPath set to the
     * uri (a file's path for a file uri): the picked file serves as its compressed copy (the app always asks for compression), so it
     * is marked compressed. An empty list when there is none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> picks = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picks.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data != null && data.getData() != null) {
            picks.add(media(data.getData()));
        }
        return picks;
    }

    private static LocalMedia media(Uri uri) {
        LocalMedia media = new LocalMedia();
        // A picked file is named by its path, as the app reads (and uploads) it as a file.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        media.setPath(path);
        media.setCompressPath(path);
        media.setCompressed(true);
        return media;
    }
}
