// Stand-in for the design support library's Snackbar: a message bar at the bottom of the screen of
// the given view, with an optional action; short and long ones go away by themselves.
package android.support.design.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    // The snackbar's view; child 0 is its SnackbarContentLayout
    private final ViewGroup view;
    private final View anchor;
    private final int duration;

    private Snackbar(View anchor, CharSequence text, int duration) {
        this.anchor = anchor;
        this.duration = duration;
        view = new FrameLayout(anchor.getContext());
        view.setBackgroundColor(0xFF323232);
        view.addView(new SnackbarContentLayout(anchor.getContext(), text));
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    // An empty text or no listener leaves the snackbar without an action; a click on the action
    // runs the listener, then dismisses the snackbar.
    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        TextView action = ((SnackbarContentLayout) view.getChildAt(0)).getActionView();
        if (TextUtils.isEmpty(text) || listener == null) {
            action.setVisibility(View.GONE);
            action.setOnClickListener(null);
        } else {
            action.setVisibility(View.VISIBLE);
            action.setText(text);
            action.setOnClickListener(clicked -> {
                listener.onClick(clicked);
                dismiss();
            });
        }
        return this;
    }

    public void show() {
        ViewGroup screen = anchor.getRootView().findViewById(android.R.id.content);
        screen.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(this::dismiss, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
