/*
 * Describes one image load and is built only through Builder: the builder gathers a target view, a
 * source (URL or resource id) and display settings, build rejects a request with neither source,
 * and the private constructor copies every builder field across. There are no setters, so the
 * getters expose fixed values for an ILoader implementation to apply. Unset values keep the
 * builder defaults: -1 for resource and drawable ids, null for size, URL and callback, 0 or false
 * elsewhere, and DiskCacheStrategy.DEFAULT for caching.
 */
package me.cydador.tools.imageloader;

import android.support.annotation.Dimension;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

public class ImageLoaderOptions {

    // 一些属性配置
    private boolean mAsGif = false;
    /**
     * These initializers never reach a caller, because the constructor overwrites every field;
     * built options follow the Builder defaults, so cross-fade is off unless isCrossFade(true) is
     * called.
     */
    private boolean mIsCrossFade = true;
    private boolean mIsSkipMemoryCache = false;

    private String mUrl;
    private ImageSize mImageSize;
    /**
     * Holds -1 when error(int) was never called, and the placeholder below holds -1 when
     * placeholder was never called.
     */
    private int mErrorDrawable;
    private int mHolderDrawable;
    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;

    // 其他
    private LoaderCallback mLoaderCallBack;

    /**
     * imageView
     */
    private View mTargetView;

    /**
     * 资源id
     */
    private int mResourceId;


    /**
     * Stored in pixels, because imageRadiusDp converts from dp before the value lands here.
     */
    private int mImageRadius = 0;
    private boolean mIsCircle = false;

    /**
     * Stays 0 unless viewAspectRatio was called, and is stored exactly as given.
     */
    private float mAspectRatio = 0;

    private int mOverlayColor = 0;


    private float mBorderWidth = 0;
    private int mBorderColor = 0;

    /**
     * Copies field by field, so any new Builder field must also be copied here; otherwise built
     * options keep this class's initializer value.
     */
    private ImageLoaderOptions(Builder builder) {
        mAsGif = builder.mAsGif;
        mErrorDrawable = builder.mErrorDrawable;
        mHolderDrawable = builder.mHolderDrawable;
        mImageSize = builder.mImageSize;
        mIsCrossFade = builder.mIsCrossFade;
        mIsSkipMemoryCache = builder.mIsSkipMemoryCache;
        mDiskCacheStrategy = builder.mDiskCacheStrategy;
        mUrl = builder.mUrl;
        mResourceId = builder.mResourceId;
        mTargetView = builder.mTargetView;
        mLoaderCallBack = builder.mLoaderCallBack;

        mIsCircle = builder.mIsCircle;
        mImageRadius = builder.mImageRadius;

        mAspectRatio = builder.mAspectRatio;

        mOverlayColor = builder.mOverlayColor;

        mBorderWidth = builder.mBorderWidth;
        mBorderColor = builder.mBorderColor;
    }

    public LoaderCallback getLoaderCallBack() {
        return mLoaderCallBack;
    }

    /**
     * True only for a positive pixel radius; a radius that converts to 0, such as
     * imageRadiusDp(0), reports false.
     */
    public boolean needImageRadius() {
        return mImageRadius > 0;
    }

    public int getImageRadius() {
        return mImageRadius;
    }

    /**
     * Returns -1 when only a URL was set.
     */
    public int getResourceId() {
        return mResourceId;
    }

    public View getTargetView() {
        return mTargetView;
    }

    /**
     * Null when only a resource id was set; the builder accepts either source or both.
     */
    public String getUrl() {
        return mUrl;
    }

    public boolean isCircle() {
        return mIsCircle;
    }

    public int getHolderDrawable() {
        return mHolderDrawable;
    }

    public float getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Null unless override was called.
     */
    public ImageSize getImageSize() {
        return mImageSize;
    }

    public int getErrorDrawable() {
        return mErrorDrawable;
    }

    public boolean isAsGif() {
        return mAsGif;
    }

    public boolean isCrossFade() {
        return mIsCrossFade;
    }

    public boolean isSkipMemoryCache() {
        return mIsSkipMemoryCache;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return mDiskCacheStrategy;
    }

    public int getOverlayColor() {
        return mOverlayColor;
    }

    public float getBorderWidth() {
        return mBorderWidth;
    }

    public int getBorderColor() {
        return mBorderColor;
    }

    public static final class Builder {
        /**
         * -1 marks the drawable and resource ids as unset, and build tests mResourceId against it.
         */
        private int mHolderDrawable = -1;
        private View mTargetView;
        private String mUrl;
        private int mResourceId = -1;
        private ImageSize mImageSize;
        private int mErrorDrawable = -1;
        private boolean mAsGif = false;
        private boolean mIsCrossFade = false;
        private boolean mIsSkipMemoryCache = false;

        private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.DEFAULT;

        private LoaderCallback mLoaderCallBack;


        private int mImageRadius = 0;
        private boolean mIsCircle = false;

        private float mAspectRatio = 0;

        private int mOverlayColor = 0;

        private float mBorderWidth = 0;
        private int mBorderColor = 0;


