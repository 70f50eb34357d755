/*
 * Manual run that launches ActivityMain under Robolectric's native graphics, waits for the data,
 * prints the header and each row's shown texts, and draws the window into target/screen.png. It
 * does not extend AppTest, so AsyncTasks are not forced onto the test thread and the data arrives
 * from the background.
 */
package es.garlelor.bgpostcodes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cities.ViewIds;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, prints the header and the rows it shows and writes
 * target/screen.png of the window. Run with: mvn -q test -Dtest=Launch (native graphics: x86_64).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ViewGroup recycler = activity.findViewById(ViewIds.recycler);
        // The data loads in the background; wait for the list, then for the loading screen to slide away
        for (int i = 0; i < 400 && recycler.getChildCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        // Advances the looper's clock 2 s, which runs delayed work without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println(((TextView) activity.findViewById(ViewIds.text_current_position)).getText());
        for (int i = 0; i < recycler.getChildCount(); i++) {
            System.out.println("  " + AppTest.texts(recycler.getChildAt(i)).trim());
        }

        View window = activity.getWindow().getDecorView();
        // A bitmap the size of the laid-out window; draw renders the whole view tree into it.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/screen.png");
    }
}
