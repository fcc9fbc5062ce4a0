/*
 * Interpolator with tension 2 over r = 1 − input: the output starts at 1, passes −0.125 at input
 * 0.5, and ends at 0.
 */
package app.util;

import android.view.animation.Interpolator;

public class OvershootInterpolator implements Interpolator {
    public final float tension;

    public OvershootInterpolator() {
        this.tension = 2.0F;
    }

    @Override
    public float getInterpolation(float input) {
        float reversed = 1.0F - input;
        float tension = this.tension;
        return reversed * reversed * ((1.0F + tension) * reversed - tension);
    }
}
