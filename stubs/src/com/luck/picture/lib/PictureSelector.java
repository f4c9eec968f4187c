// Stand-in for PictureSelector 2.x (the needed version is not served by any registry), written for this app.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the media picker. The picker and preview screens are not part of this stand-in:
 * opening them starts nothing. A result intent carries its picks as a List of LocalMedia under
 * EXTRA_RESULT_SELECTION.
 */
public final class PictureSelector {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureSelector() {
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel();
    }

    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    /** The picks carried by a result intent, or an empty list. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable extra = data == null ? null : data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        return extra instanceof List ? new ArrayList<>((List<LocalMedia>) extra) : new ArrayList<LocalMedia>();
    }
}
