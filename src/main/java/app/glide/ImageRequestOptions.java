package app.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that {@link ImageRequestManager} keeps as its defaults: other options handed
 * to it are copied into one of these.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
}
