// Stand-in for the outside animation library's fade-out: fades the view's alpha to 0, then hides
// it and restores its alpha.
package com.easyandroidanimations.library;

import android.view.View;

public class FadeOutAnimation {
    private final View view;

    public FadeOutAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        view.animate().alpha(0f).setDuration(500).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1f);
            }
        });
    }
}
