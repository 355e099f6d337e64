/*
 * Gives each named text entry a fixed int through a public static field, so other code can refer
 * to an entry with a field read such as R$string.app_name instead of a bare number. Every value
 * starts with 0x7f10, and only the low 16 bits vary. They rise with each field in the order
 * written, but not by one each time. There are no methods and no state beyond these fields, and no
 * call has to come first.
 */
package com.pelmebex.core;

/**
 * Every field is static and not final, so none is a compile-time constant expression. A switch
 * statement cannot use these fields as case labels; compare them with if/else instead. Callers
 * read the value at run time rather than having a copy inlined into their own class.
 */
public final class R$string {
    /**
     * The picker entries take the lowest values, rising by one from 0x7f100000 here to
     * __picker_yes at 0x7f10000c, which is 12 above. In decimal this value is 127 × 2^24 + 16 ×
     * 2^16 = 2131755008, which is what a log line shows. The top byte 0x7f is below 0x80, so every
     * value here is a positive int and sorts without sign surprises.
     */
    public static int __picker_all_image = 0x7f100000;
    public static int __picker_cancel = 0x7f100001;
    public static int __picker_confirm_to_delete = 0x7f100002;
    public static int __picker_delete = 0x7f100003;
    public static int __picker_deleted_a_photo = 0x7f100004;
    public static int __picker_done = 0x7f100005;
    public static int __picker_done_with_count = 0x7f100006;
    public static int __picker_image_count = 0x7f100007;
    public static int __picker_image_index = 0x7f100008;
    public static int __picker_over_max_count_tips = 0x7f100009;
    public static int __picker_title = 0x7f10000a;
    public static int __picker_undo = 0x7f10000b;
    public static int __picker_yes = 0x7f10000c;
    /**
     * The sequence jumps here: __picker_yes is 0x7f10000c and this field is 0x7f100028, a step of
     * 0x1c (28). A field's position in the list therefore cannot be turned into its value by
     * counting.
     */
    public static int activity_des = 0x7f100028;
    public static int activity_game_float = 0x7f100029;
    public static int activity_gamelist_empty_content = 0x7f10002a;
    public static int activity_gamelist_empty_title = 0x7f10002b;
    public static int ad_detail_360 = 0x7f10002c;
    public static int ad_sign = 0x7f10002d;
    public static int add_attention = 0x7f10002e;
    public static int add_channel = 0x7f10002f;
    public static int add_more = 0x7f100030;
    public static int add_tag_error_black_list = 0x7f100031;
    public static int add_tag_error_count = 0x7f100032;
    public static int add_tag_error_exceed = 0x7f100033;
    public static int add_tag_error_frequency = 0x7f100034;
    public static int add_tag_error_not_online = 0x7f100035;
    public static int add_tag_error_null = 0x7f100036;
    public static int add_tag_error_repeat = 0x7f100037;
    public static int add_tag_error_unbind = 0x7f100038;
    public static int add_tag_success = 0x7f100039;
    public static int add_tag_unknown_exception = 0x7f10003a;
    public static int age = 0x7f10003b;
    /**
     * The agentweb_ fields run without a gap from 0x7f10003c to 0x7f10004e. That is 0x4e − 0x3c =
     * 18 steps, so 19 consecutive values for the 19 fields in the run.
     */
    public static int agentweb_camera = 0x7f10003c;
    public static int agentweb_cancel = 0x7f10003d;
    public static int agentweb_click_open = 0x7f10003e;
    public static int agentweb_coming_soon_download = 0x7f10003f;
    public static int agentweb_current_downloaded_length = 0x7f100040;
    public static int agentweb_current_downloading_progress = 0x7f100041;
    public static int agentweb_default_page_error = 0x7f100042;
    public static int agentweb_download = 0x7f100043;
    public static int agentweb_download_fail = 0x7f100044;
    public static int agentweb_download_task_has_been_exist = 0x7f100045;
    public static int agentweb_file_chooser = 0x7f100046;
    public static int agentweb_file_download = 0x7f100047;
    public static int agentweb_honeycomblow = 0x7f100048;
    public static int agentweb_leave = 0x7f100049;
    public static int agentweb_leave_app_and_go_other_page = 0x7f10004a;
    public static int agentweb_loading = 0x7f10004b;
    public static int agentweb_max_file_length_limit = 0x7f10004c;
    public static int agentweb_tips = 0x7f10004d;
    public static int agentweb_trickter = 0x7f10004e;
    public static int alipay_account = 0x7f10004f;
    public static int alipay_account_rule = 0x7f100050;
    public static int alipay_name = 0x7f100051;
    public static int all_images = 0x7f100052;
    public static int already_attention = 0x7f100053;
    public static int already_make_max_permission = 0x7f100054;
    public static int already_save = 0x7f100055;
    public static int already_selecte_number = 0x7f100056;
    public static int app_name = 0x7f100057;
    /**
     * app_name is 0x7f100057 and this field is 0x7f100059, so 0x7f100058 belongs to no field in
     * this class. Adding an offset to one id to reach another can therefore land on a value none
     * of these names holds.
     */
    public static int at_click_no_data_load = 0x7f100059;
    public static int at_click_wifi_load = 0x7f10005a;
    public static int at_less_select_one = 0x7f10005b;
    public static int at_no_failed_data = 0x7f10005c;
    public static int at_server_error_first_text = 0x7f10005d;
    public static int at_server_error_second_text = 0x7f10005e;
    public static int attention_after_login = 0x7f10005f;
    public static int attention_specialist = 0x7f100060;
    public static int award = 0x7f100061;
    public static int award_alert_text = 0x7f100062;
    public static int base_no_network = 0x7f100063;
    public static int build_host = 0x7f100065;
    public static int cai_bi = 0x7f100066;
    public static int camera = 0x7f100067;
    public static int cant_reslove_issue = 0x7f100068;
    public static int category = 0x7f100069;
    public static int channel_recommend = 0x7f10006a;
    /**
     * The value skips from channel_recommend at 0x7f10006a to 0x7f10006e here, leaving three
     * values unused by any field in this class.
     */
    public static int charge = 0x7f10006e;
    public static int charge_freecharge = 0x7f10006f;
    public static int check_status = 0x7f100070;
    public static int checkout_truth = 0x7f100071;
    public static int choise = 0x7f100073;
    public static int choise_qr_add_shopkeeper = 0x7f100074;
    public static int choose_lottery_type = 0x7f100075;
    public static int click_more_flag = 0x7f100077;
    public static int click_to_galery = 0x7f100078;
    public static int click_to_share = 0x7f100079;
    public static int click_to_skip = 0x7f10007a;
    /**
     * Despite the hex digits in their names, these two fields sit in the same 0x7f10 range as
     * every other field here. Their ints are 0x7f10007b and 0x7f10007c, unrelated to the digits in
     * the names, so never parse the name to get a value.
     */
    public static int color_bcbcbc = 0x7f10007b;
    public static int color_e54b00 = 0x7f10007c;
    public static int comment_string = 0x7f10007d;
    public static int complete = 0x7f10007e;
    public static int config_api = 0x7f10007f;
    public static int contact_qq_number = 0x7f100080;
    public static int contact_wechat_id = 0x7f100081;
    public static int continue_sign = 0x7f100082;
    public static int copy_number_send_shopkeeper = 0x7f100083;
    public static int copycode_send_keeper = 0x7f100084;
    public static int copyright = 0x7f100085;
    public static int day = 0x7f100086;
    public static int detail_write_comment = 0x7f100087;
    public static int detail_write_replay = 0x7f100088;
    public static int down = 0x7f100089;
    public static int download_click_open = 0x7f10008a;
    public static int download_coming_soon_download = 0x7f10008b;
    public static int download_current_downloaded_length = 0x7f10008c;
    public static int download_current_downloading_progress = 0x7f10008d;
    public static int download_download_fail = 0x7f10008e;
    public static int download_file_download = 0x7f10008f;
    public static int download_paused = 0x7f100090;
    public static int download_tips = 0x7f100091;
    public static int download_trickter = 0x7f100092;
    public static int drag_sort = 0x7f100093;
    public static int edit = 0x7f100094;
    public static int ensure_had_sd_card = 0x7f100095;
    public static int ensure_open_camera_permission = 0x7f100096;
    public static int entrue_right_telephone = 0x7f100097;
    public static int equal_categry = 0x7f100098;
    public static int exchange = 0x7f10009a;
    public static int exchange_count = 0x7f10009b;
    public static int exchange_des = 0x7f10009c;
    public static int exchange_des2 = 0x7f10009d;
    public static int exchange_gold = 0x7f10009e;
    public static int exp = 0x7f10009f;
    public static int expect = 0x7f1000a0;
    public static int fans = 0x7f1000a4;
    public static int fans_master = 0x7f1000a5;
    public static int feed_back_title = 0x7f1000a6;
    public static int feedback_qq_hite = 0x7f1000a7;
    public static int feedback_qq_remark = 0x7f1000a8;
    public static int feedback_start_wx_title = 0x7f1000a9;
    public static int feedback_wenxin_firsthite = 0x7f1000aa;
    public static int feedback_wenxin_hite = 0x7f1000ab;
    public static int filter = 0x7f1000ac;
    public static int filter_vcode = 0x7f1000ad;
    public static int find_new_tips = 0x7f1000ae;
    public static int five_stack = 0x7f1000af;
    public static int flaunt_publish_tip = 0x7f1000b0;
    public static int folder_image_count = 0x7f1000b1;
    public static int forecast = 0x7f1000b2;
    public static int freecharge = 0x7f1000b3;
    public static int get_lottery_free = 0x7f1000b4;
    public static int get_lottery_issue = 0x7f1000b5;
    public static int get_money_des = 0x7f1000b6;
    public static int get_money_worring = 0x7f1000b7;
    public static int get_tip1 = 0x7f1000b8;
    public static int get_tip2 = 0x7f1000b9;
    public static int get_tip3 = 0x7f1000ba;
    public static int get_title = 0x7f1000bb;
    public static int gif = 0x7f1000bc;
    public static int go_right_now = 0x7f1000bd;
    public static int gold = 0x7f1000be;
    public static int gold_mall = 0x7f1000bf;
    public static int goodstatus = 0x7f1000c0;
    public static int has_no_video_source = 0x7f1000c1;
    public static int hello_blank_fragment = 0x7f1000c2;
    public static int hint_idcard = 0x7f1000c4;
    public static int hint_name = 0x7f1000c5;
    public static int history_open = 0x7f1000c6;
    public static int history_record = 0x7f1000c7;
    public static int honor_medal = 0x7f1000c8;
    /**
     * Each host_ field holds only an int id in the 0x7f10 range (0x7f1000c9 to 0x7f1000cf,
     * consecutive). Whatever text goes with the name has to be looked up through that id; the
     * field does not contain it.
     */
    public static int host_api = 0x7f1000c9;
    public static int host_api_lb = 0x7f1000ca;
    public static int host_prediction_mastertest = 0x7f1000cb;
    public static int host_push = 0x7f1000cc;
    public static int host_s0 = 0x7f1000cd;
    public static int host_trade = 0x7f1000ce;
    public static int host_user = 0x7f1000cf;
    public static int id_card = 0x7f1000d1;
    public static int id_number = 0x7f1000d2;
    public static int idcard_alert = 0x7f1000d3;
    public static int idcard_infront = 0x7f1000d4;
    public static int idcard_infront_hint = 0x7f1000d5;
    public static int idcard_inhand = 0x7f1000d6;
    public static int idcard_inhand_hint = 0x7f1000d7;
    public static int idcard_reverse = 0x7f1000d8;
    public static int idcard_reverse_hint = 0x7f1000d9;
    public static int image_all_photo = 0x7f1000da;
    public static int image_cancel = 0x7f1000db;
    public static int image_clip = 0x7f1000dc;
    public static int image_done = 0x7f1000dd;
    public static int image_doodle = 0x7f1000de;
    public static int image_mosaic = 0x7f1000df;
    public static int image_mosaic_tip = 0x7f1000e0;
    public static int image_original = 0x7f1000e1;
    public static int image_preview = 0x7f1000e2;
    public static int image_reset = 0x7f1000e3;
    public static int image_rotate = 0x7f1000e4;
    public static int image_text = 0x7f1000e5;
    public static int image_undo = 0x7f1000e6;
    public static int into_channel = 0x7f1000e7;
    public static int invite_des = 0x7f1000e8;
    public static int invite_for_coin_des = 0x7f1000e9;
    public static int issue_text = 0x7f1000ea;
    public static int jiang_chi = 0x7f1000eb;
    public static int last_success_time = 0x7f1000ec;
    public static int latest = 0x7f1000ed;
    public static int latestpreview = 0x7f1000ee;
    public static int listview_header_hint_normal = 0x7f1000ef;
    public static int listview_header_hint_release = 0x7f1000f0;
    public static int listview_header_last_time = 0x7f1000f1;
    public static int listview_loading = 0x7f1000f2;
    public static int live_lottery = 0x7f1000f3;
    public static int loading = 0x7f1000f4;
    public static int look_example = 0x7f1000f5;
    public static int look_past = 0x7f1000f6;
    public static int lottery_prediction = 0x7f1000f7;
    public static int mobile_number = 0x7f1000f8;
    public static int msg_sms_error = 0x7f1000f9;
    /**
     * The largest jump in this class comes here: msg_sms_error is 0x7f1000f9 and this field is
     * 0x7f10011c. That is 0x11c − 0xf9 = 0x23, so 35 values apart.
     */
    public static int my_channel = 0x7f10011c;
    public static int my_coin_des = 0x7f10011d;
    public static int my_collection = 0x7f10011e;
    public static int my_coupon_des = 0x7f10011f;
    public static int my_lottery = 0x7f100120;
    public static int my_qr = 0x7f100121;
    public static int mybuyrecored = 0x7f100122;
    public static int mycollection = 0x7f100123;
    public static int mypackages = 0x7f100124;
    public static int myrechargehisthory = 0x7f100125;
    public static int n11x5_feedback_qq_hite = 0x7f100126;
    public static int need = 0x7f100127;
    public static int need_fit = 0x7f100128;
    public static int need_submit = 0x7f100129;
    public static int net_work_not_connect = 0x7f10012a;
    public static int next_stab = 0x7f10012b;
    public static int nickname_invalid = 0x7f10012c;
    public static int no_comment = 0x7f10012d;
    public static int no_data = 0x7f10012e;
    public static int no_name_master = 0x7f10012f;
    public static int no_network = 0x7f100130;
    public static int no_open_qq = 0x7f100131;
    public static int no_open_weixin = 0x7f100132;
    public static int no_replay = 0x7f100133;
    public static int nomore_loading = 0x7f100134;
    public static int noopen = 0x7f100135;
    public static int not_chose_number = 0x7f100136;
    public static int not_selected_number = 0x7f100137;
    public static int not_take_pictures = 0x7f100138;
    public static int now_update = 0x7f100139;
    public static int number_analyse = 0x7f10013a;
    /**
     * This field and the next are spelled almost alike but hold distinct values, 0x7f10013b and
     * 0x7f10013c. Code must use the exact name of the entry it wants, because swapping them gives
     * a different entry.
     */
    public static int offical_ccounts = 0x7f10013b;
    public static int official_accounts = 0x7f10013c;
    public static int open_camera_permission = 0x7f10013d;
    public static int open_detail = 0x7f10013e;
    public static int open_external_storage_permission = 0x7f10013f;
    public static int open_location = 0x7f100140;
    public static int open_pool = 0x7f100141;
    public static int open_result = 0x7f100142;
    public static int open_wechat_des = 0x7f100143;
    public static int origin = 0x7f100144;
    public static int origin_photo = 0x7f100145;
    public static int origin_size = 0x7f100146;
    public static int password_invalid = 0x7f100147;
    /**
     * Values skip from password_invalid at 0x7f100147 to 0x7f10014d here, a step of 6.
     */
    public static int person_information = 0x7f10014d;
    public static int person_picture = 0x7f10014e;
    public static int phone_invalid = 0x7f10014f;
    public static int photo = 0x7f100150;
    public static int photo_crop = 0x7f100151;
    public static int please_input_search = 0x7f10015a;
    public static int please_selected_ball = 0x7f10015b;
    public static int praise = 0x7f10015c;
    public static int pre_not_success = 0x7f10015d;
    public static int pre_success = 0x7f10015e;
    public static int prediction_title_current = 0x7f10015f;
    public static int predictionpackage = 0x7f100160;
    public static int preferentialrecharge = 0x7f100161;
    public static int preview_count = 0x7f100162;
    public static int preview_image_count = 0x7f100163;
    public static int push_toast_off = 0x7f100164;
    public static int push_toast_on = 0x7f100165;
    public static int qr_not_save = 0x7f100166;
    public static int real_name = 0x7f100167;
    public static int receive_message = 0x7f100168;
    public static int recent_preview = 0x7f100169;
    public static int recent_string = 0x7f10016a;
    public static int refresh_done = 0x7f10016b;
    public static int refreshing = 0x7f10016c;
    public static int resubmit = 0x7f10016d;
    public static int run_lottery_list = 0x7f10016e;
    public static int run_lottery_time = 0x7f10016f;
    public static int save = 0x7f100170;
    public static int save_error = 0x7f100171;
    public static int save_file_no_permisstion = 0x7f100172;
    public static int save_image_success = 0x7f100173;
    public static int save_qr_and_open_wechat = 0x7f100174;
    public static int scan_click_album = 0x7f100175;
    public static int search = 0x7f100176;
    public static int search_what_you_want = 0x7f100178;
    public static int see = 0x7f100179;
    public static int see_open_detail = 0x7f10017a;
    public static int select_complete = 0x7f10017b;
    public static int select_issue = 0x7f10017c;
    public static int select_limit = 0x7f10017d;
    public static int selection_amount = 0x7f10017e;
    public static int selection_date_time = 0x7f10017f;
    public static int selection_fushi_name = 0x7f100180;
    public static int selection_has_selected = 0x7f100181;
    /**
     * Four near-identical selection names follow, each with its own value. In particular this
     * field (0x7f100182) and selections_has_selected_dantuo_noblue (0x7f100188) differ by a single
     * letter in the name and by 6 in value.
     */
    public static int selection_has_selected_dantuo = 0x7f100182;
    public static int selection_has_selected_dantuo_noblue = 0x7f100183;
    public static int selection_has_selected_noblue = 0x7f100184;
    public static int selection_issue_index_des = 0x7f100185;
    public static int selection_issue_nums_des = 0x7f100186;
    public static int selection_time = 0x7f100187;
    public static int selections_has_selected_dantuo_noblue = 0x7f100188;
    public static int sell_money = 0x7f100189;
    public static int send = 0x7f10018a;
    public static int settings = 0x7f10018b;
    public static int share_get_coin_des = 0x7f10018c;
    public static int slogan = 0x7f10018d;
    public static int sms_send = 0x7f10018e;
    public static int specialist_intro = 0x7f10018f;
    public static int ssq_di = 0x7f100190;
    public static int ssq_key = 0x7f100191;
    public static int station_not_finish = 0x7f100192;
    public static int station_qq_desc = 0x7f100193;
    public static int station_trend = 0x7f100194;
    public static int submit = 0x7f100196;
    public static int task_center = 0x7f100197;
    public static int task_des = 0x7f100198;
    /**
     * The seven time_ fields are consecutive, from 0x7f100199 to 0x7f10019f in the order written.
     */
    public static int time_fenzhongqian = 0x7f100199;
    public static int time_ganggang = 0x7f10019a;
    public static int time_miaoqian = 0x7f10019b;
    public static int time_nianqian = 0x7f10019c;
    public static int time_tianqian = 0x7f10019d;
    public static int time_xiaoshiqian = 0x7f10019e;
    public static int time_yueqian = 0x7f10019f;
    public static int toast_attention_saoma = 0x7f1001a0;
    public static int toast_attention_search = 0x7f1001a1;
    public static int toast_registered = 0x7f1001a2;
    public static int trend = 0x7f1001a3;
    public static int trend_to_see_more = 0x7f1001a4;
    public static int true_name = 0x7f1001a5;
    public static int tu_mi = 0x7f1001a6;
    public static int unit_string = 0x7f1001a7;
    public static int up = 0x7f1001a8;
    public static int update_download_failed = 0x7f1001a9;
    public static int update_download_finish = 0x7f1001aa;
    public static int update_download_progressing = 0x7f1001ab;
    public static int update_download_start = 0x7f1001ac;
    public static int update_string_prompt = 0x7f1001ad;
    public static int update_title = 0x7f1001ae;
    public static int user_feed_back = 0x7f1001af;
    public static int user_feed_back_title_color = 0x7f1001b0;
    public static int video_of_open = 0x7f1001b1;
    public static int wait_upload = 0x7f1001b2;
    public static int wang_cai_data = 0x7f1001b3;
    public static int wangcai_prediction = 0x7f1001b4;
    public static int wangcai_tuijian = 0x7f1001b5;
    public static int warining = 0x7f1001b6;
    public static int weixin_comments = 0x7f1001b7;
    public static int withdraw_account = 0x7f1001b8;
    public static int withdraw_alipay_account = 0x7f1001b9;
    public static int withdraw_comments = 0x7f1001ba;
    public static int withdraw_commission = 0x7f1001bb;
    public static int withdraw_information = 0x7f1001bc;
    /**
     * The field named zero holds 0x7f1001bd, not 0. Its name says nothing about its value.
     */
    public static int zero = 0x7f1001bd;
    /**
     * This is the highest value in the class. From 0x7f100000 to 0x7f1001be there are 0x1be + 1 =
     * 447 possible values, but only 358 fields, which is why the gaps noted above exist.
     */
    public static int zi_mi = 0x7f1001be;

    /**
     * This is the only constructor and it is private, so code outside the class cannot create an
     * instance. Every use goes through the static fields.
     */
    private R$string() {
    }
}
