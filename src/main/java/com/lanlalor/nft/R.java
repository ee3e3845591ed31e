package com.lanlalor.nft;

public final class R {
  private R() {}

  public static final class anim {
    public static final int dialog_slide_in=0x7f01001e;

    public static final int dialog_slide_out=0x7f01001f;

    public static final int dialog_top_slide_in=0x7f010020;

    public static final int fade_in=0x7f010021;

    public static final int fade_out=0x7f010022;

    public static final int marquee_in=0x7f01002e;

    public static final int marquee_out=0x7f01002f;

    public static final int slide_in_right=0x7f010037;

    public static final int slide_out_left=0x7f010038;

    public static final int slide_out_right=0x7f010039;

    private anim() {}
  }

  public static final class attr {
    public static final int dv_level=0x7f0401c7;

    public static final int sameDirectionWithParent=0x7f040461;

    public static final int stroke=0x7f04050f;

    public static final int strokeColor=0x7f040510;

    private attr() {}
  }

  public static final class color {
    public static final int black_text_11=0x7f060021;

    public static final int black_text_1a=0x7f060022;

    public static final int black_text_1f=0x7f060023;

    public static final int black_text_33=0x7f060024;

    public static final int black_text_44=0x7f060025;

    public static final int black_text_4d=0x7f060026;

    public static final int btn_primary_color=0x7f06002d;

    public static final int color_bg=0x7f060039;

    public static final int color_card_bg=0x7f06003b;

    public static final int color_content=0x7f06003c;

    public static final int color_content_minor=0x7f06003d;

    public static final int color_divider=0x7f06003e;

    public static final int color_gray_df=0x7f06003f;

    public static final int color_gray_e5=0x7f060040;

    public static final int color_text=0x7f060045;

    public static final int color_text_disable=0x7f060046;

    public static final int color_text_gray=0x7f060047;

    public static final int color_text_minor=0x7f060048;

    public static final int gray_divider=0x7f060082;

    public static final int gray_text=0x7f060084;

    public static final int gray_text_80=0x7f060085;

    public static final int gray_text_b2=0x7f060086;

    public static final int gray_text_minor=0x7f060087;

    public static final int label_mall_sort_color=0x7f06008a;

    public static final int primary=0x7f0602fd;

    public static final int rc_text_color_primary_inverse=0x7f060306;

    public static final int red_input_error=0x7f060307;

    public static final int red_price=0x7f060308;

    public static final int tab_main_text_selector=0x7f060315;

    public static final int ui_color_tab_text=0x7f06033a;

    public static final int ui_color_tab_text_selected=0x7f06033b;

    public static final int white=0x7f060340;

    private color() {}
  }

  public static final class dimen {
    public static final int rc_extension_board_height=0x7f07032b;

    private dimen() {}
  }

  public static final class drawable {
    public static final int bg_primary_but=0x7f08007b;

    public static final int bg_primary_rect_but=0x7f08007c;

    public static final int btn_label_mall_sort=0x7f080081;

    public static final int ic_account_avatar_camera=0x7f0800de;

    public static final int ic_account_avatar_default=0x7f0800df;

    public static final int ic_account_avatar_tag_remove=0x7f0800e0;

    public static final int ic_account_avatar_take_prompt=0x7f0800e1;

    public static final int ic_account_avatar_upload=0x7f0800e2;

    public static final int ic_account_avatar_upload_disable=0x7f0800e3;

    public static final int ic_account_code_verify_ok=0x7f0800e4;

    public static final int ic_account_code_verify_ok_disable=0x7f0800e5;

    public static final int ic_account_gender_man=0x7f0800e6;

    public static final int ic_account_gender_man_selected=0x7f0800e7;

    public static final int ic_account_gender_woman=0x7f0800e8;

    public static final int ic_account_gender_woman_selected=0x7f0800e9;

    public static final int ic_account_login_but=0x7f0800ea;

    public static final int ic_account_login_but_disable=0x7f0800eb;

    public static final int ic_account_login_method_bg=0x7f0800ec;

    public static final int ic_account_login_method_dismiss=0x7f0800ed;

    public static final int ic_account_login_method_hi=0x7f0800ee;

    public static final int ic_account_registered_bg=0x7f0800ef;

    public static final int ic_account_registered_check=0x7f0800f0;

    public static final int ic_account_registered_checked=0x7f0800f1;

    public static final int ic_account_registered_divider=0x7f0800f2;

    public static final int ic_account_registered_entry=0x7f0800f3;

    public static final int ic_account_registered_slogan=0x7f0800f4;

    public static final int ic_account_tag_change=0x7f0800f5;

    public static final int ic_account_tag_ok=0x7f0800f6;

    public static final int ic_account_tag_ok_disable=0x7f0800f7;

    public static final int ic_account_wx_arrow=0x7f0800f8;

    public static final int ic_account_wx_man_disable=0x7f0800f9;

    public static final int ic_account_wx_ok=0x7f0800fa;

    public static final int ic_account_wx_woman_disable=0x7f0800fb;

    public static final int ic_activity_post_center_bubble=0x7f0800fc;

    public static final int ic_activity_post_guide=0x7f0800fd;

    public static final int ic_agreement_checked=0x7f0800fe;

    public static final int ic_agreement_unchecked=0x7f0800ff;

    public static final int ic_ai_audio_bg=0x7f080100;

    public static final int ic_ai_audio_cancel=0x7f080101;

    public static final int ic_ai_audio_mic=0x7f080102;

    public static final int ic_ai_audio_speaker_change_bg=0x7f080103;

    public static final int ic_ai_audio_speaker_icon_1=0x7f080104;

    public static final int ic_ai_audio_speaker_icon_2=0x7f080105;

    public static final int ic_ai_audio_speaker_icon_3=0x7f080106;

    public static final int ic_ai_audio_speaker_icon_4=0x7f080107;

    public static final int ic_ai_audio_speaker_icon_5=0x7f080108;

    public static final int ic_ai_audio_speaker_icon_6=0x7f080109;

    public static final int ic_ai_audio_speaker_icon_7=0x7f08010a;

    public static final int ic_ai_audio_speaker_icon_8=0x7f08010b;

    public static final int ic_ai_audio_switch=0x7f08010c;

    public static final int ic_ai_member_bg=0x7f08010d;

    public static final int ic_ai_member_dismiss=0x7f08010e;

    public static final int ic_ai_member_top_bg=0x7f08010f;

    public static final int ic_ai_picture_delete=0x7f080110;

    public static final int ic_ai_picture_download=0x7f080111;

    public static final int ic_app_back_arrow=0x7f080112;

    public static final int ic_app_back_arrow_white=0x7f080113;

    public static final int ic_app_back_black_arrow=0x7f080114;

