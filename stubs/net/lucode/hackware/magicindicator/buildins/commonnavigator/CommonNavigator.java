// Stand-in for MagicIndicator's CommonNavigator (not the library): a row of tab titles from the adapter with
// the indicator drawn under them. In adjust mode the titles share the width; otherwise the row scrolls and
// follows the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private static final int MATCH = LayoutParams.MATCH_PARENT;
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding;
    private int rightPadding;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int current;
    private int total;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() { notifyDataSetChanged(); }
    };

    public CommonNavigator(Context context) { super(context); }

    public CommonNavigatorAdapter getAdapter() { return adapter; }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        notifyDataSetChanged();
    }

    /** Titles share the width equally instead of scrolling. */
    public boolean isAdjustMode() { return adjustMode; }

    public void setAdjustMode(boolean adjustMode) { this.adjustMode = adjustMode; }

    public int getLeftPadding() { return leftPadding; }

    public void setLeftPadding(int leftPadding) { this.leftPadding = leftPadding; }

    public int getRightPadding() { return rightPadding; }

    public void setRightPadding(int rightPadding) { this.rightPadding = rightPadding; }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        positions.clear();
        if (adapter == null) return;
        Context context = getContext();
        total = adapter.getCount();
        if (current >= total) current = Math.max(0, total - 1);
        FrameLayout content = new FrameLayout(context);
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) content.addView((View) indicator, new LayoutParams(MATCH, MATCH));
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            // In adjust mode every title gets weight 1 in this stub, whereas the library's
            // CommonNavigator asks the adapter's getTitleWeight for each title, which gives 1
            // unless overridden.
            titleContainer.addView((View) title, adjustMode ? new LinearLayout.LayoutParams(0, MATCH, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, MATCH));
            if (i == current) {
                title.onSelected(i, total);
                title.onEnter(i, total, 1f, false);
            } else {
                title.onDeselected(i, total);
                title.onLeave(i, total, 1f, false);
            }
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? MATCH : LayoutParams.WRAP_CONTENT, MATCH));
        if (adjustMode) {
            addView(content, new LayoutParams(MATCH, MATCH));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, MATCH));
            addView(scrollView, new LayoutParams(MATCH, MATCH));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.left = v.getLeft();
            p.top = v.getTop();
            p.right = v.getRight();
            p.bottom = v.getBottom();
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(current, 0f, 0);
        }
        follow(current, 0f);
    }

    private IPagerTitleView title(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    /** Scrolls so the title at position (plus offset toward the next) sits in the middle. */
    private void follow(int position, float offset) {
        if (scrollView == null || position >= positions.size()) return;
        PositionData now = positions.get(position);
        PositionData next = position + 1 < positions.size() ? positions.get(position + 1) : now;
        float center = now.centerX() + (next.centerX() - now.centerX()) * offset;
        scrollView.scrollTo((int) (center - getWidth() / 2f), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) return;
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        IPagerTitleView leaving = title(position);
        IPagerTitleView entering = title(position + 1);
        if (positionOffset > 0f && leaving != null && entering != null) {
            // This stub always passes leftToRight as true, whichever way the pager moves; the
            // library's CommonNavigator works out the scroll direction before calling onLeave and
            // onEnter.
            leaving.onLeave(position, total, positionOffset, true);
            entering.onEnter(position + 1, total, positionOffset, true);
        }
        follow(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) return;
        current = position;
        if (indicator != null) indicator.onPageSelected(position);
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = title(i);
            if (title == null) continue;
            if (i == position) {
                title.onEnter(i, total, 1f, false);
                title.onSelected(i, total);
            } else {
                title.onLeave(i, total, 1f, false);
                title.onDeselected(i, total);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() { notifyDataSetChanged(); }

    @Override
    public void onDetachFromMagicIndicator() {}
}
