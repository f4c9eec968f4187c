/*
 * Posts text and pictures to the life circle as user 1. An empty post is refused with a toast
 * before any request is sent. A filled post uploads each picture with its own request and stores
 * the returned paths, joined by commas, in dynamicPicture.
 */
package com.lm.sgb.ui.main.fragment.home.lifecircle;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lm.sgb.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Publishing a post, as the life circle's publish menu opens it: text and pictures. */
public class ReleaseLifeCircleTest extends LifeBase {

    @Test
    public void withNoTextItAsksForItAndSendsNothing() throws Exception {
        logIn("13800000001");
        int sent = server.hits("app/tbUserDynamic/addUserDynamic");
        ReleaseLifeCircleActivity release = open(ReleaseLifeCircleActivity.class);
        allowToast();
        tap(release.findViewById(R.id.base_right_text_location));
        assertEquals("请填写内容", toast());
        assertEquals(sent, server.hits("app/tbUserDynamic/addUserDynamic"));
    }

    @Test
    public void storesTheTextWithThePicturesUploaded() throws Exception {
        logIn("13800000001");
        ReleaseLifeCircleActivity release = open(ReleaseLifeCircleActivity.class);
        RecyclerView pictures = release.findViewById(R.id.ry_base);
        pictures.measure(0, 0);
        // Laid out by hand so the add cell at index 0 exists and can be tapped.
        pictures.layout(0, 0, 1080, 600);
        tap(pictures.getChildAt(0));
        pick(release, 2);
        // Two picked pictures plus the add cell make three items.
        waitFor(() -> pictures.getAdapter().getItemCount() == 3);
        ((EditText) release.findViewById(R.id.ReleaseLifeCircle_ed)).setText("周末去爬山了");
        tap(release.findViewById(R.id.base_right_text_location));
        waitFor(release::isFinishing);
        JsonObject post = server.rows("tbUserDynamic", "dynamicContent", "周末去爬山了").get(0);
        assertEquals("1", post.get("userId").getAsString());
        // Two paths after the split and two upload hits: one upload request per picture.
        String[] paths = post.get("dynamicPicture").getAsString().split(",");
        assertEquals(2, paths.length);
        assertTrue(paths[0].contains("/files/"));
        assertEquals(2, server.hits("app/imgUpload/upload"));
    }
}
