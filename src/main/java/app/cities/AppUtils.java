/*
 * Holds app-wide static state (the current activity, the city repository, the transliterator, the
 * location cache and ads) and helpers that use it. Every helper that reads resources, files or
 * views goes through the static activity, so that field must be set before any call. The file
 * openers return null instead of throwing, and transliterate builds its Transliterator lazily from
 * the locale string resource.
 */
package app.cities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.Normalizer;

public class AppUtils {
    public static String logTag = "Debugger";
    public static AppCompatActivity activity;
    public static CityRepository data;
    public static Transliterator transliterator;
    public static LocationCache cityCache;
    public static AdManager ads;


    /**
     * Any failure to open, such as a missing file, returns null, so callers must handle null.
     */
    public static FileInputStream openInput(String filename) {
        try {
            FileInputStream fileInput = AppUtils.activity.openFileInput(filename);
            return fileInput;
        } catch (Exception e) {
            return null;
        }
    }

    public static FileOutputStream openOutput(String filename, int mode) {
        try {
            FileOutputStream outputStream = AppUtils.activity.openFileOutput(filename, mode);
            return outputStream;
        } catch (Exception e) {
            return null;
        }
    }

    public static String transliterate(String src) {
        String dst = "";
        if (transliterator == null) {
            transliterator = new Transliterator(getString(StringIds.locale));
            Log.d(AppUtils.logTag, "Translitaration initialized with locale: " + getString(StringIds.locale));
        }

        // For the "bg" locale the text passes through unchanged; other locales map each character
        // through the parallel sourceSymbols and targetSymbols arrays, where the first match wins
        // and unmatched characters are kept.
        if (!transliterator.locale.equals("bg")) {
            for (int i = 0; i < src.length(); i++) {
                String symbol = src.substring(i, i+1);
                boolean capital = !symbol.toLowerCase().equals(symbol);
                for (int j = 0; j < transliterator.sourceSymbols.length; j++) {
                    if (transliterator.sourceSymbols[j].equals(symbol.toLowerCase())) {
                        symbol = transliterator.targetSymbols[j];
                        break;
                    }
                }

                // Capitals are looked up in lower case and recased afterwards; for a
                // multi-character target only the first character is raised, so a symbol mapped to
                // "zh" becomes "Zh", not "ZH".
                if (capital)
                    if (symbol.length() > 1)
                        symbol = symbol.substring(0,1).toUpperCase() + symbol.substring(1, symbol.length());
                    else
                        symbol = symbol.toUpperCase();

                dst = dst + symbol;
            }
        } else
            dst = src;

        return dst;
    }

    public static String getString(int resourceId) {
        return activity.getResources().getString(resourceId);
    }

    public static void openInMarket(){
        // Tries the market: scheme first; if no app handles it, falls back to the Play Store web
        // URL.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void showSnackbar(String string) {
        Snackbar.make(activity.findViewById(ViewIds.main_layout), string, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Decomposes to NFD and deletes the combining marks, so "é" becomes "e"; null passes through
     * as null.
     */
    public static String stripAccents(String input) {
        return input == null ? null
                : Normalizer.normalize(input, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
