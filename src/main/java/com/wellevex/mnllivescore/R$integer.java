/*
 * Maps six names to integer-resource ids; each int is the key passed to Resources.getInteger, so
 * abc_max_action_buttons = 2131492869 is a lookup handle, not a button count.
 */
package com.wellevex.mnllivescore;

public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131492866;
    public static final int abc_config_activityShortDur = 2131492865;
    public static final int abc_max_action_buttons = 2131492869;
    public static final int cancel_button_image_alpha = 2131492868;
    public static final int google_play_services_version = 2131492864;
    public static final int status_bar_notification_info_maxnum = 2131492867;
}
