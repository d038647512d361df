/*
 * Holds one process-wide ILoader in a holder-class singleton that is created on first use.
 * configLoader stores the loader and getLoader returns it, throwing IllegalArgumentException until
 * a loader has been configured. generateDefaultOptions builds options with only a target view and
 * a URL set.
 */
package me.cydador.tools.imageloader;

import android.support.annotation.NonNull;
import android.view.View;

public class ImageLoaderFactory {

    private ILoader mLoader;

    private ImageLoaderFactory() {
    }

    private static final class Singleton {
        static final ImageLoaderFactory INSTANCE = new ImageLoaderFactory();
    }

    /**
     * 必须在 Applacation 中配置
     *
     * @param loader
     */
    public static void configLoader(ILoader loader) {
        Singleton.INSTANCE.mLoader = loader;
    }

    public static ILoader getLoader() {

        // Throws instead of returning null, so configLoader must run before any getLoader call.
        if (Singleton.INSTANCE.mLoader == null) {
            throw new IllegalArgumentException("必须在 Application 中配置相应的 Loader");
        }

        return Singleton.INSTANCE.mLoader;

    }


    /**
     * 生产默认 ImageOptions
     *
     * @param container
     * @param url
     * @return
     */
    public static ImageLoaderOptions generateDefaultOptions(@NonNull View container, @NonNull String url) {
        return new ImageLoaderOptions.Builder(container).url(url).build();
    }
}
