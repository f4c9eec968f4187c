/*
 * Stand-in for the XVideo library (com.xuexiang.xvideo), written for this app: the camera is not
 * rebuilt. This screen asks the device's camera app for a clip (ACTION_VIDEO_CAPTURE), copies it
 * to app storage, takes the cover frame and returns both paths as the library does.
 */
package com.xuexiang.xvideo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.xuexiang.xvideo.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaRecorderActivity extends Activity {
    static final String EXTRA_CONFIG = "xvideo_config";
    private static final int REQUEST_CAPTURE = 1;

    private MediaRecorderConfig mConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (MediaRecorderConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (mConfig == null) {
            mConfig = new MediaRecorderConfig.Builder().build();
        }
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // XVideo's own recorder stops itself at recordTimeMax. This stub only asks the camera
            // app for a limit in whole seconds (at least 1), and that app may ignore the request.
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, Math.max(1, mConfig.recordTimeMax / 1000));
            // Frame rate, bitrate and exact size are not passed on. Only the larger side of the
            // configured size is used: 720 or more asks for high quality (1), anything smaller for
            // low (0).
            capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, Math.max(mConfig.videoWidth, mConfig.videoHeight) >= 720 ? 1 : 0);
            try {
                startActivityForResult(capture, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相机应用", Toast.LENGTH_SHORT).show();
                finishWith(RESULT_CANCELED, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            finishWith(RESULT_CANCELED, null);
            return;
        }
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        long stamp = System.currentTimeMillis();
        File video = new File(dir, "xvideo_" + stamp + ".mp4");
        File cover = new File(dir, "xvideo_" + stamp + ".jpg");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            copy(uri, video);
            retriever.setDataSource(video.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null && Long.parseLong(duration) < mConfig.recordTimeMin) {
                Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
                video.delete();
                finishWith(RESULT_CANCELED, null);
                return;
            }
            Bitmap frame = retriever.getFrameAtTime(mConfig.captureThumbnailsTime * 1000000L);
            if (frame != null) {
                try (OutputStream out = new FileOutputStream(cover)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            Intent result = new Intent();
            result.putExtra("video_uri", video.getAbsolutePath());
            result.putExtra("video_screenshot", frame != null ? cover.getAbsolutePath() : "");
            finishWith(RESULT_OK, result);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
            finishWith(RESULT_CANCELED, null);
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // Nothing is left to free once release has failed.
            }
        }
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) {
                throw new IOException("cannot open " + from);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    private void finishWith(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }
}
