/** Stand-in for MPAndroidChart 2.x (not served for this API): names the easing curves of chart animations. */
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        /** Quadratic ease-in for the first half, ease-out for the second. */
        EaseInOutQuad
    }
}
