/*
 * Runs a full-screen image-cropping screen: the launching intent supplies a source Uri and the
 * crop options, the view loads the image asynchronously, and the user can then rotate, crop,
 * retake or close. Loading and saving both finish through CropImageView listener callbacks that
 * are attached only between onStart and onStop. Every exit goes through setResultAndFinish with a
 * result code: RESULT_OK on success, 204 on an error, 205 for retake and RESULT_CANCELED for back.
 * Since every other method dereferences options, onCreate must have read it first.
 */
package com.zensazo.android.common.imagecrop;

import com.bramenia.android.metis.imagePreview.ViewClickHelper;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import unnamed.ActivityLifecycleTracker;
import unnamed.ResourceIds;
import unnamed.ImageCropLayouts;

public class CropImageActivity extends Activity implements CropImageView.OnSetImageUriCompleteListener,
        CropImageView.OnCropImageCompleteListener, View.OnClickListener
{

    // 裁剪参数
    public CropImageOptions options;
    // 裁剪界面控件
    public CropImageView cropImageView;

    /**
     * A successful load applies the optional initial crop rectangle and rotation from the options;
     * -1 means no rotation, so 0 is still applied. A load error finishes at once with code 204, a
     * null Uri and a sample size of 1.
     */
    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error)
    {
        if (error == null) {
            // 应用初始裁剪框和旋转角度
            if (options.initialCropWindowRectangle != null) {
                cropImageView.setCropRect(options.initialCropWindowRectangle);
            }
            if (options.initialRotation > -1) {
                cropImageView.setRotatedDegrees(options.initialRotation);
            }
        }
        else {
            returnResult(null, error, 1);
        }
    }

    /**
     * With noOutputImage set, the activity finishes with RESULT_OK and only the crop geometry,
     * with no file. Otherwise the crop is saved asynchronously and the result arrives later in
     * onCropImageComplete.
     */
    public void cropImage()
    {
        // 不输出图像，直接返回结果
        if (options.noOutputImage) {
            returnResult(null, null, 1);
        }
        else {
            Uri outputUri = getOutputUri();
            cropImageView.saveCroppedImageAsync(outputUri, options.outputCompressFormat, options.outputCompressQuality,
                    options.outputRequestWidth, options.outputRequestHeight, options.outputRequestSizeOptions);
        }
    }

    /**
     * The result is set before finish so the caller receives it. The transition is overridden only
     * when the enter or exit animation id differs from -1; otherwise the default transition stays.
     */
    public final void setResultAndFinish(int resultCode, Intent intent)
    {
        setResult(resultCode, intent);
        finish();
        int inAnim = options.enterAnimation;
        int outAnim = options.exitAnimation;
        if (inAnim != -1 || outAnim != -1) {
            overridePendingTransition(inAnim, outAnim);
        }
    }

    /**
     * Uses options.outputUri unless it equals Uri.EMPTY, in which case a temp file with the prefix
     * "cropped" is created in the cache directory. JPEG gives .jpg, PNG gives .png and any other
     * format gives .webp. An IOException is rethrown unchecked.
     */
    public Uri getOutputUri()
    {
        Uri outputUri = options.outputUri;
        if (outputUri.equals(Uri.EMPTY)) {
            try {
                String ext = options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg"
                        : options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
            }
            catch (IOException e) {
                throw new RuntimeException("Failed to create temp file for output image", e);
            }
        }
        return outputUri;
    }

    /**
     * Create result intent
     */
    public Intent getResultIntent(Uri uri, Exception error, int sampleSize)
    {
        // The bitmap slot is always null. The crop points, rectangle and rotation are read from
        // the view at the moment the result is built.
        CropImage$ActivityResult result =
                new CropImage$ActivityResult(
                        null, uri, error,
                        cropImageView.getCropPoints(),
                        cropImageView.getCropRect(),
                        cropImageView.getRotatedDegrees(),
                        sampleSize);

        Intent intent = new Intent();
        // The launching activity reads the parcelled result back from this extra key.
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        return intent;
    }

    @Override
    public void onClick(View v)
    {
        // Button ids are compared one by one. Retake finishes with code 205 and no intent; close
        // behaves like the back key.
        if (v.getId() == ResourceIds.ytkimagecrop_btn_crop) {
            cropImage();
        }
        else if (v.getId() == ResourceIds.ytkimagecrop_btn_rotate) {
            rotateImage(options.rotationDegrees);
        }
        else if (v.getId() == ResourceIds.ytkimagecrop_btn_retake) {
            setResultAndFinish(205, null);
        }
        else if (v.getId() == ResourceIds.ytkimagecrop_btn_close) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ActivityLifecycleTracker.onActivityCreate(this);

        super.onCreate(savedInstanceState);
        // 全屏显示
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra("CROP_IMAGE_EXTRA_SOURCE");
        // Both the source and the options come from the launching intent, and every later use of
        // options assumes this extra was supplied.
        options = intent.getParcelableExtra("CROP_IMAGE_EXTRA_OPTIONS");

        // The tutor layout has a close button, tips text and a bottom bar whose height can be
        // adjusted. The other layout instead has the retake button, shown only when
        // showRetakeButton is set.
        if (options.useTutorLayout) {
            setContentView(ImageCropLayouts.ytkimagecrop_fragment_crop_image_for_tutor);

            View btnClose = findViewById(ResourceIds.ytkimagecrop_btn_close);
            ViewClickHelper.setClickListenerSafe(btnClose, this);

            TextView tips = (TextView) findViewById(ResourceIds.ytkimagecrop_tips);
            tips.setText(options.tips);

            // -1 keeps the bottom bar height defined in the layout.
            if (options.bottomBarHeight != -1) {
                View bottomBar = findViewById(ResourceIds.ytkimagecrop_bottom_bar);
                ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                layoutParams.height = options.bottomBarHeight;
                bottomBar.setLayoutParams(layoutParams);
            }
        }
        else {
            setContentView(ImageCropLayouts.ytkimagecrop_fragment_crop_image);
            ViewClickHelper.setClickListenerSafe(findViewById(ResourceIds.ytkimagecrop_btn_retake), this);
            findViewById(ResourceIds.ytkimagecrop_btn_retake).setVisibility(options.showRetakeButton ? View.VISIBLE : View.GONE);
        }

        cropImageView = (CropImageView) findViewById(ResourceIds.ytkimagecrop_crop_image_view);

        View btnRotate = findViewById(ResourceIds.ytkimagecrop_btn_rotate);
        ViewClickHelper.setClickListenerSafe(btnRotate, this);
        View btnCrop = findViewById(ResourceIds.ytkimagecrop_btn_crop);
        ViewClickHelper.setClickListenerSafe(btnCrop, this);
        ViewClickHelper.setClickListenerSafe(btnRotate, this);

        // Counter-rotates the crop and rotate buttons against the orientation: for example,
        // orientationDegrees 90 gives 270, and 0 gives 360, which looks the same as no rotation.
        float degree = 360 - options.orientationDegrees;
        btnCrop.setRotation(degree);
        btnRotate.setRotation(degree);

        // The image is loaded only on first creation and not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            cropImageView.setImageUriAsync(source);
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Listeners are attached here and cleared in onStop, so load and crop completions reach
        // this activity only while it is started.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    // /////////////////////////////////////////////////////////////////////////////
    // actions

    /**
     * On complete of image crop request return the result to the activity
     * that launched this one.
     */
    @Override
    public void onCropImageComplete(CropImageView view,
                  CropImageView.CropResult result)
    {
        // Forwards the saved Uri, any error and the sample size, so success or failure is decided
        // in returnResult.
        returnResult(result.getUri(), result.getError(), result.getSampleSize());
    }

    /**
     * Rotate the image by the given degrees.
     */
    public void rotateImage(int degrees)
    {
        cropImageView.rotateImage(degrees);
    }

    /**
     * Return result to parent activity.
     */
    public void returnResult(Uri uri, Exception error, int sampleSize)
    {
        // A null error gives RESULT_OK and any error gives 204; the result intent is built in both
        // cases.
        setResultAndFinish(error == null ? RESULT_OK : 204, getResultIntent(uri, error, sampleSize));
    }

    /**
     * Cancel cropping and close the activity.
     */
    @Override
    public void onBackPressed()
    {
        // Back cancels with no result intent, unlike retake, which uses code 205.
        setResultAndFinish(RESULT_CANCELED, null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reports the resume to the lifecycle tracker after the framework's onResume, whereas
        // creation is reported before super.onCreate.
        ActivityLifecycleTracker.onActivityResume(this);
    }
}
