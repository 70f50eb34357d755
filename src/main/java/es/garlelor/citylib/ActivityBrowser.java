package es.garlelor.citylib;

import a.b.i.a.m;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.cities.LayoutIds;
import app.cities.ViewIds;

public class ActivityBrowser extends m {

    public String address = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        i().d();

        // The launching intent must carry an "Address" extra. Without any extras, getExtras()
        // returns null and this line throws.
        address = getIntent().getExtras().getString("Address");

        setContentView(LayoutIds.activity_browser);

        WebView browser = (WebView) findViewById(ViewIds.web_browser);
        WebSettings browserSettings = browser.getSettings();
        browserSettings.setJavaScriptEnabled(true);
        browser.loadUrl(address);
    }
}
