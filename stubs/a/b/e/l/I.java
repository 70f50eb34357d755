// Stand-in for the support library's snackbar action listener (obfuscated name a.b.e.l.I): runs
// the action's listener, then dismisses the snackbar.
package a.b.e.l;

import android.support.design.widget.Snackbar;
import android.view.View;

public class I implements View.OnClickListener {
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public I(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
