/*
 * Public constants for the light and dark app theme style ids.
 */
package app.cities;

/**
 *  Stores all R.style values
 */
public final class StyleIds {
    public static final int AppTheme = R.style.AppTheme;
    public static final int AppThemeDark = R.style.AppThemeDark;
}