    public static final int ic_audio_cover=0x7f080116;

    public static final int ic_audio_pause=0x7f080117;

    public static final int ic_audio_play=0x7f080118;

    public static final int ic_audio_playing_icon_ex=0x7f080119;

    public static final int ic_audio_upload_dismiss=0x7f08011a;

    public static final int ic_audio_upload_method_history=0x7f08011b;

    public static final int ic_audio_upload_method_local=0x7f08011c;

    public static final int ic_avatar=0x7f08011d;

    public static final int ic_close_white=0x7f080127;

    public static final int ic_conversation_audio_font_name_1=0x7f080128;

    public static final int ic_conversation_audio_font_name_2=0x7f080129;

    public static final int ic_conversation_audio_font_name_3=0x7f08012a;

    public static final int ic_conversation_audio_font_name_4=0x7f08012b;

    public static final int ic_conversation_audio_font_name_5=0x7f08012c;

    public static final int ic_conversation_audio_font_name_6=0x7f08012d;

    public static final int ic_conversation_audio_font_name_7=0x7f08012e;

    public static final int ic_conversation_audio_font_name_8=0x7f08012f;

    public static final int ic_conversation_audio_font_name_frame=0x7f080130;

    public static final int ic_conversation_audio_prompt_1=0x7f080131;

    public static final int ic_conversation_audio_prompt_2=0x7f080132;

    public static final int ic_conversation_audio_start=0x7f080133;

    public static final int ic_conversation_member_sub=0x7f080134;

    public static final int ic_conversation_msg_audio=0x7f080135;

    public static final int ic_conversation_msg_copy=0x7f080136;

    public static final int ic_conversation_msg_delete=0x7f080137;

    public static final int ic_conversation_msg_hi=0x7f080138;

    public static final int ic_conversation_msg_prompt_send=0x7f080139;

    public static final int ic_conversation_msg_send=0x7f08013a;

    public static final int ic_conversation_receive_icon=0x7f08013b;

    public static final int ic_conversation_send_icon=0x7f08013c;

    public static final int ic_conversation_tab_tip=0x7f08013d;

    public static final int ic_data_empty=0x7f08013e;

    public static final int ic_data_empty_white=0x7f08013f;

    public static final int ic_data_video_empty=0x7f080140;

    public static final int ic_default_tab_indicator=0x7f080141;

    public static final int ic_dialog_birthday_picker_but=0x7f080142;

    public static final int ic_dialog_gray_dismiss=0x7f080145;

    public static final int ic_dialog_privacy_policy_bg=0x7f080147;

    public static final int ic_home_recommend_audio_pause=0x7f080149;

    public static final int ic_home_recommend_audio_play=0x7f08014a;

    public static final int ic_home_recommend_dismiss=0x7f08014b;

    public static final int ic_home_recommend_favorite=0x7f08014c;

    public static final int ic_home_recommend_location=0x7f08014d;

    public static final int ic_home_recommend_not_favorite=0x7f08014e;

    public static final int ic_im_plugin_wx_card=0x7f08014f;

    public static final int ic_join_member_bg=0x7f080150;

    public static final int ic_join_member_dismiss=0x7f080151;

    public static final int ic_join_member_points=0x7f080152;

    public static final int ic_join_member_rights=0x7f080153;

    public static final int ic_link_dismiss=0x7f080155;

    public static final int ic_login_guide_bg=0x7f080156;

    public static final int ic_login_guide_icon=0x7f080157;

    public static final int ic_login_method_agreement=0x7f080158;

    public static final int ic_login_method_agreement_checked=0x7f080159;

    public static final int ic_main_assistant=0x7f08015d;

    public static final int ic_main_assistant_selected=0x7f08015e;

    public static final int ic_main_avatar_ex=0x7f08015f;

    public static final int ic_main_certified_talent_action=0x7f080160;

    public static final int ic_main_certified_talent_bg=0x7f080161;

    public static final int ic_main_certified_talent_icon=0x7f080162;

    public static final int ic_main_creation=0x7f080163;

    public static final int ic_main_creation_selected=0x7f080164;

    public static final int ic_main_discover_action=0x7f080165;

    public static final int ic_main_discover_activity_post=0x7f080166;

    public static final int ic_main_discover_moment_post=0x7f080167;

    public static final int ic_main_discover_party_item=0x7f080168;

    public static final int ic_main_discover_party_location=0x7f080169;

    public static final int ic_main_discover_party_my_post=0x7f08016a;

    public static final int ic_main_discover_party_new=0x7f08016b;

    public static final int ic_main_discover_party_talent_item=0x7f08016c;

    public static final int ic_main_discover_tab_indicator=0x7f08016d;

    public static final int ic_main_discover_talent_action=0x7f08016e;

    public static final int ic_main_gender_man=0x7f08016f;

    public static final int ic_main_gender_woman=0x7f080170;

    public static final int ic_main_home=0x7f080171;

    public static final int ic_main_home_bg=0x7f080172;

    public static final int ic_main_home_coupon=0x7f080173;

    public static final int ic_main_home_customer_service=0x7f080174;

    public static final int ic_main_home_dialog_dismiss=0x7f080175;

    public static final int ic_main_home_filter=0x7f080176;

    public static final int ic_main_home_gift=0x7f080177;

    public static final int ic_main_home_guide=0x7f080178;

    public static final int ic_main_home_head=0x7f080179;

    public static final int ic_main_home_header_bg=0x7f08017a;

    public static final int ic_main_home_hover=0x7f08017b;

    public static final int ic_main_home_item_header=0x7f08017c;

    public static final int ic_main_home_location=0x7f08017d;

    public static final int ic_main_home_logo=0x7f08017e;

    public static final int ic_main_home_policy_1=0x7f08017f;

    public static final int ic_main_home_policy_2=0x7f080180;

    public static final int ic_main_home_policy_3=0x7f080181;

    public static final int ic_main_home_policy_4=0x7f080182;

    public static final int ic_main_home_popular_more=0x7f080183;

    public static final int ic_main_home_risk_warning=0x7f080184;

    public static final int ic_main_home_score=0x7f080185;

    public static final int ic_main_home_search=0x7f080186;

    public static final int ic_main_home_search_action=0x7f080187;

    public static final int ic_main_home_service_bg=0x7f080188;

    public static final int ic_main_home_service_head=0x7f080189;

    public static final int ic_main_home_similarity=0x7f08018a;

    public static final int ic_main_home_slogan=0x7f08018b;

    public static final int ic_main_home_tab_indicator=0x7f08018c;

    public static final int ic_main_home_tab_indicator_2=0x7f08018d;

    public static final int ic_main_home_wx=0x7f08018e;

