/*
 * Builds an ACTION_SEND plain-text intent, with the text as body and the title as subject, and
 * starts it through a chooser headed by via from AppUtils.activity.
 */
package app.cities;

import android.content.Intent;

// Shares a text through the apps that take plain text
public class ShareHelper {

    public void share(String text, String title, String via) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        AppUtils.activity.startActivity(Intent.createChooser(sendIntent, via));
    }
}
