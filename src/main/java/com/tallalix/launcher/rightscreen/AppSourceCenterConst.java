/*
 * Shared constants for the right-screen app-center feature: three integer modes for which apps
 * appear in the launcher or the app center, day-count choices, the file names of three guide
 * animations, and string identifiers for flags and stored values. Nothing here holds logic or
 * state.
 */
package com.tallalix.launcher.rightscreen;

public class AppSourceCenterConst {

    /**
     * The three mode values are distinct, running from 1 to 3, so code can switch on them.
     */
    public static final int ALL_SHOW_IN_LAUNCHER = 1;
    public static final int ONLY_RANKAPP_IN_LAUNCHER = 2;
    public static final int ALL_IN_APPCENTER = 3;

    // firstRun page
    public static final String ENTER_FIRSTRUN_ACTIVITY = "enter_firstrun_activity";


    /**
     * Day-count choices of 7, 15 and 30; the first is marked as the default.
     */
    public static final int DEFAULT_SEVEN_DAY = 7;
    public static final int FIVETEEN_DAY = 15;
    public static final int THIRDTY_DAY = 30;

    /**
     * Asset file names, one for each of three guide steps.
     */
    public static final String GUIDE_ANIMATION_FOR_INSTALL = "right_guide_animtion_1.svga";
    public static final String GUIDE_ANIMATION_FOR_OPEN_AUTO_COLLECT = "right_guide_animtion_2.svga";
    public static final String GUIDE_ANIMATION_FOR_AUTO_CATEGROY = "right_guide_animtion_3.svga";

    public static final String APPCENTER_SWITCH = "appcenter_switch";
    public static final String USER_CHANGE_SHOULD_RELOAD = "user_change_should_reload";
    public static final String DIALOG_AFTER_INSTALL = "dialog_after_install";
    public static final String DIALOG_AFTER_INSTALL_SHOW = "dialog_after_install_show";
    /**
     * The only negative constant, so it cannot collide with any of the positive values above.
     */
    public static final int DIALOG_AFTER_INSTALL_NO_SHOW = -1;
    public static final String AUTO_COLLECT_USE = "auto_collect_use";
    public static final String AUTOCOLLECT_TASK_DATE = "autocollect_task_date";
    public static final String KEY_APPCENTER_OPEN_AUTOCOLLTECT = "key_appcenter_open_autocolltect";
    public static final String NEW_INSTALL_SHOW_SET = "new_install_show_set";
    public static final String COMMON_USE_TIME_SET = "common_use_time_set";
    public static final String JUST_SCROLL_NOT_OPEN_FUNCTION = "just_scroll_not_open_function";
    public static final String APPCENTER_FIRST_ENTER = "appcenter_first_enter";
    public static final String APPCENTER_SECOND_ENTER = "appcenter_second_enter";
    public static final String APPCENTER_FIRST_EXIT = "appcenter_first_exit";
    public static final String APPCENTER_FIRSTSETUPSUCCESS = "appcenter_firstSetupSuccess";

    public static final String SWITCH_STATE_CHANGE_BY_USER = "switch_state_change_by_user";

}
