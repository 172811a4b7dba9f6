package com.jaldavan.safepay;

public final class R {
    public static final class anim {
        public static final int push_up_in=0x7f040000;
    }
    public static final class array {
        public static final int send_appdata_item=0x7f080005;
        public static final int send_emoji_item=0x7f080006;
        public static final int send_emoji_item_format=0x7f080007;
        public static final int send_file_item=0x7f080001;
        public static final int send_img_item=0x7f080000;
        public static final int send_music_item=0x7f080002;
        public static final int send_video_item=0x7f080003;
        public static final int send_webpage_item=0x7f080004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int blue=0x7f050002;
        public static final int darkgrey=0x7f050004;
        public static final int grey=0x7f050003;
        public static final int lightgrey=0x7f050006;
        public static final int lightransparent=0x7f050008;
        public static final int navpage=0x7f05000a;
        public static final int semitransparent=0x7f050007;
        public static final int toasterro=0x7f050005;
        public static final int transparent=0x7f050009;
        public static final int white=0x7f050000;
    }
    public static final class dimen {
        public static final int BasicTextSize=0x7f060001;
        public static final int ChattingContentMinHeight=0x7f060007;
        public static final int ChattingTextSize=0x7f060006;
        public static final int ConversationItemHeight=0x7f060009;
        public static final int LargeAvatarSize=0x7f06000a;
        public static final int LargeTextSize=0x7f060000;
        public static final int LargestTextSize=0x7f060005;
        public static final int PreferenceItemHeight=0x7f060008;
        public static final int SmallTextSize=0x7f060003;
        public static final int SmallerTextSize=0x7f060004;
        public static final int TitleTextSize=0x7f060002;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int paytendsafepay=0x7f020001;
    }
    public static final class layout {
        public static final int pay=0x7f030000;
        public static final int pay_result=0x7f030001;
    }
    public static final class string {
        public static final int app_back=0x7f070000;
        public static final int app_cancel=0x7f070002;
        public static final int app_continue=0x7f070003;
        public static final int app_delete=0x7f070008;
        public static final int app_edit=0x7f07000d;
        public static final int app_find=0x7f07000c;
        public static final int app_finish=0x7f07000b;
        public static final int app_name=0x7f070022;
        public static final int app_nextstep=0x7f070009;
        public static final int app_ok=0x7f070001;
        public static final int app_prevstep=0x7f07000a;
        public static final int app_save=0x7f070007;
        public static final int app_send=0x7f070005;
        public static final int app_set=0x7f070006;
        public static final int app_share=0x7f070023;
        public static final int app_tip=0x7f070004;
        public static final int applet_seccode_fail_tip=0x7f070011;
        public static final int applet_seccode_tip=0x7f070010;
        public static final int applet_secimg_change=0x7f07000f;
        public static final int applet_secimg_title=0x7f07000e;
        public static final int bc_pay=0x7f070063;
        public static final int bc_pay_goto_wx=0x7f070065;
        public static final int bc_pay_wx_title=0x7f070064;
        public static final int check_pay=0x7f070056;
        public static final int check_timeline_supported=0x7f07002a;
        public static final int enter=0x7f070024;
        public static final int errcode_cancel=0x7f070033;
        public static final int errcode_deny=0x7f070034;
        public static final int errcode_success=0x7f070032;
        public static final int errcode_unknown=0x7f070035;
        public static final int fmt_afternoon=0x7f07001d;
        public static final int fmt_date=0x7f070013;
        public static final int fmt_datetime=0x7f070015;
        public static final int fmt_dawn=0x7f07001a;
        public static final int fmt_evening=0x7f07001e;
        public static final int fmt_iap_err=0x7f070020;
        public static final int fmt_in60min=0x7f070018;
        public static final int fmt_justnow=0x7f070019;
        public static final int fmt_longdate=0x7f070014;
        public static final int fmt_longtime=0x7f070017;
        public static final int fmt_morning=0x7f07001b;
        public static final int fmt_noon=0x7f07001c;
        public static final int fmt_patime=0x7f070016;
        public static final int fmt_pre_yesterday=0x7f07001f;
        public static final int get_access_token_fail=0x7f07005c;
        public static final int get_access_token_succ=0x7f07005b;
        public static final int get_from_wx_title=0x7f07002c;
        public static final int get_prepayid_fail=0x7f070060;
        public static final int get_prepayid_succ=0x7f07005f;
        public static final int get_token_from_weixin=0x7f070050;
        public static final int getting_access_token=0x7f07005a;
        public static final int getting_prepayid=0x7f07005d;
        public static final int goto_fav=0x7f070028;
        public static final int goto_pay=0x7f070027;
        public static final int goto_send=0x7f070026;
        public static final int hello=0x7f070021;
        public static final int input_openid=0x7f070037;
        public static final int input_package_value=0x7f070058;
        public static final int input_reqkey=0x7f070057;
        public static final int input_scope=0x7f070038;
        public static final int input_sign=0x7f070059;
        public static final int invoke_ip=0x7f070030;
        public static final int is_timeline=0x7f07003b;
        public static final int launch_from_wx=0x7f070036;
        public static final int launch_wx=0x7f070029;
        public static final int pay__pre_by_wxap=0x7f070054;
        public static final int pay_by_wx_title=0x7f07002e;
        public static final int pay_by_wxap=0x7f070055;
        public static final int pay_result_callback_msg=0x7f070062;
        public static final int pay_result_tip=0x7f070061;
        public static final int paying=0x7f07005e;
        public static final int prepay_id_value=0x7f070031;
        public static final int prepay_id_wx_text=0x7f07002f;
        public static final int receive=0x7f07003a;
        public static final int reg=0x7f070025;
        public static final int register_as_weixin_app_sender=0x7f07004f;
        public static final int send=0x7f070039;
        public static final int send_appdata=0x7f070046;
        public static final int send_emoji=0x7f070047;
        public static final int send_file=0x7f070040;
        public static final int send_file_file_not_exist=0x7f070041;
        public static final int send_img=0x7f07003e;
        public static final int send_img_file_not_exist=0x7f07003f;
        public static final int send_music=0x7f070043;
        public static final int send_pic=0x7f070042;
        public static final int send_text=0x7f07003c;
        public static final int send_text_default=0x7f07003d;
        public static final int send_to_wx_title=0x7f07002b;
        public static final int send_video=0x7f070044;
        public static final int send_webpage=0x7f070045;
        public static final int share_appdata_to_weixin=0x7f07004e;
        public static final int share_music_to_weixin=0x7f07004c;
        public static final int share_pic_to_weixin=0x7f07004b;
        public static final int share_text_default=0x7f070049;
        public static final int share_text_to_weixin=0x7f070048;
        public static final int share_url_to_weixin=0x7f07004a;
        public static final int share_video_to_weixin=0x7f07004d;
        public static final int show_from_wx_tip=0x7f070052;
        public static final int show_from_wx_title=0x7f07002d;
        public static final int unifiedorder_v3_wx=0x7f070053;
        public static final int unregister_from_weixin=0x7f070051;
        public static final int verify_password_null_tip=0x7f070012;
    }
}
