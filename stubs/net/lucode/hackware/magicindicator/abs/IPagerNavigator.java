// Stand-in for MagicIndicator's IPagerNavigator (not the library): what MagicIndicator drives. h is the minified
// name some callers use for notifyDataSetChanged.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    /** Rebuilds the titles and the indicator from the adapter. */
    void notifyDataSetChanged();

    default void h() { notifyDataSetChanged(); }
}
