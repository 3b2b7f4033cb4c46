// Stand-in for com.github.mikephil.charting.animation.Easing (a chart library that no registry
// serves): the easing curve the app passes to animateY. The stand-in charts draw at once, so the
// curve is kept only as a value.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    /**
     * Quadratic ease in, then out.
     */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            if (input < 0.5f) {
                return 2 * input * input;
            }
            float rest = 1 - input;
            return 1 - 2 * rest * rest;
        }
    };
}