    public static final int ic_main_mall=0x7f08018f;

    public static final int ic_main_mall_selected=0x7f080190;

    public static final int ic_main_matching_cancel_bg=0x7f080191;

    public static final int ic_main_matching_cancel_dismiss=0x7f080192;

    public static final int ic_main_matching_cancel_head=0x7f080193;

    public static final int ic_main_matching_map=0x7f080194;

    public static final int ic_main_matching_new_talent_bg=0x7f080195;

    public static final int ic_main_matching_new_talent_head=0x7f080196;

    public static final int ic_main_message_notification=0x7f080197;

    public static final int ic_main_message_search=0x7f080198;

    public static final int ic_main_nav=0x7f080199;

    public static final int ic_main_nav_bg=0x7f08019a;

    public static final int ic_main_order=0x7f08019b;

    public static final int ic_main_order_arrow=0x7f08019c;

    public static final int ic_main_order_header=0x7f08019d;

    public static final int ic_main_order_loading_ph=0x7f08019e;

    public static final int ic_main_order_selected=0x7f08019f;

    public static final int ic_main_painting=0x7f0801a0;

    public static final int ic_main_painting_selected=0x7f0801a1;

    public static final int ic_main_picture_dialog_ex=0x7f0801a2;

    public static final int ic_main_picture_ex=0x7f0801a3;

    public static final int ic_main_post=0x7f0801a4;

    public static final int ic_main_post_bg=0x7f0801a5;

    public static final int ic_main_post_guide=0x7f0801a6;

    public static final int ic_main_post_head=0x7f0801a7;

    public static final int ic_main_post_matching_bg=0x7f0801a8;

    public static final int ic_main_post_name=0x7f0801a9;

    public static final int ic_main_post_order=0x7f0801aa;

    public static final int ic_main_post_order_action=0x7f0801ab;

    public static final int ic_main_post_order_check_detail=0x7f0801ac;

    public static final int ic_main_post_selected=0x7f0801ad;

    public static final int ic_main_post_video_full=0x7f0801ae;

    public static final int ic_main_post_video_mask=0x7f0801af;

    public static final int ic_main_post_video_pause_state=0x7f0801b0;

    public static final int ic_main_square=0x7f0801b1;

    public static final int ic_main_square_bg=0x7f0801b2;

    public static final int ic_main_square_favorite=0x7f0801b3;

    public static final int ic_main_square_like=0x7f0801b4;

    public static final int ic_main_square_more=0x7f0801b5;

    public static final int ic_main_square_more_v=0x7f0801b6;

    public static final int ic_main_square_not_favorite=0x7f0801b7;

    public static final int ic_main_square_not_like=0x7f0801b8;

    public static final int ic_main_square_post=0x7f0801b9;

    public static final int ic_main_square_selected=0x7f0801ba;

    public static final int ic_main_tab_page_bg=0x7f0801bb;

    public static final int ic_main_talent=0x7f0801bc;

    public static final int ic_main_talent_auth_on_site=0x7f0801bd;

    public static final int ic_main_talent_auth_video=0x7f0801be;

    public static final int ic_main_talent_customer_service=0x7f0801bf;

    public static final int ic_main_talent_filter=0x7f0801c0;

    public static final int ic_main_talent_filter_arrow=0x7f0801c1;

    public static final int ic_main_talent_filter_bg=0x7f0801c2;

    public static final int ic_main_talent_filter_check=0x7f0801c3;

    public static final int ic_main_talent_filter_checked=0x7f0801c4;

    public static final int ic_main_talent_filter_constellation_1=0x7f0801c5;

    public static final int ic_main_talent_filter_constellation_10=0x7f0801c6;

    public static final int ic_main_talent_filter_constellation_11=0x7f0801c7;

    public static final int ic_main_talent_filter_constellation_12=0x7f0801c8;

    public static final int ic_main_talent_filter_constellation_2=0x7f0801c9;

    public static final int ic_main_talent_filter_constellation_3=0x7f0801ca;

    public static final int ic_main_talent_filter_constellation_4=0x7f0801cb;

    public static final int ic_main_talent_filter_constellation_5=0x7f0801cc;

    public static final int ic_main_talent_filter_constellation_6=0x7f0801cd;

    public static final int ic_main_talent_filter_constellation_7=0x7f0801ce;

    public static final int ic_main_talent_filter_constellation_8=0x7f0801cf;

    public static final int ic_main_talent_filter_constellation_9=0x7f0801d0;

    public static final int ic_main_talent_filter_dismiss=0x7f0801d1;

    public static final int ic_main_talent_filter_gender_none=0x7f0801d2;

    public static final int ic_main_talent_filter_location=0x7f0801d3;

    public static final int ic_main_talent_filter_man=0x7f0801d4;

    public static final int ic_main_talent_filter_selected=0x7f0801d5;

    public static final int ic_main_talent_filter_woman=0x7f0801d6;

    public static final int ic_main_talent_head=0x7f0801d7;

    public static final int ic_main_talent_real_person=0x7f0801d8;

    public static final int ic_main_talent_search=0x7f0801d9;

    public static final int ic_main_talent_selected=0x7f0801da;

    public static final int ic_main_user=0x7f0801db;

    public static final int ic_main_user_hover=0x7f0801dc;

    public static final int ic_main_video=0x7f0801dd;

    public static final int ic_main_video_agreement=0x7f0801de;

    public static final int ic_main_video_agreement_checked=0x7f0801df;

    public static final int ic_main_video_audio_file=0x7f0801e0;

    public static final int ic_main_video_audio_record=0x7f0801e1;

    public static final int ic_main_video_audio_text=0x7f0801e2;

    public static final int ic_main_video_delete=0x7f0801e3;

    public static final int ic_main_video_selected=0x7f0801e4;

    public static final int ic_main_video_tab_tip=0x7f0801e5;

    public static final int ic_main_video_task_delete=0x7f0801e6;

    public static final int ic_main_video_task_download=0x7f0801e7;

    public static final int ic_main_video_task_fail=0x7f0801e8;

    public static final int ic_main_video_task_more=0x7f0801e9;

    public static final int ic_main_video_task_play=0x7f0801ea;

    public static final int ic_main_video_upload=0x7f0801eb;

    public static final int ic_member_dialog_dismiss=0x7f0801ec;

    public static final int ic_mobile_auth_logo=0x7f0801ed;

    public static final int ic_new_user_amount=0x7f0801f2;

    public static final int ic_new_user_back=0x7f0801f3;

    public static final int ic_new_user_coupon_dialog_bg=0x7f0801f4;

    public static final int ic_new_user_coupon_end_bg=0x7f0801f5;

    public static final int ic_new_user_coupon_start_bg=0x7f0801f6;

