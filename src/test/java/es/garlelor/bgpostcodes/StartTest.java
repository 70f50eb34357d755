/*
 * Checks the first screen after start(): the logo drawable, the search box, a "Regions" header
 * over three region rows, and the loading layout moved away after one second. A second test runs
 * under the night qualifier and expects a dark theme background.
 */
package es.garlelor.bgpostcodes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.ImageView;

import app.cities.ViewIds;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheLogoSearchBoxAndTheRegionsOfStatesCsv() {
        start();
        ImageView logo = main.findViewById(ViewIds.image_logo);
        assertEquals(R.drawable.logo_bulgaria, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertNotNull(main.findViewById(ViewIds.input_search));
        assertEquals("Regions", header());
        assertEquals(Arrays.asList("Varna", "Plovdiv", "Sofiya-grad"), rows());
        // The loading screen slides away
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3000f, main.findViewById(ViewIds.layout_loading).getTranslationY(), 0);
    }

    @Test
    @Config(qualifiers = "night")
    public void nightModeTakesTheDarkTheme() {
        start();
        TypedValue background = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // A resolved colorBackground with luminance below 0.5 counts as a dark theme.
        assertTrue(Color.luminance(background.data) < 0.5f);
    }
}
