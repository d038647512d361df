/*
 * Single-method callback that receives a loaded Bitmap, which may be null.
 */
package me.cydador.tools.imageloader;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface ImageCallback {

    void onBitmap(@Nullable Bitmap bitmap);

}
