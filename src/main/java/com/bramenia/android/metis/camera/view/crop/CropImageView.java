/*
 * Shows an image with one or more crop rectangles over it and turns one- or two-finger touches
 * into moves or resizes of the touched rectangle. Each pan, zoom or layout pass is copied into
 * every CropRectController's matrix, which is then refreshed so the rectangles stay aligned with
 * the image. Redraw requests are forwarded to the separate CropRectView overlay. A touch goes from
 * finding the hit rectangle on down, to handleMotion and keepInBounds on move, to counting the
 * gesture, recentring and notifying the listener on release.
 */
package com.bramenia.android.metis.camera.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class CropImageView extends ImageViewTouchBase {
	public interface onCropActionFinishListener{
		void onActionFinished();	
	}
	public onCropActionFinishListener cropActionFinishListener = null;
	public ArrayList<CropRectController> highlights = new ArrayList<CropRectController>();
	public CropRectController activeHighlight = null;

	public float[] lastTouchX = new float[2];
	public float[] lastTouchY = new float[2];
	// hit codes from getHit: 1 means no hit, 32 means drag; an edge bit from both 6 and 0x18 means a corner
	public int[] hitModes = new int[2];
	public boolean hasChanges = false;
	public float[] downX = new float[2];
	public float[] downY = new float[2];

	public int counterDrag = 0, counterEdge = 0, counterPoint = 0;

	@Override
	public void postTranslate(float dx, float dy) {
		super.postTranslate(dx, dy);

		// The image's own translation is added to each highlight's matrix, so its screen rectangle
		// moves with the image.
		for(int i = 0; i < highlights.size(); ++i) {
			CropRectController hv = highlights.get(i);
			hv.matrix.postTranslate(dx, dy);
			hv.refresh();
		}
	}

	@Override
	public void invalidate(Rect rect) {
		super.invalidate(rect);
		// The overlay draws the rectangles, so it must redraw whenever this view does; it may be
		// null before setCropRectView is called.
		View view = cropRectView;
		if(view != null) {
			view.invalidate(rect);
		}
	}

	@Override
	public void zoomTo(float scale, float centerx, float centery) {
		super.zoomTo(scale, centerx, centery);

		// After a zoom, each matrix is reset to the full image matrix rather than adjusted step by
		// step.
		for(CropRectController hv : highlights) {
			hv.matrix.set(getImageMatrix());
			hv.refresh();
		}
	}

	
	public void addHighlight(CropRectController cropRect) {
		highlights.add(cropRect);
		cropRectView.addHighlight(cropRect);
		invalidate();
	}

	public void centerOnHighlight(CropRectController cropRect) {
		// scale to show cropping rect
		float currentScale = getScale();
		// Zoom back to scale 1 only when the scale is more than 10% away: 1.2 gives 0.2 and
		// animates, but 1.05 gives 0.05 and does nothing.
		if(Math.abs(1 - currentScale) / 1 > 0.1) {
			float[] center = new float[] { cropRect.cropRect.centerX(), cropRect.cropRect.centerY() };
			// The rectangle centre is in image coordinates, so it is mapped to screen coordinates
			// before being used as the zoom centre.
			getImageMatrix().mapPoints(center);
			animateZoomTo(1F, center[0], center[1], 300F);
		}
		// Selection changes even when no zoom happens.
		selectedHighlight = cropRect;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Matrices are only synced once a bitmap is shown.
		if(bitmapDisplayed.getBitmap() != null) {
			for(CropRectController hv : highlights) {
				hv.matrix.set(getImageMatrix());
				hv.refresh();
				if(hv.focused){
					centerOnHighlight(hv);
				}	
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		final int N = event.getActionMasked();
		// Only the first two pointers are tracked, so the per-pointer arrays have two slots.
		int count = event.getPointerCount() >= 2 ? 2 : 1;
		
		switch (N) {
		case MotionEvent.ACTION_DOWN:
			downX[0] = event.getX();
			downY[0] = event.getY();
			// The first rectangle that reports a hit other than 1 becomes active; later ones are
			// not tested.
			for(int hi = 0; hi < highlights.size(); ++hi) {
				CropRectController hv = highlights.get(hi);
				hitModes[0] = hv.getHit(downX[0], downY[0]);
				if(hitModes[0] != 1) {
					activeHighlight = hv;
					lastTouchX[0] = event.getX();
					lastTouchY[0] = event.getY();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			downX[1] = event.getX(1);
			downY[1] = event.getY(1);
			for(int hi = 0; hi < highlights.size(); ++hi) {
				CropRectController hv = highlights.get(hi);
				hitModes[1] = hv.getHit(downX[1], downY[1]);
				if(hitModes[1] != 1) {
					activeHighlight = hv;
					lastTouchX[1] = event.getX(1);
					lastTouchY[1] = event.getY(1);
					break;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if(activeHighlight != null) {
				float x = event.getX();
				float y = event.getY();
				// This is the squared distance, so the limit of 100 means a move of more than 10
				// pixels counts as a change.
				double distance = Math.pow(x - downX[1], 2) + Math.pow(y - downY[1], 2);
				if(distance > 100) {
					int hitMode = hitModes[1];
					if(hitMode != 1) {
						hasChanges = true;
						if(hitModes[0] == 32) {
							counterDrag++;
						} else if((hitMode & 6) != 0 && (hitMode & 0x18) != 0) {
							counterPoint++;
						} else {
							counterEdge++;
						}
					}
				}

				centerOnHighlight(activeHighlight);
				activeHighlight.setMode(CropRectController.ModifyMode.None);
			}
			// Cleared even when nothing was active, so the next gesture starts fresh.
			activeHighlight = null;
			break;
		case MotionEvent.ACTION_MOVE:
			if(activeHighlight != null) {
				for(int i = 0; i < count; ++i) {
					// Each pointer passes only its change since the last event, and the stored
					// position is updated right after to keep the next delta correct.
					activeHighlight.handleMotion(hitModes[i], event.getX(i) - lastTouchX[i], event.getY(i) - lastTouchY[i]);
					lastTouchX[i] = event.getX(i);
					lastTouchY[i] = event.getY(i);
				}
				// After a move, the image is panned if the rectangle has left the view.
				keepInBounds(activeHighlight);
			}
			break;
		case MotionEvent.ACTION_UP:
			if(activeHighlight != null) {
				float x = event.getX();
				float y = event.getY();
				// A release within 10 pixels of the press changes no counter and leaves hasChanges
				// as it was.
				double distance = Math.pow(x - downX[0], 2) + Math.pow(y - downY[0], 2);
				if(distance > 100) {
					int hitMode = hitModes[0];
					if(hitMode != 1) {
						hasChanges = true;
						if(hitMode == 32) {
							counterDrag++;
						} else if((hitMode & 6) != 0 && (hitMode & 0x18) != 0) {
							counterPoint++;
						} else {
							counterEdge++;
						}
					}
				}
				
				centerOnHighlight(activeHighlight);
				activeHighlight.setMode(CropRectController.ModifyMode.None);
			}
			activeHighlight = null;
			break;
		}
		
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			getScale();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			center(true, true);
			// The listener is called only when at least one rectangle exists.
			if(highlights != null && highlights.size() > 0 && this.cropActionFinishListener != null){
				this.cropActionFinishListener.onActionFinished();
			}
			break;
		default:
			break;
		}
		
		// Every event is consumed, so the parent never gets these touches.
		return true;
	}

	public void clearHighlights() {
		highlights.clear();
		cropRectView.clearHighlights();
	}

	public final void keepInBounds(CropRectController hv) {
		int m = 0;
		int width = viewWidth;
		int height = viewHeight;
		Rect rect = hv.drawRect;
		// A rectangle past the left or top gives a positive shift; only if that is zero is the
		// right or bottom checked. With width 100 and a right edge of 120, deltaX is -20, and the
		// image pans 20 to the left.
		int deltaX = Math.max(m - rect.left, 0);
		deltaX = (deltaX != 0) ? deltaX : Math.min(width - rect.right, 0);

		int deltaY = Math.max(m - rect.top, 0);
		deltaY = (deltaY != 0) ? deltaY : Math.min(height - rect.bottom, 0);

		if(deltaX != 0 || deltaY != 0) {
			panBy(deltaX, deltaY);
		}
	}

	@Override
	public void ensureSelectionVisible() {
		keepInBounds(selectedHighlight);
	}

	public int getCounterDrag() {
		return counterDrag;
	}

	public int getCounterEdge() {
		return counterEdge;
	}

	public int getCounterPoint() {
		return counterPoint;
	}

	@Override
	public void invalidate(int l, int t, int r, int b) {
		super.invalidate(l, t, r, b);
		View view = this.cropRectView;
		if(view != null) {
			view.invalidate(l, t, r, b);
		}

	}

	@Override
	public void invalidate() {
		super.invalidate();
		View view = cropRectView;
		if(view != null) {
			view.invalidate();
		}

	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

	}

	public CropRectView cropRectView = null;
	public Context context;

	public CropRectController selectedHighlight;

	public void setCropRectView(CropRectView classicCropView) {
		cropRectView = classicCropView;
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Lets the view's rendered pixels be read back from its drawing cache.
		setDrawingCacheEnabled(true);
	}
	
	public void setCropActionFinishListener(onCropActionFinishListener cropActionFinishListener){
		this.cropActionFinishListener = cropActionFinishListener;
	}

}
