package com.ixvirex.unionvipfusionclientlib;

public final class R {

    public static final class color {
        public static final int text_annotation = 2131100594;
        public static final int text_des = 2131100598;
        public static final int theme_color = 2131100601;
    }

    public static final class dimen {
        public static final int vip_alert_marginHorizontal = 2131166583;
        public static final int vip_expiration_marginHorizontal = 2131166584;
    }

    public static final class drawable {
        public static final int check_button = 2131231460;
        public static final int checkbox_checked = 2131231462;
        public static final int checkbox_unchecked = 2131231465;
        public static final int phone_login_bg = 2131232049;
        public static final int union_vip_edittext_bg = 2131232400;
        public static final int unionvip_btn_bg_state_shape = 2131232401;
        public static final int vip_cancle_btn_bg = 2131232405;
        public static final int vip_dialog_bg = 2131232406;
        public static final int vip_edit_close = 2131232407;
        public static final int vip_expiration_bg = 2131232408;
        public static final int vip_expiration_btn_bg = 2131232409;
        public static final int vip_free_btn_bg = 2131232410;
        public static final int vip_ok_btn_bg = 2131232411;
        public static final int vip_popout_bg = 2131232412;
    }

    public static final class id {
        public static final int appCompatImageView = 2131296405;
        public static final int checkBox = 2131296515;
        public static final int etVerificationCode = 2131296700;
        public static final int et_phone_num = 2131296701;
        public static final int getVerifiedBtn = 2131296804;
        public static final int llVerityCode = 2131296959;
        public static final int loginBtn = 2131296985;
        public static final int phone_login_container = 2131297190;
        public static final int phone_login_des = 2131297191;
        public static final int phone_login_proto = 2131297192;
        public static final int phone_login_title = 2131297193;
        public static final int vip_cancle_btn = 2131297766;
        public static final int vip_dialog_title = 2131297767;
        public static final int vip_ok_btn = 2131297768;
        public static final int vip_popout_img = 2131297769;
    }

    public static final class layout {
        public static final int vip_dialog_fragment = 2131493375;
        public static final int vip_expiration_dialog_fragment = 2131493376;
        public static final int vip_free_dialog_fragment = 2131493377;
        public static final int vip_phone_login = 2131493378;
        public static final int vip_toast_dialog_fragment = 2131493379;
    }

    public static final class mipmap {
        public static final int vip_alert_img_1 = 2131689570;
        public static final int vip_free_close = 2131689571;
        public static final int vip_popout_img = 2131689572;
    }

    public static final class string {
        public static final int empty_phone_number = 2131886373;
        public static final int flash_login = 2131886400;
        public static final int get_verification_code = 2131886582;
        public static final int invalid_phone_number = 2131886650;
        public static final int login_phone_number = 2131886728;
        public static final int login_verification_code = 2131886729;
        public static final int phone_login_des = 2131886920;
        public static final int phone_login_err = 2131886921;
        public static final int phone_login_phone_err = 2131886922;
        public static final int phone_login_success = 2131886923;
        public static final int phone_login_title = 2131886924;
        public static final int regain_verification_code = 2131886957;
        public static final int send_phone_captcha_err = 2131887042;
        public static final int send_phone_failure = 2131887043;
        public static final int send_phone_success = 2131887044;
        public static final int union_vip_need_agree_agreement_first = 2131887468;
        public static final int verity_code_err = 2131887485;
        public static final int vip_dialog_cancel = 2131887493;
        public static final int vip_dialog_des = 2131887494;
        public static final int vip_dialog_free_cancel = 2131887495;
        public static final int vip_dialog_free_ok = 2131887496;
        public static final int vip_dialog_free_title = 2131887497;
        public static final int vip_dialog_ok = 2131887498;
        public static final int vip_dialog_title = 2131887499;
        public static final int vip_empty = 2131887500;
    }

    public static final class style {
        public static final int Theme_Fullscreen = 2131952308;
    }
}
