package sgb.lm.com.commonlib.image;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point for typed Glide requests: the request managers Glide hands out are GlideRequests
 * (see com.bumptech.glide.GeneratedRequestManagerFactory), bound to the lifecycle of the given
 * context or fragment.
 */
public final class GlideApp {

    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
