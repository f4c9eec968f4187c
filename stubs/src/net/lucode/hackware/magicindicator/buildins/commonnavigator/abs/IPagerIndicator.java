/*
 * Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), written for this app: the
 * mark under the selected title. It is laid over the title row and reads the title views.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in page order, in the indicator's own coordinates. */
    void onTitlesProvided(List<View> titleViews);

    /** The indicator stands offset (0..1) of the way from title position to the next one. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