    public static final int ic_new_user_dialog_dismiss=0x7f0801f7;

    public static final int ic_new_user_dialog_receive=0x7f0801f8;

    public static final int ic_new_user_head_bg=0x7f0801f9;

    public static final int ic_order_address_add_1=0x7f0801fb;

    public static final int ic_order_address_add_2=0x7f0801fc;

    public static final int ic_order_address_add_3=0x7f0801fd;

    public static final int ic_order_address_add_action=0x7f0801fe;

    public static final int ic_order_address_arrow=0x7f0801ff;

    public static final int ic_order_address_location=0x7f080200;

    public static final int ic_order_address_new_location=0x7f080201;

    public static final int ic_order_address_process=0x7f080202;

    public static final int ic_order_agreement_checked=0x7f080203;

    public static final int ic_order_agreement_unchecked=0x7f080204;

    public static final int ic_order_back_arrow=0x7f080205;

    public static final int ic_order_bg=0x7f080206;

    public static final int ic_order_count_min=0x7f080207;

    public static final int ic_order_count_plus=0x7f080208;

    public static final int ic_order_coupon=0x7f080209;

    public static final int ic_order_coupon_available=0x7f08020a;

    public static final int ic_order_coupon_over=0x7f08020b;

    public static final int ic_order_coupon_unavailable=0x7f08020c;

    public static final int ic_order_fill_in_bg=0x7f08020d;

    public static final int ic_order_fill_in_input=0x7f08020e;

    public static final int ic_order_only_fare=0x7f08020f;

    public static final int ic_order_only_fare_bg=0x7f080210;

    public static final int ic_order_only_fare_p1=0x7f080211;

    public static final int ic_order_only_fare_p2=0x7f080212;

    public static final int ic_order_only_fare_p3=0x7f080213;

    public static final int ic_order_post_activity=0x7f080214;

    public static final int ic_order_service_arrow=0x7f080215;

    public static final int ic_order_service_time_arrow=0x7f080216;

    public static final int ic_pay_method_ali=0x7f080217;

    public static final int ic_pay_method_balance=0x7f080218;

    public static final int ic_pay_method_radio=0x7f080219;

    public static final int ic_pay_method_radio_selected=0x7f08021a;

    public static final int ic_pay_method_wx=0x7f08021b;

    public static final int ic_payment_checked=0x7f08021c;

    public static final int ic_payment_method_ali=0x7f08021d;

    public static final int ic_perms_location_bg=0x7f08021e;

    public static final int ic_perms_location_ok=0x7f08021f;

    public static final int ic_perms_storage_bg=0x7f080220;

    public static final int ic_pick_talent_auth_on_site=0x7f080221;

    public static final int ic_pick_talent_auth_video=0x7f080222;

    public static final int ic_pick_talent_coupon=0x7f080223;

    public static final int ic_pick_talent_order_detail=0x7f080224;

    public static final int ic_pick_talent_refresh=0x7f080225;

    public static final int ic_pick_talent_selected=0x7f080226;

    public static final int ic_picture_add=0x7f080227;

    public static final int ic_picture_remove=0x7f080228;

    public static final int ic_picture_take=0x7f080229;

    public static final int ic_post_order_address_process=0x7f08022a;

    public static final int ic_post_order_arrow=0x7f08022b;

    public static final int ic_privacy_policy_checked=0x7f08022c;

    public static final int ic_privacy_policy_uncheck=0x7f08022d;

    public static final int ic_product_detail_loading=0x7f08022e;

    public static final int ic_prompt_dialog=0x7f08022f;

    public static final int ic_quick_login_mobile=0x7f080230;

    public static final int ic_quick_login_slogan_1=0x7f080231;

    public static final int ic_quick_login_slogan_2=0x7f080232;

    public static final int ic_quick_login_slogan_3=0x7f080233;

    public static final int ic_quick_login_wx=0x7f080234;

    public static final int ic_real_verified_dialog_bg=0x7f080235;

    public static final int ic_real_verified_dialog_icon=0x7f080236;

    public static final int ic_real_verify_fill_in_info_prompt=0x7f080237;

    public static final int ic_recharge_dismiss=0x7f080238;

    public static final int ic_recharge_points=0x7f080239;

    public static final int ic_recharge_prompt_dismiss=0x7f08023a;

    public static final int ic_report_cancel=0x7f08023b;

    public static final int ic_report_dialog_bg=0x7f08023c;

    public static final int ic_report_ok=0x7f08023d;

    public static final int ic_rights_member_expire_date=0x7f08023e;

    public static final int ic_rights_member_unlock_bg=0x7f08023f;

    public static final int ic_rights_member_unlock_invalid_bg=0x7f080240;

    public static final int ic_search_back_arrow=0x7f080241;

    public static final int ic_search_clear_history=0x7f080243;

    public static final int ic_search_clear_input=0x7f080244;

    public static final int ic_search_hot_search=0x7f080245;

    public static final int ic_service_list_filter_asc=0x7f080246;

    public static final int ic_service_list_filter_desc=0x7f080247;

    public static final int ic_service_list_filter_none=0x7f080248;

    public static final int ic_service_list_search=0x7f080249;

    public static final int ic_share_app_arrow=0x7f08024a;

    public static final int ic_share_app_save=0x7f08024b;

    public static final int ic_share_app_slogn=0x7f08024c;

    public static final int ic_share_app_wx_friends=0x7f08024d;

    public static final int ic_share_app_wx_moments=0x7f08024e;

    public static final int ic_splash_bg=0x7f08024f;

    public static final int ic_splash_enter=0x7f080250;

    public static final int ic_splash_slogan_1=0x7f080251;

    public static final int ic_splash_slogan_2=0x7f080252;

    public static final int ic_squar_location=0x7f080253;

    public static final int ic_square_gender_switch_man=0x7f080254;

    public static final int ic_square_gender_switch_woman=0x7f080255;

    public static final int ic_talent_detail_back=0x7f080256;

    public static final int ic_talent_detail_bottom_bg=0x7f080257;

    public static final int ic_talent_detail_check_wx=0x7f080258;

    public static final int ic_talent_detail_city=0x7f080259;

    public static final int ic_talent_detail_constellation=0x7f08025a;

    public static final int ic_talent_detail_constellation_1=0x7f08025b;

    public static final int ic_talent_detail_constellation_10=0x7f08025c;

    public static final int ic_talent_detail_constellation_11=0x7f08025d;

    public static final int ic_talent_detail_constellation_12=0x7f08025e;

    public static final int ic_talent_detail_constellation_2=0x7f08025f;

    public static final int ic_talent_detail_constellation_3=0x7f080260;

    public static final int ic_talent_detail_constellation_4=0x7f080261;

