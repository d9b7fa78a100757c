/*
 * Shows one keynote page image fitted to the view and records where the page sits inside it.
 * loadPage reuses the current URL, shows a load placeholder for an invalid URL, or has Glide load
 * into the ImageView; on success onPageLoaded stores the URL, computes pageRect and passes it to
 * the listener. The placeholder is either handed to an ILoadDialogDelegate, when set, or inflated
 * into this view. After detaching, loadPage only dismisses loading.
 */
package com.vallenix.zebra.live.module.keynote.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import unnamed.AppContextHolder;
import unnamed.DownloadLogger;
import unnamed.ErrorCode;
import unnamed.LiveFileUtils;
import unnamed.Layouts;
import unnamed.ReplayLogger;
import unnamed.RateLimitedLogger;
import unnamed.ScreenUtils;

/**
 * 随堂笔记 页面视图
 */
public class KeynoteView extends FrameLayout {
    public interface OnPageShowListener {
        void afterPageShow(String url, int page, Rect realRect);
    }

    /**
     * Shared by all instances and overwritten on each successful load with the image's width
     * divided by its height; starts at 4:3.
     */
    public static double pageAspectRatio = 4.0 / 3;
    public ImageView imageView;
    public String currentUrl;
    /**
     * Set only by onPageLoaded, so showBlankPage and repeat loads of the current URL report the
     * last fitted bounds.
     */
    public final Rect pageRect = new Rect();
    public final ReplayLogger logger = RateLimitedLogger.forTag("pdfInfo");
    public View blankView;
    public View loadView;
    public View loadingView;
    public ILoadDialogDelegate loadDialogDelegate;
    public boolean detached;

    /**
     * Screen width in (0, 2000] gives the screen size, e.g. 1080 wide gives (1080, screen height);
     * anything else, such as 2560 or 0, gives 2000 by 1500.
     */
    public static Point getMaxSize() {
        int w = ScreenUtils.getScreenWidth(AppContextHolder.getContext());
        int h = ScreenUtils.getScreenHeight(AppContextHolder.getContext());
        if (w <= 2000 && w > 0) {
            return new Point(w, h);
        } else {
            return new Point(2000, 1500);
        }
    }

    public void hideBlankView() {
        if (blankView != null) {
            blankView.setVisibility(GONE);
        }
    }

    public void dismissLoading() {
        if (loadDialogDelegate != null) {
            loadDialogDelegate.dismiss();
        }
        if (loadView != null) {
            removeView(loadView);
            loadView = null;
        }
    }

    public final void initView() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView);

        if (!isInEditMode()) {
            logger.log("PDFPageViewInit", "init");
        }
    }

    /**
     * Clears currentUrl so the next loadPage of any valid URL loads again, and reports a null URL
     * with the previous pageRect.
     */
    public void showBlankPage(OnPageShowListener listener, int index) {
        logger.log("loadBlank", "");
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        currentUrl = null;
        dismissLoading();
        imageView.setImageBitmap(null);
        imageView.setBackgroundColor(Color.WHITE);
        listener.afterPageShow(null, index, pageRect);
    }

    public void loadPage(final String url, final int index, final OnPageShowListener listener) {
        if (detached) {
            dismissLoading();
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // An invalid URL leaves the current image and currentUrl as they are and only shows the
        // load placeholder.
        if (!LiveFileUtils.isValidUrl(url)) {
            showLoadView();
            return;
        }
        // Same URL as the last loaded page: no reload, and the listener gets the stored pageRect
        // at once.
        if (TextUtils.equals(url, currentUrl)) {
            dismissLoading();
            if (listener != null) {
                listener.afterPageShow(url, index, pageRect);
            }
            return;
        }
        Glide.with(this)
                .load(url)
                .addListener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        logger.log("loadKeynotePageFail", String.format("%s:%d", url, index));
                        // Returning false lets Glide go on with its normal failure handling; the
                        // page listener is not called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable _resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource dataSource,
                            boolean isFirstResource) {
                        Drawable resource = _resource;
                        KeynoteView.this
                                .onPageLoaded(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), url, index,
                                        listener);
                        // Returning false lets Glide set the drawable into imageView as usual,
                        // after pageRect has been computed from its intrinsic size.
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Fits the image's aspect ratio into the view's current size and centres it. Example: an
     * 800x600 image in a 1200x600 view gives ratio 1.333; 1200 > 800, so the page is 800x600 and
     * pageRect is (200, 0, 1000, 600).
     */
    public final void onPageLoaded(int width, int height, String url,
            int index, final OnPageShowListener listener) {
        logger.log("loadKeynotePageSuccess",
                String.format("%s:%d:%s", url, index, width + "x" + height));
        currentUrl = url;

        DownloadLogger.reportResult(null, ErrorCode.SUCCESS.getCode());

        dismissLoading();
        int containerWidth = getWidth();
        int containerHeight = getHeight();
        pageAspectRatio = width * 1.0 / height;
        // A view wider than the page at full height is limited by height; otherwise the width
        // fills and the height follows from the ratio.
        if (containerWidth > containerHeight * pageAspectRatio) {
            width = (int) (containerHeight * pageAspectRatio);
            height = containerHeight;
        } else {
            width = containerWidth;
            height = (int) (containerWidth / pageAspectRatio);
        }
        pageRect.set((getWidth() - width) / 2,
                (getHeight() - height) / 2,
                (getWidth() + width) / 2,
                (getHeight() + height) / 2);
        if (listener != null) {
            listener.afterPageShow(url, index, pageRect);
        }
    }

    public final void clearImage() {
        if (imageView != null) {
            imageView.setImageBitmap(null);
        }
    }


    public KeynoteView(Context context) {
        super(context);
        initView();
    }

    public KeynoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public KeynoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void showBlankView() {
        if (blankView == null) {
            blankView = LayoutInflater.from(getContext()).inflate(Layouts.conanlive_view_empty_blank, null);
            addView(blankView);
        }
        blankView.setVisibility(VISIBLE);
    }


    public void startLoadingDialog() {
        if (loadDialogDelegate != null) {
            loadDialogDelegate.startLoading();
        }
    }

    /**
     * With a delegate set, any inflated placeholder is removed and the delegate shows its own;
     * otherwise the placeholder is inflated once and reused.
     */
    public void showLoadView() {
        if (loadDialogDelegate != null) {
            if (loadView != null) {
                removeView(loadView);
                loadView = null;
            }
            loadDialogDelegate.show();
            return;
        }
        if (loadView == null) {
            loadView = LayoutInflater.from(getContext()).inflate(Layouts.conanlive_view_load_pdf, this, false);
        }
        // Already attached, so repeated calls neither add it twice nor schedule another reveal.
        if (loadView.getParent() != null) {
            return;
        }
        addView(loadView);
        loadView.bringToFront();
        // Set visible 300 ms after being added; if dismissLoading has nulled the field by then,
        // nothing happens.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadView != null) {
                    loadView.setVisibility(VISIBLE);
                }
            }
        }, 300);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            logger.log("PDFPageViewOnAttachedToWindow", "");
        }
        detached = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        logger.log("PDFPageViewOnDetachedToWindow", "");
        detached = true;
        clearImage();
        // Clearing currentUrl forces a fresh load after reattaching, since onAttachedToWindow only
        // resets detached.
        currentUrl = null;
    }

    public void setLoadDialogDelegate(
            ILoadDialogDelegate loadDialogDelegate) {
        this.loadDialogDelegate = loadDialogDelegate;
    }

    public interface ILoadDialogDelegate {
        void startLoading();

        void dismiss();

        void show();
    }

}
