package app.cities;

/**
 *  Stores all R.menu values
 */
public final class MenuIds {
    /**
     * Same pattern as ViewIds but for R.menu; each name must exist as a menu resource or this
     * class stops compiling.
     */
    public static final int city_menu = R.menu.city_menu;
    public static final int map_menu = R.menu.map_menu;
}
