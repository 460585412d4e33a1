/*
 * Subclasses Glide's request builder so that the chained option and load calls keep the
 * ImageRequestBuilder type. Each overriding method except getDownloadOnlyRequest calls the parent
 * method and casts the result back. The cast holds because the parent returns this builder or a
 * clone of it, and a clone keeps the runtime class. ImageRequestManager creates instances through
 * the four-argument constructor, and getDownloadOnlyRequest uses the copying constructor to switch
 * the resource type to File. No fields are added, so the model, options and listeners all live in
 * the parent.
 */
package app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * A {@link com.bumptech.glide.RequestBuilder} that can apply {@link ImageRequestOptions} options.
 *
 * @param <TranscodeType> the type of resource
 */
public class ImageRequestBuilder<TranscodeType>
        extends RequestBuilder<TranscodeType> {

    /**
     * Copies the model and options of another builder into a new one with a different transcode
     * class; getDownloadOnlyRequest relies on it.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    ImageRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Used by ImageRequestManager.as; the manager's other asX and load methods reach it through
     * that method in the parent.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    ImageRequestBuilder(@NonNull Glide glide,
                        @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> transcodeClass,
                        @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Replaces any listeners already set with this single one, and null clears them; addListener
     * further down appends instead.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Bitmap and Drawable models are already in memory, so the parent also turns off disk caching
     * for them.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (ImageRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * Uri, File, String and URL models are resolved by the loaders registered with Glide; the cast
     * back is all that is added here.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (ImageRequestBuilder<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Takes any model type Glide has a loader for; the typed overloads only narrow the argument. A
     * null model is accepted, and the request ends in the fallback or error drawable instead of
     * throwing.
     */
    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (ImageRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (ImageRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * The bytes are the encoded image itself, decoded without any fetch.
     */
    @CheckResult
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * When true, the load fails instead of fetching the source if the resource is not already
     * cached.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (ImageRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants skip resource types that have no matching transformation, where the
     * plain variants such as centerCrop throw for them.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Applies to Bitmap resources; the class-keyed overload below registers a transformation for
     * resource class Y.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> transcodeClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.optionalTransform(transcodeClass, transformation);
    }

    /**
     * Sets width and height to the same value, so override(100) requests a 100x100 load.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> override(int size) {
        return (ImageRequestBuilder<TranscodeType>) super.override(size);
    }

    /**
     * Pixel size to load at, regardless of the target's measured size.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> override(int width, int height) {
        return (ImageRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Shown while the load runs; the int form is a resource id, and the Drawable form is used as
     * given.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    /**
     * Sets where this load sits relative to other pending loads.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Stores a typed option value for the decoders and loaders that read that Option; the value
     * also becomes part of the cache key.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * Mixed into the cache key, so changing the key forces a fresh load of an otherwise identical
     * model.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> signature(@NonNull Key key) {
        return (ImageRequestBuilder<TranscodeType>) super.signature(key);
    }

    /**
     * Scales the target size: 0.5 on a 200x100 target loads at 100x50. The parent rejects values
     * outside 0 to 1.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * True keeps this load out of the memory cache.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * Appends to the listeners already set; null is ignored.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (ImageRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Theme used when resolving resource-based drawables, such as placeholders and resource-id
     * models.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (ImageRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Merges the given options over the current ones, with later values winning; this is where
     * ImageRequestOptions instances enter a request.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Also loads the same model at this fraction of the target size and shows it until the full
     * load finishes.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @SafeVarargs
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public final ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    /**
     * The list and single-builder forms run caller-built requests as thumbnails, each with its own
     * options.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * Timeout in milliseconds for network fetches; the annotation rules out negative values.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> timeout(@IntRange(from = 0) int timeout) {
        return (ImageRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    /**
     * Replaces earlier transformations with this one and fails for resource types it cannot
     * handle; the optional variants are the lenient form.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Independent copy, so one base builder can be reused for several loads without them affecting
     * each other.
     */
    @SuppressWarnings({"PMD.UselessOverridingMethod", "unchecked"})
    @Override
    @CheckResult
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * The class-keyed form applies only to resources of type Y.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequestBuilder<TranscodeType> transform(@NonNull Class<Y> transcodeClass, @NonNull Transformation<Y> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transcodeClass, transformation);
    }

    /**
     * Sets the resource class to decode before transcoding into TranscodeType.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    /**
     * Applies the transformations in the given order as one combined transformation; transforms
     * below is the deprecated spelling of the same call.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Prevents hardware bitmaps, whose pixels cannot be read or drawn into by software.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (ImageRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod", "deprecation"})
    @Deprecated
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Chooses which of the source data and the decoded resource are written to disk.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    /**
     * Accepts options for any supertype of TranscodeType, so a Drawable transition can apply to a
     * BitmapDrawable load.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (ImageRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Decodes a still image even when the source is animated.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontAnimate() {
        return (ImageRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * Runs animated resource decoding on a separate thread pool.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * Drops every transformation, including any from default options.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> dontTransform() {
        return (ImageRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * Lets source fetching use an unbounded pool instead of the fixed-size one.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (ImageRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }

    /**
     * Controls how the source is scaled down during decode, before transformations run.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.downsample(downsampleStrategy);
    }

    /**
     * Format and 0 to 100 quality for bitmaps written to the disk cache; the values from
     * QualityLevels.getJpegQuality fall inside that range.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat encodeFormat) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeFormat(encodeFormat);
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> encodeQuality(@IntRange(from = 0, to = 100) int encodeQuality) {
        return (ImageRequestBuilder<TranscodeType>) super.encodeQuality(encodeQuality);
    }

    /**
     * Shown when the load fails. error(RequestBuilder) instead starts a second request on failure,
     * and error(Object) builds that second request from a model using this builder's settings.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @NonNull
    public ImageRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (ImageRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> error(Object resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * Shown when the model is null; if no fallback is set, the error drawable is used.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    /**
     * Scales so that the whole image fits inside the target, keeping the aspect ratio.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> fitCenter() {
        return (ImageRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Preferred bitmap config; the decoder may still pick another.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (ImageRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * Frame time in microseconds for video models: 1000000 takes the frame one second in.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {
        return (ImageRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    /**
     * Scales to fill the target and crops the overflow.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Like fitCenter, but never scales an image up.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> centerInside() {
        return (ImageRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Crops to a circle; the corners of the result are transparent.
     */
    @SuppressWarnings({"unchecked", "PMD.UselessOverridingMethod"})
    @Override
    @CheckResult
    @NonNull
    public ImageRequestBuilder<TranscodeType> circleCrop() {
        return (ImageRequestBuilder<TranscodeType>) super.circleCrop();
    }

    /**
     * The parent calls this for download-only requests. It copies this builder into a File builder
     * and applies the parent's download-only options, keeping the result typed as
     * ImageRequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    protected ImageRequestBuilder<File> getDownloadOnlyRequest() {
        return new ImageRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
}
