/*
 * Names the string resources the app refers to by id. Each int is passed to Context.getString or
 * Resources.getString, or set on a TextView with setText(int). The text itself lives in the string
 * resources, where it can vary with the device language. There is no state or ordering; each field
 * is a standalone constant.
 */
package com.wellevex.mnllivescore;

/**
 * Values are not in name order: abc_action_bar_home_description is 2131230764, while the next name
 * is 2131230768. Nothing can be inferred from neighbouring numbers.
 */
public final class R$string {
    public static final int abc_action_bar_home_description = 2131230764;
    /**
     * When the text behind an id like this one contains format specifiers, getString(id, args)
     * fills them in. The int alone does not say how many arguments the text expects.
     */
    public static final int abc_action_bar_home_description_format = 2131230768;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230769;
    public static final int abc_action_bar_up_description = 2131230765;
    public static final int abc_action_menu_overflow_description = 2131230766;
    public static final int abc_action_mode_done = 2131230763;
    public static final int abc_activity_chooser_view_see_all = 2131230777;
    public static final int abc_activitychooserview_choose_application = 2131230776;
    public static final int abc_capital_off = 2131230782;
    public static final int abc_capital_on = 2131230781;
    public static final int abc_search_hint = 2131230771;
    public static final int abc_searchview_description_clear = 2131230773;
    public static final int abc_searchview_description_query = 2131230772;
    public static final int abc_searchview_description_search = 2131230770;
    public static final int abc_searchview_description_submit = 2131230774;
    public static final int abc_searchview_description_voice = 2131230775;
    public static final int abc_shareactionprovider_share_with = 2131230779;
    public static final int abc_shareactionprovider_share_with_application = 2131230778;
    public static final int abc_toolbar_collapse_description = 2131230767;
    public static final int accept = 2131230722;
    public static final int action_settings = 2131230785;
    /**
     * admob_id, ga_trackingId and gcm_mnlSenderId hold only a lookup number, such as 2131230818
     * here. The configured text is fetched at run time with getString, so changing that text needs
     * no edit to this class.
     */
    public static final int admob_id = 2131230818;
    public static final int afc_cup = 2131230801;
    public static final int age = 2131230815;
    public static final int app_name = 2131230784;
    public static final int asean_cup = 2131230802;
    public static final int auth_google_play_services_client_facebook_display_name = 2131230727;
    public static final int auth_google_play_services_client_google_display_name = 2131230726;
    public static final int awayTeam = 2131230792;
    public static final int cast_notification_connected_message = 2131230757;
    public static final int cast_notification_connecting_message = 2131230756;
    public static final int cast_notification_disconnect = 2131230758;
    public static final int coach = 2131230814;
    public static final int common_google_play_services_api_unavailable_text = 2131230749;
    public static final int common_google_play_services_enable_button = 2131230735;
    public static final int common_google_play_services_enable_text = 2131230734;
    public static final int common_google_play_services_enable_title = 2131230733;
    public static final int common_google_play_services_install_button = 2131230732;
    public static final int common_google_play_services_install_text_phone = 2131230730;
    public static final int common_google_play_services_install_text_tablet = 2131230731;
    public static final int common_google_play_services_install_title = 2131230729;
    public static final int common_google_play_services_invalid_account_text = 2131230744;
    public static final int common_google_play_services_invalid_account_title = 2131230743;
    public static final int common_google_play_services_network_error_text = 2131230742;
    public static final int common_google_play_services_network_error_title = 2131230741;
    public static final int common_google_play_services_notification_ticker = 2131230728;
    public static final int common_google_play_services_restricted_profile_text = 2131230753;
    public static final int common_google_play_services_restricted_profile_title = 2131230752;
    public static final int common_google_play_services_sign_in_failed_text = 2131230751;
    public static final int common_google_play_services_sign_in_failed_title = 2131230750;
    public static final int common_google_play_services_unknown_issue = 2131230759;
    public static final int common_google_play_services_unsupported_text = 2131230746;
    public static final int common_google_play_services_unsupported_title = 2131230745;
    public static final int common_google_play_services_update_button = 2131230747;
    public static final int common_google_play_services_update_text = 2131230737;
    public static final int common_google_play_services_update_title = 2131230736;
    public static final int common_google_play_services_updating_text = 2131230740;
    public static final int common_google_play_services_updating_title = 2131230739;
    public static final int common_google_play_services_wear_update_text = 2131230738;
    public static final int common_open_on_phone = 2131230748;
    public static final int common_signin_button_text = 2131230754;
    public static final int common_signin_button_text_long = 2131230755;
    public static final int create_calendar_message = 2131230725;
    public static final int create_calendar_title = 2131230724;
    /**
     * setText(int) on a TextView looks up this resource and shows its text. Text built with
     * String.valueOf(dash) would instead display the digits 2131230809.
     */
    public static final int dash = 2131230809;
    public static final int decline = 2131230723;
    public static final int description_clear = 2131230823;
    public static final int description_refresh = 2131230821;
    public static final int empty_waiting_for_sync = 2131230822;
    public static final int favorite = 2131230827;
    public static final int ga_trackingId = 2131230783;
    public static final int gameweek = 2131230810;
    public static final int gcm_mnlSenderId = 2131230790;
    public static final int goal_difference = 2131230799;
    public static final int goals = 2131230796;
    public static final int height = 2131230816;
    public static final int homeTeam = 2131230791;
    public static final int intes_admob_id = 2131230819;
    public static final int ita = 2131230820;
    public static final int item_title = 2131230794;
    public static final int match_detail = 2131230825;
    public static final int menu_call_swipeView = 2131230793;
    public static final int myanmar_national_league = 2131230797;
    public static final int place_autocomplete_clear_button = 2131230761;
    public static final int place_autocomplete_search_hint = 2131230760;
    public static final int playername = 2131230806;
    public static final int pld = 2131230798;
    /**
     * pld, goal_difference and pts are 2131230798, 2131230799 and 2131230800. Each text is fetched
     * by its own id, so reordering these fields changes nothing on screen.
     */
    public static final int pts = 2131230800;
    public static final int questionmark = 2131230786;
    public static final int relegation = 2131230803;
    public static final int single_quote = 2131230817;
    public static final int status_bar_notification_info_overflow = 2131230780;
    public static final int store_picture_message = 2131230721;
    public static final int store_picture_title = 2131230720;
    public static final int table = 2131230824;
    public static final int temp_about_title = 2131230804;
    public static final int temp_fixtures_title = 2131230805;
    public static final int time = 2131230787;
    /**
     * time, time_FT, time_match and time_postpone are four separate ids: 2131230787, 2131230813,
     * 2131230811 and 2131230812. The code that reads them chooses which one a view shows; nothing
     * in this class does.
     */
    public static final int time_FT = 2131230813;
    public static final int time_match = 2131230811;
    public static final int time_postpone = 2131230812;
    public static final int top_scorer = 2131230826;
    public static final int top_ten_scorers = 2131230795;
    public static final int wallet_buy_button_place_holder = 2131230762;
    public static final int whowinner = 2131230788;
    public static final int will_start_on = 2131230789;
    public static final int yourfavrite = 2131230828;
    public static final int zero = 2131230808;
    /**
     * zero2 (2131230807), like every field here, needs matching text in the packaged resources.
     * getString with an id that is not found there throws Resources.NotFoundException.
     */
    public static final int zero2 = 2131230807;
}
