/*
 * Pager adapter that shows at most maxCount pages, starting at two, until the last visible page is
 * reached; at that point all getRealCount pages are opened up.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class LimitedPagerAdapter extends FragmentPagerAdapter {
    public int maxCount = 2;

    public LimitedPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    // Once the limit is reached, all pages are shown
    public void onPositionReached(int position) {
        // With maxCount 2 and five real pages, position 1 meets 1 >= 1, so maxCount becomes 5 and
        // getCount goes from 2 to 5.
        if(position >= maxCount - 1)
            setMaxCount(getRealCount());
    }

    public void setMaxCount(int maxCount) {
        if(maxCount != this.maxCount) {
            this.maxCount = maxCount;
            notifyDataSetChanged();
        }
    }

    public abstract int getRealCount();

    @Override
    public final int getCount() {
        return Math.min(getRealCount(), maxCount);
    }
}
