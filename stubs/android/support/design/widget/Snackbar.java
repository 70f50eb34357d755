// Stand-in for the design support library's Snackbar: a message bar at the bottom of the screen of
// the given view, with an optional action; short and long ones go away by themselves.
package android.support.design.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    // The snackbar's view; child 0 is its SnackbarContentLayout
    public final ViewGroup f;
    // Whether it has an action
    public boolean o;
    private final View anchor;
    private final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        f = new FrameLayout(anchor.getContext());
        f.setBackgroundColor(0xFF323232);
        f.addView(new SnackbarContentLayout(anchor.getContext(), text));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    public static Snackbar a(View view, CharSequence text, int duration) {
        return make(view, text, duration);
    }

    public void show() {
        f();
    }

    public void f() {
        ViewGroup screen = anchor.getRootView().findViewById(android.R.id.content);
        screen.addView(f, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            f.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (f.getParent() != null) {
            ((ViewGroup) f.getParent()).removeView(f);
        }
    }
}
