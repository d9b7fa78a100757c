// Stand-in for MagicIndicator's LinePagerIndicator (not the library): a rounded line at the bottom under the
// selected title that slides and changes colour as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the title's whole width. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private int[] colors = {0xFF000000};
    private List<PositionData> positions;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) {
        // This stub accepts only 0 and 2, whereas the library's LinePagerIndicator also accepts
        // MODE_WRAP_CONTENT (1), which this class does not define.
        if (mode != MODE_MATCH_EDGE && mode != MODE_EXACTLY) throw new IllegalArgumentException("mode " + mode + " not supported.");
        this.mode = mode;
    }

    public float getLineHeight() { return lineHeight; }

    public void setLineHeight(float lineHeight) { this.lineHeight = lineHeight; }

    public float getLineWidth() { return lineWidth; }

    public void setLineWidth(float lineWidth) { this.lineWidth = lineWidth; }

    public float getRoundRadius() { return roundRadius; }

    public void setRoundRadius(float roundRadius) { this.roundRadius = roundRadius; }

    /** One colour, or one per title (cycled), blended while moving between titles. */
    public void setColors(int... colors) { if (colors.length > 0) this.colors = colors; }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) { positions = dataList; }

    private float left(PositionData p) { return mode == MODE_EXACTLY ? p.centerX() - lineWidth / 2 : p.left; }

    private float right(PositionData p) { return mode == MODE_EXACTLY ? p.centerX() + lineWidth / 2 : p.right; }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) return;
        PositionData now = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        line.left = left(now) + (left(next) - left(now)) * positionOffset;
        line.right = right(now) + (right(next) - right(now)) * positionOffset;
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        paint.setColor(blend(colors[position % colors.length], colors[(position + 1) % colors.length], positionOffset));
        invalidate();
    }

    private static int blend(int from, int to, float f) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (from >>> shift) & 0xff, b = (to >>> shift) & 0xff;
            r |= ((int) (a + (b - a) * f) & 0xff) << shift;
        }
        return r;
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected void onDraw(Canvas canvas) { canvas.drawRoundRect(line, roundRadius, roundRadius, paint); }
}
