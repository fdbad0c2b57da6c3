/*
 * Lists layout-resource ids; the app hands one to Activity.setContentView or
 * LayoutInflater.inflate to build a view tree. The fields are independent constants with no shared
 * state or call order. The ids of the views inside each inflated tree come from the separate id
 * constants, not from this class.
 */
package com.wellevex.mnllivescore;

/**
 * The values run without gaps in listing order: the first field is 2130903040 and each later one
 * adds 1. topscorers_totable, the 71st field, is therefore 2130903040 + 70 = 2130903110.
 */
public final class R$layout {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_button_bar_material = 2130903049;
    public static final int abc_alert_dialog_material = 2130903050;
    public static final int abc_dialog_title_material = 2130903051;
    public static final int abc_expanded_menu_layout = 2130903052;
    public static final int abc_list_menu_item_checkbox = 2130903053;
    public static final int abc_list_menu_item_icon = 2130903054;
    public static final int abc_list_menu_item_layout = 2130903055;
    public static final int abc_list_menu_item_radio = 2130903056;
    public static final int abc_popup_menu_item_layout = 2130903057;
    public static final int abc_screen_content_include = 2130903058;
    public static final int abc_screen_simple = 2130903059;
    public static final int abc_screen_simple_overlay_action_mode = 2130903060;
    public static final int abc_screen_toolbar = 2130903061;
    public static final int abc_search_dropdown_item_icons_2line = 2130903062;
    public static final int abc_search_view = 2130903063;
    public static final int abc_select_dialog_material = 2130903064;
    public static final int actionbar_indeterminate_progress = 2130903065;
    /**
     * activity_game_detail (2130903066) and fragment_game_detail (2130903078) are separate
     * layouts. Inflating the wrong one yields a tree without the ids the caller then searches for,
     * and findViewById returns null for each of them.
     */
    public static final int activity_game_detail = 2130903066;
    public static final int activity_main = 2130903067;
    public static final int chart = 2130903068;
    public static final int drawer_list_item = 2130903069;
    public static final int empty_waiting_for_sync = 2130903070;
    public static final int favoriteleaguefixture_layout = 2130903071;
    public static final int favoritelist_header = 2130903072;
    public static final int favoriterowlayout = 2130903073;
    public static final int fragment_current_round = 2130903074;
    public static final int fragment_drawer_about = 2130903075;
    public static final int fragment_drawer_fixtures = 2130903076;
    public static final int fragment_fixtures_results = 2130903077;
    public static final int fragment_game_detail = 2130903078;
    public static final int fragment_home_dummy = 2130903079;
    public static final int fragment_list_with_empty_container = 2130903080;
    public static final int fragment_table = 2130903081;
    public static final int fragment_topscorers = 2130903082;
    public static final int fravoritefragmentlayout = 2130903083;
    public static final int halftime_layout = 2130903084;
    public static final int home_of_swipable_fragments = 2130903085;
    public static final int list_game_detail = 2130903086;
    public static final int list_game_info = 2130903087;
    public static final int list_game_week_detail = 2130903088;
    public static final int list_group = 2130903089;
    /**
     * This list_item is 2130903090, while the view id of the same name is 2131361871. They share a
     * name but not a number, so passing one where the other is expected finds or inflates
     * something else, or fails to resolve.
     */
    public static final int list_item = 2130903090;
    public static final int list_item_main_title_header = 2130903091;
    public static final int list_item_sub_title_header = 2130903092;
    public static final int notification_media_action = 2130903093;
    public static final int notification_media_cancel_action = 2130903094;
    public static final int notification_template_big_media = 2130903095;
    public static final int notification_template_big_media_narrow = 2130903096;
    public static final int notification_template_lines = 2130903097;
    public static final int notification_template_media = 2130903098;
    public static final int notification_template_part_chronometer = 2130903099;
    public static final int notification_template_part_time = 2130903100;
    public static final int place_autocomplete_fragment = 2130903101;
    public static final int place_autocomplete_item_powered_by_google = 2130903102;
    public static final int place_autocomplete_item_prediction = 2130903103;
    public static final int place_autocomplete_progress = 2130903104;
    public static final int select_dialog_item_material = 2130903105;
    public static final int select_dialog_multichoice_material = 2130903106;
    public static final int select_dialog_singlechoice_material = 2130903107;
    /**
     * The int identifies the layout only. Sizes and other attributes inside the layout file are
     * read at inflation time, so editing that file changes what gets built without changing this
     * number.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903108;
    public static final int teamrank_totable = 2130903109;
    public static final int topscorers_totable = 2130903110;
}
