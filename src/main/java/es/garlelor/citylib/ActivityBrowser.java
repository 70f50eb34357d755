/*
 * Shows, in a full-screen WebView with JavaScript enabled, the URL passed as the "Address" string
 * extra of the launching intent.
 */
package es.garlelor.citylib;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.cities.LayoutIds;
import app.cities.ViewIds;

public class ActivityBrowser extends AppCompatActivity {

    public String address = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().hide();

        // The launching intent must carry extras, and the value is kept in the public address
        // field before the page loads.
        address = getIntent().getExtras().getString("Address");

        setContentView(LayoutIds.activity_browser);

        WebView browser = findViewById(ViewIds.web_browser);
        WebSettings browserSettings = browser.getSettings();
        browserSettings.setJavaScriptEnabled(true);
        browser.loadUrl(address);
    }
}
