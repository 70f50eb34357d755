/*
 * Gives texts to the browser screen, such as header captions, the empty-favorites notice and the
 * share texts, and to the rating flow's snackbar, dialog title, message and three buttons. Library
 * handles sit beside them under the same scheme.
 */
package app.cities;

/**
 * Integer handles for the app's texts, passed to AppUtils.getString wherever a title, label or
 * message is shown. Each field is a static final int with a constant initializer, so Java copies
 * the number into every class that reads it when that class is compiled. Changing a value here has
 * no effect on compiled callers until they are rebuilt as well. No two fields share a value.
 */
public final class StringIds {
    public  static final int abc_action_bar_home_description = 2131623936;

    public  static final int abc_action_bar_up_description = 2131623937;

    public  static final int abc_action_menu_overflow_description = 2131623938;

    public  static final int abc_action_mode_done = 2131623939;

    public  static final int abc_activity_chooser_view_see_all = 2131623940;

    public  static final int abc_activitychooserview_choose_application = 2131623941;

    public  static final int abc_capital_off = 2131623942;

    public  static final int abc_capital_on = 2131623943;

    public  static final int abc_font_family_body_1_material = 2131623944;

    public  static final int abc_font_family_body_2_material = 2131623945;

    public  static final int abc_font_family_button_material = 2131623946;

    public  static final int abc_font_family_caption_material = 2131623947;

    public  static final int abc_font_family_display_1_material = 2131623948;

    public  static final int abc_font_family_display_2_material = 2131623949;

    public  static final int abc_font_family_display_3_material = 2131623950;

    public  static final int abc_font_family_display_4_material = 2131623951;

    public  static final int abc_font_family_headline_material = 2131623952;

    public  static final int abc_font_family_menu_material = 2131623953;

    public  static final int abc_font_family_subhead_material = 2131623954;

    public  static final int abc_font_family_title_material = 2131623955;

    public  static final int abc_menu_alt_shortcut_label = 2131623956;

    public  static final int abc_menu_ctrl_shortcut_label = 2131623957;

    public  static final int abc_menu_delete_shortcut_label = 2131623958;

    public  static final int abc_menu_enter_shortcut_label = 2131623959;

    public  static final int abc_menu_function_shortcut_label = 2131623960;

    public  static final int abc_menu_meta_shortcut_label = 2131623961;

    public  static final int abc_menu_shift_shortcut_label = 2131623962;

    public  static final int abc_menu_space_shortcut_label = 2131623963;

    public  static final int abc_menu_sym_shortcut_label = 2131623964;

    public  static final int abc_prepend_shortcut_label = 2131623965;

    public  static final int abc_search_hint = 2131623966;

    public  static final int abc_searchview_description_clear = 2131623967;

    public  static final int abc_searchview_description_query = 2131623968;

    public  static final int abc_searchview_description_search = 2131623969;

    public  static final int abc_searchview_description_submit = 2131623970;

    public  static final int abc_searchview_description_voice = 2131623971;

    public  static final int abc_shareactionprovider_share_with = 2131623972;

    public  static final int abc_shareactionprovider_share_with_application = 2131623973;

    public  static final int abc_toolbar_collapse_description = 2131623974;

    public  static final int add_favorite = 2131623975;

    public  static final int added_to_favorites = 2131623976;

    /**
     * Names the app wherever a caller shows the app name.
     */
    public  static final int app_name = 2131623977;

    public  static final int appbar_scrolling_view_behavior = 2131623978;

    public  static final int bottom_sheet_behavior = 2131623980;

    public  static final int browse = 2131623981;

    /**
     * Formatted with one argument, the expanded county name, when the hierarchy contains "region".
     * It needs a matching format slot, or String.format throws or drops the value.
     */
    public  static final int browsing_cities = 2131623982;

    /**
     * Header text shown after showFavorites finds at least one favorite.
     */
    public  static final int browsing_favorites = 2131623983;

    /**
     * Formatted with the translated state name when the hierarchy contains "community". It needs
     * exactly one format slot for that argument.
     */
    public  static final int browsing_regions = 2131623984;

    /**
     * Header text for the empty hierarchy, which is the top-level state list.
     */
    public  static final int browsing_states = 2131623985;

    public  static final int cache_info = 2131623986;

    public  static final int character_counter_content_description = 2131623987;

    public  static final int character_counter_pattern = 2131623988;

    public  static final int common_google_play_services_enable_button = 2131623989;

    public  static final int common_google_play_services_enable_text = 2131623990;

