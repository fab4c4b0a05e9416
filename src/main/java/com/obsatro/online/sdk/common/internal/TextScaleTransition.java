/*
 * Animates a TextView's scale between two scenes. Both capture methods store the view's current
 * scaleX under one key, and createAnimator builds a ValueAnimator between the stored values, which
 * TextScaleUpdateListener applies to both axes.
 */
package com.obsatro.online.sdk.common.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends BaseTransition {
    public TextScaleTransition() {
    }

    @Override
    public final void captureStartValues(TransitionValueSet transitionValues) {
        if (transitionValues.view instanceof TextView) {
            // Only scaleX is stored; the listener later sets both axes from this one value.
            transitionValues.values.put("android:textscale:scale", ((TextView) transitionValues.view).getScaleX());
        }
    }

    @Override
    public final void captureEndValues(TransitionValueSet transitionValues) {
        if (transitionValues.view instanceof TextView) {
            transitionValues.values.put("android:textscale:scale", ((TextView) transitionValues.view).getScaleX());
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionValueSet startValues, TransitionValueSet endValues) {
        // No animator is made unless both scenes hold a TextView; returning null makes the
        // transition framework skip this view.
        if (startValues == null || endValues == null
                || !(startValues.view instanceof TextView)
                || !(endValues.view instanceof TextView)) {
            return null;
        }
        TextView view = (TextView) endValues.view;
        HashMap startMap = startValues.values;
        HashMap endMap = endValues.values;

        // A missing value falls back to 1.0f, which is the unscaled size.
        float startScale = startMap.get("android:textscale:scale") != null
                ? (Float) startMap.get("android:textscale:scale")
                : 1.0f;
        float endScale = endMap.get("android:textscale:scale") != null
                ? (Float) endMap.get("android:textscale:scale")
                : 1.0f;
        // Equal scales produce no animator: going from 1.0 to 1.5 animates, but going from 1.0 to
        // 1.0 does not.
        if (startScale == endScale) {
            return null;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
        animator.addUpdateListener(new TextScaleUpdateListener(view));
        return animator;
    }
}
