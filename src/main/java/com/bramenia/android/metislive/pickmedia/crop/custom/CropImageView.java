/*
 * A circular image cropper: the user pans and pinch-zooms a bitmap under a fixed round window, and
 * the view then renders itself and cuts out the square around that circle. The first useful onDraw
 * builds a centred square cropRect, scales the image to cover it, and works out the offsets and
 * translation limits. The touch listener and ScaleListener then change the shared imageMatrix,
 * currentZoom and minTranslate fields, dropping any move that would let an image edge enter the
 * crop square. setImageBitmap must supply nonzero sizes before that layout is kept, and
 * getCroppedBitmap needs cropRect, so it only works after a draw.
 */
package com.bramenia.android.metislive.pickmedia.crop.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    // 判断是否正在裁剪
    public boolean cropping = false;
    // 变换矩阵
    public Matrix imageMatrix = new Matrix();
    // 画笔：边框和绘图
    public Paint borderPaint, shadePaint;
    // 描边
    public int strokeWidth;
    // View\img\crop：边距、x偏移、y偏移、宽度、高度、裁剪宽度、裁剪高度
    public int margin;
    /**
     * offsetX/offsetY are the gaps between the view and the image at zoom 1 (negative when the
     * image overflows), cropWidth/cropHeight are the image's displayed size at zoom 1, and
     * viewWidth/viewHeight come from onMeasure.
     */
    public float offsetX, offsetY, viewWidth, viewHeight, bitmapWidth,
            bitmapHeight, cropWidth, cropHeight;
    // 当前的缩放比例
    public float currentZoom = 1f;
    // 触摸模式：普通、拖动、缩放
    public int touchMode = 0;
    /**
     * touchMode holds one of these; ZOOM is set by the scale listener so the drag branch stops
     * moving the image during a pinch.
     */
    private static final int NORMAL = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    public PointF startPoint = new PointF(), downPoint = new PointF();
    // 最小、最大缩放比例
    public float minZoom = 1, maxZoom = 3;
    /**
     * Equal to scaledWidth minus viewWidth (since cropWidth = viewWidth - 2*offsetX), so clamping
     * MTRANS_X to at least -minTranslateX keeps the image's right edge at or beyond the view's
     * right edge; the same holds for Y.
     */
    public float minTranslateX, minTranslateY;
    // 用于缩放变换的变量矩阵
    public float[] matrixValues;
    // 裁剪范围的矩形、缩放系数范围、缩放监听、是否第一次绘制
    public Rect cropRect;
    /**
     * Each scale event may change zoom by at most 5% either way, which keeps single steps small
     * enough for the edge check below to reject them one at a time.
     */
    private static final float MIN_SCALE_FACTOR = 0.95f;
    private static final double MAX_SCALE_FACTOR = 1.05;
    public ScaleGestureDetector scaleDetector;
    /**
     * While true, onDraw rebuilds cropRect and resets the matrix on every draw; setFirstDraw(true)
     * forces that reset after a new bitmap.
     */
    public boolean firstDraw = true;
    public Context context;
    //黑色#000000, 白色#ffffff
    public static final int COLOR_BLACK = Color.parseColor("#000000");
    public static final int COLOR_WHITE = Color.parseColor("#ffffff");

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamp the raw factor, e.g. 1.2 becomes 1.05 and 0.5 becomes 0.95.
            float mScaleFactor = (float) Math.min(Math.max(MIN_SCALE_FACTOR,
                    detector.getScaleFactor()), MAX_SCALE_FACTOR);
            // Snapshot the matrix and zoom so an invalid step can be rolled back at the end.
            Matrix oldMatrix = new Matrix(imageMatrix);
            float oldZoom = currentZoom ;
            currentZoom *= mScaleFactor;

            // Pin zoom to [minZoom, maxZoom] and recompute the factor so the matrix lands exactly
            // on the bound, e.g. oldZoom 2.9 * 1.05 = 3.045, so the factor becomes 3 / 2.9, about
            // 1.034.
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                mScaleFactor = maxZoom / oldZoom;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                mScaleFactor = minZoom/oldZoom ;
            }

            float oldMinTranslateX = minTranslateX;
            float oldMinTranslateY = minTranslateY;

            // Recompute the translation limits for the new zoom before clamping the translation.
            minTranslateX = viewWidth * currentZoom - viewWidth - (offsetX * 2) * currentZoom ;
            minTranslateY = viewHeight * currentZoom - viewHeight - (offsetY * 2) * currentZoom ;
            // While the scaled image still fits inside the view on either axis, scale about the
            // view centre; otherwise scale about the pinch focus.
            if (cropWidth * currentZoom <= viewWidth
                    || cropHeight * currentZoom <= viewHeight) {
                imageMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2,
                        viewHeight / 2);
                if (mScaleFactor < 1) {
                    imageMatrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    if (mScaleFactor < 1) {
                        // When shrinking, clamp the translation into [-minTranslate, 0] on the
                        // axis that overflows the view: Y if the scaled width is narrower than the
                        // view, X otherwise.
                        if (Math.round(cropWidth * currentZoom) < viewWidth) {
                            if (y < -minTranslateY) {
                                imageMatrix.postTranslate(0,
                                        -(y + minTranslateY));
                            } else if (y > 0) {
                                imageMatrix.postTranslate(0, -y);
                            }
                        } else {
                            if (x < -minTranslateX) {
                                imageMatrix.postTranslate(
                                        -(x + minTranslateX), 0);
                            } else if (x > 0) {
                                imageMatrix.postTranslate(-x, 0);
                            }
                        }
                    }
                }
            } else {
                imageMatrix.postScale(mScaleFactor, mScaleFactor,
                        detector.getFocusX(), detector.getFocusY());
                imageMatrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                // After a focus-centred shrink, pull both axes back into [-minTranslate, 0] so no
                // gap opens between the image and the view edges.
                if (mScaleFactor < 1) {
                    if (x < -minTranslateX) {
                        imageMatrix.postTranslate(-(x + minTranslateX), 0);
                    } else if (x > 0) {
                        imageMatrix.postTranslate(-x, 0);
                    }

                    if (y < -minTranslateY) {
                        imageMatrix.postTranslate(0, -(y + minTranslateY));
                    } else if (y > 0) {
                        imageMatrix.postTranslate(0, -y);
                    }
                }
            }

            imageMatrix.getValues(matrixValues);
            float x = matrixValues[Matrix.MTRANS_X];
            float y = matrixValues[Matrix.MTRANS_Y];
            float currentWidth = Math.round(cropWidth * currentZoom);
            float currentHeight = Math.round(cropHeight * currentZoom);
            // If any scaled image edge would touch or enter the crop square, restore the snapshot
            // and return false; ScaleGestureDetector then keeps accumulating the factor from the
            // last accepted event.
            if (x >= cropRect.left || x + currentWidth <= cropRect.right
                    || y >= cropRect.top || y + currentHeight <= cropRect.bottom) {
                //非法跳出
                currentZoom = oldZoom;
                minTranslateX = oldMinTranslateX;
                minTranslateY = oldMinTranslateY;
                // The field now points at the snapshot copy; the touch listener pushes it to the
                // view with setImageMatrix after this callback.
                imageMatrix = oldMatrix;
                imageMatrix.getValues(matrixValues);
                return false;
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            touchMode = ZOOM;
            return true;
        }

    }

    public void setCropping(boolean cropping) {
        this.cropping = cropping;
    }

    public void setFirstDraw(boolean firstDraw) {
        this.firstDraw = firstDraw;
    }

    /**
     * @param maxZoom the max zoom
     */
    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * @return cropped image bitmap
     */
    public Bitmap getCroppedBitmap() {
        // Renders the whole view with cropping set, so onDraw skips the mask and border, then cuts
        // cropRect inset by strokeWidth on each side; e.g. a 1080px crop square with a 6px stroke
        // gives 1068x1068. cropping stays true afterwards, so touches are ignored until
        // setCropping(false).
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas((bitmap));
        cropping = true;
        this.draw(canvas);
        bitmap = Bitmap.createBitmap(bitmap, cropRect.left + strokeWidth,
                cropRect.top + strokeWidth, cropRect.width() - strokeWidth * 2,
                cropRect.height() - strokeWidth * 2);
        return bitmap;
    }

    /**
     * @param context the app context
     */
    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * @param context the app context & attrs: the attributes
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * @param context  the app context & attrs: the set of attributes & defStyle: the style to apply to this widget
     */
    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * @param canvas    the canvas
     * @param paint     the shade paint
     * @param cropRect  the crop rect
     */
    public final void drawCircleMask(Canvas canvas, Paint paint, Rect cropRect) {
        // Fills an offscreen layer with the shade paint, then CLEAR punches a transparent circle
        // inscribed in the square cropRect, so only the area outside the circle is darkened when
        // the layer is drawn over the image.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas temp = new Canvas((bitmap));
        temp.drawRect(0, 0, getWidth(), getHeight(), paint);
        Paint clearPaint = new Paint();
        clearPaint.setColor(getResources().getColor(android.R.color.transparent));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        temp.drawCircle(
                cropRect.centerX(),
                cropRect.centerY(),
                cropRect.width() / 2,
                clearPaint
        );
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     *  getDisplayMetrics the display metrics
     * @param context the app context
     * @return the display metrics
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * initialize the view
     * @param context the app context
     */
    public void init(Context context) {
        super.setClickable(true);
        this.context = context;
        // set margin and stroke with defaults ;
        // margin: dp 0
        // strokeWidth: dp 2
        int margin_dp = 0;
        int strokeWidth_dp = 2;
        // Convert dp to pixels with the display density; at density 3 the 2dp stroke becomes 6px,
        // and margin stays 0.
        this.margin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                margin_dp,
                getDisplayMetrics(context)
        );

        this.strokeWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                strokeWidth_dp,
                getDisplayMetrics(context)
        );

        cropping = false;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        // Placeholder transform; the first real draw replaces it with setScale.
        imageMatrix.setTranslate(1f, 1f);
        // Holds the 3x3 matrix read back by getValues to reach the translation terms.
        matrixValues = new float[9];
        setImageMatrix(imageMatrix);
        // MATRIX scale type makes the drawable follow imageMatrix instead of being fitted by the
        // view.
        setScaleType(ScaleType.MATRIX);

        // handle dragging, scaling and clicks on the image
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false while cropping leaves the event unhandled by this listener.
                if (cropping)
                    return false;
                // Before the first draw there is no crop square to clamp against, so only a redraw
                // is requested.
                if(cropRect == null) {
                    invalidate();
                    return true; // indicate event was handled
                }

                // The scale detector sees every event first so a pinch can switch touchMode to
                // ZOOM before the move branch runs.
                scaleDetector.onTouchEvent(event);
                imageMatrix.getValues(matrixValues);
                float x = matrixValues[Matrix.MTRANS_X];
                float y = matrixValues[Matrix.MTRANS_Y];
                PointF curr = new PointF(event.getX(), event.getY());
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startPoint.set(event.getX(), event.getY());
                    downPoint.set(startPoint);
                    touchMode = DRAG;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == DRAG) {
                        // Each axis is checked on its own and a step that would pull an image edge
                        // inside cropRect is dropped whole; e.g. x = -10, left = 0, dX = 15 gives
                        // 5 > 0, so dX becomes 0.
                        float dX = curr.x - startPoint.x;
                        float dY = curr.y - startPoint.y;
                        float newWidth = Math.round(cropWidth * currentZoom);
                        float newHeight = Math.round(cropHeight * currentZoom);
                        if (x + dX > cropRect.left)
                            dX = 0;
                        if (x + dX + newWidth < cropRect.right)
                            dX = 0;
                        if (y + dY > cropRect.top)
                            dY = 0;
                        if (y + dY + newHeight < cropRect.bottom)
                            dY = 0;
                        //基线移动
                        imageMatrix.postTranslate(dX, dY);
                        // Moving the start point makes each move delta relative to the previous
                        // event, not to the touch-down.
                        startPoint.set(curr.x, curr.y);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    touchMode = NORMAL;
                    // A release within 3px of the touch-down point on both axes counts as a tap
                    // and fires performClick.
                    int clickX = (int) Math.abs(curr.x - downPoint.x);
                    int clickY = (int) Math.abs(curr.y - downPoint.y);
                    if (clickX < 3 && clickY < 3) {
                        performClick();
                    }
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    touchMode = NORMAL;
                    break;
                }

                // Push the possibly changed matrix to the view after every handled event.
                setImageMatrix(imageMatrix);
                invalidate();
                return true;
            }
        });
    }

    /**
     *  onDraw the view
     * @param canvas the canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        if (firstDraw) {
            // firstDraw is cleared only once both bitmap sizes are positive, so the layout is
            // recomputed on each draw until a bitmap is set.
            if (Float.compare(bitmapWidth, 0) > 0 && Float.compare(bitmapHeight, 0) > 0)
                firstDraw = false;
            int opaque = 179;
            int _width = width - margin;
            int _height = height - margin;
            // The crop square's side is the shorter view side minus margin, centred; e.g. a
            // 1080x1920 view gives cropRect (0, 420, 1080, 1500).
            if (width > height) {
                _width = _height;
            } else {
                _height = _width;
            }
            int _x = (width - _width) / 2;
            int _y = (height - _height) / 2;
            borderPaint = new Paint();
            borderPaint.setColor(COLOR_WHITE);
            borderPaint.setAlpha(opaque);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(strokeWidth);
            cropRect = new Rect(_x, _y, _x + _width, _height + _y);
            shadePaint = new Paint();
            shadePaint.setAlpha(153);

            float xScale = (float) (cropRect.right - cropRect.left) / bitmapWidth;
            float yScale = (float) (cropRect.bottom - cropRect.top ) / bitmapHeight;
            // Taking the larger ratio makes the image cover the square: a 2000x1000 bitmap against
            // 1080 gives max(0.54, 1.08) = 1.08, so it is drawn at 2160x1080.
            float scale = Math.max(xScale, yScale);

            imageMatrix.setScale(scale, scale);
            setImageMatrix(imageMatrix);
            currentZoom = 1f;

            // Centre the scaled image in the view; continuing the example, offsetX = (1080 - 2160)
            // / 2 = -540 and offsetY = 420, so cropWidth = 2160 and minTranslateX = 1080, which
            // lets x range over [-1080, 0].
            offsetY = (height - bitmapHeight * scale) / 2f;
            offsetX = (width - bitmapWidth * scale) / 2f;
            imageMatrix.postTranslate(offsetX, offsetY);
            cropWidth = width - offsetX * 2;
            cropHeight = height - offsetY * 2;
            minTranslateX = (float) width * currentZoom - width - (offsetX * 2)
                    * currentZoom;
            minTranslateY = (float) height * currentZoom - height - (offsetY * 2)
                    * currentZoom;
            setImageMatrix(imageMatrix);
        }
        // The shade and white ring are drawn only in normal mode, so getCroppedBitmap captures the
        // bare image.
        if (!cropping) {
            drawCircleMask(canvas, shadePaint, cropRect);
            canvas.drawCircle(cropRect.centerX(), cropRect.centerY(), cropRect.width() / 2, borderPaint);
        }
    }

    /**
     * record the measured size of the view
     * @param widthMeasureSpec the layout width
     * @param heightMeasureSpec the layout height
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // ScaleListener clamps against these measured sizes, while onDraw uses getWidth/getHeight.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     *  set the bitmap
     * @param bitmap the bitmap
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // Expects a non-null bitmap; its sizes are read only by the first-draw layout, so a later
        // bitmap needs setFirstDraw(true) to be re-fitted.
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }
}
