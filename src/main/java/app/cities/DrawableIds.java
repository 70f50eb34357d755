/*
 * Public constants copied from the R.drawable ids when the class loads, so other code names the
 * favourite, logo, place-marker and selection images through this class.
 */
package app.cities;

/**
 *  Stores all R.drawable values
 */
public final class DrawableIds {
    public static final int favorite_off = R.drawable.favorite_off;
    public static final int favorite_on = R.drawable.favorite_on;
    public static final int logo_image = R.drawable.logo_image;
    public static final int poi_barrio = R.drawable.poi_barrio;
    public static final int poi_city = R.drawable.poi_city;
    public static final int poi_village = R.drawable.poi_village;
    public static final int selected_poi = R.drawable.selected_poi;
}
