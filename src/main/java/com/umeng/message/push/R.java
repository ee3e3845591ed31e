package com.umeng.message.push;

public final class R {
    private R() {}

    public static final class color {
        public static final int upush_notification_content_color = 2131100476;
        public static final int upush_notification_title_color = 2131100477;

        private color() {}
    }

    public static final class id {
        public static final int upush_notification_app_name = 2131362533;
        public static final int upush_notification_banner = 2131362534;
        public static final int upush_notification_content = 2131362535;
        public static final int upush_notification_content_layout = 2131362536;
        public static final int upush_notification_date = 2131362537;
        public static final int upush_notification_large_iv = 2131362538;
        public static final int upush_notification_shade_iv = 2131362539;
        public static final int upush_notification_small_icon = 2131362540;
        public static final int upush_notification_title = 2131362541;
        public static final int upush_notification_top_layout = 2131362542;

        private id() {}
    }

    public static final class layout {
        public static final int upush_notification_banner_layout = 2131558595;
        public static final int upush_notification_shade_layout = 2131558596;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2132017247;

        private string() {}
    }
}
