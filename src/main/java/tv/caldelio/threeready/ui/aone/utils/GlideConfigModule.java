/*
 * Configures Glide for the whole app. applyOptions sets default request options, a fixed-size
 * memory cache and bitmap pool, no transition, and error-only logging. registerComponents routes
 * network loads through an OkHttp client prepared by OkHttpConfigurator. Two app model types,
 * ContentItem and ImageUrlSource, are turned into URL strings and handed to that same GlideUrl
 * loader, so they share the client and Glide's caches. SVG support is added by decoding input
 * streams into SVG objects and transcoding those into PictureDrawable.
 */
package tv.caldelio.threeready.ui.aone.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import network.OkHttpConfigurator;
import okhttp3.OkHttpClient;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

import tv.caldelio.threeready.api.generic.model.ContentItem;
import tv.caldelio.threeready.data.generic.glide.ImageUrlSource;
import tv.caldelio.threeready.ui.generic.presenter.FallbackImageChecker;

@GlideModule
public class GlideConfigModule extends AppGlideModule {
    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes, the cap for the LRU memory cache of decoded
     * resources.
     */
    private static final int MEMORY_CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * The same 104,857,600-byte cap for reusable bitmaps. The cache and the pool together can hold
     * about 200 MiB.
     */
    private static final int BITMAP_POOL_SIZE = 100 * 1024 * 1024;

    @Override
    public void applyOptions(@NonNull Context context, GlideBuilder builder) {
        // These defaults apply to every request unless a request overrides them. ALL stores both
        // the fetched source data and the transformed result on disk. PREFER_ARGB_8888 favours
        // 32-bit colour over smaller bitmap formats.
        builder.setDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .format(DecodeFormat.PREFER_ARGB_8888))
                .setMemoryCache(new LruResourceCache(MEMORY_CACHE_SIZE))
                .setBitmapPool(new LruBitmapPool(BITMAP_POOL_SIZE))
                .setDefaultTransitionOptions(Drawable.class, GenericTransitionOptions.withNoTransition())
                .setLogLevel(Log.ERROR);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, Registry registry) {
        // Change the Glide http client to OK Http.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The configurator changes the builder before build(), so its settings end up in the
        // client that Glide uses.
        OkHttpConfigurator.configure(okHttpBuilder);

        // replace, unlike append, removes Glide's built-in GlideUrl loaders, so URL loads go
        // through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpBuilder.build()));

        // Use the OkhttpUrlLoader to load content item images.
        registry.append(ContentItem.class, InputStream.class, new ModelLoaderFactory<ContentItem, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<ContentItem, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                // Delegates to the GlideUrl-to-stream loader registered above. The string from
                // getUrl is wrapped in a GlideUrl, and that GlideUrl also serves as the cache key.
                return new BaseGlideUrlLoader<ContentItem>(multiFactory.build(GlideUrl.class, InputStream.class)) {
                    @Override
                    protected String getUrl(ContentItem model, int width, int height, Options options) {
                        // Width, height and options are ignored, so the same URL is fetched
                        // whatever size the target asks for.
                        return FallbackImageChecker.imageUrl(model);
                    }

                    @Override
                    public boolean handles(@NonNull ContentItem model) {
                        // Accepts every ContentItem, so Glide never tries another loader for this
                        // type.
                        return true;
                    }
                };
            }

            // The factory holds no resources, so teardown has nothing to release.
            @Override
            public void teardown() {

            }
        });

        // Use the OkhttpUrlLoader to load image url sources.
        registry.append(
                ImageUrlSource.class,
                InputStream.class,
                new ModelLoaderFactory<ImageUrlSource, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<ImageUrlSource, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new BaseGlideUrlLoader<ImageUrlSource>(multiFactory.build(GlideUrl.class, InputStream.class)) {
                    @Override
                    protected String getUrl(ImageUrlSource model, int width, int height, Options options) {
                        // Uses the source's own URL unchanged, whatever size is requested.
                        return model.getUrl();
                    }

                    @Override
                    public boolean handles(@NonNull ImageUrlSource model) {
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {

            }
        });

        // Together these let a request for a PictureDrawable decode an InputStream into an SVG and
        // then transcode it. append places the SVG decoder after Glide's own stream decoders.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }
}
