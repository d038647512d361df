/*
 * Contract for an image-loading backend: display works from an ImageLoaderOptions, getImage hands
 * a Bitmap to an ImageCallback, and the other calls each take a Context.
 */
package me.cydador.tools.imageloader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ILoader {

    void display(@NonNull ImageLoaderOptions options);

    void cleanMemory(Context context);

    void pause(Context context);

    void resume(Context context);

    void getImage(Context context, String url, @Nullable ImageLoaderOptions.ImageSize imageSize, @NonNull ImageCallback callback);

}