    public static final int ic_talent_detail_constellation_5=0x7f080262;

    public static final int ic_talent_detail_constellation_6=0x7f080263;

    public static final int ic_talent_detail_constellation_7=0x7f080264;

    public static final int ic_talent_detail_constellation_8=0x7f080265;

    public static final int ic_talent_detail_constellation_9=0x7f080266;

    public static final int ic_talent_detail_favorite=0x7f080267;

    public static final int ic_talent_detail_gender_man=0x7f080268;

    public static final int ic_talent_detail_gender_woman=0x7f080269;

    public static final int ic_talent_detail_head_ex=0x7f08026a;

    public static final int ic_talent_detail_height=0x7f08026b;

    public static final int ic_talent_detail_like=0x7f08026c;

    public static final int ic_talent_detail_list_bg=0x7f08026d;

    public static final int ic_talent_detail_location=0x7f08026e;

    public static final int ic_talent_detail_message=0x7f08026f;

    public static final int ic_talent_detail_more=0x7f080270;

    public static final int ic_talent_detail_not_favorite=0x7f080271;

    public static final int ic_talent_detail_not_like=0x7f080272;

    public static final int ic_talent_detail_on_site_auth=0x7f080273;

    public static final int ic_talent_detail_play_service_action=0x7f080274;

    public static final int ic_talent_detail_play_service_icon=0x7f080275;

    public static final int ic_talent_detail_real_persion=0x7f080276;

    public static final int ic_talent_detail_score=0x7f080277;

    public static final int ic_talent_detail_selected=0x7f080278;

    public static final int ic_talent_detail_service_icon_ex=0x7f080279;

    public static final int ic_talent_detail_share=0x7f08027a;

    public static final int ic_talent_detail_similarity=0x7f08027b;

    public static final int ic_talent_detail_similarity_bg=0x7f08027c;

    public static final int ic_talent_detail_summary=0x7f08027d;

    public static final int ic_talent_detail_summary_2=0x7f08027e;

    public static final int ic_talent_detail_tab_indicator=0x7f08027f;

    public static final int ic_talent_detail_tag_dialog_bg=0x7f080280;

    public static final int ic_talent_detail_tag_expand=0x7f080281;

    public static final int ic_talent_detail_time=0x7f080282;

    public static final int ic_talent_detail_video_auth=0x7f080283;

    public static final int ic_talent_detail_wx=0x7f080284;

    public static final int ic_talent_interested_content_item=0x7f080285;

    public static final int ic_talent_post_activity=0x7f080286;

    public static final int ic_talent_post_bg=0x7f080287;

    public static final int ic_talent_post_checked=0x7f080288;

    public static final int ic_talent_post_dismiss=0x7f080289;

    public static final int ic_talent_post_moment=0x7f08028a;

    public static final int ic_talent_report_selected=0x7f08028b;

    public static final int ic_talent_search=0x7f08028c;

    public static final int ic_talent_search_cancel=0x7f08028d;

    public static final int ic_talent_service_detail_dialog_bg=0x7f08028e;

    public static final int ic_talent_service_flow_chart=0x7f08028f;

    public static final int ic_talent_service_slogan=0x7f080290;

    public static final int ic_talent_share_app=0x7f080291;

    public static final int ic_talent_share_bg=0x7f080292;

    public static final int ic_talent_share_save=0x7f080293;

    public static final int ic_talent_share_slogan=0x7f080294;

    public static final int ic_talent_share_wx_friends=0x7f080295;

    public static final int ic_talent_share_wx_moments=0x7f080296;

    public static final int ic_unlock_app_bg=0x7f08029a;

    public static final int ic_unlock_app_slogan=0x7f08029b;

    public static final int ic_user_account_balance=0x7f08029d;

    public static final int ic_user_balance_bg=0x7f08029e;

    public static final int ic_user_centre_bg=0x7f08029f;

    public static final int ic_user_content_bg=0x7f0802a0;

    public static final int ic_user_coupon=0x7f0802a1;

    public static final int ic_user_entry_agent=0x7f0802a2;

    public static final int ic_user_entry_arrow=0x7f0802a3;

    public static final int ic_user_entry_check_in=0x7f0802a4;

    public static final int ic_user_entry_consultant=0x7f0802a5;

    public static final int ic_user_entry_customer_service=0x7f0802a6;

    public static final int ic_user_entry_favorites=0x7f0802a7;

    public static final int ic_user_entry_follow=0x7f0802a8;

    public static final int ic_user_entry_location=0x7f0802a9;

    public static final int ic_user_entry_moment=0x7f0802aa;

    public static final int ic_user_entry_order=0x7f0802ab;

    public static final int ic_user_entry_profile=0x7f0802ac;

    public static final int ic_user_entry_setting=0x7f0802ad;

    public static final int ic_user_entry_share=0x7f0802ae;

    public static final int ic_user_entry_unlocked=0x7f0802af;

    public static final int ic_user_entry_view_records=0x7f0802b0;

    public static final int ic_user_entry_visitor_recordes=0x7f0802b1;

    public static final int ic_user_entry_wx=0x7f0802b2;

    public static final int ic_user_gender_man=0x7f0802b3;

    public static final int ic_user_gender_woman=0x7f0802b4;

    public static final int ic_user_invite_friends=0x7f0802b5;

    public static final int ic_user_invite_friends_award=0x7f0802b6;

    public static final int ic_user_items_bg=0x7f0802b7;

    public static final int ic_user_join_in_talent=0x7f0802b8;

    public static final int ic_user_level=0x7f0802b9;

    public static final int ic_user_member_bg=0x7f0802ba;

    public static final int ic_user_member_centre=0x7f0802bb;

    public static final int ic_user_member_centre_arrow=0x7f0802bc;

    public static final int ic_user_member_level_1=0x7f0802bd;

    public static final int ic_user_member_level_2=0x7f0802be;

    public static final int ic_user_member_level_3=0x7f0802bf;

    public static final int ic_user_member_unlocked_arrow=0x7f0802c0;

    public static final int ic_user_member_unlocked_bg=0x7f0802c1;

    public static final int ic_user_member_unlocked_check=0x7f0802c2;

    public static final int ic_user_memebr_arrow=0x7f0802c3;

    public static final int ic_user_memebr_unlock=0x7f0802c4;

    public static final int ic_user_nearby_location=0x7f0802c5;

    public static final int ic_user_nearby_talent=0x7f0802c6;

    public static final int ic_user_profile_edit=0x7f0802c7;

    public static final int ic_user_setting=0x7f0802c8;

    public static final int ic_user_unlocked_talent_bg=0x7f0802c9;

    public static final int ic_user_wallet=0x7f0802ca;

