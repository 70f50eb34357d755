/*
 * Public constants copied from the R.layout ids when the class loads, one for each screen or
 * inflated row, so other code reaches every layout through this class.
 */
package app.cities;

/**
 *  Stores all R.layout values
 */
public final class LayoutIds {
    public static final int activity_browser = R.layout.activity_browser;
    public static final int inflate_city = R.layout.inflate_city;
    public static final int inflate_county = R.layout.inflate_county;
    public static final int inflate_search_box = R.layout.inflate_search_box;
    public static final int inflate_state = R.layout.inflate_state;
    public static final int template_activity_about = R.layout.template_activity_about;
    public static final int template_activity_main = R.layout.template_activity_main;
    public static final int template_activity_map = R.layout.template_activity_map;
}
