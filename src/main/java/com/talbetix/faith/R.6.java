package com.talbetix.faith;

public final class R {

    public static final class string {
        public static final int title_user_register_id_second=0x7f0a00e0;
        public static final int title_user_register_service=0x7f0a00e3;
        public static final int title_user_thread_bind=0x7f0a00e2;
        public static final int tuhao_borrow_desc=0x7f0a0197;
        public static final int tuhao_borrow_desc2=0x7f0a0198;
        public static final int tuhao_borrow_desc3=0x7f0a0199;
        public static final int tuhao_borrow_desc4=0x7f0a019a;
        public static final int tuhao_desc=0x7f0a01eb;
        public static final int tuhao_desc1=0x7f0a01ec;
        public static final int tuhao_desc2=0x7f0a01ed;
        public static final int tuichu_login=0x7f0a01b7;
        public static final int tumblr=0x7f0a00a6;
        public static final int tv_car_bjmpyx=0x7f0a0144;
        public static final int tv_car_blpsx=0x7f0a0142;
        public static final int tv_car_bottom_df=0x7f0a0138;
        public static final int tv_car_bottom_hj=0x7f0a0137;
        public static final int tv_car_bottom_sf=0x7f0a0135;
        public static final int tv_car_bottom_yg=0x7f0a0136;
        public static final int tv_car_bottom_zzj=0x7f0a0139;
        public static final int tv_car_ccr=0x7f0a014a;
        public static final int tv_car_clsx=0x7f0a0140;
        public static final int tv_car_cshx=0x7f0a0147;
        public static final int tv_car_csryzrx=0x7f0a0146;
        public static final int tv_car_dszx=0x7f0a013f;
        public static final int tv_car_first_left=0x7f0a013a;
        public static final int tv_car_five_left=0x7f0a013e;
        public static final int tv_car_fouth_left=0x7f0a013d;
        public static final int tv_car_gzs=0x7f0a0148;
        public static final int tv_car_hj=0x7f0a014c;
        public static final int tv_car_hkn_first=0x7f0a012d;
        public static final int tv_car_hkn_fouth=0x7f0a0130;
        public static final int tv_car_hkn_second=0x7f0a012e;
        public static final int tv_car_hkn_third=0x7f0a012f;
        public static final int tv_car_jqx=0x7f0a014b;
        public static final int tv_car_qcdqx=0x7f0a0141;
        public static final int tv_car_second_left=0x7f0a013b;
        public static final int tv_car_sf_first=0x7f0a0131;
        public static final int tv_car_sf_fouth=0x7f0a0134;
        public static final int tv_car_sf_second=0x7f0a0132;
        public static final int tv_car_sf_third=0x7f0a0133;
        public static final int tv_car_spf=0x7f0a0149;
        public static final int tv_car_third_left=0x7f0a013c;
        public static final int tv_car_wgzrx=0x7f0a0145;
        public static final int tv_car_zrsx=0x7f0a0143;
        public static final int tv_house_area_left=0x7f0a014e;
        public static final int tv_house_area_right=0x7f0a0124;
        public static final int tv_house_business=0x7f0a014f;
        public static final int tv_house_dk=0x7f0a0152;
        public static final int tv_house_dkm=0x7f0a0156;
        public static final int tv_house_fk=0x7f0a0151;
        public static final int tv_house_gjdk=0x7f0a0150;
        public static final int tv_house_hk=0x7f0a0153;
        public static final int tv_house_mhk=0x7f0a0157;
        public static final int tv_house_price_left=0x7f0a014d;
        public static final int tv_house_price_right=0x7f0a0123;
        public static final int tv_house_result_right=0x7f0a0125;
        public static final int tv_house_result_right1=0x7f0a0126;
        public static final int tv_house_right=0x7f0a012c;
        public static final int tv_house_sq=0x7f0a0155;
        public static final int tv_house_zf=0x7f0a0154;
        public static final int tv_repay_money_mothds=0x7f0a015b;
        public static final int twitter=0x7f0a0095;
        public static final int unset_account=0x7f0a0272;
        public static final int unset_account_fail=0x7f0a0287;
        public static final int unset_account_success=0x7f0a0286;
        public static final int unset_alias=0x7f0a0270;
        public static final int unset_alias_fail=0x7f0a0283;
        public static final int unset_alias_success=0x7f0a0282;
        public static final int unsubscribe_topic=0x7f0a0274;
        public static final int unsubscribe_topic_fail=0x7f0a028b;
        public static final int unsubscribe_topic_success=0x7f0a028a;
        public static final int use_login_button=0x7f0a00c3;
        public static final int user_login2=0x7f0a0117;
        public static final int user_register_first_ok=0x7f0a0102;
        public static final int user_register_first_submit=0x7f0a00fe;
        public static final int user_register_first_submit2=0x7f0a00ff;
        public static final int user_register_money_ok_commit=0x7f0a0119;
        public static final int user_register_servicei_agree=0x7f0a0113;
        public static final int user_register_test_id_commit=0x7f0a0118;
        public static final int user_register_test_id_or_money_back=0x7f0a0120;
        public static final int user_register_test_id_or_money_card=0x7f0a0121;
        public static final int user_register_test_id_or_money_face=0x7f0a011f;
        public static final int user_register_test_id_or_money_please_upload=0x7f0a011e;
        public static final int user_register_zc=0x7f0a0114;
        public static final int user_register_zc_message=0x7f0a0115;
        public static final int user_service_user_agreement=0x7f0a011a;
        public static final int user_service_user_agreement_detail=0x7f0a011b;
        public static final int user_thread_bind=0x7f0a0108;
        public static final int user_thread_relevance=0x7f0a0109;
        public static final int user_thread_relevance2=0x7f0a010a;
        public static final int user_thread_relevance3=0x7f0a010b;
        public static final int user_thread_relevance_tv=0x7f0a010c;
        public static final int view_message_bar_send=0x7f0a0017;
        public static final int view_message_bar_voice_speak=0x7f0a0018;
        public static final int view_message_bar_voice_speak_end=0x7f0a0019;
        public static final int vkontakte=0x7f0a00a8;
        public static final int voice_dialog_cancel_send=0x7f0a005c;
        public static final int voice_dialog_collect=0x7f0a005b;
        public static final int voice_dialog_time_short=0x7f0a005d;
        public static final int voice_length=0x7f0a0049;
        public static final int voiceinput=0x7f0a022d;
        public static final int voicenormal=0x7f0a022e;
        public static final int wangzhan_dizhi=0x7f0a01b1;
        public static final int website=0x7f0a0080;
        public static final int wechat=0x7f0a0091;
        public static final int wechat_client_inavailable=0x7f0a0082;
        public static final int wechatfavorite=0x7f0a0093;
        public static final int wechatmoments=0x7f0a0092;
        public static final int weibo_oauth_regiseter=0x7f0a007f;
        public static final int weibo_upload_content=0x7f0a0081;
        public static final int whatsapp=0x7f0a00b1;
        public static final int whatsapp_client_inavailable=0x7f0a008b;
        public static final int wx_entry_recharge=0x7f0a021b;
        public static final int wxentry_below_text=0x7f0a021c;
        public static final int xiangta_jiekuan=0x7f0a01df;
        public static final int xiangta_jiekuan1=0x7f0a01e0;
        public static final int xiangxi_xinxi=0x7f0a01e8;
        public static final int xianxia_zhifu_title=0x7f0a01ef;
        public static final int xianxia_zhifu_title1=0x7f0a01f0;
        public static final int xianxia_zhifu_title2=0x7f0a01f1;
        public static final int xianxia_zhifu_title3=0x7f0a01f2;
        public static final int xinyong_dengji=0x7f0a018d;
        public static final int xinyongka=0x7f0a0214;
        public static final int xinyongka_bank_below_text=0x7f0a0217;
        public static final int xuanzhe_haoyou=0x7f0a01e3;
        public static final int year=0x7f0a0264;
        public static final int yi_jiechu=0x7f0a018f;
        public static final int yinlian=0x7f0a020e;
        public static final int yinlian_bank_below_text=0x7f0a0210;
        public static final int yiqi_tuhao=0x7f0a0185;
        public static final int yixin=0x7f0a00aa;
        public static final int yixin_client_inavailable=0x7f0a0087;
        public static final int yixinmoments=0x7f0a00ab;
        public static final int youdao=0x7f0a009e;
        public static final int youhui=0x7f0a01fa;
        public static final int yu_fufei2=0x7f0a0236;
        public static final int yue_huankuan_e=0x7f0a018c;
        public static final int yuji_huankuan_shijian=0x7f0a0194;
        public static final int yunfei=0x7f0a01f9;
        public static final int yxb_daihao=0x7f0a01de;
        public static final int zhao_ta_jiekuan=0x7f0a0195;
        public static final int zhifubao=0x7f0a020f;
        public static final int zhifubao_bank_below_text=0x7f0a0211;
        public static final int zhuangtai=0x7f0a0182;
        public static final int zong_huankuan_jin_e=0x7f0a0192;
        public static final int zong_huankuan_jin_e2=0x7f0a0193;
        public static final int zuo_tuhao=0x7f0a01ea;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0d000b;
        public static final int AppTheme=0x7f0d000c;
        public static final int CrunchiesDialog=0x7f0d004a;
        public static final int DateDialog=0x7f0d0037;
        public static final int MyAApartyListChooseDialogStyleBottom=0x7f0d0035;
        public static final int MySelectPhotoDialogStyle=0x7f0d0036;
        public static final int MySelectPhotoDialogStyleBottom=0x7f0d0033;
        public static final int NavPage=0x7f0d004b;
        public static final int RcDialog=0x7f0d0001;
        public static final int RcTheme=0x7f0d0000;
        public static final int RcTheme_ActionBar=0x7f0d0002;
        public static final int RcTheme_ActionBar_Back=0x7f0d0006;
        public static final int RcTheme_ActionBar_Button=0x7f0d0003;
        public static final int RcTheme_ActionBar_Logo=0x7f0d0005;
        public static final int RcTheme_ActionBar_Title=0x7f0d0004;
        public static final int RcTheme_Setting=0x7f0d0007;
        public static final int RcTheme_Setting_HighLight=0x7f0d0009;
        public static final int RcTheme_Setting_Submit=0x7f0d0008;
        public static final int RcTheme_Toolbar=0x7f0d000a;
        public static final int SelectPhotoAnim=0x7f0d0034;
        public static final int SelectPhotoAnimBottom=0x7f0d0032;
        public static final int about_us_item=0x7f0d0044;
        public static final int about_us_item_imageview=0x7f0d0043;
        public static final int about_us_item_line=0x7f0d0046;
        public static final int about_us_item_textview=0x7f0d0042;
        public static final int about_us_item_title=0x7f0d0047;
        public static final int bt_car_bottom_content=0x7f0d001a;
        public static final int bt_car_bottom_sf=0x7f0d0019;
        public static final int bt_car_middle_content=0x7f0d001b;
        public static final int bt_car_right_choose=0x7f0d001f;
        public static final int bt_car_word_middle=0x7f0d0018;
        public static final int bt_commit_blue=0x7f0d0013;
        public static final int bt_commit_orange=0x7f0d0014;
        public static final int bt_commit_orange1=0x7f0d0015;
        public static final int bt_deposit_word_left=0x7f0d0017;
        public static final int bt_deposit_word_left1=0x7f0d0021;
        public static final int bt_deposit_word_middle=0x7f0d0020;
        public static final int bt_deposit_word_right=0x7f0d0022;
        public static final int bt_equal_money=0x7f0d0016;
        public static final int bt_mortgege_car_normal=0x7f0d0024;
        public static final int bt_mortgege_car_selected=0x7f0d0023;
        public static final int bt_nearbank_go_method=0x7f0d0025;
        public static final int bt_nearbank_go_method1=0x7f0d0026;
        public static final int bt_nearbank_go_method_xq=0x7f0d0027;
        public static final int bt_nearbank_middle_qx=0x7f0d001c;
        public static final int bt_nearbank_word=0x7f0d0012;
        public static final int carcheckboxtheme=0x7f0d001d;
        public static final int contact_item_status_added=0x7f0d002c;
        public static final int contact_item_status_adding=0x7f0d002d;
        public static final int et_style=0x7f0d0010;
        public static final int et_style2=0x7f0d0011;
        public static final int friend_FontTitleInList=0x7f0d002a;
        public static final int friend_FontTitleInList1=0x7f0d002b;
        public static final int friend_contacts_left=0x7f0d0028;
        public static final int friend_list_item=0x7f0d0029;
        public static final int friendcheckboxtheme=0x7f0d001e;
        public static final int gravityCV_orientationH=0x7f0d003a;
        public static final int ll_orientationH=0x7f0d003d;
        public static final int nearby_alert_dialog1=0x7f0d0038;
        public static final int quincking_loan_text=0x7f0d0045;
        public static final int setting_studentId_text=0x7f0d0049;
        public static final int setting_write_collar_text=0x7f0d0048;
        public static final int tab_rb_style=0x7f0d000e;
        public static final int timepopwindow_anim_style=0x7f0d004c;
        public static final int title_bar_content_sytle=0x7f0d000d;
        public static final int tv_myborrow_send_item_context=0x7f0d002f;
        public static final int tv_myborrow_send_item_middle=0x7f0d0030;
        public static final int tv_nearbank_busline_time_or_direction=0x7f0d002e;
        public static final int tv_nearbank_busline_walk=0x7f0d0031;
        public static final int untrust_tv_style=0x7f0d000f;
        public static final int widthM_heightM=0x7f0d003c;
        public static final int widthM_heightW=0x7f0d0039;
        public static final int widthW_heightM=0x7f0d003b;
        public static final int widthW_heightW=0x7f0d003e;
        public static final int xfq_my_order_detail=0x7f0d003f;
        public static final int xfq_my_order_detail_name=0x7f0d0041;
        public static final int xfq_my_order_detail_title=0x7f0d0040;
    }
    public static final class styleable {
        public static final int[] AsyncImageView={
            0x7f010055, 0x7f010056
        };
        public static final int AsyncImageView_defDrawable=1;
        public static final int AsyncImageView_shape=0;
        public static final int[] BGABanner={
            0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e,
            0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
            0x7f010033, 0x7f010034, 0x7f010035
        };
        public static final int BGABanner_pointAutoPlayAble=8;
        public static final int BGABanner_pointAutoPlayInterval=9;
        public static final int BGABanner_pointContainerBackground=2;
        public static final int BGABanner_pointContainerHeight=1;
        public static final int BGABanner_pointContainerWidth=0;
        public static final int BGABanner_pointEdgeSpacing=6;
        public static final int BGABanner_pointFocusedImg=3;
        public static final int BGABanner_pointGravity=10;
        public static final int BGABanner_pointSpacing=5;
        public static final int BGABanner_pointUnfocusedImg=4;
        public static final int BGABanner_pointVisibility=7;
        public static final int[] CircleFlowIndicator={
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
            0x7f01000d
        };
        public static final int CircleFlowIndicator_activeColor=0;
        public static final int CircleFlowIndicator_activeRadius=8;
        public static final int CircleFlowIndicator_activeType=6;
        public static final int CircleFlowIndicator_centered=3;
        public static final int CircleFlowIndicator_circleSeparation=7;
        public static final int CircleFlowIndicator_fadeOut=4;
        public static final int CircleFlowIndicator_inactiveColor=1;
        public static final int CircleFlowIndicator_inactiveType=5;
        public static final int CircleFlowIndicator_radius=2;
        public static final int[] CirclePageIndicator={
            0x010100c4, 0x010100d4, 0x7f010063, 0x7f010065,
            0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a,
            0x7f01006b
        };
        public static final int CirclePageIndicator_android_background=1;
        public static final int CirclePageIndicator_android_orientation=0;
        public static final int CirclePageIndicator_centered_=2;
        public static final int CirclePageIndicator_fillColor=4;
        public static final int CirclePageIndicator_pageColor=5;
        public static final int CirclePageIndicator_radius_=6;
        public static final int CirclePageIndicator_snap=7;
        public static final int CirclePageIndicator_strokeColor=8;
        public static final int CirclePageIndicator_strokeWidth_=3;
        public static final int[] CoverFrameLayout={
            0x7f01005a, 0x7f01005b, 0x7f01005c
        };
        public static final int CoverFrameLayout_coverView=0;
        public static final int CoverFrameLayout_triggerLimit=2;
        public static final int CoverFrameLayout_triggerView=1;
        public static final int[] FlipViewController={
            0x7f01000e, 0x7f01000f
        };
        public static final int FlipViewController_animationBitmapFormat=1;
        public static final int FlipViewController_orientation2=0;
        public static final int[] GestureLockViewGroup={
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019
        };
        public static final int GestureLockViewGroup_color_finger_on=2;
        public static final int GestureLockViewGroup_color_finger_up=3;
        public static final int GestureLockViewGroup_color_no_finger_inner_circle=0;
        public static final int GestureLockViewGroup_color_no_finger_outer_circle=1;
        public static final int GestureLockViewGroup_count=4;
        public static final int GestureLockViewGroup_tryTimes=5;
        public static final int[] LinePageIndicator={
            0x010100d4, 0x7f010063, 0x7f010064, 0x7f010065,
            0x7f010066, 0x7f01006c, 0x7f01006d
        };
        public static final int LinePageIndicator_android_background=0;
        public static final int LinePageIndicator_centered_=1;
        public static final int LinePageIndicator_gapWidth=6;
        public static final int LinePageIndicator_lineWidth=5;
        public static final int LinePageIndicator_selectedColor_=2;
        public static final int LinePageIndicator_strokeWidth_=3;
        public static final int LinePageIndicator_unselectedColor_=4;
        public static final int[] ListBuddiesOptions={
            0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
            0x7f010049, 0x7f01004a, 0x7f01004b
        };
        public static final int ListBuddiesOptions_autoScrollFaster=5;
        public static final int ListBuddiesOptions_gap=0;
        public static final int ListBuddiesOptions_gapColor=1;
        public static final int ListBuddiesOptions_listsDivider=3;
        public static final int ListBuddiesOptions_listsDividerHeight=4;
        public static final int ListBuddiesOptions_scrollFaster=6;
        public static final int ListBuddiesOptions_speed=2;
        public static final int[] MagicTextView={
            0x7f010041, 0x7f010042, 0x7f010043
        };
        public static final int MagicTextView_minTextSize=0;
        public static final int MagicTextView_precision=1;
        public static final int MagicTextView_sizeToFit=2;
        public static final int[] PullLayout={
            0x7f010052, 0x7f010053, 0x7f010054
        };
        public static final int PullLayout_hold_adjust_type=2;
        public static final int PullLayout_pull_limit=0;
        public static final int PullLayout_support_over=1;
        public static final int[] RippleView={
            0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
            0x7f010029, 0x7f01002a
        };
        public static final int RippleView_rv_alpha=0;
        public static final int RippleView_rv_centered=5;
        public static final int RippleView_rv_color=4;
        public static final int RippleView_rv_framerate=1;
        public static final int RippleView_rv_rippleDuration=2;
        public static final int RippleView_rv_ripplePadding=7;
        public static final int RippleView_rv_type=6;
        public static final int RippleView_rv_zoom=8;
        public static final int RippleView_rv_zoomDuration=3;
        public static final int RippleView_rv_zoomScale=9;
        public static final int[] RoundAngleImageView={
            0x7f010010, 0x7f010011
        };
        public static final int RoundAngleImageView_roundHeight=1;
        public static final int RoundAngleImageView_roundWidth=0;
        public static final int[] SelectorOptions={
            0x7f010044
        };
        public static final int SelectorOptions_selectorColor=0;
        public static final int[] SlipButton={
            0x7f010057, 0x7f010058, 0x7f010059
        };
        public static final int SlipButton_slipButtonBG=0;
        public static final int SlipButton_slipButtonOff=1;
        public static final int SlipButton_slipButtonOn=2;
        public static final int[] StaggeredGridView={
            0x7f010012, 0x7f010013
        };
        public static final int StaggeredGridView_drawSelectorOnTop=0;
        public static final int StaggeredGridView_numColumns=1;
        public static final int[] SwipeLayout={
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f, 0x7f010020
        };
        public static final int SwipeLayout_bottomEdgeSwipeOffset=4;
        public static final int SwipeLayout_clickToClose=6;
        public static final int SwipeLayout_drag_edge=0;
        public static final int SwipeLayout_leftEdgeSwipeOffset=1;
        public static final int SwipeLayout_rightEdgeSwipeOffset=2;
        public static final int SwipeLayout_show_mode=5;
        public static final int SwipeLayout_topEdgeSwipeOffset=3;
        public static final int[] SwitchGroup={
            0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051
        };
        public static final int SwitchGroup_orientation=0;
        public static final int SwitchGroup_pinned_item=2;
        public static final int SwitchGroup_pinned_item_array=3;
        public static final int SwitchGroup_pinned_view=1;
        public static final int[] TitlePageIndicator={
            0x01010095, 0x01010098, 0x010100d4, 0x7f010064,
            0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071,
            0x7f010072, 0x7f010073, 0x7f010074, 0x7f010075,
            0x7f010076, 0x7f010077, 0x7f010078
        };
        public static final int TitlePageIndicator_android_background=2;
        public static final int TitlePageIndicator_android_textColor=1;
        public static final int TitlePageIndicator_android_textSize=0;
        public static final int TitlePageIndicator_clipPadding=4;
        public static final int TitlePageIndicator_footerColor=5;
        public static final int TitlePageIndicator_footerIndicatorHeight=8;
        public static final int TitlePageIndicator_footerIndicatorStyle=7;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding=9;
        public static final int TitlePageIndicator_footerLineHeight=6;
        public static final int TitlePageIndicator_footerPadding=10;
        public static final int TitlePageIndicator_linePosition=11;
        public static final int TitlePageIndicator_selectedBold=12;
        public static final int TitlePageIndicator_selectedColor_=3;
        public static final int TitlePageIndicator_titlePadding=13;
        public static final int TitlePageIndicator_topPadding=14;
        public static final int[] ToggleButton={
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
            0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d,
            0x7f01003e, 0x7f01003f, 0x7f010040
        };
        public static final int ToggleButton_borderWidth=0;
        public static final int ToggleButton_leftRightPadding=10;
        public static final int ToggleButton_offBorderColor=1;
        public static final int ToggleButton_offColor=2;
        public static final int ToggleButton_onColor=3;
        public static final int ToggleButton_selectText=5;
        public static final int ToggleButton_selectTextColor=7;
        public static final int ToggleButton_spotColor=4;
        public static final int ToggleButton_touchDistance=9;
        public static final int ToggleButton_unSelectText=6;
        public static final int ToggleButton_unSelectTextColor=8;
        public static final int[] UnderlinePageIndicator={
            0x010100d4, 0x7f010064, 0x7f010079, 0x7f01007a,
            0x7f01007b
        };
        public static final int UnderlinePageIndicator_android_background=0;
        public static final int UnderlinePageIndicator_fadeDelay=3;
        public static final int UnderlinePageIndicator_fadeLength=4;
        public static final int UnderlinePageIndicator_fades=2;
        public static final int UnderlinePageIndicator_selectedColor_=1;
        public static final int[] ViewFlow={
            0x7f010004
        };
        public static final int ViewFlow_sidebuffer=0;
        public static final int[] ViewPagerIndicator={
            0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060,
            0x7f010061, 0x7f010062
        };
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=1;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=2;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=4;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=3;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=5;
        public static final int[] shader_imageview={
            0x7f01004c, 0x7f01004d
        };
        public static final int shader_imageview_borderRadius=0;
        public static final int shader_imageview_type=1;
    }
}
