/*
 * Builds ImageLoaderOptions through its Builder and checks that every setter's value is read back
 * unchanged. It also checks the dp-to-pixel radius conversion under fixed screen densities and the
 * rule that build needs a non-empty URL or a resource id. Robolectric supplies the Context for the
 * target view and the density chosen per test.
 */
package me.cydador.tools.imageloader;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderOptionsTest {

    private final View view = new ImageView(RuntimeEnvironment.getApplication());

    @Test
    @Config(qualifiers = "xhdpi")
    public void builderCarriesEveryOptionIntoTheRequest() {
        LoaderCallback callback = new LoaderCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }
        };

        ImageLoaderOptions options = new ImageLoaderOptions.Builder(view)
                .url("http://img/a.png")
                .resId(7)
                .placeholder(11)
                .error(12)
                .isCrossFade(true)
                .isCircle()
                .imageRadiusDp(8)
                .isSkipMemoryCache(true)
                .override(120, 80)
                .asGif(true)
                .error(callback)
                .diskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy.SOURCE)
                .viewAspectRatio(1.5f)
                .setBorder(0xFF00FF00, 2.5f)
                .setOverlayColor(0x80000000)
                .build();

        assertSame(view, options.getTargetView());
        assertEquals("http://img/a.png", options.getUrl());
        assertEquals(7, options.getResourceId());
        assertEquals(11, options.getHolderDrawable());
        assertEquals(12, options.getErrorDrawable());
        assertTrue(options.isCrossFade());
        assertTrue(options.isCircle());
        assertEquals(16, options.getImageRadius());
        assertTrue(options.needImageRadius());
        assertTrue(options.isSkipMemoryCache());
        assertEquals(120, options.getImageSize().getWidth());
        assertEquals(80, options.getImageSize().getHeight());
        assertTrue(options.isAsGif());
        assertSame(callback, options.getLoaderCallBack());
        assertEquals(ImageLoaderOptions.DiskCacheStrategy.SOURCE, options.getDiskCacheStrategy());
        assertEquals(1.5f, options.getAspectRatio(), 0f);
        assertEquals(0xFF00FF00, options.getBorderColor());
        assertEquals(2.5f, options.getBorderWidth(), 0f);
        assertEquals(0x80000000, options.getOverlayColor());
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void radiusIsTruncatedToWholePixelsAndNonPositiveMeansNone() {
        assertEquals(4, new ImageLoaderOptions.Builder(view).url("u").imageRadiusDp(3).build().getImageRadius());
        // A negative radius counts as no radius, so needImageRadius is false.
        assertFalse(new ImageLoaderOptions.Builder(view).url("u").imageRadiusDp(-2).build().needImageRadius());
    }

    @Test
    public void buildNeedsAUrlOrAResourceId() {
        // A builder with neither a URL nor a resource id is rejected when build is called.
        assertThrows(IllegalArgumentException.class, new ImageLoaderOptions.Builder(view)::build);
        // An empty URL is rejected the same way as a missing one.
        assertThrows(IllegalArgumentException.class, new ImageLoaderOptions.Builder(view).url("")::build);
        assertThrows(IllegalArgumentException.class, new ImageLoaderOptions.Builder(view).url(null)::build);

        // A resource id alone is enough to build, and the URL then stays null.
        ImageLoaderOptions fromResource = new ImageLoaderOptions.Builder(view).resId(5).build();
        assertEquals(5, fromResource.getResourceId());
        assertEquals(null, fromResource.getUrl());
    }
}