        /**
         * The view is required because imageRadiusDp reads its context for display metrics, so a
         * null view would fail there.
         */
        public Builder(@NonNull View v) {
            this.mTargetView = v;
        }

        /**
         * 网络加载图片,设置网络地址
         *
         * @param urlOrPath
         * @return
         */
        public Builder url(String urlOrPath) {
            // An empty string counts as no URL in build, through TextUtils.isEmpty.
            this.mUrl = urlOrPath;
            return this;
        }

        /**
         * 本地加载图片 设置资源 id
         *
         * @param resId
         * @return
         */
        public Builder resId(@IdRes int resId) {
            // Passing -1 is the same as never setting the id.
            this.mResourceId = resId;
            return this;
        }

        /**
         * 默认图片资源
         *
         * @param holderDrawable
         * @return
         */
        public Builder placeholder(@DrawableRes int holderDrawable) {
            this.mHolderDrawable = holderDrawable;
            return this;
        }

        /**
         * 是否开启图片渐变效果
         *
         * @param isCrossFade
         * @return
         */
        public Builder isCrossFade(boolean isCrossFade) {
            this.mIsCrossFade = isCrossFade;
            return this;
        }

        /**
         * 设置圆形图片
         */
        public Builder isCircle() {
            // Takes no argument, so once it is called the circle flag cannot be cleared on this
            // builder.
            this.mIsCircle = true;
            return this;
        }

        /**
         * 设置圆角
         */
        public Builder imageRadiusDp(@Dimension(unit = Dimension.DP) int radius) {
            // Converts dp to pixels with the application's display metrics and truncates the
            // result: 8 dp at density 2.0 gives 16 px, and 3 dp at density 1.5 gives 4.5, stored
            // as 4.
            this.mImageRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, mTargetView.getContext().getApplicationContext().getResources().getDisplayMetrics());
            return this;
        }

        /**
         * 禁用内存缓存
         *
         * @param isSkipMemoryCache
         * @return
         */
        public Builder isSkipMemoryCache(boolean isSkipMemoryCache) {
            this.mIsSkipMemoryCache = isSkipMemoryCache;
            return this;
        }

        /**
         * 设置压缩宽高
         *
         * @param width
         * @param height
         * @return
         */
        public Builder override(int width, int height) {
            // Each call replaces the previous size, and the values are not checked.
            this.mImageSize = new ImageSize(width, height);
            return this;
        }

        /**
         * 是否加载 gif
         *
         * @param asGif
         * @return
         */
        public Builder asGif(boolean asGif) {
            this.mAsGif = asGif;
            return this;
        }

        /**
         * 错误的图片
         *
         * @param errorDrawable
         * @return
         */
        public Builder error(@DrawableRes int errorDrawable) {
            this.mErrorDrawable = errorDrawable;
            return this;
        }

        /**
         * 错误回调
         *
         * @param resultCallBack
         * @return
         */
        public Builder error(LoaderCallback resultCallBack) {
            // Despite the name, this sets the LoaderCallback, which carries both onSuccess and
            // onFail and is returned by getLoaderCallBack.
            this.mLoaderCallBack = resultCallBack;
            return this;
        }

        /**
         * 缓存策略
         */
        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.mDiskCacheStrategy = diskCacheStrategy;
            return this;
        }

        /**
         * 设置长宽比
         * @param aspectRatio
         * @return
         */
        public Builder viewAspectRatio(float aspectRatio) {
            this.mAspectRatio = aspectRatio;
            return this;
        }

        /**
         * 设置边框
         *
         * @param color 颜色
         * @param width 宽度
         * @return
         */
        public Builder setBorder(int color, float width) {
            // Width is stored as given, without the dp conversion that is applied to the radius.
            this.mBorderWidth = width;
            this.mBorderColor = color;
            return this;
        }

        /**
         * 覆盖层颜色
         *
         * @param overlayColor
         * @return
         */
        public Builder setOverlayColor(int overlayColor) {
            this.mOverlayColor = overlayColor;
            return this;
        }

        public ImageLoaderOptions build() {
            // Fails only when both sources are missing: a resource id with a null URL passes, and
            // setting both also passes, with the options carrying both.
            if (mResourceId == -1 && TextUtils.isEmpty(mUrl)) {
                throw new IllegalArgumentException("资源id或者url必须配置一个");
            }

            return new ImageLoaderOptions(this);
        }

    }

    /**
     * The options and the Builder both start at DEFAULT, and diskCacheStrategy(null) is stored as
     * it is.
     */
    public enum DiskCacheStrategy {
        /**
         * 对远程数据的本地所有内容进行缓存
         */
        All,
        /**
         * 不进行磁盘缓存
         */
        NONE,
        /**
         * 仅缓存原始抓取的远程数据
         */
        SOURCE,
        /**
         * 只缓存最终加载图像的转换结果 - 例如下采样或转换的图像。
         */
        RESULT,
        /**
         * 自动选择使用什么缓存
         */
        DEFAULT
    }

    /**
     * 像素
     */
    public static final class ImageSize {
        /**
         * Sizes are raw pixels with no validation, so 0 or negative values pass through.
         */
        private int width = 0;
        private int height = 0;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }


}