    public static final int ic_user_wallet_arrow=0x7f0802cb;

    public static final int ic_user_wallet_bg=0x7f0802cc;

    public static final int ic_version_update_bg=0x7f0802cd;

    public static final int ic_video_history_delete=0x7f0802ce;

    public static final int ic_video_history_select=0x7f0802cf;

    public static final int ic_video_history_selected=0x7f0802d0;

    public static final int ic_video_preview_play=0x7f0802d1;

    public static final int main_bottom_nav_page=0x7f0802dd;

    public static final int privacy_policy_checkbox=0x7f08031b;

    public static final int privacy_policy_ok=0x7f08031c;

    public static final int rc_corner_style=0x7f08031d;

    public static final int rc_ext_input_panel_add=0x7f08031e;

    public static final int rc_ext_panel_editbox_background=0x7f08031f;

    public static final int rc_ext_plugin_image=0x7f080320;

    public static final int rc_ext_plugin_image_pressed=0x7f080321;

    public static final int rc_ext_plugin_image_selector=0x7f080322;

    public static final int rc_ext_toggle_keyboard_btn=0x7f080323;

    public static final int rc_ext_toggle_voice=0x7f080324;

    public static final int rc_ext_voice_idle_button=0x7f080325;

    public static final int rc_ic_bubble_left=0x7f080326;

    public static final int rc_ic_bubble_right=0x7f080327;

    public static final int rc_ic_files_normal=0x7f080328;

    public static final int rc_ic_files_pressed=0x7f080329;

    public static final int rc_ic_files_selector=0x7f08032a;

    public static final int rc_voice_receive_play1=0x7f08032b;

    public static final int rc_voice_receive_play2=0x7f08032c;

    public static final int rc_voice_receive_play3=0x7f08032d;

    public static final int rc_voice_send_play1=0x7f08032e;

    public static final int rc_voice_send_play2=0x7f08032f;

    public static final int rc_voice_send_play3=0x7f080330;

    public static final int shape_border_round_rect_black_44_22=0x7f080331;

    public static final int shape_bottom_dialog_background=0x7f080336;

    public static final int shape_btn_primary_hover=0x7f080337;

    public static final int shape_btn_primary_normal=0x7f080338;

    public static final int shape_common_rule_title=0x7f080339;

    public static final int shape_dialog_background=0x7f08033a;

    public static final int shape_dialog_birthday_picker=0x7f08033b;

    public static final int shape_empty_retry=0x7f08033d;

    public static final int shape_im_conversation_list_unread=0x7f08033e;

    public static final int shape_line_divider=0x7f080340;

    public static final int shape_load_more_progress=0x7f080341;

    public static final int shape_main_bottom_nav=0x7f080342;

    public static final int shape_main_bottom_nav_selected=0x7f080343;

    public static final int shape_main_order_list=0x7f080344;

    public static final int shape_privacy_policy_cancel=0x7f080345;

    public static final int shape_privacy_policy_ok=0x7f080346;

    public static final int shape_privacy_policy_ok_disable=0x7f080347;

    public static final int shape_prompt_pop=0x7f080348;

    public static final int shape_rect_btn_primary_hover=0x7f080349;

    public static final int shape_rect_btn_primary_normal=0x7f08034a;

    public static final int shape_round_primary_but_22=0x7f08034b;

    public static final int shape_round_rect_black_24=0x7f08034c;

    public static final int shape_round_rect_card_bg_16=0x7f08034e;

    public static final int shape_round_rect_white_8=0x7f080357;

    public static final int shape_send_background=0x7f080359;

    public static final int shape_splash_background=0x7f08035b;

    public static final int shape_top_half_round_rect_white_8dp=0x7f08035d;

    public static final int tab_main_home=0x7f08035e;

    public static final int tab_main_order=0x7f08035f;

    public static final int tab_main_order_indicator=0x7f080360;

    public static final int tab_main_square=0x7f080361;

    public static final int tab_main_talent=0x7f080362;

    public static final int tab_main_user=0x7f080363;

    private drawable() {}
  }

  public static final class font {
    public static final int ck_tkingkong=0x7f090000;

    public static final int montserrat_bold_italic=0x7f090001;

    public static final int pingfang_bold=0x7f090002;

    public static final int youshe_biaotiyuan=0x7f090004;

    private font() {}
  }

  public static final class id {
    public static final int action_global_to_appRouterActivity=0x7f0a004a;

    public static final int action_splashFragment_to_mainFragment=0x7f0a0051;

    public static final int appRouterActivity=0x7f0a0061;

    public static final int appRouterFragment=0x7f0a0062;

    public static final int app_bar_layout=0x7f0a0063;

    public static final int app_navigation=0x7f0a0064;

    public static final int audioConversationFragment=0x7f0a0068;

    public static final int banners=0x7f0a0070;

    public static final int bottom=0x7f0a0078;

    public static final int btn_cancel=0x7f0a007d;

    public static final int btn_confirm=0x7f0a007e;

    public static final int btn_ok=0x7f0a007f;

    public static final int but_cancel=0x7f0a0081;

    public static final int but_dismiss=0x7f0a0083;

    public static final int but_i_know=0x7f0a0084;

    public static final int but_ok=0x7f0a0085;

    public static final int but_privacy_agreement=0x7f0a0086;

    public static final int but_search=0x7f0a0087;

    public static final int but_user_agreement=0x7f0a008a;

    public static final int compose_container=0x7f0a00a8;

    public static final int compose_view=0x7f0a00aa;

    public static final int content=0x7f0a00b1;

    public static final int conversationFragment=0x7f0a00b7;

    public static final int coordinator=0x7f0a00b8;

    public static final int dialog_modal_ok=0x7f0a00cf;

    public static final int empty_view=0x7f0a00ec;

    public static final int fold_content=0x7f0a013a;

    public static final int fragment_container=0x7f0a013c;

    public static final int header=0x7f0a014b;

    public static final int hideContent=0x7f0a014d;

    public static final int ic_empty=0x7f0a015b;

    public static final int idCardFillInFragment=0x7f0a015e;

    public static final int img_banner=0x7f0a0168;

    public static final int img_header_bg=0x7f0a0169;

    public static final int img_icon=0x7f0a016a;

    public static final int img_link=0x7f0a016b;

    public static final int img_picture=0x7f0a016e;

    public static final int iv_back=0x7f0a017c;

    public static final int iv_close=0x7f0a017d;

    public static final int label_view=0x7f0a0181;

    public static final int load_more_load_complete_view=0x7f0a018f;

    public static final int load_more_load_end_view=0x7f0a0190;

    public static final int load_more_load_fail_view=0x7f0a0191;

    public static final int load_more_loading_view=0x7f0a0192;

    public static final int loading_progress=0x7f0a0193;

