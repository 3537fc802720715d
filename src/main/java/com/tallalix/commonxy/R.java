package com.tallalix.commonxy;

public final class R {

    public static final class style {
        public static final int BottomDialogStyle = 2131951934;
        public static final int XyAppTheme = 2131952876;
        public static final int XyMainDialogStyle = 2131952877;
    }

    public static final class color {
        public static final int style_statusBarColor = 2131100570;
        public static final int style_windowBackground = 2131100571;
        public static final int xy_detail_btn_color = 2131100697;
        public static final int xy_person_icon_color = 2131100698;
        public static final int xy_scrollbar_thumb = 2131100699;
        public static final int xy_system_color = 2131100700;
    }

    public static final class string {
        public static final int xy_Agree = 2131887542;
        public static final int xy_Disagree = 2131887543;
        public static final int xy_Tip = 2131887544;
        public static final int xy_agree = 2131887545;
        public static final int xy_cancel = 2131887546;
        public static final int xy_content1 = 2131887547;
        public static final int xy_content2 = 2131887548;
        public static final int xy_tip_text = 2131887549;
    }

    public static final class drawable {
        public static final int checkbox_bg = 2131231461;
        public static final int checkbox_n = 2131231463;
        public static final int checkbox_s = 2131231464;
        public static final int hotapp_dissagree_bottomview_bg = 2131231651;
        public static final int ic_hotapp_back = 2131231754;
        public static final int ic_hotapp_more = 2131231756;
        public static final int ic_hotapp_more1 = 2131231757;
        public static final int ic_xy_icon1 = 2131231897;
        public static final int xy_cancel_bg = 2131232492;
        public static final int xy_ok_bg = 2131232493;
        public static final int xy_scrollbar_thumb = 2131232494;
        public static final int xy_view_bg = 2131232495;
    }

    public static final class mipmap {
        public static final int def_app_icon = 2131689477;
        public static final int icon_xy_bg = 2131689503;
    }

    public static final class layout {
        public static final int activity_xy_detail = 2131492930;
        public static final int xy_dissagree_bottomview = 2131493401;
        public static final int xy_main_view = 2131493402;
    }

    public static final class id {
        public static final int agree = 2131296388;
        public static final int ok = 2131297154;
        public static final int cancel = 2131296493;
        public static final int text1 = 2131297565;
        public static final int text2 = 2131297566;
        public static final int text3 = 2131297567;
        public static final int icon = 2131296849;
        public static final int webview = 2131297830;
        public static final int background_container = 2131296442;
        public static final int bottom = 2131296457;
        public static final int bottom_check_container = 2131296460;
        public static final int checkBox = 2131296515;
        public static final int checkText = 2131296516;
        public static final int content = 2131296561;
        public static final int ic_icon_bottom = 2131296847;
        public static final int imageView3 = 2131296864;
        public static final int more = 2131297064;
        public static final int root = 2131297297;
        public static final int smview = 2131297423;
        public static final int title = 2131297621;
    }
}
