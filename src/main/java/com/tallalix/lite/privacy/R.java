package com.tallalix.lite.privacy;

public final class R {

    public static final class anim {
        public static final int privacy_dialog_bottom_in = 2130772031;
        public static final int privacy_dialog_bottom_out = 2130772032;
    }

    public static final class attr {
        public static final int navigation_bar = 2130969710;
        public static final int privacy_agree = 2130969808;
        public static final int privacy_auto_install = 2130969809;
        public static final int privacy_bg_agree;
        public static final int privacy_bg_dialog = 2130969811;
        public static final int privacy_check_agree = 2130969812;
        public static final int privacy_content = 2130969813;
        public static final int privacy_disagree = 2130969814;
        public static final int privacy_link;
        public static final int privacy_second_title = 2130969816;
        public static final int privacy_title = 2130969817;

        static {
            privacy_bg_agree = 2130969810;
            privacy_link = 2130969815;
        }
    }

    public static final class color {
        public static final int brower_bg_agree = 2131099739;
        public static final int brower_privacy_agree = 2131099740;
        public static final int brower_privacy_auto_install = 2131099741;
        public static final int brower_privacy_bg_dialog = 2131099742;
        public static final int brower_privacy_content = 2131099743;
        public static final int brower_privacy_disagree = 2131099744;
        public static final int brower_privacy_link = 2131099745;
        public static final int brower_privacy_second_title = 2131099746;
        public static final int brower_privacy_title = 2131099747;
        public static final int brower_ripple_color = 2131099748;
        public static final int calendar_bg_agree = 2131099758;
        public static final int calendar_privacy_agree = 2131099759;
        public static final int calendar_privacy_auto_install = 2131099760;
        public static final int calendar_privacy_bg_dialog = 2131099761;
        public static final int calendar_privacy_content = 2131099762;
        public static final int calendar_privacy_disagree = 2131099763;
        public static final int calendar_privacy_link = 2131099764;
        public static final int calendar_privacy_second_title = 2131099765;
        public static final int calendar_privacy_title = 2131099766;
        public static final int calendar_ripple_color = 2131099767;
        public static final int dismiss_color = 2131099839;
        public static final int ic_back_stroke = 2131099923;
        public static final int navigation_bar = 2131100480;
        public static final int privacy_background = 2131100539;
        public static final int privacy_permission_bg = 2131100540;
        public static final int privacy_permission_desc = 2131100541;
        public static final int privacy_permission_title = 2131100542;
        public static final int privacy_text_disagree = 2131100543;
        public static final int scrollbar_thumb = 2131100551;
        public static final int transparent = 2131100612;
    }

    public static final class dimen {
        public static final int agree_text = 2131165294;
        public static final int bt_agree = 2131165365;
        public static final int disagree_text = 2131165489;
        public static final int privacy_agree_margin_top = 2131166374;
        public static final int privacy_checkbox_container_height = 2131166375;
        public static final int privacy_dialog_width;
        public static final int privacy_margin_top = 2131166377;
        public static final int privacy_nested_scroll_view = 2131166378;
        public static final int privacy_padding_bottom = 2131166379;
        public static final int privacy_sv_margin_top = 2131166380;
        public static final int v_space = 2131166580;

        static {
            privacy_dialog_width = 2131166376;
        }
    }

    public static final class drawable {
        public static final int bg_auto_update_agree_alpha_98 = 2131231410;
        public static final int privacy_bg_argee = 2131232065;
        public static final int privacy_bg_dialog = 2131232066;
        public static final int privacy_bg_permission = 2131232067;
        public static final int privacy_caldendar_ic_radio_checked = 2131232068;
        public static final int privacy_canlendar_check_agree = 2131232069;
        public static final int privacy_check_agree = 2131232070;
        public static final int privacy_ic_back = 2131232071;
        public static final int privacy_ic_dismiss_network;
        public static final int privacy_ic_radio_checked = 2131232073;
        public static final int privacy_ic_radio_unchecked = 2131232074;
        public static final int privacy_ic_refresh_network;
        public static final int privacy_scrollbar_thumb = 2131232076;

        static {
            privacy_ic_dismiss_network = 2131232072;
            privacy_ic_refresh_network = 2131232075;
        }
    }

    public static final class id {
        public static final int back;
        public static final int cb_agree;
        public static final int container = 2131296555;
        public static final int header;
        public static final int header_title;
        public static final int iv_icon;
        public static final int privacy_root = 2131297215;
        public static final int rv_permission_infos;
        public static final int sv;
        public static final int tv_agree;
        public static final int tv_content;
        public static final int tv_desc;
        public static final int tv_disagree;
        public static final int tv_second_title;
        public static final int tv_title;
        public static final int v_space;
        public static final int web;
        public static final int web_load_error_icon;
        public static final int web_load_error_text;

        static {
            back = 2131296438;
            cb_agree = 2131296501;
            header = 2131296818;
            header_title = 2131296819;
            iv_icon = 2131296894;
            rv_permission_infos = 2131297311;
            sv = 2131297494;
            tv_agree = 2131297665;
            tv_content = 2131297670;
            tv_desc = 2131297676;
            tv_disagree = 2131297678;
            tv_second_title = 2131297696;
            tv_title = 2131297720;
            v_space = 2131297749;
            web = 2131297825;
            web_load_error_icon = 2131297827;
            web_load_error_text = 2131297828;
        }
    }

    public static final class layout {
        public static final int privacy_activity_web;
        public static final int privacy_dialog_privacy;
        public static final int privacy_dialog_privacy_update;
        public static final int privacy_item_permission;
        public static final int privacy_mine_header;

        static {
            privacy_activity_web = 2131493244;
            privacy_dialog_privacy = 2131493245;
            privacy_dialog_privacy_update = 2131493246;
            privacy_item_permission = 2131493247;
            privacy_mine_header = 2131493248;
        }
    }

    public static final class mipmap {
        public static final int bg_auto_update_agree = 2131689473;
        public static final int privacy_ic_address_book = 2131689506;
        public static final int privacy_ic_calender = 2131689507;
        public static final int privacy_ic_call_log = 2131689508;
        public static final int privacy_ic_camera = 2131689509;
        public static final int privacy_ic_device = 2131689510;
        public static final int privacy_ic_installed_app_list = 2131689511;
        public static final int privacy_ic_location = 2131689512;
        public static final int privacy_ic_message = 2131689513;
        public static final int privacy_ic_microphone = 2131689514;
        public static final int privacy_ic_music = 2131689515;
        public static final int privacy_ic_network = 2131689516;
        public static final int privacy_ic_phone = 2131689517;
        public static final int privacy_ic_photo = 2131689518;
        public static final int privacy_ic_storage = 2131689519;
    }

    public static final class string {
        public static final int privacy_agree;
        public static final int privacy_disagree;
        public static final int privacy_load_failed_and_try_again;
        public static final int privacy_no_network;
        public static final int privacy_null_intent;
        public static final int privacy_wifi_auto_update = 2131886939;

        static {
            privacy_agree = 2131886932;
            privacy_disagree = 2131886933;
            privacy_load_failed_and_try_again = 2131886934;
            privacy_no_network = 2131886935;
            privacy_null_intent = 2131886936;
        }
    }

    public static final class style {
        public static final int Theme_PrivacyApp = 2131952384;
        public static final int Theme_PrivacyBase = 2131952385;
        public static final int brower;
        public static final int calendar = 2131952879;
        public static final int dialog_animation;
        public static final int privacy_dialog = 2131952907;

        static {
            brower = 2131952878;
            dialog_animation = 2131952881;
        }
    }
}
