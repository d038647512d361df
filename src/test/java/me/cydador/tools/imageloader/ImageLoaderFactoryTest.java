/*
 * Checks that ImageLoaderFactory hands back whatever ILoader was last stored, that it refuses to
 * return one when none is stored, and what defaults its generated options carry. The stored loader
 * is process-wide, so each test sets it before reading it rather than relying on test order.
 */
package me.cydador.tools.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderFactoryTest {

    /** Stands for the app's own loader: records each call that reaches it. */
    private static final class RecordingLoader implements ILoader {
        /**
         * Records one entry per call, in call order, so a single string comparison can check both
         * which methods were reached and their sequence.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Keeps the exact options object passed to display so identity can be asserted, not just
         * equality.
         */
        ImageLoaderOptions displayed;

        @Override
        public void display(ImageLoaderOptions options) {
            calls.add("display");
            displayed = options;
        }

        @Override
        public void cleanMemory(Context context) {
            calls.add("cleanMemory");
        }

        @Override
        public void pause(Context context) {
            calls.add("pause");
        }

        @Override
        public void resume(Context context) {
            calls.add("resume");
        }

        @Override
        public void getImage(Context context, String url, ImageLoaderOptions.ImageSize imageSize, ImageCallback callback) {
            // Records the URL and requested size, so a test can see that the arguments passed
            // through the factory's loader arrive unchanged.
            calls.add("getImage " + url + " " + imageSize.getWidth() + "x" + imageSize.getHeight());
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void callsOnTheConfiguredLoaderReachTheAppsLoader() {
        RecordingLoader loader = new RecordingLoader();
        // Must run before getLoader, since the test that follows relies on this exact instance
        // being the stored one.
        ImageLoaderFactory.configLoader(loader);
        ImageLoaderOptions options = ImageLoaderFactory.generateDefaultOptions(new ImageView(context), "http://img/a.png");

        ImageLoaderFactory.getLoader().display(options);
        ImageLoaderFactory.getLoader().getImage(context, "http://img/b.png", new ImageLoaderOptions.ImageSize(40, 30), new ImageCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
            }
        });
        ImageLoaderFactory.getLoader().pause(context);
        ImageLoaderFactory.getLoader().resume(context);
        ImageLoaderFactory.getLoader().cleanMemory(context);

        assertSame(loader, ImageLoaderFactory.getLoader());
        assertSame(options, loader.displayed);
        // The expected string follows the call order above; the size appears as 40x30 because
        // width is read before height.
        assertEquals("[display, getImage http://img/b.png 40x30, pause, resume, cleanMemory]", loader.calls.toString());
    }

    @Test
    public void getLoaderThrowsUntilALoaderIsStored() {
        // Storing null leaves nothing stored, so getLoader must throw, not return null.
        ImageLoaderFactory.configLoader(null);
        assertThrows(IllegalArgumentException.class, ImageLoaderFactory::getLoader);

        ImageLoaderFactory.configLoader(new RecordingLoader());
        // A null stored after a real loader replaces it, so a stored loader can be cleared.
        ImageLoaderFactory.configLoader(null);
        assertThrows(IllegalArgumentException.class, ImageLoaderFactory::getLoader);
    }

    @Test
    public void defaultOptionsCarryTheViewAndUrlWithBuilderDefaults() {
        View view = new ImageView(context);

        ImageLoaderOptions options = ImageLoaderFactory.generateDefaultOptions(view, "http://img/a.png");

        assertSame(view, options.getTargetView());
        assertEquals("http://img/a.png", options.getUrl());
        // With only a view and URL given, the resource and drawable ids stay at -1, the builder's
        // value for unset.
        assertEquals(-1, options.getResourceId());
        assertEquals(-1, options.getHolderDrawable());
        assertEquals(-1, options.getErrorDrawable());
        assertFalse(options.isCrossFade());
        assertFalse(options.needImageRadius());
        assertEquals(ImageLoaderOptions.DiskCacheStrategy.DEFAULT, options.getDiskCacheStrategy());
    }
}
