/*
 * Draws a circular progress indicator. adjustCanvas moves the origin to the circle's centre,
 * scales the canvas to the bounds and turns it so that angle zero points up. It also stores the
 * stroke width, cap size, radius and direction in fields. drawTrack and drawIndicator read those
 * fields, so adjustCanvas must run before them on each frame. Positions come in as fractions of a
 * turn and are drawn as arcs on a square centred at the origin, with filled rounded rectangles
 * turned to each end of an arc as caps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDrawer extends IndicatorDrawer<CircularProgressIndicatorSpec> {
  public float strokeWidth;
  public float trackCapSize;
  public float radius;
  /**
   * Sign applied to every indicator angle: +1 when the spec's indicatorDirection is 0, otherwise
   * -1.
   */
  public int direction = 1;
  
  public CircularIndicatorDrawer(@NonNull CircularProgressIndicatorSpec spec) {
    super(spec);
  }

  @Override
  public void adjustCanvas(@NonNull Canvas canvas, @NonNull Rect bounds, @FloatRange float fraction) {
    // Maps the preferred diameter onto the real bounds, e.g. a preferred 48 px drawn into 96 px
    // bounds gives 2.0.
    float hScale = (float)bounds.width() / (float)this.getPreferredWidth();
    float vScale = (float)bounds.height() / (float)this.getPreferredHeight();
    // Distance from the preferred box edge to the centre, e.g. size 40 and inset 4 give 24.
    float totalSize = ((CircularProgressIndicatorSpec)this.spec).indicatorSize / 2.0F + (float)((CircularProgressIndicatorSpec)this.spec).indicatorInset;
    // The translation happens before scale(), so the centre offset has to be multiplied by the
    // scale here.
    canvas.translate((float)bounds.left + totalSize * hScale, (float)bounds.top + totalSize * vScale);
    canvas.scale(hScale, vScale);
    // Rotates by -90 so that angle 0 in drawArc lands at the top of the circle instead of the
    // right.
    canvas.rotate(-90.0F);
    // The clip is in scaled, rotated units, so it is always the preferred square around the
    // centre.
    canvas.clipRect(-totalSize, -totalSize, totalSize, totalSize);
    this.direction = ((CircularProgressIndicatorSpec)this.spec).indicatorDirection == 0 ? 1 : -1;
    // Stroke and cap grow with fraction, so a fraction of 0 gives a zero-width stroke.
    this.strokeWidth = ((CircularProgressIndicatorSpec)this.spec).trackThickness * fraction;
    this.trackCapSize = ((CircularProgressIndicatorSpec)this.spec).trackCornerRadius * fraction;
    // Radius of the stroke's centre line, e.g. size 40 and thickness 4 give 18, so the stroke's
    // outer edge sits at 20.
    this.radius = ((CircularProgressIndicatorSpec)this.spec).indicatorSize - ((CircularProgressIndicatorSpec)this.spec).trackThickness;
    this.radius /= 2.0F;
    // The radius shifts by half of the missing thickness so that one edge stays put while the
    // stroke thins, e.g. fraction 0.5 and thickness 4 give radius 19 with stroke 2, keeping the
    // outer edge at 20.
    if (drawable.isShowing() && ((CircularProgressIndicatorSpec)this.spec).showAnimationBehavior == 2 || drawable.isHiding() && ((CircularProgressIndicatorSpec)this.spec).hideAnimationBehavior == 1) {
      this.radius += (1.0F - fraction) * ((CircularProgressIndicatorSpec)this.spec).trackThickness / 2.0F;
    } else if (drawable.isShowing() && ((CircularProgressIndicatorSpec)this.spec).showAnimationBehavior == 1 || drawable.isHiding() && ((CircularProgressIndicatorSpec)this.spec).hideAnimationBehavior == 2) {
      // Mirror case: the radius shrinks instead, so the inner edge stays at (size - thickness) / 2
      // - thickness / 2.
      this.radius -= (1.0F - fraction) * ((CircularProgressIndicatorSpec)this.spec).trackThickness / 2.0F;
    }

  }

  @Override
  public void drawIndicator(@NonNull Canvas canvas, @NonNull Paint paint, @FloatRange float startFraction, @FloatRange float endFraction, @ColorInt int color) {
    // Equal fractions draw nothing, so a full turn cannot be asked for with start equal to end.
    if (startFraction == endFraction) {
      return;
    }
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.BUTT);
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setStrokeWidth(this.strokeWidth);
    // An end below the start wraps past zero, e.g. 0.8 to 0.2 gives (0.2 + 1 - 0.8) * 360 = 144
    // degrees.
    float sweep = (endFraction >= startFraction ? endFraction - startFraction : endFraction + (float)1 - startFraction) * 360.0F;
    float start = startFraction * 360.0F;
    // Negating both start and sweep mirrors the arc for the opposite direction.
    sweep *= (float)direction;
    start *= (float)direction;
    canvas.drawArc(new RectF(-this.radius, -this.radius, this.radius, this.radius), start, sweep, false, paint);
    // Caps are skipped for a full circle and when the spec's corner radius is zero; the paint is
    // switched to fill for them.
    if (this.trackCapSize > 0.0F && Math.abs(sweep) < 360.0F) {
      paint.setStyle(Paint.Style.FILL);
      // The stroke width is passed as the cap's radial extent, so the cap covers the stroke's full
      // width.
      this.drawRoundedCap(canvas, paint, this.strokeWidth, this.trackCapSize, start);
      this.drawRoundedCap(canvas, paint, this.strokeWidth, this.trackCapSize, start + sweep);
    }

  }

  @Override
  public void drawTrack(@NonNull Canvas canvas, @NonNull Paint paint) {
    // The track colour takes the drawable's current alpha through ColorCompositing.withAlpha.
    int trackColor = ColorCompositing.withAlpha(((CircularProgressIndicatorSpec)this.spec).trackColor, drawable.getAlpha());
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.BUTT);
    paint.setAntiAlias(true);
    paint.setColor(trackColor);
    paint.setStrokeWidth(this.strokeWidth);
    // The track is always the whole circle, at the same radius and width as the indicator.
    canvas.drawArc(new RectF(-this.radius, -this.radius, this.radius, this.radius), 0.0F, 360.0F, false, paint);
  }

  /**
   * Turns the canvas to the given angle and draws a rounded rectangle centred on the circle at x =
   * radius, spanning indicatorSize radially and trackCapSize each way tangentially; save/restore
   * keeps the rotation from affecting later drawing.
   */
  public final void drawRoundedCap(Canvas canvas, Paint paint, float indicatorSize, float trackCapSize, float rotationDegrees) {
    canvas.save();
    canvas.rotate(rotationDegrees);
    canvas.drawRoundRect(new RectF(this.radius - indicatorSize / (float)2, trackCapSize, this.radius + indicatorSize / (float)2, -trackCapSize), trackCapSize, trackCapSize, paint);
    canvas.restore();
  }

  @Override
  public int getPreferredHeight() {
    return this.getPreferredDiameter();
  }

  @Override
  public int getPreferredWidth() {
    return this.getPreferredDiameter();
  }

  /**
   * Width and height are both this value, e.g. size 40 with inset 4 gives 48.
   */
  public final int getPreferredDiameter() {
    return ((CircularProgressIndicatorSpec)this.spec).indicatorSize + ((CircularProgressIndicatorSpec)this.spec).indicatorInset * 2;
  }
}