    public  static final int common_google_play_services_enable_title = 2131623991;

    public  static final int common_google_play_services_install_button = 2131623992;

    public  static final int common_google_play_services_install_text = 2131623993;

    public  static final int common_google_play_services_install_title = 2131623994;

    public  static final int common_google_play_services_notification_channel_name = 2131623995;

    public  static final int common_google_play_services_notification_ticker = 2131623996;

    public  static final int common_google_play_services_unknown_issue = 2131623997;

    public  static final int common_google_play_services_unsupported_text = 2131623998;

    public  static final int common_google_play_services_update_button = 2131623999;

    public  static final int common_google_play_services_update_text = 2131624000;

    public  static final int common_google_play_services_update_title = 2131624001;

    public  static final int common_google_play_services_updating_text = 2131624002;

    public  static final int common_google_play_services_wear_update_text = 2131624003;

    public  static final int common_open_on_phone = 2131624004;

    public  static final int common_signin_button_text = 2131624005;

    public  static final int common_signin_button_text_long = 2131624006;

    public  static final int copied_to_clipboard = 2131624007;

    public  static final int copy_to_clipboard = 2131624008;

    public  static final int del_favorite = 2131624009;

    public  static final int fab_transformation_scrim_behavior = 2131624010;

    public  static final int fab_transformation_sheet_behavior = 2131624011;

    public  static final int hide_bottom_view_on_scroll_behavior = 2131624012;

    public  static final int input_search_hint = 2131624013;

    public  static final int loading = 2131624014;

    public  static final int locale = 2131624015;

    public  static final int map_failed = 2131624016;

    public  static final int menu_wikipedia = 2131624017;

    public  static final int mtrl_chip_close_icon_content_description = 2131624018;

    /**
     * Snackbar text shown when the favorites list is empty, just before the view falls back to the
     * states.
     */
    public  static final int no_favorites = 2131624019;

    public  static final int open_map = 2131624020;

    public  static final int password_toggle_content_description = 2131624021;

    public  static final int path_password_eye = 2131624022;

    public  static final int path_password_eye_mask_strike_through = 2131624023;

    public  static final int path_password_eye_mask_visible = 2131624024;

    public  static final int path_password_strike_through = 2131624025;

    /**
     * Neutral dialog button. Its listener writes 0 to the rating counter, so the next run asks
     * again.
     */
    public  static final int rate_later = 2131624026;

    /**
     * Negative dialog button. Its listener writes 5 to the rating counter, so the question returns
     * after five counted runs.
     */
    public  static final int rate_no = 2131624027;

    /**
     * Action label on the indefinite rating snackbar. Tapping it opens the three-button dialog.
     */
    public  static final int rate_okay = 2131624028;

    public  static final int rate_on_play = 2131624029;

    /**
     * Message of the rating snackbar, anchored to the main floating action button.
     */
    public  static final int rate_snacbkar = 2131624030;

    /**
     * Body of the rating dialog.
     */
    public  static final int rate_text = 2131624031;

    /**
     * Title of the rating dialog.
     */
    public  static final int rate_title = 2131624032;

    /**
     * Positive dialog button. It opens the store page and writes -1 to the rating counter, which
     * stops all later reminders.
     */
    public  static final int rate_yes = 2131624033;

    public  static final int removed_from_favorites = 2131624034;

    public  static final int s1 = 2131624035;

    public  static final int s2 = 2131624036;

    public  static final int s3 = 2131624037;

    public  static final int s4 = 2131624038;

    public  static final int s5 = 2131624039;

    public  static final int s6 = 2131624040;

    public  static final int s7 = 2131624041;

    public  static final int search = 2131624042;

    public  static final int search_menu_title = 2131624043;

    /**
     * Header text whenever the hierarchy contains "search". SearchTextWatcher sets this after it
     * starts a search task.
     */
    public  static final int search_results = 2131624044;

    public  static final int search_typing_hint = 2131624045;

    public  static final int share_app_link = 2131624046;

    public  static final int share_city = 2131624047;

    /**
     * First of the three strings passed to ShareHelper.share, in the order text, title, via.
     */
    public  static final int share_text = 2131624048;

    /**
     * Second argument to ShareHelper.share.
     */
    public  static final int share_title = 2131624049;

    /**
     * Third argument to ShareHelper.share.
     */
    public  static final int share_via = 2131624050;

    public  static final int show_county = 2131624051;

    public  static final int status_bar_notification_info_overflow = 2131624052;

    public  static final int version = 2131624053;

    public StringIds() {}
}
