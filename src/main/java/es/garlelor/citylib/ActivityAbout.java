/*
 * Fills an about screen from shared app state and handles its buttons. onCreate writes localized
 * strings, cache statistics from AppUtils.cityCache, and CityBrowserActivity.lastRegion, lastCity
 * and logoResId into the layout, then hides the Wikipedia cache button. The click handlers close
 * the screen, start a WikiCacheTask, open the store listing for this package, or share a link
 * through ShareHelper.
 */
package es.garlelor.citylib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.cities.AppUtils;
import app.cities.CityBrowserActivity;
import app.cities.LayoutIds;
import app.cities.ShareHelper;
import app.cities.StringIds;
import app.cities.ViewIds;
import app.cities.WikiCacheTask;

public class ActivityAbout extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide action bar
        getSupportActionBar().hide();
        setContentView(LayoutIds.template_activity_about);

        TextView tv_rate = findViewById(ViewIds.tv_rate);
        tv_rate.setText(AppUtils.getString(StringIds.rate_on_play));

        TextView tv_share = findViewById(ViewIds.tv_share);
        tv_share.setText(AppUtils.getString(StringIds.share_app_link));

        TextView tv_cache_info = findViewById(ViewIds.tv_cache_info);
        // The cache_info format string receives two arguments: the number of cache entries, cast
        // to long, and cacheSize.
        tv_cache_info.setText(String.format(AppUtils.getString(StringIds.cache_info), new Object[]{(long) AppUtils.cityCache.entries.size(), AppUtils.cityCache.cacheSize}));

        TextView tv_version = findViewById(ViewIds.tv_version);
        // The version view shows CityBrowserActivity.lastRegion, and the app name view below shows
        // lastCity.
        tv_version.setText(CityBrowserActivity.lastRegion);

        TextView tv_app_name = findViewById(ViewIds.tv_app_name);
        tv_app_name.setText(CityBrowserActivity.lastCity);

        ImageView about_logo_image = findViewById(ViewIds.about_logo_image);
        about_logo_image.setImageDrawable(getResources().getDrawable(CityBrowserActivity.logoResId));

        // Hide the Wikipedia cache button
        Button button_wikicache = findViewById(ViewIds.button_wikicache);
        button_wikicache.setVisibility(View.GONE);
    }

    public void onClickClose(View view) {

        finish();
    }

    public void onClickBuildWikipediaCache(View view) {

        new WikiCacheTask(this).execute();
    }

    public void onClickRateApp(View view) {

        Uri uri = Uri.parse("market://details?id=" + AppUtils.activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a task of its own.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            // With no app for market: links, startActivity throws, so the same listing is opened
            // as a web address instead.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + AppUtils.activity.getPackageName())));
        }
    }

    public void onClickShareApp(View view) {

        new ShareHelper().share(AppUtils.getString(StringIds.share_text), AppUtils.getString(StringIds.share_title), AppUtils.getString(StringIds.share_via));
    }
}
