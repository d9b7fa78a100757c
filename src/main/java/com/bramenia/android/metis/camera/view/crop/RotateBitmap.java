/*
 * Pairs a bitmap with a rotation in degrees and derives the size and the matrix needed to draw it
 * turned. isSwapped decides whether width and height trade places.
 */
package com.bramenia.android.metis.camera.view.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap
{
	public Bitmap bitmap;
	public int rotation;

	public RotateBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
		this.rotation = 0;
	}

	public RotateBitmap(Bitmap bitmap, int rotation)
	{
		this.bitmap = bitmap;
		// The constructor keeps rotation under 360, so 450 is stored as 90; setRotation stores its
		// value unchanged.
		this.rotation = (rotation % 360);
	}

	public int getRotation()
	{
		return this.rotation;
	}

	public Bitmap getBitmap()
	{
		return this.bitmap;
	}

	public int getRotatedWidth()
	{
		if (isSwapped())
		{
			return this.bitmap.getWidth();
		}
		return this.bitmap.getHeight();
	}

	public int getRotatedHeight()
	{
		if (isSwapped())
		{
			return this.bitmap.getHeight();
		}
		return this.bitmap.getWidth();
	}
	
	
	public Matrix getRotateMatrix()
	{
	    Matrix matrix = new Matrix();
		if (this.rotation != 0)
		{
			// Moves the bitmap centre to the origin so the rotation turns it about its centre.
			matrix.preTranslate(-this.bitmap.getWidth() / 2, -this.bitmap.getHeight() / 2);

			matrix.postRotate(this.rotation);

			matrix.postTranslate(getRotatedHeight() / 2, getRotatedWidth() / 2);
		}
		return matrix;
	}

	public boolean isSwapped()
	{
		// 90 gives 1 and 270 gives 3, both odd and so swapped; 180 gives 2 and is not.
		return this.rotation / 90 % 2 != 0;
	}
	
	public void setBitmap(Bitmap bitmap){
		this.bitmap = bitmap;
	}
	
	public void setRotation(int rotation){
		this.rotation = rotation; 
	}
}
