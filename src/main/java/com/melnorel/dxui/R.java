package com.melnorel.dxui;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int cursorColor = 2130968968;
        public static final int emptyContentGone = 2130969041;
        public static final int emptyDefaultStatus = 2130969042;
        public static final int emptyDrawable = 2130969043;
        public static final int emptyFailDrawable = 2130969044;
        public static final int emptyLoadingDrawable = 2130969045;
        public static final int emptyNetErrorDrawable = 2130969046;
        public static final int emptyWeakLoadingDrawable = 2130969047;
        public static final int labelBackground = 2130969263;
        public static final int labelCanScroll = 2130969265;
        public static final int labelClickCancel = 2130969266;
        public static final int labelColumns = 2130969267;
        public static final int labelColumnsSpace = 2130969268;
        public static final int labelHorizontalPadding = 2130969269;
        public static final int labelIsCenter = 2130969270;
        public static final int labelSelectedMinNum = 2130969271;
        public static final int labelSelectedNum = 2130969272;
        public static final int labelTextColor = 2130969274;
        public static final int labelTextSize = 2130969275;
        public static final int labelVerticalPadding = 2130969276;
        public static final int labelView = 2130969277;
        public static final int maxLength = 2130969477;
        public static final int numberBackground = 2130969560;
        public static final int numberColor = 2130969561;
        public static final int numberFocusedBackground = 2130969562;
        public static final int numberSize = 2130969564;
        public static final int numberSpacing = 2130969565;
        public static final int pictureColumns = 2130969603;
        public static final int pictureColumnsSpace = 2130969604;
        public static final int pictureRemoveIcon = 2130969605;
        public static final int pictureTotal = 2130969606;
        public static final int pictureUploadIcon = 2130969607;
        public static final int pictureUploadPrompt = 2130969608;
        public static final int scaleRefreshHeaderDrawable = 2130969700;
        public static final int scaleRefreshHeaderPullDrawable = 2130969701;
        public static final int scaleRefreshHeaderTop = 2130969702;
        public static final int showText = 2130969746;
        public static final int strokeColor = 2130969872;
        public static final int strokeWidth = 2130969873;
        public static final int timerRetryText = 2130970020;
        public static final int timerSecond = 2130970021;
        public static final int timerText = 2130970022;
        public static final int toolbarHideNavigationIcon = 2130970042;
        public static final int toolbarTitle = 2130970047;
        public static final int toolbarTitleColor = 2130970048;
        public static final int toolbarTitleSize = 2130970049;
        public static final int zoomTabSelectedTextSize = 2130970177;
        public static final int zoomTabTextSize = 2130970178;
    }

    public static final class color {
        private color() {
        }

        public static final int color_black = 2131099706;
        public static final int color_primary = 2131099713;
        public static final int color_primary_but_text = 2131099714;
        public static final int color_primary_dark = 2131099715;
        public static final int color_tab = 2131099716;
        public static final int color_text = 2131099717;
        public static final int color_text_gray = 2131099719;
        public static final int color_text_minor = 2131099720;
        public static final int color_translucent = 2131099721;
        public static final int color_white = 2131099722;
        public static final int gray_bg = 2131099776;
        public static final int gray_but = 2131099777;
        public static final int gray_divider = 2131099778;
        public static final int gray_f5 = 2131099779;
        public static final int gray_text = 2131099780;
        public static final int gray_text_minor = 2131099783;
        public static final int red_price = 2131100424;
        public static final int tab_text = 2131100438;
        public static final int ui_color_action_bar_title = 2131100466;
        public static final int ui_color_bg = 2131100467;
        public static final int ui_color_empty_action = 2131100468;
        public static final int ui_color_empty_text = 2131100469;
        public static final int ui_color_label = 2131100470;
        public static final int ui_color_label_text = 2131100471;
        public static final int ui_color_status_bar = 2131100472;
        public static final int ui_color_tab_indicator = 2131100473;
        public static final int ui_color_tab_text = 2131100474;
        public static final int ui_color_tab_text_selected = 2131100475;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_address_district_dialog = 2131230841;
        public static final int bg_label = 2131230842;
        public static final int bg_primary_but = 2131230843;
        public static final int bg_primary_rect_but = 2131230844;
        public static final int ic_app_back_arrow = 2131230994;
        public static final int ic_cancel = 2131231012;
        public static final int ic_dialog_dismiss = 2131231043;
        public static final int ic_dialog_dismiss2 = 2131231044;
        public static final int ic_dialog_head = 2131231046;
        public static final int ic_empty_default = 2131231048;
        public static final int ic_nft_addr = 2131231226;
        public static final int ic_title_line_left = 2131231383;
        public static final int ic_title_line_right = 2131231384;
        public static final int ic_ui_refresh = 2131231385;
        public static final int ic_upload_picture = 2131231388;
        public static final int shape_border_round_rect_gray_2 = 2131231538;
        public static final int shape_border_round_rect_gray_8 = 2131231539;
        public static final int shape_border_round_rect_primary_16 = 2131231540;
        public static final int shape_border_round_rect_primary_2 = 2131231541;
        public static final int shape_divider_line = 2131231548;
        public static final int shape_empty_retry = 2131231549;
        public static final int shape_label = 2131231551;
        public static final int shape_round_rect_black_4 = 2131231565;
        public static final int shape_round_rect_gray_2 = 2131231567;
        public static final int shape_round_rect_gray_4 = 2131231568;
        public static final int shape_round_rect_primary_2 = 2131231569;
        public static final int shape_round_rect_primary_4 = 2131231570;
        public static final int shape_round_rect_white_14 = 2131231571;
        public static final int shape_round_rect_white_2 = 2131231572;
        public static final int shape_round_rect_white_4 = 2131231573;
        public static final int shape_round_rect_white_6 = 2131231574;
        public static final int shape_round_rect_white_8 = 2131231575;
        public static final int shape_search = 2131231576;
        public static final int shape_share_board = 2131231578;
        public static final int shape_tab_indicator = 2131231580;
        public static final int shape_top_half_round_rect_white_8dp = 2131231581;
        public static final int ui_refresh = 2131231610;
    }

    public static final class id {
        private id() {
        }

        public static final int Content = 2131361800;
        public static final int Empty = 2131361801;
        public static final int Loading = 2131361805;
        public static final int but_action = 2131361920;
        public static final int but_cancel = 2131361921;
        public static final int but_delete = 2131361922;
        public static final int but_dismiss = 2131361923;
        public static final int but_ok = 2131361925;
        public static final int but_take_file = 2131361928;
        public static final int but_take_pic = 2131361929;
        public static final int compose_notification = 2131361961;
        public static final int gif_loading = 2131362114;
        public static final int img_banner = 2131362152;
        public static final int img_menu_1 = 2131362156;
        public static final int img_menu_2 = 2131362157;
        public static final int img_picture = 2131362158;
        public static final int img_prompt = 2131362159;
        public static final int img_upload_icon = 2131362160;
        public static final int img_weak_loading = 2131362161;
        public static final int lottie_view = 2131362202;
        public static final int nav_host_container = 2131362275;
        public static final int prompt_title = 2131362338;
        public static final int tool_bar = 2131362501;
        public static final int txt_menu_3 = 2131362521;
        public static final int txt_prompt = 2131362522;
        public static final int txt_upload = 2131362524;
        public static final int v_empty = 2131362549;
        public static final int v_head = 2131362551;
        public static final int v_line = 2131362552;
        public static final int v_size = 2131362553;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_nav = 2131558429;
        public static final int activity_nav_tool_bar = 2131558430;
        public static final int dialog_get_picture = 2131558459;
        public static final int dialog_progress = 2131558469;
        public static final int dialog_prompt = 2131558470;
        public static final int dialog_prompt2 = 2131558471;
        public static final int dialog_result = 2131558472;
        public static final int item_label_default = 2131558503;
        public static final int item_label_default2 = 2131558504;
        public static final int item_label_horizontal_default = 2131558505;
        public static final int item_picture_view = 2131558507;
        public static final int item_round_banner = 2131558508;
        public static final int layout_empty_view = 2131558510;
        public static final int tab_view = 2131558586;
        public static final int upload_picture_view = 2131558594;
    }

    public static final class raw {
        private raw() {
        }

        public static final int anim_failure = 2131951620;
        public static final int anim_loading = 2131951621;
        public static final int anim_success = 2131951622;
        public static final int placeholder_loading = 2131951627;
    }

    public static final class string {
        private string() {
        }

        public static final int action_cancel = 2132017179;
        public static final int action_empty_data_back = 2132017180;
        public static final int action_empty_data_retry = 2132017181;
        public static final int action_ok = 2132017183;
        public static final int get_picture_dialog_take_file = 2132017351;
        public static final int get_picture_dialog_take_pic = 2132017352;
        public static final int nav_app_bar_navigate_up_description = 2132017527;
        public static final int nav_app_bar_open_drawer_description = 2132017528;
        public static final int perms_denied = 2132017536;
        public static final int perms_dialog_rationale = 2132017537;
        public static final int perms_dialog_title = 2132017538;
        public static final int prompt_copy_finished = 2132017544;
        public static final int prompt_empty_data = 2132017545;
        public static final int prompt_empty_data_error = 2132017546;
        public static final int prompt_empty_data_net_error = 2132017548;
        public static final int prompt_get_picture_error = 2132017549;
        public static final int prompt_http_request = 2132017550;
        public static final int prompt_result_failure = 2132017554;
        public static final int prompt_result_succeed = 2132017555;
        public static final int title_dialog_prompt = 2132017597;
    }

    public static final class style {
        private style() {
        }

        public static final int AddressDistrictDialog = 2132082689;
        public static final int AppButton = 2132082701;
        public static final int AppButton_Black = 2132082702;
        public static final int AppButton_Gray = 2132082703;
        public static final int AppButton_Minor = 2132082704;
        public static final int AppRectButton = 2132082705;
        public static final int AppRectButton_Gray = 2132082706;
        public static final int AppSearchViewDark = 2132082707;
        public static final int AppToolbar = 2132082708;
        public static final int BottomDialog = 2132082981;
        public static final int BottomDialog_Transparent = 2132082982;
        public static final int CouponDialog = 2132082989;
        public static final int Dialog = 2132082990;
        public static final int DialogFullTransparent = 2132082993;
        public static final int DialogTransparent = 2132083000;
        public static final int Dialog_LandFull = 2132082991;
        public static final int Divider = 2132083002;
        public static final int PrivacyDialog = 2132083086;
        public static final int ProgressDialog = 2132083087;
        public static final int ReceiveBoxDialog = 2132083088;
        public static final int ShareBoardDialog = 2132083165;
        public static final int ToolbarText = 2132083506;
    }

    public static final class styleable {
        public static final int[] AppToolbar = {2130970042, 2130970047, 2130970048, 2130970049};
        public static final int AppToolbar_toolbarHideNavigationIcon = 0;
        public static final int AppToolbar_toolbarTitle = 1;
        public static final int AppToolbar_toolbarTitleColor = 2;
        public static final int AppToolbar_toolbarTitleSize = 3;
        public static final int[] EmptyLayout = {2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047};
        public static final int EmptyLayout_emptyContentGone = 0;
        public static final int EmptyLayout_emptyDefaultStatus = 1;
        public static final int EmptyLayout_emptyDrawable = 2;
        public static final int EmptyLayout_emptyFailDrawable = 3;
        public static final int EmptyLayout_emptyLoadingDrawable = 4;
        public static final int EmptyLayout_emptyNetErrorDrawable = 5;
        public static final int EmptyLayout_emptyWeakLoadingDrawable = 6;
        public static final int[] LabelView = {16842948, 2130969263, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969274, 2130969275, 2130969276, 2130969277};
        public static final int LabelView_android_orientation = 0;
        public static final int LabelView_labelBackground = 1;
        public static final int LabelView_labelCanScroll = 2;
        public static final int LabelView_labelClickCancel = 3;
        public static final int LabelView_labelColumns = 4;
        public static final int LabelView_labelColumnsSpace = 5;
        public static final int LabelView_labelHorizontalPadding = 6;
        public static final int LabelView_labelIsCenter = 7;
        public static final int LabelView_labelSelectedMinNum = 8;
        public static final int LabelView_labelSelectedNum = 9;
        public static final int LabelView_labelTextColor = 10;
        public static final int LabelView_labelTextSize = 11;
        public static final int LabelView_labelVerticalPadding = 12;
        public static final int LabelView_labelView = 13;
        public static final int[] PasswordView = {2130968968, 2130969477, 2130969560, 2130969561, 2130969562, 2130969564, 2130969565, 2130969746};
        public static final int PasswordView_cursorColor = 0;
        public static final int PasswordView_maxLength = 1;
        public static final int PasswordView_numberBackground = 2;
        public static final int PasswordView_numberColor = 3;
        public static final int PasswordView_numberFocusedBackground = 4;
        public static final int PasswordView_numberSize = 5;
        public static final int PasswordView_numberSpacing = 6;
        public static final int PasswordView_showText = 7;
        public static final int[] PictureView = {2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608};
        public static final int PictureView_pictureColumns = 0;
        public static final int PictureView_pictureColumnsSpace = 1;
        public static final int PictureView_pictureRemoveIcon = 2;
        public static final int PictureView_pictureTotal = 3;
        public static final int PictureView_pictureUploadIcon = 4;
        public static final int PictureView_pictureUploadPrompt = 5;
        public static final int[] ScaleRefreshHeader = {2130969700, 2130969701, 2130969702};
        public static final int ScaleRefreshHeader_scaleRefreshHeaderDrawable = 0;
        public static final int ScaleRefreshHeader_scaleRefreshHeaderPullDrawable = 1;
        public static final int ScaleRefreshHeader_scaleRefreshHeaderTop = 2;
        public static final int[] StrokeTextView = {2130969871, 2130969872, 2130969873};
        public static final int StrokeTextView_stroke = 0;
        public static final int StrokeTextView_strokeColor = 1;
        public static final int StrokeTextView_strokeWidth = 2;
        public static final int[] TimerTextView = {2130970020, 2130970021, 2130970022};
        public static final int TimerTextView_timerRetryText = 0;
        public static final int TimerTextView_timerSecond = 1;
        public static final int TimerTextView_timerText = 2;
        public static final int[] ZoomTabLayout = {2130970177, 2130970178};
        public static final int ZoomTabLayout_zoomTabSelectedTextSize = 0;
        public static final int ZoomTabLayout_zoomTabTextSize = 1;

        private styleable() {
        }
    }
}