    public static final int loading_text=0x7f0a0194;

    public static final int loginRouterFragment=0x7f0a0197;

    public static final int login_navigation=0x7f0a0198;

    public static final int lottie_view=0x7f0a019a;

    public static final int mainFragment=0x7f0a019d;

    public static final int main_navigation=0x7f0a019e;

    public static final int mid=0x7f0a01bd;

    public static final int nav_container=0x7f0a01e1;

    public static final int parent_content=0x7f0a0206;

    public static final int parent_filter=0x7f0a0207;

    public static final int parent_header=0x7f0a0208;

    public static final int parent_list=0x7f0a0209;

    public static final int parent_refresh=0x7f0a020b;

    public static final int parent_web=0x7f0a020c;

    public static final int pictureGalleryFragment=0x7f0a0218;

    public static final int post_moment=0x7f0a021d;

    public static final int privacy_cb=0x7f0a021f;

    public static final int quickLoginFragment=0x7f0a0223;

    public static final int simpleWebFragment=0x7f0a0263;

    public static final int splashFragment=0x7f0a0276;

    public static final int tab_state=0x7f0a0299;

    public static final int talentReportFragment=0x7f0a02a7;

    public static final int title=0x7f0a02be;

    public static final int title_bar=0x7f0a02c0;

    public static final int title_dialog=0x7f0a02c1;

    public static final int title_welcome=0x7f0a02c3;

    public static final int tool_bar=0x7f0a02c5;

    public static final int top=0x7f0a02c8;

    public static final int tv_content=0x7f0a02d3;

    public static final int tv_prompt=0x7f0a02d4;

    public static final int tv_title=0x7f0a02d5;

    public static final int txt_agreement_content=0x7f0a02d6;

    public static final int txt_content=0x7f0a02d7;

    public static final int txt_count=0x7f0a02d8;

    public static final int txt_prompt=0x7f0a02da;

    public static final int txt_title=0x7f0a02db;

    public static final int uploadHistoryFragment=0x7f0a02e4;

    public static final int user_cb=0x7f0a02f0;

    public static final int v_gif=0x7f0a02f6;

    public static final int v_line=0x7f0a02f8;

    public static final int v_status_bar=0x7f0a02fa;

    public static final int videoPlayerFragment=0x7f0a02fd;

    public static final int view_pager=0x7f0a0301;

    public static final int webFragment=0x7f0a0309;

    public static final int web_view=0x7f0a030a;

    public static final int wheel_day=0x7f0a030c;

    public static final int wheel_month=0x7f0a030d;

    public static final int wheel_year=0x7f0a0328;

    private id() {}
  }

  public static final class layout {
    public static final int activity_app_conversation=0x7f0d001c;

    public static final int dialog_birthday_picker=0x7f0d0032;

    public static final int dialog_bottom_web=0x7f0d0033;

    public static final int dialog_captcha=0x7f0d0034;

    public static final int dialog_common_rule=0x7f0d0035;

    public static final int dialog_confirm=0x7f0d0036;

    public static final int dialog_date_picker_footer=0x7f0d0037;

    public static final int dialog_link=0x7f0d0040;

    public static final int dialog_need_login=0x7f0d0041;

    public static final int dialog_need_pay_order=0x7f0d0042;

    public static final int dialog_nft_progress=0x7f0d0043;

    public static final int dialog_privacy_policy=0x7f0d0044;

    public static final int dialog_result=0x7f0d0048;

    public static final int dialog_scale_image_show=0x7f0d0049;

    public static final int dialog_set_login_password=0x7f0d004a;

    public static final int fragment_main=0x7f0d0055;

    public static final int fragment_main_discover=0x7f0d0056;

    public static final int fragment_main_home=0x7f0d0057;

    public static final int fragment_main_order=0x7f0d0058;

    public static final int fragment_main_square=0x7f0d0059;

    public static final int fragment_main_talent=0x7f0d005a;

    public static final int fragment_main_user=0x7f0d005b;

    public static final int fragment_moment_manage=0x7f0d005c;

    public static final int fragment_service_list_order=0x7f0d005d;

    public static final int fragment_splash=0x7f0d005e;

    public static final int fragment_talent_detail=0x7f0d005f;

    public static final int fragment_talent_share=0x7f0d0060;

    public static final int fragment_web=0x7f0d0061;

    public static final int item_game_detail_scale_image_page=0x7f0d0064;

    public static final int item_im_gift_message=0x7f0d0065;

    public static final int item_im_wx_card_message=0x7f0d0066;

    public static final int item_mall_sort_label=0x7f0d006a;

    public static final int item_round_banner=0x7f0d006c;

    public static final int label_mall_sort=0x7f0d006d;

    public static final int my_quick_view_load_more=0x7f0d00a2;

    public static final int pop_prompt=0x7f0d00b3;

    public static final int view_message_mepty=0x7f0d00c6;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100001;

    private mipmap() {}
  }

  public static final class navigation {
    public static final int app_navigation=0x7f110000;

    public static final int login_navigation=0x7f110001;

    public static final int main_navigation=0x7f110002;

    private navigation() {}
  }

  public static final class raw {
    public static final int ai_audio_playing=0x7f130000;

    public static final int ai_audio_speaking=0x7f130001;

    public static final int ai_picture_loading=0x7f130002;

    public static final int anim_audio_playing=0x7f130003;

    public static final int anim_failure=0x7f130004;

    public static final int anim_loading=0x7f130005;

    public static final int anim_success=0x7f130006;

    public static final int animation_loading=0x7f130008;

    public static final int loading=0x7f130009;

    public static final int moment_like=0x7f13000a;

    private raw() {}
  }

  public static final class string {
    public static final int action_cancel=0x7f14001b;

    public static final int action_empty_data_retry=0x7f14001d;

    public static final int action_login_account_login=0x7f14001e;

    public static final int action_ok=0x7f14001f;

    public static final int action_password_dialog_login=0x7f140020;

    public static final int action_splash_not_register=0x7f140021;

