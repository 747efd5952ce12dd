/*
 * Glide model loader that turns a GlideUrl into an InputStream fetcher; the factory owns one
 * ModelCache and passes it to every loader it builds, so equal URLs from different loads resolve
 * to a single GlideUrl instance before the HttpUrlFetcher is made.
 */
package r;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

public class HttpUrlGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    /**
     * May be null; then each model is used as given, with no lookup.
     */
    private final ModelCache<GlideUrl, GlideUrl> cache;

    public HttpUrlGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> cache) {
        this.cache = cache;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        GlideUrl key = model;
        if (cache != null) {
            // Keyed by the model at 0x0. A miss stores the model as its own value; a hit swaps in
            // the earlier equal instance.
            GlideUrl cached = cache.get(model, 0, 0);
            if (cached == null) {
                cache.put(model, 0, 0, model);
            } else {
                key = cached;
            }
        }
        // The fetcher gets the cached instance when one exists, otherwise the model just stored.
        return new HttpUrlFetcher(key);
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private final ModelCache<GlideUrl, GlideUrl> cache;

        /**
         * The cache holds up to 500 entries and lives as long as the factory.
         */
        public Factory() {
            // Shared by every loader this factory creates.
            cache = new ModelCache<>(500);
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory options) {
            return new HttpUrlGlideUrlLoader(cache);
        }

        /**
         * Nothing to release; the cache stays with the factory object.
         */
        @Override
        public void teardown() {}
    }
}
