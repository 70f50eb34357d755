// Stand-in for the support library's FragmentManager: finds the activity's fragments.
package android.support.v4.app;

import android.app.Fragment;

public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment findFragmentById(int id) {
        return manager.findFragmentById(id);
    }
}
