package sgb.lm.com.commonlib.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type kept by GlideRequests.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
