package tv.caldelio.threeready.ui.aone.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    private static GlideRequestOptions cachedFitCenterOptions;
    private static GlideRequestOptions cachedCenterInsideOptions;
    private static GlideRequestOptions cachedCenterCropOptions;
    private static GlideRequestOptions cachedCircleCropOptions;
    private static GlideRequestOptions cachedDontTransformOptions;
    private static GlideRequestOptions cachedDontAnimateOptions;

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@DrawableRes int resourceId) {
        return (new GlideRequestOptions()).A0(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        return (new GlideRequestOptions()).P0(transformation);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions placeholderOf(@Nullable Drawable drawable) {
        return (new GlideRequestOptions()).B0(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerCropOf() {
        if (cachedCenterCropOptions == null) {
            cachedCenterCropOptions = (new GlideRequestOptions()).d().c();
        }
        return cachedCenterCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        return (new GlideRequestOptions()).priority(priority);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions centerInsideOf() {
        if (cachedCenterInsideOptions == null) {
            cachedCenterInsideOptions = (new GlideRequestOptions()).m().c();
        }
        return cachedCenterInsideOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions signatureOf(@NonNull Key signature) {
        return (new GlideRequestOptions()).signature(signature);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions circleCropOf() {
        if (cachedCircleCropOptions == null) {
            cachedCircleCropOptions = (new GlideRequestOptions()).n().c();
        }
        return cachedCircleCropOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions sizeMultiplierOf(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (new GlideRequestOptions()).sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
        return (new GlideRequestOptions()).decode(resourceClass);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return (new GlideRequestOptions()).M0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (new GlideRequestOptions()).diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0L) int timeout) {
        return (new GlideRequestOptions()).timeout(timeout);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return (new GlideRequestOptions()).downsample(strategy);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat compressFormat) {
        return (new GlideRequestOptions()).encodeFormat(compressFormat);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions encodeQualityOf(@IntRange(from = 0L, to = 100L) int quality) {
        return (new GlideRequestOptions()).encodeQuality(quality);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@DrawableRes int resourceId) {
        return (new GlideRequestOptions()).x(resourceId);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
        return (new GlideRequestOptions()).y(drawable);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions fitCenterOf() {
        if (cachedFitCenterOptions == null) {
            cachedFitCenterOptions = (new GlideRequestOptions()).B().c();
        }
        return cachedFitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions formatOf(@NonNull DecodeFormat format) {
        return (new GlideRequestOptions()).format(format);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions frameOf(@IntRange(from = 0L) long frameTimeMicros) {
        return (new GlideRequestOptions()).frame(frameTimeMicros);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontAnimateOf() {
        if (cachedDontAnimateOptions == null) {
            cachedDontAnimateOptions = (new GlideRequestOptions()).s().c();
        }
        return cachedDontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions dontTransformOf() {
        if (cachedDontTransformOptions == null) {
            cachedDontTransformOptions = (new GlideRequestOptions()).t().c();
        }
        return cachedDontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> GlideRequestOptions optionOf(@NonNull Option<T> option, @NonNull T value) {
        return (new GlideRequestOptions()).set(option, value);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int size) {
        return (new GlideRequestOptions()).override(size);
    }

    @CheckResult
    @NonNull
    public static GlideRequestOptions overrideOf(int width, int height) {
        return (new GlideRequestOptions()).override(width, height);
    }

    @NonNull
    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions sizeMultiplier(@FloatRange(
            from = 0.0D,
            to = 1.0D
    ) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions M0(boolean flag) {
        return (GlideRequestOptions) super.M0(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions q() {
        return (GlideRequestOptions) super.q();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.theme(theme);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions timeout(@IntRange(from = 0L) int timeout) {
        return (GlideRequestOptions) super.timeout(timeout);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions s() {
        return (GlideRequestOptions) super.s();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions P0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.P0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions S0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.S0(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @SafeVarargs
    @NonNull
    @Override
    @CheckResult
    public final GlideRequestOptions U0(@NonNull Transformation<Bitmap> ... transformations) {
        return (GlideRequestOptions) super.U0(transformations);
    }

    @SafeVarargs
    @NonNull
    @Override
    @Deprecated
    @CheckResult
    public final GlideRequestOptions V0(@NonNull Transformation<Bitmap> ... transformations) {
        return (GlideRequestOptions) super.V0(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions) super.encodeFormat(compressFormat);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions W0(boolean flag) {
        return (GlideRequestOptions) super.W0(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions X0(boolean flag) {
        return (GlideRequestOptions) super.X0(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.encodeQuality(quality);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions x(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.x(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions y(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.y(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions z(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.z(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions A(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.A(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions B() {
        return (GlideRequestOptions) super.B();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions format(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.format(format);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions frame(@IntRange(from = 0L) long frameTimeMicros) {
        return (GlideRequestOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideRequestOptions n0() {
        return (GlideRequestOptions) super.n0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions o0(boolean flag) {
        return (GlideRequestOptions) super.o0(flag);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions p0() {
        return (GlideRequestOptions) super.p0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions q0() {
        return (GlideRequestOptions) super.q0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions r0() {
        return (GlideRequestOptions) super.r0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions s0() {
        return (GlideRequestOptions) super.s0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions u0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.u0(transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequestOptions w0(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestOptions) super.w0(resourceClass, transformation);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int size) {
        return (GlideRequestOptions) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions A0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.A0(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestOptions B0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.B0(drawable);
    }
}
