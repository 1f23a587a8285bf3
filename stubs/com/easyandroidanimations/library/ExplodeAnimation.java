// Stand-in for the Easy Android Animations library (not served): blows the view up and fades it out.
package com.easyandroidanimations.library;

import android.view.View;

public class ExplodeAnimation {

    private final View view;

    public ExplodeAnimation(View view) {
        this.view = view;
    }

    public void animate() {
        view.animate().scaleX(3f).scaleY(3f).alpha(0f).setDuration(500).start();
    }
}
