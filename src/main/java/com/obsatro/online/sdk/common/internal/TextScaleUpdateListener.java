/*
 * Applies each animated float from a ValueAnimator to both scaleX and scaleY of one TextView, so
 * the text grows or shrinks evenly.
 */
package com.obsatro.online.sdk.common.internal;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView view;

    public TextScaleUpdateListener(TextView textView) {
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (Float) valueAnimator.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
