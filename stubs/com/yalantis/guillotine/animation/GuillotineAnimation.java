/*
 * Working replacement for the guillotine menu library (not served by any registry here): the
 * menu view turns down about its top left corner into place when the opening view is clicked and
 * turns back up, then hides, when the closing view is clicked or close() is called. The action
 * bar view fades out while the menu is down and back in when it goes up.
 */
package com.yalantis.guillotine.animation;

import android.view.View;

public class GuillotineAnimation {
    private static final long DURATION = 600;
    private static final float CLOSED_ROTATION = -90f;

    private final View menuView;
    private final View actionBarView;
    private final long startDelay;

    private GuillotineAnimation(GuillotineBuilder builder) {
        menuView = builder.menuView;
        actionBarView = builder.actionBarView;
        startDelay = builder.startDelay;
        // Turns about the menu's own top-left corner; the library pivots on the opening view.
        menuView.setPivotX(0);
        menuView.setPivotY(0);
        if (builder.closedOnStart) {
            menuView.setRotation(CLOSED_ROTATION);
            menuView.setVisibility(View.INVISIBLE);
        }
        builder.openingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        builder.closingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void open() {
        menuView.setVisibility(View.VISIBLE);
        menuView.animate().rotation(0).setStartDelay(startDelay).setDuration(DURATION);
        fadeActionBar(0f);
    }

    public void close() {
        menuView.animate().rotation(CLOSED_ROTATION).setStartDelay(0).setDuration(DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        menuView.setVisibility(View.INVISIBLE);
                    }
                });
        fadeActionBar(1f);
    }

    private void fadeActionBar(float alpha) {
        if (actionBarView != null) {
            actionBarView.animate().alpha(alpha).setDuration(DURATION);
        }
    }

    public static class GuillotineBuilder {
        private final View menuView;
        private final View closingView;
        private final View openingView;
        private View actionBarView;
        private long startDelay;
        private boolean closedOnStart;

        public GuillotineBuilder(View menuView, View closingView, View openingView) {
            this.menuView = menuView;
            this.closingView = closingView;
            this.openingView = openingView;
        }

        public GuillotineBuilder setStartDelay(long startDelay) {
            this.startDelay = startDelay;
            return this;
        }

        public GuillotineBuilder setActionBarViewForAnimation(View actionBarView) {
            this.actionBarView = actionBarView;
            return this;
        }

        public GuillotineBuilder setClosedOnStart(boolean closedOnStart) {
            this.closedOnStart = closedOnStart;
            return this;
        }

        public GuillotineAnimation build() {
            return new GuillotineAnimation(this);
        }
    }
}
