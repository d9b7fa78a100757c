/*
 * Links a ViewPager to a MagicIndicator by registering a page-change listener that forwards
 * scroll, scroll-state and selection events to the indicator.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * viewpager 与 magicindicator 绑定
 */
public class ViewPagerBinder {

    /**
     * Each call adds another listener and none is removed, so binding the same pair twice delivers
     * every event twice.
     */
    public static void bind(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.c(position);
            }
        });
    }

}
