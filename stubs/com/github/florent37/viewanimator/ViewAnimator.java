/*
 * Working replacement for the ViewAnimator library (not served by any registry here): each
 * builder plays its property animations on one view together, over the given duration.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    public AnimationBuilder addAnimationBuilder(View view) {
        return new AnimationBuilder(view);
    }

    public static class AnimationBuilder {
        private final View view;
        private final List<Animator> animators = new ArrayList<>();
        private long duration = 3000;

        AnimationBuilder(View view) {
            this.view = view;
        }

        public AnimationBuilder duration(long duration) {
            this.duration = duration;
            return this;
        }

        /** Comes in turning, growing from small and fading in, like a spun newspaper. */
        public AnimationBuilder newsPaper() {
            return property("alpha", 0f, 1f).property("scaleX", 0.1f, 1f).property("scaleY", 0.1f, 1f)
                    .property("rotation", 1080f, 0f);
        }

        public AnimationBuilder fadeOut() {
            return property("alpha", 1f, 0f);
        }

        private AnimationBuilder property(String name, float from, float to) {
            animators.add(ObjectAnimator.ofFloat(view, name, from, to));
            return this;
        }

        /**
         * Returns nothing, while the library's start() returns the ViewAnimator.
         */
        public void start() {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.setDuration(duration);
            set.start();
        }
    }
}
