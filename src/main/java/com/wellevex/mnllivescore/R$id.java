/*
 * Holds integer identifiers for views, menu items and other id-tagged elements in the Android app;
 * these are the ints that Android's View.findViewById, View.getId() and MenuItem.getItemId() work
 * with. Each field is an independent static final int, with no state, no methods and no required
 * call order. The numbers must agree with the resource table packaged with the app, because
 * nothing here checks that an id is present in a given layout.
 */
package com.wellevex.mnllivescore;

/**
 * The class is final and holds only static constants, so it is never subclassed and never needs an
 * instance. Because each field is a compile-time constant, javac copies its number into every
 * class that reads it, and a class built against older numbers keeps them until it is rebuilt.
 */
public final class R$id {
    /**
     * An id names a view, not its type. FrameLayout1 is just 2131361944, and the layout file
     * decides whether the view carrying it is a FrameLayout. A wrong cast after findViewById fails
     * with ClassCastException at run time.
     */
    public static final int FrameLayout1 = 2131361944;
    public static final int LinearLayout = 2131362014;
    public static final int LinearLayout1 = 2131361946;
    public static final int RelativeLayout1 = 2131361922;
    public static final int TextView01 = 2131361937;
    public static final int TextView1 = 2131361965;
    public static final int TextView2 = 2131361941;
    public static final int TextView3 = 2131361966;
    public static final int TextView4 = 2131361967;
    public static final int TextView5 = 2131361968;
    public static final int TextView6 = 2131361969;
    /**
     * One id name can be placed in several layouts, so the same int may tag views on different
     * screens. findViewById searches only the hierarchy it is called on and returns null when no
     * view there carries the id.
     */
    public static final int action0 = 2131362032;
    public static final int action_bar = 2131361896;
    public static final int action_bar_activity_content = 2131361796;
    public static final int action_bar_container = 2131361895;
    public static final int action_bar_root = 2131361891;
    public static final int action_bar_spinner = 2131361795;
    public static final int action_bar_subtitle = 2131361865;
    public static final int action_bar_title = 2131361864;
    public static final int action_context_bar = 2131361897;
    public static final int action_divider = 2131362036;
    public static final int action_menu_divider = 2131361798;
    public static final int action_menu_presenter = 2131361799;
    public static final int action_mode_bar = 2131361893;
    public static final int action_mode_bar_stub = 2131361892;
    public static final int action_mode_close_button = 2131361866;
    public static final int action_settings = 2131362064;
    public static final int activity_chooser_view_content = 2131361867;
    /**
     * Values do not follow the listing order: adjust_height is 2131361808, while action_bar above
     * it is 2131361896. Only equality comparisons between these numbers mean anything; ranges and
     * sorting by value do not.
     */
    public static final int adjust_height = 2131361808;
    public static final int adjust_width = 2131361809;
    public static final int alertTitle = 2131361879;
    public static final int always = 2131361856;
    public static final int android_pay = 2131361841;
    public static final int android_pay_dark = 2131361832;
    public static final int android_pay_light = 2131361833;
    public static final int android_pay_light_with_border = 2131361834;
    public static final int auto = 2131361805;
    public static final int beginning = 2131361861;
    public static final int book_now = 2131361825;
    public static final int buttonPanel = 2131361874;
    public static final int buyButton = 2131361821;
    public static final int buy_now = 2131361826;
    public static final int buy_with = 2131361827;
    public static final int buy_with_google = 2131361828;
    public static final int cancel_action = 2131362033;
    /**
     * At 2131361792 this is the lowest value in the class, and home, up and action_bar_spinner
     * follow at 2131361793, 2131361794 and 2131361795. That adjacency gives code nothing it can
     * rely on.
     */
    public static final int cast_notification_id = 2131361792;
    public static final int chronometer = 2131362039;
    public static final int checkbox = 2131361888;
    public static final int classic = 2131361835;
    public static final int collapseActionView = 2131361857;
    public static final int contentPanel = 2131361880;
    public static final int custom = 2131361886;
    public static final int customPanel = 2131361885;
    public static final int dark = 2131361806;
    public static final int decor_content_parent = 2131361894;
    public static final int default_activity_button = 2131361870;
    public static final int detailListView = 2131361958;
    public static final int disableHome = 2131361845;
    public static final int donate_with = 2131361829;
    public static final int donate_with_google = 2131361830;
    /**
     * drawer_layout, frame_container, ll_drawerlayout, list_slidermenu and expListView run from
     * 2131361912 to 2131361916, one apart. A switch over View.getId() still has to list each case,
     * because no arithmetic on an id leads to a neighbouring view.
     */
    public static final int drawer_layout = 2131361912;
    public static final int edit_query = 2131361898;
    public static final int end = 2131361862;
    public static final int end_padder = 2131362044;
    public static final int expListView = 2131361916;
    public static final int expand_activities_button = 2131361868;
    public static final int expanded_menu = 2131361887;
    public static final int fl_header = 2131361978;
    public static final int fl_live = 2131362017;
    public static final int frame_container = 2131361913;
    public static final int google_wallet_classic = 2131361836;
    public static final int google_wallet_grayscale = 2131361837;
    public static final int google_wallet_monochrome = 2131361838;
    public static final int grayscale = 2131361839;
    public static final int holo_dark = 2131361815;
    public static final int holo_light = 2131361816;
    /**
     * This home is 2131361793, a different number from the platform's android.R.id.home. An
     * options-menu check written against one of them never matches an item that carries the other.
     */
    public static final int home = 2131361793;
    public static final int homeAsUp = 2131361846;
    public static final int hybrid = 2131361811;
    public static final int icon = 2131361872;
    public static final int icon_only = 2131361802;
    public static final int ifRoom = 2131361858;
    public static final int image = 2131361869;
    public static final int imgBtnStar = 2131361928;
    public static final int imgFavoriteStar = 2131362029;
    public static final int img_aboutus = 2131361918;
    public static final int imgv_drawer_icon = 2131361923;
    public static final int imgv_fbLink = 2131361934;
    public static final int imgv_ita_logo = 2131361939;
    public static final int imgv_live_led = 2131362018;
    public static final int imgv_mail = 2131361936;
    public static final int imgv_next = 2131362027;
    public static final int imgv_sms = 2131361932;
    public static final int info = 2131362043;
    public static final int iv_action = 2131361980;
    public static final int iv_age = 2131362005;
    public static final int iv_coach = 2131362000;
    public static final int iv_height = 2131362010;
    public static final int iv_referee = 2131361997;
    public static final int iv_stadium = 2131361994;
    public static final int iv_vote = 2131361985;
    public static final int lblListHeader = 2131362028;
    public static final int lblListItem = 2131362030;
    public static final int light = 2131361807;
    public static final int line1 = 2131362037;
    public static final int line3 = 2131362041;
    public static final int linearChart = 2131361988;
    public static final int linearChartDesc = 2131361989;
    public static final int linearChartNotUse = 2131361920;
    public static final int listMode = 2131361843;
    public static final int list_item = 2131361871;
    public static final int list_item_schedule_header_textview = 2131362031;
    public static final int list_slidermenu = 2131361915;
    public static final int ll_avgage = 2131362004;
    public static final int ll_avgheight = 2131362009;
    public static final int ll_coach = 2131361999;
    public static final int ll_drawerlayout = 2131361914;
    public static final int ll_footer = 2131361964;
    public static final int ll_goalsandtime = 2131361951;
    public static final int ll_mainlayout = 2131361975;
    public static final int ll_prematch_info = 2131361948;
    public static final int ll_referee = 2131361996;
    public static final int ll_stadium = 2131361993;
    public static final int ll_vote = 2131361984;
    public static final int logo_only = 2131361831;
    public static final int lstFavoriteCategory = 2131361972;
    public static final int lstFixture = 2131361925;
    public static final int ltv_current = 2131361929;
    public static final int ltv_fixtures = 2131361943;
    public static final int ltv_fixtures_results = 2131361947;
    public static final int ltv_table = 2131361963;
    public static final int ltv_topScorers = 2131361970;
    /**
     * match_parent and wrap_content here are ids 2131361823 and 2131361824, not the layout sizes
     * ViewGroup.LayoutParams.MATCH_PARENT (-1) and WRAP_CONTENT (-2). Passing one of these fields
     * as a width or height would request a huge positive size.
     */
    public static final int match_parent = 2131361823;
    public static final int media_actions = 2131362035;
    /**
     * menu_refresh at 2131362063 and action_settings at 2131362064 are the two highest values
     * here. A menu item given one of these ids reports it through MenuItem.getItemId(), and that
     * value is how a handler tells the two apart.
     */
    public static final int menu_refresh = 2131362063;
    public static final int middle = 2131361863;
    public static final int monochrome = 2131361840;
    public static final int multiply = 2131361851;
    public static final int never = 2131361859;
    public static final int none = 2131361810;
    public static final int normal = 2131361812;
    public static final int pager = 2131361911;
    public static final int pager_title_strip = 2131361974;
    public static final int parentPanel = 2131361876;
    /**
     * pb_circularprogressbar (2131361954) and progress_circular (2131361800) are distinct ints
     * despite the similar names. A lookup with one never finds a view tagged with the other.
     */
    public static final int pb_circularprogressbar = 2131361954;
    public static final int place_autocomplete_clear_button = 2131362047;
    public static final int place_autocomplete_powered_by_google = 2131362049;
    public static final int place_autocomplete_prediction_primary_text = 2131362051;
    public static final int place_autocomplete_prediction_secondary_text = 2131362052;
    public static final int place_autocomplete_progress = 2131362050;
    public static final int place_autocomplete_search_button = 2131362045;
    public static final int place_autocomplete_search_input = 2131362046;
    public static final int place_autocomplete_separator = 2131362048;
    public static final int production = 2131361817;
    public static final int progress_circular = 2131361800;
    public static final int progress_horizontal = 2131361801;
    public static final int radio = 2131361890;
    public static final int rl_Aboutus = 2131361917;
    public static final int rl_header = 2131361960;
    public static final int sandbox = 2131361818;
    public static final int satellite = 2131361813;
    public static final int screen = 2131361852;
    public static final int scrollIndicatorDown = 2131361884;
    public static final int scrollIndicatorUp = 2131361881;
    public static final int scrollView = 2131361882;
    public static final int search_badge = 2131361900;
    /**
     * search_bar through search_voice_btn occupy 2131361899 to 2131361909, one id per sub-view.
     * Reaching a particular one needs that exact constant, for example search_src_text at
     * 2131361905, not the enclosing search_bar.
     */
    public static final int search_bar = 2131361899;
    public static final int search_button = 2131361901;
    public static final int search_close_btn = 2131361906;
    public static final int search_edit_frame = 2131361902;
    public static final int search_go_btn = 2131361908;
    public static final int search_mag_icon = 2131361903;
    public static final int search_plate = 2131361904;
    public static final int search_src_text = 2131361905;
    public static final int search_voice_btn = 2131361909;
    public static final int section_label = 2131361959;
    public static final int select_dialog_listview = 2131361910;
    public static final int selectionDetails = 2131361822;
    public static final int shortcut = 2131361889;
    public static final int showCustom = 2131361847;
    public static final int showHome = 2131361848;
    public static final int showTitle = 2131361849;
    public static final int slide = 2131361842;
    public static final int spacer = 2131361875;
    public static final int split_action_bar = 2131361797;
    public static final int src_atop = 2131361853;
    public static final int src_in = 2131361854;
    public static final int src_over = 2131361855;
    public static final int standard = 2131361803;
    public static final int status_bar_latest_event_content = 2131362034;
    public static final int strict_sandbox = 2131361819;
    public static final int submit_area = 2131361907;
    public static final int tabMode = 2131361844;
    public static final int terrain = 2131361814;
    public static final int test = 2131361820;
    public static final int text = 2131362042;
    public static final int text2 = 2131362040;
    public static final int textSpacerNoButtons = 2131361883;
    /**
     * These names differ from TextView1 to TextView4 only in case, but the ints differ as well:
     * textView1 is 2131361938 and TextView1 is 2131361965. The two spellings therefore tag
     * different views.
     */
    public static final int textView1 = 2131361938;
    public static final int textView2 = 2131361962;
    public static final int textView3 = 2131361933;
    public static final int textView4 = 2131361935;
    public static final int time = 2131362038;
    public static final int title = 2131361873;
    public static final int title_template = 2131361878;
    public static final int topPanel = 2131361877;
    /**
     * tv_home_age, tv_age and tv_away_age are 2131362006, 2131362007 and 2131362008, and each view
     * is looked up on its own. Swapping the home and away constants swaps which view receives
     * which value.
     */
    public static final int tv_age = 2131362007;
    public static final int tv_awayTeam = 2131361956;
    public static final int tv_awayTeamGoal = 2131361957;
    public static final int tv_away_age = 2131362008;
    public static final int tv_away_coach = 2131362003;
    public static final int tv_away_height = 2131362013;
    public static final int tv_away_player = 2131361981;
    public static final int tv_away_time = 2131361982;
    public static final int tv_away_win = 2131361992;
    public static final int tv_category = 2131361961;
    public static final int tv_coach = 2131362002;
    public static final int tv_draw = 2131361991;
    public static final int tv_gameDate = 2131361983;
    public static final int tv_gameTime = 2131361955;
    public static final int tv_height = 2131362012;
    public static final int tv_homeTeam = 2131361952;
    public static final int tv_homeTeamGoal = 2131361953;
    public static final int tv_home_age = 2131362006;
    public static final int tv_home_coach = 2131362001;
    public static final int tv_home_height = 2131362011;
    public static final int tv_home_player = 2131361977;
    public static final int tv_home_time = 2131361976;
    public static final int tv_home_win = 2131361990;
    public static final int tv_match_datetime = 2131361950;
    public static final int tv_match_teams = 2131361949;
    public static final int tv_referee = 2131361998;
    public static final int tv_stadium = 2131361995;
    public static final int tv_total_vote = 2131361987;
    public static final int tv_who_winner = 2131361986;
    public static final int txtAbout = 2131361919;
    public static final int txtCategoryName = 2131361927;
    public static final int txtFavoriteHeader = 2131361971;
    public static final int txtFavoriteListHeader = 2131361926;
    public static final int txtGameDetailHeader = 2131361973;
    public static final int txtHeader = 2131361979;
    /**
     * txtv_awayTeam (2131362024) and txtv_awayTeamId (2131362025) are separate ids, as are
     * txtv_homeTeam and txtv_homeTeamId at 2131362021 and 2131362022. Writing to one view of a
     * pair never updates the other.
     */
    public static final int txtv_awayTeam = 2131362024;
    public static final int txtv_awayTeamId = 2131362025;
    public static final int txtv_category = 2131362016;
    public static final int txtv_category_id = 2131362015;
    public static final int txtv_contactLink = 2131361942;
    public static final int txtv_difference = 2131362057;
    public static final int txtv_drawerItem_title = 2131361924;
    public static final int txtv_gameWeekDetailSrNo = 2131362020;
    public static final int txtv_goalsOfAway = 2131362026;
    public static final int txtv_goalsOfHome = 2131362023;
    public static final int txtv_goals_of_scorer = 2131362062;
    public static final int txtv_group = 2131362055;
    public static final int txtv_homeTeam = 2131362021;
    public static final int txtv_homeTeamId = 2131362022;
    public static final int txtv_itaLink = 2131361940;
    public static final int txtv_paragraph = 2131361931;
    public static final int txtv_pld = 2131362056;
    public static final int txtv_pts = 2131362058;
    public static final int txtv_rank = 2131362053;
    public static final int txtv_rank_of_scorer = 2131362059;
    public static final int txtv_scorer = 2131362060;
    public static final int txtv_sponsor_label = 2131361945;
    public static final int txtv_teamName = 2131362054;
    public static final int txtv_teamName_of_scorer = 2131362061;
    public static final int txtv_time = 2131362019;
    public static final int txtv_title = 2131361930;
    public static final int up = 2131361794;
    public static final int useLogo = 2131361850;
    public static final int view = 2131361921;
    public static final int wide = 2131361804;
    public static final int withText = 2131361860;
    /**
     * Adding or removing id names in the resources can change these numbers. A number copied out
     * of this class, rather than referenced through the field name, can then point at a different
     * view or at none.
     */
    public static final int wrap_content = 2131361824;
}
