/** Stand-in for MagicIndicator (not served for this API): a navigator view shown inside a MagicIndicator and told of pager motion. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    void notifyDataSetChanged();
}
