// Stand-in for the design support library's SnackbarContentLayout: the snackbar's message and its
// action button, hidden until an action is set.
package android.support.design.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SnackbarContentLayout extends LinearLayout {
    private final Button action;

    public SnackbarContentLayout(Context context, CharSequence text) {
        super(context);
        setPadding(24, 24, 24, 24);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        addView(message, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        action = new Button(context);
        action.setTextColor(0xFFFFC107);
        action.setVisibility(GONE);
        addView(action);
    }

    public Button getActionView() {
        return action;
    }
}