    public static final int action_to_pay=0x7f140022;

    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E=0x7f140023;

    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470=0x7f140024;

    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034=0x7f140025;

    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9=0x7f140026;

    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F=0x7f140027;

    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8=0x7f140028;

    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA=0x7f140029;

    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E=0x7f14002a;

    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD=0x7f14002b;

    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35=0x7f14002c;

    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3=0x7f14002d;

    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934=0x7f14002e;

    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18=0x7f14002f;

    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536=0x7f140030;

    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3=0x7f140031;

    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136=0x7f140032;

    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB=0x7f140033;

    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38=0x7f140034;

    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5=0x7f140035;

    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B=0x7f140036;

    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F=0x7f140037;

    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B=0x7f140038;

    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E=0x7f140039;

    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544=0x7f14003a;

    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4=0x7f14003b;

    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890=0x7f14003c;

    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6=0x7f14003d;

    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98=0x7f14003e;

    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0=0x7f14003f;

    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952=0x7f140040;

    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD=0x7f140041;

    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151=0x7f140042;

    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB=0x7f140043;

    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F=0x7f140044;

    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68=0x7f140045;

    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA=0x7f140046;

    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3=0x7f140047;

    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B=0x7f140048;

    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C=0x7f140049;

    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19=0x7f14004a;

    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0=0x7f14004b;

    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865=0x7f14004c;

    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B=0x7f14004d;

    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E=0x7f14004e;

    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC=0x7f14004f;

    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D=0x7f140050;

    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004=0x7f140051;

    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666=0x7f140052;

    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E=0x7f140053;

    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5=0x7f140054;

    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB=0x7f140055;

    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19=0x7f140056;

    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F=0x7f140057;

    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168=0x7f140058;

    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633=0x7f140059;

    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D=0x7f14005a;

    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767=0x7f14005b;

    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862=0x7f14005c;

    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5=0x7f14005d;

    public static final int app_name=0x7f14005f;

    public static final int banner_count=0x7f140062;

    public static final int banner_count_init=0x7f140063;

    public static final int dialog_privacy_policy=0x7f140080;

    public static final int dialog_privacy_policy_cancel=0x7f140081;

    public static final int dialog_privacy_policy_check_prompt=0x7f140082;

    public static final int dialog_privacy_policy_check_title=0x7f140083;

    public static final int dialog_privacy_policy_content_1=0x7f140084;

    public static final int dialog_privacy_policy_content_2=0x7f140085;

    public static final int dialog_privacy_policy_content_3=0x7f140086;

    public static final int dialog_privacy_policy_content_4=0x7f140087;

    public static final int dialog_privacy_policy_ok=0x7f140088;

    public static final int dialog_privacy_policy_privacy_agreement=0x7f140089;

    public static final int dialog_privacy_policy_use_agreement=0x7f14008a;

    public static final int dialog_privacy_policy_user_agreement=0x7f14008b;

    public static final int example_content=0x7f14008f;

    public static final int get_picture_dialog_take_file=0x7f1400c7;

    public static final int get_picture_dialog_take_pic=0x7f1400c8;

    public static final int perms_denied=0x7f140180;

    public static final int perms_dialog_rationale=0x7f140181;

    public static final int perms_dialog_title=0x7f140182;

    public static final int prompt_box_share_download_share_Img_success=0x7f140183;

    public static final int prompt_box_share_download_share_img=0x7f140184;

    public static final int prompt_box_share_download_share_img_fail=0x7f140185;

    public static final int prompt_box_share_download_share_video=0x7f140186;

    public static final int prompt_box_share_download_share_video_fail=0x7f140187;

    public static final int prompt_copy_finished=0x7f140188;

    public static final int prompt_empty_data=0x7f140189;

    public static final int prompt_empty_data_loading=0x7f14018b;

    public static final int prompt_get_picture_error=0x7f14018d;

    public static final int prompt_http_request=0x7f14018e;

    public static final int prompt_login_expired=0x7f14018f;

    public static final int prompt_need_login=0x7f140190;

    public static final int prompt_password_dialog_login=0x7f140191;

    public static final int prompt_splash_slogan=0x7f140194;

    public static final int service_desc_audio_recording=0x7f14019e;

    public static final int tab_main_home=0x7f1401b8;

    public static final int tab_main_order=0x7f1401b9;

    public static final int tab_main_talent=0x7f1401ba;

    public static final int tab_main_user=0x7f1401bb;

    public static final int title_dialog_prompt=0x7f1401bd;

    public static final int title_main=0x7f1401be;

    public static final int title_mall_sort_theme=0x7f1401bf;

    public static final int title_need_login=0x7f1401c0;

    public static final int title_password_dialog_login=0x7f1401c1;

    public static final int title_payment_method_ali=0x7f1401c2;

    public static final int title_payment_method_wechat=0x7f1401c3;

    public static final int title_splash_slogan=0x7f1401c5;

    public static final int txt_has_a_order_unpaid=0x7f1401c8;

    private string() {}
  }

  public static final class style {
    public static final int AnimPromptPop=0x7f150004;

    public static final int AppActivityTheme=0x7f15000c;

    public static final int AppButton=0x7f15000d;

    public static final int AppButton_Gray=0x7f15000f;

    public static final int AppRectButton=0x7f150011;

    public static final int AppRectButton_Gray=0x7f150012;

    public static final int AppToolbar=0x7f150014;

    public static final int BottomDialog=0x7f150125;

    public static final int BottomDialog_Transparent=0x7f150126;

    public static final int BottomFullDialog=0x7f150127;

    public static final int BottomSheetDialog=0x7f150128;

    public static final int BottomWebDialog=0x7f150129;

    public static final int CouponDialog=0x7f15012d;

    public static final int Dialog=0x7f15012e;

    public static final int DialogFullWidthTransparent=0x7f150132;

    public static final int DialogTranslucent=0x7f150137;

    public static final int DialogTransparent=0x7f150138;

    public static final int EditTextStyle_Alignment=0x7f15013f;

    public static final int FullScreenTransparent=0x7f150162;

    public static final int NotificationDialog=0x7f150177;

    public static final int PrivacyDialog=0x7f15018e;

    public static final int ProgressDialog=0x7f15018f;

    public static final int Theme_NftAndroid=0x7f1502c2;

    public static final int ToolbarText=0x7f150332;

    public static final int TopDialogTransparent=0x7f150333;

    public static final int TopSheetDialog=0x7f150334;

    public static final int TransparentFullDialog=0x7f150335;

    public static final int TransparentProgressDialog=0x7f150336;

    public static final int WheelStyleDate=0x7f150338;

    private style() {}
  }

  public static final class styleable {
    public static final int DropView_dv_level=0;

    public static final int NestedScrollableHost_sameDirectionWithParent=0;

    public static final int StrokeTextView_stroke=0;

    public static final int StrokeTextView_strokeColor=1;

    public static final int StrokeTextView_strokeWidth=2;

    public static final int[] DropView=new int[]{
      0x7f0401c7
    };

    public static final int[] NestedScrollableHost=new int[]{
      0x7f040461
    };

    public static final int[] StrokeTextView=new int[]{
      0x7f04050f, 0x7f040510, 0x7f040511
    };

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f170000;

    public static final int data_extraction_rules=0x7f170001;

    public static final int filepaths=0x7f170002;

    public static final int network_security_config=0x7f170003;

    private xml() {}
  }
}
