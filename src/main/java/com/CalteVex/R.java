package com.CalteVex;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int keywords=0x7f010003;
        public static final int primaryTextColor=0x7f010001;
        public static final int refreshInterval=0x7f010004;
        public static final int secondaryTextColor=0x7f010002;
    }
    public static final class color {
        public static final int Olive=0x7f050002;
        public static final int titlebackgroundcolor=0x7f050000;
        public static final int titletextcolor=0x7f050001;
    }
    public static final class drawable {
        public static final int appicon=0x7f020000;
        public static final int backgroud_landscape=0x7f020001;
        public static final int background_portrait=0x7f020002;
        public static final int hajj=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon1=0x7f020005;
        public static final int icon10=0x7f020006;
        public static final int icon17=0x7f020007;
        public static final int icon2=0x7f020008;
        public static final int icon3=0x7f020009;
        public static final int icon4=0x7f02000a;
        public static final int icon5=0x7f02000b;
        public static final int icon6=0x7f02000c;
        public static final int icon7=0x7f02000d;
        public static final int icon8=0x7f02000e;
        public static final int icon9=0x7f02000f;
        public static final int icon_about=0x7f020010;
        public static final int icon_exit=0x7f020011;
        public static final int icon_img=0x7f020012;
        public static final int icon_info=0x7f020013;
        public static final int icon_sup=0x7f020014;
        public static final int icon_txt=0x7f020015;
        public static final int splash=0x7f020016;
        public static final int text_color=0x7f020017;
        public static final int umrah=0x7f020018;
    }
    public static final class id {
        public static final int about=0x7f070005;
        public static final int ad=0x7f070003;
        public static final int icon=0x7f070000;
        public static final int listMenu=0x7f070004;
        public static final int quit=0x7f070006;
        public static final int text=0x7f070001;
        public static final int uiBackground=0x7f070002;
        public static final int webview=0x7f070007;
    }
    public static final class layout {
        public static final int list_content=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int optionmenu=0x7f030003;
        public static final int text=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
    }
    public static final class style {
        public static final int WindowTitleBackground=0x7f040000;
        public static final int customTheme=0x7f040001;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    };
}
