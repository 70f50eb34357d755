// Stand-in for the support library's base activity (obfuscated name a.b.i.a.m): an Activity with
// the action bar and fragment manager calls that the activities here make.
package a.b.i.a;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;

public class m extends Activity {

    public Bar i() {
        return new Bar(getActionBar());
    }

    public Fragments d() {
        return new Fragments();
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void d() {
            bar.hide();
        }
    }

    public class Fragments {
        public Fragment a(int id) {
            return getFragmentManager().findFragmentById(id);
        }
    }
}
