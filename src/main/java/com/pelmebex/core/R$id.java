/*
 * Binds each name to a fixed int that other code reads as R$id.name. Nothing is computed: each
 * value is a literal written beside its name, and the class has no methods. Because the only
 * constructor is private, values are reached through the class name and never through an instance.
 * The only links between fields are those visible in the numbers, such as runs of consecutive
 * values for numbered names and gaps where a value is skipped.
 */
package com.pelmebex.core;

/**
 * Holds one public static int per name and nothing else. Values rise strictly in field order, and
 * no two fields share a value. Field order follows the character codes of the names: uppercase
 * before lowercase, and a capital or digit before an underscore. So backBtn precedes back_btn, and
 * PagerTabStrip precedes a.
 * ll_prediction_detail_honor alone stands out of this order: it was added later, with the free value
 * 2131298176, above all the others.
 */
public final class R$id {

	/**
	 * Since this is the only constructor and it is private, no other class can create an instance.
	 * Because the class is also final, no subclass can exist. An instance would hold nothing
	 * anyway, since every field is static and all state lives on the class itself. Code inside
	 * this class could still call it, but none does.
	 */
	private R$id() {}

	/**
	 * The fields are public and static but not final, so none is a constant variable in the Java
	 * sense. The compiler does not copy these numbers into the classes that use them, so each use
	 * reads the field when it runs. None of these names can serve as a case label in a switch,
	 * which needs a constant expression. Any class may also assign a new value, and every later
	 * read anywhere sees it.
	 */
	public static int PagerTabStrip = 2131296287;

	/**
	 * Its value, 2131296295, is 8 above PagerTabStrip. The seven values 2131296288 through
	 * 2131296294 are skipped between the two, so the numbers here are not dense, and adding 1 to
	 * one field's value does not reliably give the next field's value.
	 */
	public static int a = 2131296295;

	/**
	 * account_number comes after a because a is a prefix of it, and a shorter prefix sorts first.
	 * Its value jumps by 34, from 2131296295 to 2131296329, skipping the 33 values between. A
	 * field's position in the list therefore says nothing exact about how far apart two values
	 * are.
	 */
	public static int account_number = 2131296329;

	public static int activity_main_splash = 2131296350;

	public static int actual_nums_container = 2131296351;

	public static int ad = 2131296352;

	public static int ad_hover = 2131296353;

	public static int ad_hover_close = 2131296354;

	public static int add = 2131296355;

	public static int add_attention = 2131296356;

	public static int add_filter_condition = 2131296357;

	public static int add_image = 2131296358;

	public static int add_picture = 2131296359;

	public static int admin = 2131296360;

	public static int ageContainer = 2131296361;

	public static int ageTitle = 2131296362;

	public static int agentweb_webview_id = 2131296363;

	/**
	 * agentweb_webview_id is 2131296363 and all_masters is 2131296366, so 2131296364 and
	 * 2131296365 are skipped here. The next field, amount, is 2131296368, which skips 2131296367
	 * as well.
	 */
	public static int all_masters = 2131296366;

	public static int amount = 2131296368;

	/**
	 * amount1 to amount6 take 2131296369 to 2131296374 with no gaps, so amountN equals amount + N
	 * for N from 1 to 6 (amount is 2131296368). amount_withdraw_child (2131296375) comes right
	 * after amount6 because every digit's code (48 to 57) is below the underscore's (95).
	 */
	public static int amount1 = 2131296369;

	public static int amount2 = 2131296370;

	public static int amount3 = 2131296371;

	public static int amount4 = 2131296372;

	public static int amount5 = 2131296373;

	public static int amount6 = 2131296374;

	public static int amount_withdraw_child = 2131296375;

	public static int animation_image = 2131296376;

	public static int appBarLayout = 2131296377;

	public static int app_name = 2131296378;

	public static int artImageDetail = 2131296379;

	public static int articleDes = 2131296380;

	public static int articleLayout = 2131296381;

	public static int articleTitle = 2131296382;

	public static int attendText = 2131296384;

	public static int attend_btn = 2131296385;

	public static int attention = 2131296386;

	public static int available_cash = 2131296388;

	public static int avatar = 2131296389;

	/**
	 * avgBig, avgKuaDu, avgOdd and avgSum hold 2131296390 to 2131296393 in that order, since B
	 * (66) < K (75) < O (79) < S (83). The max group (2131297180 to 2131297183) and the min group
	 * (2131297198 to 2131297201) keep the same order and step by 1. Within each group, the offsets
	 * from the Big field are therefore 0, 1, 2 and 3.
	 */
	public static int avgBig = 2131296390;

	public static int avgKuaDu = 2131296391;

	public static int avgOdd = 2131296392;

	public static int avgSum = 2131296393;

	public static int award = 2131296394;

	public static int awardDes = 2131296395;

	public static int awardImageDetail = 2131296396;

	public static int awardLayout = 2131296397;

	public static int awardTitle = 2131296398;

	public static int award_grade = 2131296399;

	public static int award_layout = 2131296400;

	public static int award_rmb = 2131296401;

	/**
	 * b is 2131296402, and b0 to b5 run on without a gap from 2131296403 to 2131296408. So b0
	 * equals b + 1 and b5 equals b + 6. b comes before b0 because it is a prefix of it.
	 */
	public static int b = 2131296402;

	public static int b0 = 2131296403;

	public static int b1 = 2131296404;

	public static int b2 = 2131296405;

	public static int b3 = 2131296406;

	public static int b4 = 2131296407;

	public static int b5 = 2131296408;

	public static int back = 2131296409;

	/**
	 * back (2131296409), backBtn (2131296410) and back_btn (2131296411) are three separate fields
	 * with three different values, even though the last two differ only in case and an underscore.
	 * Picking one by a loose spelling yields a different number. btn_back (2131296458) is a
	 * fourth, separate value.
	 */
	public static int backBtn = 2131296410;

	public static int back_btn = 2131296411;

	public static int banner = 2131296412;

	public static int bannerFrame = 2131296413;

	public static int bannerTitle = 2131296414;

	public static int banner_viewpager = 2131296415;

	public static int bar = 2131296416;

	/**
	 * bar is 2131296416 and bg is 2131296419, so 2131296417 and 2131296418 are skipped between
	 * these neighbours.
	 */
	public static int bg = 2131296419;

	public static int big_circle_image_view = 2131296420;

	/**
	 * blueContainer through blueHotContainer are nine consecutive values, 2131296422 to
	 * 2131296430. The nine red fields with the same suffixes (redContainer through
	 * redHotContainer) hold 2131297442 to 2131297450 in the same order. For each of these nine
	 * pairs, the red value equals the blue value + 1020; for example, blueCoolBall1 2131296423 +
	 * 1020 = redCoolBall1 2131297443.
	 */
	public static int blueContainer = 2131296422;

	public static int blueCoolBall1 = 2131296423;

	public static int blueCoolBall2 = 2131296424;

	public static int blueCoolBall3 = 2131296425;

	public static int blueCoolContainer = 2131296426;

	public static int blueHotBall1 = 2131296427;

	public static int blueHotBall2 = 2131296428;

	public static int blueHotBall3 = 2131296429;

	public static int blueHotContainer = 2131296430;

	public static int blue_des = 2131296431;

	public static int blue_title_layout = 2131296432;

	public static int blues_layout = 2131296433;

	public static int boll_container = 2131296434;

	/**
	 * bottom (2131296435), bottomLayout (436), bottomText (437), bottom_filter_layout (438) and
	 * bottom_layout (439) follow one another in value. The order is L (76) < T (84) < _ (95).
	 * bottomLayout and bottom_layout are separate fields whose values differ by 3.
	 */
	public static int bottom = 2131296435;

	public static int bottomLayout = 2131296436;

	public static int bottomText = 2131296437;

	public static int bottom_filter_layout = 2131296438;

	public static int bottom_layout = 2131296439;

	public static int bottom_selection = 2131296440;

	public static int bottom_to_top = 2131296441;

	/**
	 * Every btn name with a capital right after btn sorts ahead of every btn_ name, because A
	 * through Z (65 to 90) are below the underscore (95). This group runs from 2131296442 here to
	 * btnUploadToLotteryNotes at 2131296450, and btn_1 follows at 2131296451.
	 */
	public static int btnAddHistoryLotteryNote = 2131296442;

	public static int btnAddLotteryNote = 2131296443;

	public static int btnFeedback = 2131296445;

	public static int btnSaveLotteryNote = 2131296446;

	public static int btnSaveNumLibrary = 2131296447;

	public static int btnShare = 2131296448;

	/**
	 * btnShare is 2131296448 and this field is 2131296450, so 2131296449 is skipped. The step from
	 * btnAddLotteryNote (2131296443) to btnFeedback (2131296445) likewise skips 2131296444.
	 */
	public static int btnUploadToLotteryNotes = 2131296450;

	/**
	 * btn_1, btn_17, btn_33 and btn_9 sort by character, not by number, taking 2131296451 to
	 * 2131296454 in that order. btn_1 is a prefix of btn_17, so it comes first. btn_17 precedes
	 * btn_9 because the digit 1 (49) is below 9 (57).
	 */
	public static int btn_1 = 2131296451;

	public static int btn_17 = 2131296452;

	public static int btn_33 = 2131296453;

	public static int btn_9 = 2131296454;

	public static int btn_add_filter = 2131296455;

	public static int btn_again_take = 2131296456;

	public static int btn_attend = 2131296457;

	public static int btn_back = 2131296458;

	public static int btn_buy = 2131296459;

	public static int btn_cancel = 2131296460;

	/**
	 * btn_cancel (2131296460) and btn_cancle (2131296461) are separate fields with adjacent
	 * values. Reading one never yields the other's number.
	 */
	public static int btn_cancle = 2131296461;

	public static int btn_check = 2131296462;

	public static int btn_clear = 2131296463;

	public static int btn_clear_filter = 2131296464;

	public static int btn_clip = 2131296465;

	public static int btn_close = 2131296466;

	public static int btn_comment_layout = 2131296467;

	public static int btn_comment_text = 2131296468;

	public static int btn_copy = 2131296469;

	public static int btn_copy_number_send_keeper = 2131296470;

	public static int btn_del = 2131296471;

	public static int btn_delete = 2131296472;

	public static int btn_dna = 2131296473;

	public static int btn_exclude = 2131296474;

	public static int btn_filter_filter = 2131296475;

	public static int btn_keyboard_save = 2131296476;

	public static int btn_normal_filter = 2131296477;

	public static int btn_notarize = 2131296478;

	public static int btn_ok = 2131296479;

	public static int btn_order = 2131296480;

	public static int btn_praise_icon = 2131296481;

	public static int btn_praise_layout = 2131296482;

	public static int btn_praise_text = 2131296483;

	public static int btn_report = 2131296484;

	public static int btn_return = 2131296485;

	public static int btn_sale = 2131296486;

	public static int btn_save = 2131296487;

	public static int btn_share = 2131296488;

	public static int btn_shouhao = 2131296489;

	public static int btn_take_picture = 2131296490;

	public static int btn_text = 2131296491;

	public static int btn_to_attention = 2131296492;

	public static int btn_tuhao = 2131296493;

	public static int btn_tuijian_copy_all = 2131296494;

	public static int btn_tuijian_save = 2131296495;

	public static int btn_undo = 2131296496;

	public static int btn_update = 2131296497;

	/**
	 * btns_layout (2131296498) sorts after btn_update (2131296497) because at the fourth character
	 * the underscore (95) is below s (115). So every btn_ name comes before the btns_ names.
	 */
	public static int btns_layout = 2131296498;

	public static int btns_mid_split = 2131296499;

	public static int btns_split_line = 2131296500;

	/**
	 * buy is 2131296502, one step past btns_split_line's 2131296500 with 2131296501 skipped. buy2
	 * (503) precedes buyTextView (504) because 2 (50) is below T (84).
	 */
	public static int buy = 2131296502;

	public static int buy2 = 2131296503;

	public static int buyTextView = 2131296504;

	public static int camera = 2131296505;

	public static int can_withdraw_detail = 2131296506;

	public static int cancel = 2131296507;

	public static int cash_ing = 2131296510;

	public static int cate = 2131296511;

	public static int category_ball = 2131296512;

	public static int category_line = 2131296513;

	public static int category_line1 = 2131296514;

	public static int category_line2 = 2131296515;

	public static int category_name = 2131296516;

	public static int category_overlay = 2131296517;

	public static int category_title = 2131296518;

	public static int category_titlebar = 2131296519;

	public static int category_titles = 2131296520;

	public static int category_type_layout = 2131296521;

	public static int category_types_layout = 2131296522;

	public static int category_view = 2131296523;

	/**
	 * category and categrory agree through categ, and at the next character o (111) is below r
	 * (114). So every category_ field (2131296512 to 2131296523) comes before every categrory_
	 * field (2131296524 to 2131296531).
	 */
	public static int categrory_others = 2131296524;

	public static int categrory_others_layout = 2131296525;

	public static int categrory_result = 2131296526;

	public static int categrory_score_all_layout = 2131296527;

	public static int categrory_score_all_title = 2131296528;

	public static int categrory_score_latest_layout = 2131296529;

	public static int categrory_score_latest_title = 2131296530;

	public static int categrory_title = 2131296531;

	public static int cb_allornot = 2131296532;

	public static int cb_box = 2131296533;

	public static int cb_display_all = 2131296534;

	public static int cb_pubonly = 2131296535;

	public static int center = 2131296536;

	public static int center_ball = 2131296537;

	public static int center_ball_first = 2131296538;

	public static int center_crop = 2131296539;

	/**
	 * center_crop is 2131296539 and center_inside is 2131296541, so 2131296540 is skipped.
	 * center_ball_first (2131296538) follows center_ball (2131296537) because the shorter name is
	 * its prefix.
	 */
	public static int center_inside = 2131296541;

	public static int center_play_btn = 2131296542;

	public static int cg_colors = 2131296544;

	public static int charge = 2131296546;

	public static int charge_text = 2131296547;

	public static int check = 2131296548;

	public static int checkbox = 2131296549;

	public static int checkbox_share = 2131296550;

	public static int checkbox_share_container = 2131296551;

	public static int checkbox_share_txt = 2131296552;

	/**
	 * checkbox_share_txt is 2131296552 and circle is 2131296557, so 2131296553 to 2131296556 are
	 * skipped.
	 */
	public static int circle = 2131296557;

	/**
	 * circlePredictLayout (2131296558) comes before circle_layout (2131296559) because P (80) is
	 * below the underscore (95).
	 */
	public static int circlePredictLayout = 2131296558;

	public static int circle_layout = 2131296559;

	public static int clean_btn = 2131296560;

	public static int click = 2131296562;

	/**
	 * click_hint (2131296564) sits between clickRemove (2131296563) and click_remove (2131296565).
	 * clickRemove leads because R (82) < _ (95), and click_hint precedes click_remove because h <
	 * r. The two remove names therefore differ by 2 in value, not by 1. click is 2131296562, after
	 * clean_btn at 2131296560, with 2131296561 skipped.
	 */
	public static int clickRemove = 2131296563;

	public static int click_hint = 2131296564;

	public static int click_remove = 2131296565;

	/**
	 * closeBtn (2131296568) and close_btn (2131296569) are two fields one value apart. close_tv
	 * (2131296570) follows because b < t.
	 */
	public static int closeBtn = 2131296568;

	public static int close_btn = 2131296569;

	public static int close_tv = 2131296570;

	public static int cloumn = 2131296571;

	public static int code = 2131296572;

	public static int codeContainer = 2131296573;

	public static int codeImage = 2131296574;

	public static int coin_count = 2131296575;

	public static int coins = 2131296576;

	/**
	 * coins is 2131296576 and collapsingToolbar is 2131296578, skipping 2131296577.
	 * comment_commentitem is 2131296579 and container is 2131296581, skipping 2131296580.
	 */
	public static int collapsingToolbar = 2131296578;

	public static int comment_commentitem = 2131296579;

	public static int container = 2131296581;

	public static int containerLayout = 2131296582;

	public static int container_right = 2131296583;

	/**
	 * content is 2131296584 and content_current_forecast is 2131296587, so 2131296585 and
	 * 2131296586 are skipped. The contents names follow content_layout because the underscore (95)
	 * is below s (115).
	 */
	public static int content = 2131296584;

	public static int content_current_forecast = 2131296587;

	public static int content_input = 2131296588;

	public static int content_layout = 2131296589;

	public static int contents = 2131296590;

	public static int contents_imgs_layout = 2131296591;

	public static int contents_input = 2131296592;

	public static int contents_layout = 2131296593;

	public static int contents_main = 2131296594;

	public static int contents_other = 2131296595;

	public static int contents_split_line = 2131296596;

	public static int control_layout = 2131296597;

	public static int coordinator = 2131296598;

	public static int copy = 2131296599;

	public static int copyAllView = 2131296600;

	public static int copyTextView = 2131296601;

	public static int copy_btn = 2131296602;

	public static int copy_code = 2131296603;

	public static int count = 2131296604;

	public static int count_group = 2131296605;

	public static int count_selection = 2131296606;

	public static int count_time_down = 2131296607;

	public static int cr_red = 2131296608;

	public static int cr_white = 2131296609;

	public static int create_bottom_layout = 2131296610;

	public static int create_nums_layout = 2131296611;

	public static int create_random_btn = 2131296612;

	public static int create_submit_check_btn = 2131296613;

	public static int create_time = 2131296614;

	public static int cumulative_cash = 2131296615;

	/**
	 * cumulative_cash is 2131296615 and this field is 2131296617, skipping 2131296616. daletou
	 * comes next at 2131296620, skipping 2131296618 and 2131296619.
	 */
	public static int customDivideRecyclerView = 2131296617;

	public static int daletou = 2131296620;

	public static int data_container = 2131296621;

	public static int date = 2131296622;

	public static int dayContainer = 2131296625;

	public static int days = 2131296626;

	public static int days_end = 2131296627;

	public static int days_left = 2131296628;

	public static int days_start = 2131296629;

	public static int delete_image = 2131296632;

	public static int delivercompanyname = 2131296633;

	public static int des = 2131296634;

	public static int des_btn = 2131296635;

	public static int des_noplan = 2131296636;

	public static int des_text = 2131296637;

	public static int des_view = 2131296638;

	public static int desc_withdraw_detail = 2131296639;

	public static int description = 2131296640;

	public static int description_container = 2131296641;

	public static int device_info = 2131296647;

	public static int dialog_close = 2131296649;

	public static int dialog_layout = 2131296650;

	public static int diary_list = 2131296651;

	public static int dismiss = 2131296655;

	public static int div = 2131296656;

	public static int divideLinear = 2131296657;

	/**
	 * divideLinear (2131296657) comes before divideView0 because L (76) is below V (86).
	 * divideView0 to divideView3 then run consecutively from 2131296658 to 2131296661, so
	 * divideViewN equals divideLinear + 1 + N for N from 0 to 3.
	 */
	public static int divideView0 = 2131296658;

	public static int divideView1 = 2131296659;

	public static int divideView2 = 2131296660;

	public static int divideView3 = 2131296661;

	public static int divider = 2131296662;

	public static int divider_line = 2131296663;

	public static int dlt = 2131296664;

	public static int dna_create_bottom_layout = 2131296665;

	public static int dna_create_nums_layout = 2131296666;

	public static int dna_create_prompt_tv = 2131296667;

	public static int dna_create_random_btn = 2131296668;

	public static int dna_create_submit_check_btn = 2131296669;

	public static int downloadStatusBox = 2131296670;

	public static int drag_handle = 2131296671;

	public static int duration = 2131296673;

	public static int dynamicStateLayout = 2131296674;

	/**
	 * edit (2131296675), editView (676), edit_description (677) and edit_info (678) are
	 * consecutive. edit_save_title is 2131296680, skipping 2131296679.
	 */
	public static int edit = 2131296675;

	public static int editView = 2131296676;

	public static int edit_description = 2131296677;

	public static int edit_info = 2131296678;

	public static int edit_save_title = 2131296680;

	public static int edit_text = 2131296681;

	public static int empty_des = 2131296682;

	public static int empty_view = 2131296683;

	public static int ensurePassword = 2131296686;

	public static int enter = 2131296687;

	public static int error_btn_group = 2131296690;

	public static int error_layout = 2131296691;

	public static int error_text = 2131296692;

	public static int error_tip = 2131296693;

	public static int etContact = 2131296694;

	public static int etContent = 2131296695;

	public static int et_condition_name = 2131296696;

	public static int et_first = 2131296697;

	public static int et_name = 2131296698;

	public static int et_second = 2131296699;

	public static int et_text = 2131296700;

	public static int exchange = 2131296701;

	public static int exchange_btn = 2131296702;

	public static int exchange_layout = 2131296703;

	public static int extraBtn = 2131296707;

	public static int extra_lottery_view = 2131296708;

	public static int eye = 2131296709;

	/**
	 * f3d is 2131296710, and the five names that start with f3d_ follow it one by one up to
	 * f3d_xiaoliang at 2131296715. f3d leads because it is a prefix of them all. Among the rest
	 * the order is d < i < l < n < x.
	 */
	public static int f3d = 2131296710;

	public static int f3d_detail = 2131296711;

	public static int f3d_item1 = 2131296712;

	public static int f3d_layout = 2131296713;

	public static int f3d_next_open_time = 2131296714;

	public static int f3d_xiaoliang = 2131296715;

	public static int favs = 2131296717;

	public static int featureview = 2131296718;

	public static int filterTextView = 2131296723;

	public static int filter_btn = 2131296724;

	public static int filter_condition_container = 2131296726;

	public static int filter_layout = 2131296727;

	public static int filter_save_btn = 2131296728;

	public static int first = 2131296729;

	public static int first_image_view = 2131296730;

	/**
	 * fit_center, fit_end, fit_start and fit_xy hold 2131296732 to 2131296735, ordered c < e < s <
	 * x. first_image_view is 2131296730, so 2131296731 is skipped before fit_center.
	 */
	public static int fit_center = 2131296732;

	public static int fit_end = 2131296733;

	public static int fit_start = 2131296734;

	public static int fit_xy = 2131296735;

	public static int fixed = 2131296736;

	public static int flPopupwindow = 2131296737;

	public static int fling = 2131296738;

	public static int flingRemove = 2131296739;

	public static int flow_layout = 2131296740;

	public static int fm_content = 2131296741;

	public static int forget = 2131296743;

	public static int fourth_image_view = 2131296744;

	/**
	 * fragment_layout_0 to fragment_layout_4 are consecutive, 2131296745 to 2131296749, so the
	 * value for index N is 2131296745 + N for N from 0 to 4.
	 */
	public static int fragment_layout_0 = 2131296745;

	public static int fragment_layout_1 = 2131296746;

	public static int fragment_layout_2 = 2131296747;

	public static int fragment_layout_3 = 2131296748;

	public static int fragment_layout_4 = 2131296749;

	public static int fragment_query_issue_lly = 2131296750;

	public static int fragment_same_period_issue_et = 2131296751;

	public static int fragment_same_period_query_issue_lly = 2131296752;

	public static int fragment_same_period_query_list = 2131296753;

	public static int fragment_same_period_submit_query_btn = 2131296754;

	public static int fragments_layout = 2131296755;

	public static int fucai3d = 2131296756;

	public static int getCode = 2131296757;

	public static int gird_list = 2131296760;

	public static int goNext = 2131296761;

	public static int goPay = 2131296762;

	public static int go_back = 2131296763;

	public static int go_plan = 2131296764;

	public static int good = 2131296766;

	public static int goto_community = 2131296767;

	public static int goto_detail = 2131296768;

	public static int goto_forecast = 2131296769;

	public static int goto_my_nums = 2131296770;

	public static int goto_myfavorite = 2131296771;

	public static int goto_predict = 2131296772;

	public static int goto_search = 2131296773;

	public static int goto_trend = 2131296774;

	public static int gotobtn = 2131296775;

	public static int gradeNum = 2131296776;

	public static int gradeText = 2131296777;

	public static int gradeTitle = 2131296778;

	public static int grid = 2131296779;

	public static int grid_master = 2131296780;

	public static int grid_prediction = 2131296781;

	public static int grid_ranking = 2131296782;

	/**
	 * grid and the grid_ names (2131296779 to 2131296782) come before gride_dialog_filter
	 * (2131296783) and gride_indicator_filter (2131296784). At the fifth character the underscore
	 * (95) is below e (101).
	 */
	public static int gride_dialog_filter = 2131296783;

	public static int gride_indicator_filter = 2131296784;

	public static int group = 2131296785;

	public static int group_desc = 2131296786;

	/**
	 * group_desc is 2131296786 and group_name is 2131296788, so 2131296787 is skipped.
	 */
	public static int group_name = 2131296788;

	public static int had_predict_master = 2131296790;

	public static int haomatuijan = 2131296791;

	public static int has_filte_view = 2131296792;

	public static int has_played = 2131296793;

	public static int has_selected_view = 2131296794;

	public static int head = 2131296795;

	public static int head_group = 2131296796;

	public static int header = 2131296797;

	public static int header_layout = 2131296798;

	public static int help_contents = 2131296799;

	public static int help_title = 2131296800;

	public static int hide_miss_nums = 2131296801;

	public static int history = 2131296803;

	public static int history_list = 2131296804;

	public static int history_nums_btn = 2131296805;

	public static int history_nums_layout = 2131296806;

	public static int history_tv = 2131296807;

	public static int hit = 2131296808;

	public static int hitAddress = 2131296809;

	public static int hit_count = 2131296810;

	public static int hiv_prechild_header = 2131296811;

	public static int holder = 2131296812;

	public static int holderView = 2131296813;

	/**
	 * holderView is 2131296813 and hori_scroll is 2131296816, so 2131296814 and 2131296815 are
	 * skipped. holder precedes holderView because it is a prefix.
	 */
	public static int hori_scroll = 2131296816;

	public static int hot_list = 2131296817;

	public static int hpv_prediction_detail_head = 2131296819;

	public static int huTextView = 2131296820;

	public static int ib_clip_cancel = 2131296821;

	public static int ib_clip_done = 2131296822;

	public static int ib_clip_rotate = 2131296823;

	public static int ib_dialog_filter = 2131296824;

	public static int icflex = 2131296825;

	public static int icon = 2131296826;

	public static int icon_border = 2131296827;

	public static int icon_layout = 2131296829;

	public static int icon_operation = 2131296830;

	public static int icon_paid = 2131296831;

	public static int icon_view = 2131296832;

	public static int id_no = 2131296833;

	public static int id_no_sub = 2131296834;

	public static int id_pop_layout = 2131296835;

	public static int idcard = 2131296836;

	public static int ignore_type = 2131296838;

	public static int iletouKefu_phone = 2131296839;

	public static int iletou_kefu_web = 2131296840;

	/**
	 * image (2131296841), imageView (842), imageView3 (843) and image_canvas (844) are
	 * consecutive. imageView precedes imageView3 as its prefix, and both precede image_ because V
	 * (86) is below the underscore (95).
	 */
	public static int image = 2131296841;

	public static int imageView = 2131296842;

	public static int imageView3 = 2131296843;

	public static int image_canvas = 2131296844;

	public static int image_container = 2131296845;

	public static int image_lead = 2131296846;

	public static int image_orientation = 2131296847;

	public static int img = 2131296848;

	public static int imgUrlBottom = 2131296849;

	public static int imgUrlTop = 2131296850;

	public static int img_btn_listcon = 2131296851;

	public static int img_category = 2131296852;

	public static int img_community = 2131296853;

	public static int imgs_layout = 2131296854;

	public static int imgs_layout2 = 2131296855;

	public static int imgs_viewpager = 2131296856;

	/**
	 * imgs_viewpager is 2131296856 and this field is 2131296860, so 2131296857 to 2131296859 are
	 * skipped.
	 */
	public static int include_header_double_withoutright = 2131296860;

	public static int include_hot_table_layout = 2131296861;

	public static int include_specialist_rl = 2131296862;

	public static int include_table = 2131296863;

	public static int indent_account = 2131296864;

	public static int indent_desc = 2131296865;

	public static int indent_fee = 2131296866;

	public static int indent_number = 2131296867;

	public static int indent_real = 2131296868;

	public static int indent_state = 2131296869;

	public static int indent_time = 2131296870;

	public static int indent_title = 2131296871;

	public static int index = 2131296872;

	public static int indicator = 2131296873;

	public static int indicatorInside = 2131296874;

	public static int input_view = 2131296876;

	public static int introduction = 2131296877;

	public static int is_exclude = 2131296879;

	public static int issue = 2131296880;

	/**
	 * The issue names sort by character, not by number. issue100 (2131296881), issue1000 (882),
	 * issue1500 (883), issue200 (884), issue30 (885), issue300 (886), issue50 (887), issue500
	 * (888). For example, issue1500 precedes issue200 because 1 (49) < 2 (50), and issue200
	 * precedes issue30 for the same reason. issue_des (889) comes after all of them because the
	 * digits are below the underscore.
	 */
	public static int issue100 = 2131296881;

	public static int issue1000 = 2131296882;

	public static int issue1500 = 2131296883;

	public static int issue200 = 2131296884;

	public static int issue30 = 2131296885;

	public static int issue300 = 2131296886;

	public static int issue50 = 2131296887;

	public static int issue500 = 2131296888;

	public static int issue_des = 2131296889;

	public static int issue_for_other = 2131296890;

	public static int issue_group = 2131296891;

	public static int issue_num = 2131296892;

	public static int issue_picker = 2131296893;

	public static int issues = 2131296894;

	public static int issues_left = 2131296895;

	public static int item1 = 2131296897;

	public static int item2 = 2131296898;

	/**
	 * Worked order from item1 (2131296897) on: item2 (898) precedes item_1 (899) because 2 (50) <
	 * _ (95). item_10 (900) follows item_1 as its extension. item_5 (906), item_50 (907), item_5_2
	 * (908): item_50 precedes item_5_2 because 0 (48) < _ (95). item_6 is 2131296910.
	 */
	public static int item_1 = 2131296899;

	public static int item_10 = 2131296900;

	public static int item_2 = 2131296901;

	public static int item_20 = 2131296902;

	public static int item_3 = 2131296903;

	public static int item_30 = 2131296904;

	public static int item_4 = 2131296905;

	public static int item_5 = 2131296906;

	public static int item_50 = 2131296907;

	public static int item_5_2 = 2131296908;

	public static int item_5_3 = 2131296909;

	public static int item_6 = 2131296910;

	public static int item_6_1 = 2131296911;

	public static int item_6_2 = 2131296912;

	public static int item_6_3 = 2131296913;

	public static int item_7 = 2131296914;

	public static int item_7_1 = 2131296915;

	public static int item_7_2 = 2131296916;

	public static int item_7_3 = 2131296917;

	public static int item_8 = 2131296918;

	public static int item_8_1 = 2131296919;

	public static int item_8_2 = 2131296920;

	public static int item_8_3 = 2131296921;

	public static int item_9 = 2131296922;

	public static int item_9_1 = 2131296923;

	public static int item_9_2 = 2131296924;

	public static int item_9_3 = 2131296925;

	/**
	 * item_caibi (2131296926) follows item_9_3 (2131296925) because every digit is below c (99).
	 * Later in this run, item_title is 2131296933 and item_youhui_taocan is 2131296935, skipping
	 * 2131296934.
	 */
	public static int item_caibi = 2131296926;

	public static int item_contact_qq = 2131296927;

	public static int item_contact_wechat = 2131296928;

	public static int item_jifen = 2131296929;

	public static int item_nums = 2131296930;

	public static int item_rmb = 2131296931;

	public static int item_subtitle = 2131296932;

	public static int item_title = 2131296933;

	public static int item_youhui_taocan = 2131296935;

	public static int iv = 2131296936;

	/**
	 * iv is 2131296936, and iv1 to iv4 continue one by one to 2131296940. ivClose follows at
	 * 2131296941, since the digits (49 to 52) are below C (67).
	 */
	public static int iv1 = 2131296937;

	public static int iv2 = 2131296938;

	public static int iv3 = 2131296939;

	public static int iv4 = 2131296940;

	public static int ivClose = 2131296941;

	public static int ivDownload = 2131296942;

	public static int ivHalfCircleLeft = 2131296943;

	public static int ivHalfCircleRight = 2131296944;

	public static int ivLottery = 2131296945;

	public static int ivPic = 2131296946;

	public static int ivQQShare = 2131296947;

	public static int ivQr = 2131296948;

	public static int ivQuestion = 2131296949;

	public static int ivShopkeeperQr = 2131296950;

	public static int ivSplashDefault = 2131296951;

	public static int ivSystemShare = 2131296952;

	public static int ivWeChatShare = 2131296953;

	/**
	 * iv_Show_Video (2131296954) sits after ivWeChatShare (2131296953) and before iv_activity_left
	 * (2131296955). The first order holds because W (87) < _ (95), and the second because, after
	 * iv_, S (83) < a (97).
	 */
	public static int iv_Show_Video = 2131296954;

	public static int iv_activity_left = 2131296955;

	public static int iv_activity_right = 2131296956;

	public static int iv_arrow = 2131296957;

	public static int iv_back = 2131296958;

	public static int iv_buy_presingle_img = 2131296959;

	public static int iv_check1 = 2131296960;

	public static int iv_check2 = 2131296961;

	public static int iv_circle_friend = 2131296962;

	public static int iv_close = 2131296963;

	public static int iv_contact_icon = 2131296964;

	public static int iv_divider = 2131296965;

	public static int iv_failed = 2131296966;

	public static int iv_header = 2131296967;

	public static int iv_history_delete = 2131296968;

	public static int iv_honor_more_head = 2131296969;

	public static int iv_hot = 2131296970;

	public static int iv_item_prediction_information_status = 2131296971;

	public static int iv_like = 2131296972;

	public static int iv_more = 2131296973;

	public static int iv_myprediction_precitionpackage = 2131296974;

	public static int iv_pay_fragment_ad = 2131296975;

	public static int iv_person_picture = 2131296976;

	public static int iv_picture = 2131296977;

	public static int iv_prechild_paidfalg = 2131296978;

	public static int iv_prediction_detail_collect = 2131296979;

	public static int iv_prediction_detail_name = 2131296980;

	public static int iv_prediction_lead = 2131296981;

	public static int iv_prediction_lead_delete = 2131296982;

	public static int iv_prediction_ranking = 2131296983;

	public static int iv_qq = 2131296984;

	public static int iv_recommendeda_hole = 2131296985;

	public static int iv_single = 2131296986;

	public static int iv_status = 2131296987;

	public static int iv_title_icon = 2131296988;

	public static int iv_title_right_icon = 2131296989;

	public static int iv_wechat = 2131296990;

	public static int jiangchi = 2131296991;

	public static int jixuan_haoma = 2131296992;

	public static int join_filter = 2131296993;

	public static int join_filter_container = 2131296994;

	public static int juBao = 2131296995;

	public static int juBaoBottom = 2131296996;

	public static int key_name = 2131296997;

	public static int key_operation = 2131296998;

	public static int label_container = 2131296999;

	/**
	 * label_container is 2131296999 and last_refresh_time is 2131297002, so 2131297000 and
	 * 2131297001 are skipped.
	 */
	public static int last_refresh_time = 2131297002;

	public static int last_refresh_time_tip = 2131297003;

	public static int latest_right = 2131297004;

	public static int layout_datastatistics = 2131297005;

	public static int layout_op_sub = 2131297006;

	public static int layout_xuanhao = 2131297007;

	public static int left = 2131297008;

	public static int left_text = 2131297009;

	public static int left_to_right = 2131297010;

	public static int level = 2131297011;

	public static int levelLayout = 2131297012;

	public static int lhbBannerBgView = 2131297013;

	public static int lifeDes = 2131297014;

	public static int lifeDetailImg = 2131297015;

	public static int lifeTitle = 2131297016;

	public static int light_scroll = 2131297017;

	/**
	 * line (2131297018), line1 (019) and line2 (020) are consecutive. line_an is 2131297022,
	 * skipping 2131297021. line1 and line2 precede the line_ names because digits sort below the
	 * underscore.
	 */
	public static int line = 2131297018;

	public static int line1 = 2131297019;

	public static int line2 = 2131297020;

	public static int line_an = 2131297022;

	public static int line_datastatistics = 2131297023;

	public static int line_first = 2131297024;

	public static int line_fis = 2131297025;

	public static int line_five = 2131297026;

	public static int line_four = 2131297027;

	public static int line_sec = 2131297028;

	public static int line_thr = 2131297029;

	public static int line_xuanhao = 2131297030;

	public static int linearLayout = 2131297031;

	public static int linkName = 2131297032;

	public static int list = 2131297033;

	public static int listWithLoadingView = 2131297035;

	public static int list_empty_des = 2131297036;

	public static int listview = 2131297038;

	public static int listview_choice_filter = 2131297039;

	public static int listview_condition_filter = 2131297040;

	public static int listview_filterresult = 2131297041;

	public static int listview_header_arrow = 2131297042;

	public static int listview_header_content = 2131297043;

	public static int listview_header_progressbar = 2131297044;

	public static int listview_header_text = 2131297045;

	public static int listview_text_group = 2131297046;

	public static int livePrediction_layout = 2131297047;

	public static int live_message = 2131297048;

	/**
	 * ll is 2131297049. The ll names with a capital next (2131297050 to 2131297059) come before
	 * ll_activity_left (2131297060) because A through Z are below the underscore.
	 */
	public static int ll = 2131297049;

	public static int llCopyLayout = 2131297050;

	public static int llCustomDivider = 2131297051;

	public static int llDesc = 2131297052;

	public static int llFrame = 2131297053;

	public static int llLink = 2131297054;

	public static int llLotteryOpen = 2131297055;

	public static int llSave = 2131297056;

	public static int llSound = 2131297057;

	public static int llType = 2131297058;

	public static int llType2 = 2131297059;

	public static int ll_activity_left = 2131297060;

	public static int ll_activity_right = 2131297061;

	public static int ll_banner = 2131297062;

	public static int ll_bottom = 2131297063;

	public static int ll_bottom_container = 2131297064;

	public static int ll_btn_group = 2131297065;

	public static int ll_buy_presingle_detail = 2131297066;

	public static int ll_buy_presingle_switch = 2131297067;

	public static int ll_close = 2131297068;

	public static int ll_contact_us = 2131297069;

	public static int ll_content = 2131297070;

	public static int ll_current_forecast = 2131297071;

	public static int ll_delete = 2131297072;

	public static int ll_detail_home = 2131297073;

	public static int ll_detail_more = 2131297074;

	public static int ll_detail_win = 2131297075;

	public static int ll_dot_group1 = 2131297076;

	public static int ll_dot_group2 = 2131297077;

	public static int ll_empty = 2131297078;

	public static int ll_error = 2131297079;

	public static int ll_et = 2131297080;

	public static int ll_fans_count = 2131297081;

	public static int ll_filter_desc = 2131297082;

	public static int ll_group = 2131297083;

	public static int ll_group_query = 2131297084;

	public static int ll_hiv_prechild_header = 2131297085;

	public static int ll_hot = 2131297086;

	public static int ll_item_honor_more = 2131297087;

	public static int ll_jiangchi = 2131297088;

	public static int ll_like = 2131297089;

	public static int ll_modify = 2131297090;

	public static int ll_name = 2131297091;

	public static int ll_no_video = 2131297092;

	public static int ll_notice_head_group = 2131297093;

	public static int ll_now_issue = 2131297094;

	public static int ll_number_selection = 2131297095;

	public static int ll_praise_count = 2131297096;

	public static int ll_predetail_charge = 2131297097;

	public static int ll_predetail_pub = 2131297098;

	public static int ll_prediction_detail_badge = 2131297099;

	public static int ll_prediction_detail_collect = 2131297100;

	/**
	 * Its neighbours by name, ll_prediction_detail_collect (2131297100) and
	 * ll_prediction_inf_status (2131297101), differ by 1. So no value could sit between them and
	 * still rise in order. A lookup that takes field order as value order must treat this entry on
	 * its own.
	 */
	public static int ll_prediction_detail_honor = 2131298176;

	/**
	 * The rising sequence resumes here at 2131297101, one above ll_prediction_detail_collect. The
	 * entry just above lies outside the step.
	 */
	public static int ll_prediction_inf_status = 2131297101;

	public static int ll_prediction_lead_first = 2131297102;

	public static int ll_refresh_background = 2131297103;

	public static int ll_rootview = 2131297104;

	public static int ll_set_btn = 2131297105;

	public static int ll_share_layout = 2131297106;

	public static int ll_sign_layout = 2131297107;

	public static int ll_softkeyboard = 2131297108;

	public static int ll_text = 2131297109;

	public static int ll_title = 2131297110;

	public static int ll_title_container = 2131297111;

	public static int ll_to_attention = 2131297112;

	public static int ll_toolbox_bottom = 2131297113;

	public static int ll_toolbox_top = 2131297114;

	public static int ll_top = 2131297115;

	public static int ll_tujian_fragment_Recommend_cumulative = 2131297116;

	public static int ll_tv_add_friend = 2131297117;

	public static int ll_type_group = 2131297118;

	public static int loading = 2131297119;

	public static int loadingView = 2131297120;

	public static int loading_dialog_container = 2131297121;

	public static int loading_layout = 2131297122;

	public static int loading_more = 2131297123;

	public static int loading_status_view_common_layout = 2131297124;

	public static int loading_status_view_xlist = 2131297125;

	public static int loading_text = 2131297126;

	public static int loading_txt = 2131297127;

	public static int loading_view = 2131297128;

	public static int login = 2131297129;

	public static int logo = 2131297130;

	public static int logo_home = 2131297131;

	public static int logo_market = 2131297132;

	public static int logout = 2131297133;

	public static int logoutLayout = 2131297134;

	/**
	 * lottery is 2131297135, followed by the names with a capital next, lotteryAmount through
	 * lotteryView (2131297136 to 2131297142). Then the lottery_ names begin at 2131297143. Pairs
	 * such as lotteryName (138) and lottery_name (148), or lotteryResult (141) and lottery_result
	 * (153), are distinct fields with distinct values.
	 */
	public static int lottery = 2131297135;

	public static int lotteryAmount = 2131297136;

	public static int lotteryIssue = 2131297137;

	public static int lotteryName = 2131297138;

	public static int lotteryOpenDate = 2131297139;

	public static int lotteryPrize = 2131297140;

	public static int lotteryResult = 2131297141;

	public static int lotteryView = 2131297142;

	/**
	 * Each of the five base names here is followed directly by its _check name at base + 1: fifty
	 * 143/144, five_hundred 145/146, one_hundred 149/150, thirty 156/157, two_hundred 158/159
	 * (each + 2131297000). The base names sort by spelling, so fifty comes before five_hundred and
	 * thirty before two_hundred.
	 */
	public static int lottery_fifty = 2131297143;

	public static int lottery_fifty_check = 2131297144;

	public static int lottery_five_hundred = 2131297145;

	public static int lottery_five_hundred_check = 2131297146;

	public static int lottery_item_container = 2131297147;

	public static int lottery_name = 2131297148;

	public static int lottery_one_hundred = 2131297149;

	public static int lottery_one_hundred_check = 2131297150;

	public static int lottery_quest_detail_issue_et = 2131297151;

	public static int lottery_quest_detail_submit_query_btn = 2131297152;

	public static int lottery_result = 2131297153;

	public static int lottery_result_f3d = 2131297154;

	public static int lottery_result_normal = 2131297155;

	public static int lottery_thirty = 2131297156;

	public static int lottery_thirty_check = 2131297157;

	public static int lottery_two_hundred = 2131297158;

	public static int lottery_two_hundred_check = 2131297159;

	public static int lottery_type_container = 2131297160;

	public static int lottery_view = 2131297161;

	public static int louzhu = 2131297162;

	public static int lucky_layout = 2131297163;

	public static int lv_dialog_filter = 2131297164;

	public static int lv_userinfo_nickname = 2131297165;

	public static int lv_userinfo_noid = 2131297166;

	public static int lv_userinfo_phone = 2131297167;

	public static int lv_userinfo_pwd = 2131297168;

	public static int lv_userinfo_signature = 2131297169;

	public static int main_content = 2131297170;

	public static int mainframe_error_container_id = 2131297171;

	public static int mainframe_error_viewsub_id = 2131297172;

	public static int marqueeView = 2131297173;

	public static int master_free = 2131297175;

	public static int master_info = 2131297176;

	public static int master_issue_time = 2131297177;

	public static int master_name = 2131297178;

	public static int matrix = 2131297179;

	public static int maxBig = 2131297180;

	public static int maxKuaDu = 2131297181;

	public static int maxOdd = 2131297182;

	public static int maxSum = 2131297183;

	public static int medalContainer = 2131297184;

	public static int medalDes = 2131297185;

	public static int medalImage = 2131297186;

	public static int medalLayout = 2131297187;

	public static int medalRightIcon = 2131297188;

	public static int medalText = 2131297189;

	public static int medalTitle = 2131297190;

	/**
	 * medalTitle is 2131297190 and media_controller is 2131297192, so 2131297191 is skipped.
	 */
	public static int media_controller = 2131297192;

	public static int message = 2131297193;

	public static int messageInfoIcon = 2131297194;

	/**
	 * messageInfoIcon is 2131297194 and this field is 2131297196, skipping 2131297195. minBig
	 * follows at 2131297198, skipping 2131297197.
	 */
	public static int middle_circle_image_view = 2131297196;

	public static int minBig = 2131297198;

	public static int minKuaDu = 2131297199;

	public static int minOdd = 2131297200;

	public static int minSum = 2131297201;

	public static int money = 2131297203;

	public static int money_container = 2131297204;

	public static int moneygridview = 2131297205;

	/**
	 * moneygridview is 2131297205 and more is 2131297213, so the seven values 2131297206 to
	 * 2131297212 are skipped between these neighbours.
	 */
	public static int more = 2131297213;

	public static int movable_layout = 2131297214;

	public static int msg_tip_view = 2131297215;

	/**
	 * msg_tip_view is 2131297215 and munTextView is 2131297237, a step of 22. The 21 values
	 * 2131297216 to 2131297236 are skipped here.
	 */
	public static int munTextView = 2131297237;

	public static int my_commission = 2131297238;

	public static int my_description = 2131297239;

	public static int mycoin_layout = 2131297240;

	public static int mynums_list = 2131297241;

	public static int mynums_list_empty = 2131297242;

	public static int name = 2131297243;

	public static int name_time_layout = 2131297244;

	public static int name_withdraw_child = 2131297245;

	public static int news = 2131297248;

	public static int news_tip = 2131297249;

	public static int next = 2131297250;

	public static int nextImg = 2131297251;

	public static int next_btn = 2131297252;

	public static int next_open_time = 2131297253;

	public static int next_open_time2 = 2131297254;

	/**
	 * nick_name (2131297255), nickname (256) and nikeName (257) are three separate fields.
	 * nick_name precedes nickname because _ (95) < n (110), and both precede nikeName because c
	 * (99) < k (107).
	 */
	public static int nick_name = 2131297255;

	public static int nickname = 2131297256;

	public static int nikeName = 2131297257;

	public static int noDataDes = 2131297258;

	public static int no_detail_layout = 2131297260;

	public static int no_result = 2131297261;

	public static int no_result2 = 2131297262;

	public static int no_right = 2131297263;

	public static int no_set_password = 2131297264;

	public static int none = 2131297265;

	public static int notOpen = 2131297267;

	public static int note_number = 2131297268;

	public static int note_number_zu = 2131297269;

	public static int numIndicator = 2131297273;

	public static int numIndicatorInside = 2131297274;

	public static int numLayout = 2131297275;

	public static int num_txt = 2131297276;

	public static int number = 2131297277;

	public static int numberLayout = 2131297278;

	public static int numberTextView = 2131297279;

	public static int number_container = 2131297280;

	public static int number_selection = 2131297281;

	public static int numbers = 2131297282;

	public static int numbersLayout = 2131297283;

	public static int numbersRootLayout = 2131297284;

	public static int nums = 2131297285;

	public static int nums_layout = 2131297286;

	public static int nums_view = 2131297287;

	public static int numsview = 2131297288;

	public static int nv_item_prediction_information_ball_number = 2131297289;

	public static int ok = 2131297291;

	public static int ok_btn = 2131297292;

	public static int onDown = 2131297294;

	public static int onLongPress = 2131297295;

	public static int onMove = 2131297296;

	public static int open_lottery_container = 2131297297;

	public static int open_pool_text = 2131297298;

	public static int open_status = 2131297299;

	public static int open_time = 2131297300;

	public static int operation = 2131297301;

	public static int opt_btn = 2131297302;

	public static int opt_text = 2131297303;

	/**
	 * opt_text is 2131297303 and orderStatus is 2131297308, so 2131297304 to 2131297307 are
	 * skipped. orderStatus precedes order_by because S (83) is below the underscore.
	 */
	public static int orderStatus = 2131297308;

	public static int order_by = 2131297309;

	public static int order_name = 2131297310;

	public static int order_price = 2131297311;

	public static int order_tag = 2131297312;

	public static int ordered = 2131297313;

	/**
	 * ordered is 2131297313 and pageIndicator is 2131297317, so 2131297314 to 2131297316 are
	 * skipped.
	 */
	public static int pageIndicator = 2131297317;

	public static int page_close_btn = 2131297318;

	public static int page_header = 2131297319;

	public static int page_header_back_btn = 2131297320;

	public static int page_header_praise = 2131297321;

	public static int page_header_root = 2131297322;

	public static int page_header_setting = 2131297323;

	public static int page_header_title = 2131297324;

	public static int page_header_title_dou_sub = 2131297325;

	public static int page_header_title_layout = 2131297326;

	public static int page_header_top_rank = 2131297327;

	public static int page_header_trend = 2131297328;

	public static int pager = 2131297329;

	public static int pagerIndicator = 2131297330;

	public static int pailie3 = 2131297331;

	/**
	 * pailie3 is 2131297331 and parting_line2 is 2131297336, so 2131297332 to 2131297335 are
	 * skipped.
	 */
	public static int parting_line2 = 2131297336;

	public static int pass = 2131297337;

	public static int password = 2131297338;

	public static int passwordContainer = 2131297339;

	public static int password_new1 = 2131297340;

	public static int password_new2 = 2131297341;

	public static int password_new3 = 2131297342;

	public static int password_new4 = 2131297343;

	public static int password_old = 2131297344;

	public static int password_recover = 2131297345;

	public static int pay = 2131297347;

	public static int payalbe_list = 2131297348;

	public static int payicon = 2131297349;

	public static int pb_dialog_common_loading = 2131297350;

	public static int phone = 2131297353;

	public static int phoneTextView = 2131297354;

	public static int phone_recover = 2131297355;

	public static int photo_view = 2131297356;

	public static int plans_layout = 2131297358;

	public static int playing_method = 2131297359;

	public static int pool_container = 2131297360;

	public static int pool_container_line = 2131297361;

	public static int pool_container_line2 = 2131297362;

	public static int position_container = 2131297363;

	public static int position_icon = 2131297364;

	public static int positon = 2131297365;

	public static int pp_prediction_content = 2131297366;

	public static int pp_prediction_desc = 2131297367;

	public static int pp_prediction_mypre = 2131297368;

	public static int pp_prediction_publish = 2131297369;

	public static int pp_prediction_search = 2131297370;

	public static int pp_prediction_skill = 2131297371;

	public static int pre = 2131297372;

	public static int preCharge = 2131297373;

	public static int preDetailImg = 2131297374;

	public static int preImage = 2131297375;

	public static int preImg = 2131297376;

	public static int preIssue = 2131297377;

	public static int preTitle = 2131297378;

	public static int pre_btn = 2131297379;

	public static int pre_rankgrid_group = 2131297380;

	public static int predictContainer = 2131297381;

	public static int predictDes = 2131297382;

	public static int predictTitle = 2131297383;

	public static int predict_des = 2131297384;

	public static int predict_item = 2131297385;

	public static int predict_nums_container = 2131297386;

	public static int prediction = 2131297387;

	public static int prediction_detail_header = 2131297388;

	public static int prediction_newpub_ranking = 2131297389;

	public static int prediction_rankdetail_group = 2131297390;

	public static int predictionex = 2131297391;

	public static int previous = 2131297392;

	public static int previous_list = 2131297393;

	public static int price = 2131297394;

	public static int price_origin = 2131297395;

	public static int pridicthitcount_group = 2131297396;

	public static int pridicthitcount_title = 2131297397;

	public static int privilege = 2131297398;

	public static int proNameBottom = 2131297399;

	public static int proNameTop = 2131297400;

	public static int progBar = 2131297401;

	public static int progress_bar = 2131297402;

	public static int province = 2131297405;

	public static int publish_count = 2131297406;

	public static int publish_text = 2131297407;

	public static int publish_time = 2131297408;

	public static int qilecai = 2131297409;

	public static int qq = 2131297410;

	/**
	 * r0 to r9 run without a gap from 2131297411 to 2131297420, so rN equals 2131297411 + N for N
	 * from 0 to 9.
	 */
	public static int r0 = 2131297411;

	public static int r1 = 2131297412;

	public static int r2 = 2131297413;

	public static int r3 = 2131297414;

	public static int r4 = 2131297415;

	public static int r5 = 2131297416;

	public static int r6 = 2131297417;

	public static int r7 = 2131297418;

	public static int r8 = 2131297419;

	public static int r9 = 2131297420;

	public static int radio_hide = 2131297422;

	public static int radio_show = 2131297423;

	public static int rand_num_view = 2131297424;

	public static int rand_nums_layout = 2131297425;

	public static int rank_back_btn = 2131297426;

	public static int rank_des_btn = 2131297427;

	public static int rank_float = 2131297428;

	public static int rank_landing_app_bar_layout = 2131297429;

	public static int rank_landing_banner = 2131297430;

	public static int rb_doodle = 2131297431;

	public static int rb_mosaic = 2131297432;

	public static int rcToolbox = 2131297433;

	public static int rc_list = 2131297434;

	public static int rcv_list = 2131297435;

	public static int recharge_layout = 2131297436;

	public static int recommend_layout = 2131297437;

	public static int rectangle = 2131297438;

	public static int recyclerView = 2131297439;

	public static int recyclerViewWithLoading = 2131297440;

	public static int recyclerview_withloaddingview = 2131297441;

	public static int redContainer = 2131297442;

	public static int redCoolBall1 = 2131297443;

	public static int redCoolBall2 = 2131297444;

	public static int redCoolBall3 = 2131297445;

	public static int redCoolContainer = 2131297446;

	public static int redHotBall1 = 2131297447;

	public static int redHotBall2 = 2131297448;

	public static int redHotBall3 = 2131297449;

	public static int redHotContainer = 2131297450;

	public static int red_title_layout = 2131297451;

	public static int refreshBtn = 2131297452;

	public static int refresh_status_textview = 2131297453;

	public static int register = 2131297454;

	public static int remain = 2131297455;

	public static int repairtime = 2131297456;

	public static int replace = 2131297457;

	public static int report_btn = 2131297458;

	public static int result = 2131297459;

	public static int result_view = 2131297460;

	public static int results_layout = 2131297461;

	public static int rg_modes = 2131297462;

	/**
	 * right (2131297463), rightContainer (464) and right_icon (465) are consecutive. right_text is
	 * 2131297467, skipping 2131297466, and right_to_left follows at 468 because e < o.
	 */
	public static int right = 2131297463;

	public static int rightContainer = 2131297464;

	public static int right_icon = 2131297465;

	public static int right_text = 2131297467;

	public static int right_to_left = 2131297468;

	public static int rl = 2131297469;

	public static int rlHalfCircle = 2131297470;

	public static int rl_dot_group = 2131297471;

	public static int rl_grid_list = 2131297472;

	public static int rl_image = 2131297473;

	public static int rl_layout = 2131297474;

	public static int rl_look_old = 2131297475;

	public static int rl_myprediction_coins = 2131297476;

	public static int rl_myprediction_mycollection = 2131297477;

	public static int rl_myprediction_packages = 2131297478;

	public static int rl_myprediction_payhistory = 2131297479;

	public static int rl_myprediction_recentpreview = 2131297480;

	public static int rl_no_data = 2131297481;

	public static int rl_popupwindow = 2131297482;

	public static int rl_prediction_detail_reason = 2131297483;

	public static int rl_recommendeda_ad = 2131297484;

	public static int rl_setting = 2131297485;

	public static int rl_share = 2131297486;

	public static int rl_sign_view = 2131297487;

	public static int rl_splash = 2131297488;

	public static int rl_state = 2131297489;

	public static int rl_takephoto = 2131297490;

	public static int rl_title_bar = 2131297491;

	public static int rmb = 2131297492;

	public static int roa = 2131297493;

	public static int rock_view = 2131297494;

	public static int root = 2131297495;

	public static int row = 2131297497;

	public static int rvDiFangContainer = 2131297498;

	public static int rvQuanGuoContainer = 2131297499;

	public static int rv_banner = 2131297500;

	public static int rv_issue = 2131297501;

	public static int rv_local = 2131297502;

	public static int rv_nation = 2131297503;

	public static int rv_userinfo_head = 2131297504;

	public static int sale = 2131297505;

	public static int sale_img = 2131297506;

	public static int sale_lly = 2131297507;

	public static int save = 2131297508;

	public static int saveTextView = 2131297509;

	public static int save_btn = 2131297510;

	/**
	 * save_btn is 2131297510 and save_tv is 2131297513, so 2131297511 and 2131297512 are skipped.
	 */
	public static int save_tv = 2131297513;

	public static int scale_button = 2131297515;

	public static int score_name = 2131297516;

	public static int score_tag = 2131297517;

	/**
	 * score_tag is 2131297517 and this field is 2131297523, so 2131297518 to 2131297522 are
	 * skipped. scrollView_lottery_type precedes scroll_contents because V (86) is below the
	 * underscore (95).
	 */
	public static int scrollView_lottery_type = 2131297523;

	public static int scroll_contents = 2131297524;

	public static int scroll_hot = 2131297525;

	public static int scroll_layout = 2131297526;

	public static int scroll_view = 2131297527;

	public static int scrollable = 2131297528;

	public static int scrollview = 2131297529;

	/**
	 * scrollview is 2131297529 and search is 2131297530. After search, search_results_list jumps
	 * to 2131297539, skipping 2131297531 to 2131297538. search_text then skips 2131297540.
	 */
	public static int search = 2131297530;

	public static int search_results_list = 2131297539;

	public static int search_text = 2131297541;

	public static int second = 2131297543;

	public static int second_image_view = 2131297544;

	public static int section_name = 2131297545;

	public static int seekbar = 2131297546;

	public static int selectNum = 2131297547;

	public static int select_num_view = 2131297549;

	public static int selecting = 2131297551;

	public static int selection_blues_view = 2131297552;

	public static int selection_buy = 2131297553;

	public static int selection_copy = 2131297554;

	public static int selection_delete = 2131297555;

	public static int selection_reds_view = 2131297556;

	public static int selection_selectAll = 2131297557;

	public static int sellMoneyNum = 2131297558;

	public static int sellOutImage = 2131297559;

	public static int sell_money_text = 2131297560;

	public static int send_code = 2131297561;

	public static int send_tip = 2131297562;

	public static int set_btn = 2131297563;

	public static int set_tab_gone = 2131297564;

	public static int shadow = 2131297565;

	public static int shaking_btn = 2131297566;

	/**
	 * share (2131297567), shareBtn (568), shareContainer (569), shareLayout (570) and share_btn
	 * (571) are consecutive. shareBtn and share_btn are therefore separate values 3 apart.
	 */
	public static int share = 2131297567;

	public static int shareBtn = 2131297568;

	public static int shareContainer = 2131297569;

	public static int shareLayout = 2131297570;

	public static int share_btn = 2131297571;

	public static int share_qq = 2131297572;

	public static int share_qzone = 2131297573;

	public static int share_weibo = 2131297574;

	public static int share_weixin = 2131297575;

	public static int share_weixin_timeline = 2131297576;

	public static int shark = 2131297577;

	public static int shiji_container = 2131297578;

	/**
	 * shiji_container is 2131297578 and show_after is 2131297583, so 2131297579 to 2131297582 are
	 * skipped.
	 */
	public static int show_after = 2131297583;

	public static int show_before = 2131297584;

	public static int show_open_nums = 2131297585;

	public static int show_pw = 2131297586;

	public static int show_pw_img = 2131297587;

	public static int show_taocan = 2131297588;

	public static int show_tip = 2131297589;

	public static int signDayContainer1 = 2131297590;

	public static int sign_days = 2131297591;

	public static int sign_dot = 2131297592;

	public static int sign_dot_selected = 2131297593;

	public static int sign_progress = 2131297594;

	public static int slide = 2131297596;

	public static int slideLeft = 2131297597;

	public static int slideRight = 2131297598;

	public static int slogan = 2131297599;

	public static int small_circle_image_view = 2131297601;

	public static int smooth_app_bar_layout = 2131297602;

	public static int social_introduce = 2131297607;

	public static int spare = 2131297609;

	public static int spare_right = 2131297610;

	public static int sq_view = 2131297614;

	/**
	 * sq_view is 2131297614 and ssq is 2131297618, so 2131297615 to 2131297617 are skipped.
	 * ssq_dlt_detail and ssq_dlt_layout follow at 619 and 620.
	 */
	public static int ssq = 2131297618;

	public static int ssq_dlt_detail = 2131297619;

	public static int ssq_dlt_layout = 2131297620;

	public static int star = 2131297622;

	public static int stateContainer = 2131297624;

	public static int stateLayout = 2131297625;

	public static int state_current = 2131297626;

	public static int state_default = 2131297627;

	public static int state_opeartion = 2131297628;

	public static int state_origin = 2131297629;

	public static int state_temp = 2131297630;

	public static int state_thumb = 2131297631;

	public static int state_touch_down = 2131297632;

	public static int state_touch_drag = 2131297633;

	public static int state_touch_scale_rotate = 2131297634;

	public static int state_withdraw_child = 2131297635;

	public static int status = 2131297636;

	public static int sub = 2131297640;

	public static int subBody = 2131297641;

	public static int sub_filter_container = 2131297642;

	public static int sub_text = 2131297643;

	public static int submit = 2131297645;

	public static int submit_password = 2131297647;

	public static int submit_phone = 2131297648;

	public static int subscribe = 2131297649;

	public static int subtitle = 2131297650;

	/**
	 * Its value is 2131297651, one above subtitle (2131297650). tabLayout follows at 2131297652.
	 */
	public static int t1 = 2131297651;

	public static int tabLayout = 2131297652;

	public static int tabLayout_view = 2131297653;

	public static int tab_layout = 2131297655;

	public static int tab_list = 2131297656;

	public static int tab_pager = 2131297657;

	public static int tab_strip = 2131297658;

	public static int tabs = 2131297659;

	/**
	 * tag is 2131297660 and tags is 2131297669, so the eight values 2131297661 to 2131297668 are
	 * skipped. tag comes first as a prefix of tags.
	 */
	public static int tag = 2131297660;

	public static int tags = 2131297669;

	public static int tenTextView = 2131297670;

	/**
	 * text is 2131297673 and textView is 2131297679, so 2131297674 to 2131297678 are skipped.
	 */
	public static int text = 2131297673;

	public static int textView = 2131297679;

	public static int textView3 = 2131297680;

	public static int textView4 = 2131297681;

	public static int textView5 = 2131297682;

	public static int text_alert = 2131297683;

	public static int text_caibi = 2131297684;

	public static int text_content = 2131297685;

	public static int text_count = 2131297686;

	public static int text_desc = 2131297687;

	public static int text_desc_click = 2131297688;

	public static int text_jifen = 2131297691;

	public static int text_phone = 2131297692;

	public static int text_rmb = 2131297693;

	public static int text_title = 2131297694;

	public static int text_type = 2131297695;

	public static int text_view = 2131297696;

	public static int text_wait = 2131297697;

	/**
	 * text_wait is 2131297697 and third_image_view is 2131297701, so 2131297698 to 2131297700 are
	 * skipped.
	 */
	public static int third_image_view = 2131297701;

	public static int thirty_txt = 2131297702;

	public static int time = 2131297703;

	public static int timeLineSpace = 2131297704;

	public static int time_group = 2131297705;

	public static int time_withdraw_child = 2131297706;

	public static int times = 2131297708;

	public static int times_left = 2131297709;

	public static int tip = 2131297710;

	public static int tip_number = 2131297711;

	public static int tip_recycler_view_layout_list = 2131297712;

	public static int tip_recycler_view_layout_txt = 2131297713;

	/**
	 * title is 2131297714 and titleTextView is 2131297716, so 2131297715 is skipped. title_view
	 * (2131297722) and titleView (2131297717) are distinct.
	 */
	public static int title = 2131297714;

	public static int titleTextView = 2131297716;

	public static int titleView = 2131297717;

	public static int title_layout = 2131297718;

	public static int title_lottery = 2131297719;

	public static int title_part = 2131297720;

	public static int title_view = 2131297722;

	public static int title_view_id = 2131297723;

	public static int tl_previous_forecast_head = 2131297724;

	public static int toDetailImage = 2131297725;

	public static int to_see_trend_view_line = 2131297726;

	public static int to_set_password = 2131297727;

	public static int toast_text = 2131297728;

	public static int toggle = 2131297729;

	public static int toggle_chonghao = 2131297730;

	public static int toggle_datastatistics = 2131297731;

	public static int toggle_miss = 2131297732;

	public static int toggle_need_scale = 2131297733;

	public static int toggle_showN = 2131297734;

	public static int toggle_support_horizontal = 2131297735;

	public static int toggle_xuanhao = 2131297736;

	public static int tools = 2131297737;

	public static int top = 2131297738;

	public static int topView = 2131297740;

	public static int top_layout = 2131297741;

	public static int top_navigationbar = 2131297742;

	public static int top_tag = 2131297743;

	public static int top_to_bottom = 2131297744;

	public static int topbar = 2131297745;

	public static int touch_area = 2131297746;

	/**
	 * touch_area is 2131297746 and trend is 2131297753, so the six values 2131297747 to 2131297752
	 * are skipped.
	 */
	public static int trend = 2131297753;

	public static int trendBtn = 2131297754;

	public static int trend_2ll = 2131297755;

	public static int trend_item_img = 2131297756;

	public static int trend_item_tv = 2131297757;

	public static int trend_list_gridView = 2131297758;

	public static int trend_to_see_more = 2131297759;

	public static int trendview = 2131297760;

	public static int triangle = 2131297761;

	public static int turn_button = 2131297762;

	/**
	 * tv1 (2131297763) precedes tvBetting (2131297764) because 1 (49) is below B (66). The names
	 * with a capital after tv run to tvTitle at 2131297791.
	 */
	public static int tv1 = 2131297763;

	public static int tvBetting = 2131297764;

	public static int tvBigData = 2131297765;

	public static int tvButton = 2131297766;

	public static int tvCopyNumberSendShopKeeper = 2131297767;

	public static int tvCountDown = 2131297768;

	public static int tvDesc = 2131297769;

	public static int tvDescribe = 2131297770;

	public static int tvDetail = 2131297771;

	public static int tvDiaryDate = 2131297772;

	public static int tvDiaryMoney = 2131297773;

	public static int tvEmpty = 2131297774;

	public static int tvFeedBack = 2131297775;

	public static int tvFindLottery = 2131297776;

	public static int tvHitMoney = 2131297777;

	public static int tvIssue = 2131297778;

	public static int tvLottery = 2131297779;

	public static int tvLotteryArea = 2131297780;

	public static int tvMoreDiFang = 2131297781;

	public static int tvMoreQuango = 2131297782;

	public static int tvName = 2131297783;

	public static int tvNums = 2131297784;

	public static int tvQr = 2131297785;

	public static int tvSaveQr = 2131297786;

	public static int tvShopkeeperName = 2131297787;

	public static int tvShopkeeperSaveQr = 2131297788;

	public static int tvTicketIssue = 2131297789;

	public static int tvTicketTrend = 2131297790;

	public static int tvTitle = 2131297791;

	/**
	 * tv_ac_title (2131297792) follows tvTitle (2131297791) directly, because every capital sorts
	 * below the underscore. So the whole tv_ run, up to tv_win at 2131297949, comes after the
	 * capital run.
	 */
	public static int tv_ac_title = 2131297792;

	public static int tv_account = 2131297793;

	public static int tv_activity_left_text = 2131297794;

	public static int tv_activity_right_text = 2131297795;

	public static int tv_activity_title = 2131297796;

	public static int tv_after = 2131297797;

	public static int tv_amount = 2131297798;

	public static int tv_attention_bottom = 2131297799;

	public static int tv_attention_top = 2131297800;

	public static int tv_avail = 2131297801;

	public static int tv_award = 2131297802;

	public static int tv_ball = 2131297803;

	public static int tv_before = 2131297804;

	public static int tv_buy_presingle_basic_charge = 2131297805;

	public static int tv_buy_presingle_m_detail = 2131297806;

	public static int tv_buy_presingle_price_detail = 2131297807;

	public static int tv_buy_presingle_switch = 2131297808;

	public static int tv_buy_presingle_w_detail = 2131297809;

	public static int tv_cancel = 2131297810;

	public static int tv_clip_reset = 2131297811;

	public static int tv_comment = 2131297812;

	public static int tv_compile_number = 2131297813;

	public static int tv_confirm = 2131297814;

	public static int tv_contact_account = 2131297815;

	public static int tv_contact_message = 2131297816;

	public static int tv_contact_title = 2131297817;

	public static int tv_content = 2131297818;

	public static int tv_copy_btn = 2131297819;

	public static int tv_copy_number_selection = 2131297820;

	public static int tv_count = 2131297821;

	public static int tv_data = 2131297822;

	public static int tv_day = 2131297823;

	public static int tv_delete_number_selection = 2131297824;

	public static int tv_des = 2131297825;

	public static int tv_desc = 2131297826;

	public static int tv_detail_ad = 2131297827;

	public static int tv_dialog_filter = 2131297828;

	public static int tv_dialog_honor_more_num = 2131297829;

	public static int tv_dialog_launch_weixin_title = 2131297830;

	public static int tv_dna_btn = 2131297831;

	public static int tv_dna_number_selection = 2131297832;

	public static int tv_done = 2131297833;

	public static int tv_empty = 2131297834;

	public static int tv_error = 2131297835;

	public static int tv_error_delete = 2131297836;

	public static int tv_error_edit = 2131297837;

	public static int tv_experts_prediction_win_number = 2131297838;

	public static int tv_failed_first_text = 2131297839;

	public static int tv_failed_second_text = 2131297840;

	public static int tv_fans_count = 2131297841;

	public static int tv_feedback_open_weixin = 2131297842;

	public static int tv_grid_name = 2131297843;

	public static int tv_hint = 2131297844;

	public static int tv_hint_num = 2131297845;

	public static int tv_hour = 2131297846;

	public static int tv_idcard = 2131297847;

	public static int tv_info = 2131297848;

	public static int tv_issue = 2131297849;

	public static int tv_item_config = 2131297850;

	public static int tv_item_current_forecast = 2131297851;

	public static int tv_item_current_forecast_ball_number = 2131297852;

	public static int tv_item_current_forecast_content = 2131297853;

	public static int tv_item_current_forecast_issue = 2131297854;

	public static int tv_item_current_forecast_issue_content = 2131297855;

	public static int tv_item_current_forecast_month = 2131297856;

	public static int tv_item_current_forecast_name = 2131297857;

	public static int tv_item_current_forecast_num = 2131297858;

	public static int tv_item_current_forecast_rank = 2131297859;

	public static int tv_item_current_forecast_week = 2131297860;

	public static int tv_item_current_forecast_win = 2131297861;

	public static int tv_item_item_honor_content = 2131297862;

	public static int tv_item_item_honor_more = 2131297863;

	public static int tv_item_prediction_information_ball_number = 2131297864;

	public static int tv_item_prediction_information_issue = 2131297865;

	public static int tv_item_prediction_information_name = 2131297866;

	public static int tv_item_prediction_information_number = 2131297867;

	public static int tv_item_prediction_information_status = 2131297868;

	public static int tv_itemwhere_salecount = 2131297869;

	public static int tv_like_count = 2131297870;

	public static int tv_look_example = 2131297871;

	public static int tv_look_old = 2131297872;

	public static int tv_look_trend = 2131297873;

	public static int tv_look_video = 2131297874;

	public static int tv_message = 2131297875;

	public static int tv_message_notice = 2131297876;

	public static int tv_minute = 2131297877;

	public static int tv_modify = 2131297878;

	public static int tv_more = 2131297879;

	public static int tv_myprediction_coins = 2131297880;

	public static int tv_myprediction_mycollection = 2131297881;

	public static int tv_myprediction_packages = 2131297882;

	public static int tv_myprediction_recent_preview = 2131297883;

	public static int tv_myprediction_to_recharge = 2131297884;

	public static int tv_name = 2131297885;

	public static int tv_name_key = 2131297886;

	public static int tv_name_value = 2131297887;

	public static int tv_next = 2131297888;

	public static int tv_no = 2131297889;

	public static int tv_notice_header_name = 2131297890;

	public static int tv_ok = 2131297891;

	public static int tv_person_picture_type = 2131297892;

	public static int tv_pervious = 2131297893;

	public static int tv_picture_status = 2131297894;

	public static int tv_praise_count = 2131297895;

	public static int tv_prechild_dedc = 2131297896;

	public static int tv_prechild_look = 2131297897;

	public static int tv_prechild_masterachievement = 2131297898;

	public static int tv_prechild_notice = 2131297899;

	public static int tv_prechild_publish = 2131297900;

	public static int tv_prechild_rankinglist = 2131297901;

	public static int tv_prechild_serial = 2131297902;

	public static int tv_prechild_title = 2131297903;

	public static int tv_prediction_detail = 2131297904;

	public static int tv_prediction_detail_collect = 2131297905;

	public static int tv_prediction_detail_more = 2131297906;

	public static int tv_prediction_detail_name = 2131297907;

	public static int tv_prediction_detail_no_win = 2131297908;

	public static int tv_prediction_detail_read_collect = 2131297909;

	public static int tv_prediction_detail_read_number = 2131297910;

	public static int tv_prediction_detail_reason = 2131297911;

	public static int tv_prediction_lead_next = 2131297912;

	public static int tv_prediction_notice_rank = 2131297913;

	public static int tv_predictionnuewpub_count = 2131297914;

	public static int tv_predictionnuewpub_look = 2131297915;

	public static int tv_predictionrankdetail_rankchange = 2131297916;

	public static int tv_previous = 2131297917;

	public static int tv_probability = 2131297918;

	public static int tv_publish_time = 2131297919;

	public static int tv_qr = 2131297920;

	public static int tv_recommendeda_ward = 2131297921;

	public static int tv_refund_item_rightbottom = 2131297922;

	public static int tv_refund_item_righttop = 2131297923;

	public static int tv_refund_tag = 2131297924;

	public static int tv_rep = 2131297925;

	public static int tv_reply = 2131297926;

	public static int tv_return = 2131297927;

	public static int tv_runlottery_list = 2131297928;

	public static int tv_save_btn = 2131297929;

	public static int tv_save_number_selection = 2131297930;

	public static int tv_score_count = 2131297931;

	public static int tv_second = 2131297932;

	public static int tv_select_number = 2131297933;

	public static int tv_shrink = 2131297934;

	public static int tv_shrink_picture = 2131297935;

	public static int tv_standby_content = 2131297936;

	public static int tv_status = 2131297937;

	public static int tv_text_hint = 2131297938;

	public static int tv_time = 2131297939;

	public static int tv_title = 2131297940;

	public static int tv_toast_name = 2131297941;

	public static int tv_toast_text = 2131297942;

	public static int tv_tuijian_fragment_time_user = 2131297943;

	public static int tv_type = 2131297944;

	public static int tv_type2 = 2131297945;

	public static int tv_typedesc = 2131297946;

	public static int tv_typename = 2131297947;

	public static int tv_user_name = 2131297948;

	public static int tv_win = 2131297949;

	public static int txt = 2131297950;

	/**
	 * txt is 2131297950 and underline is 2131297952, skipping 2131297951. unwin is 2131297955,
	 * skipping 2131297953 and 2131297954.
	 */
	public static int underline = 2131297952;

	public static int unwin = 2131297955;

	public static int update_content_tv = 2131297957;

	public static int ups = 2131297958;

	public static int userLevel = 2131297960;

	public static int userLevelDetail = 2131297961;

	public static int userName = 2131297962;

	public static int username = 2131297963;

	public static int userzone = 2131297964;

	/**
	 * Its value is 2131297965, one above userzone (2131297964). vcode follows at 2131297966.
	 */
	public static int v = 2131297965;

	public static int vcode = 2131297966;

	public static int verificationCode = 2131297967;

	public static int verificationContainer = 2131297968;

	public static int verifyCodeContainer = 2131297969;

	public static int version = 2131297970;

	public static int videoView = 2131297971;

	public static int video_container = 2131297972;

	public static int video_layout = 2131297973;

	public static int view = 2131297974;

	public static int view2 = 2131297975;

	public static int view3 = 2131297976;

	public static int viewContainer = 2131297977;

	public static int viewHolder = 2131297978;

	public static int viewPager = 2131297979;

	public static int view_fis = 2131297980;

	public static int view_image_watcher = 2131297981;

	public static int view_item_prediction_information = 2131297982;

	public static int view_line = 2131297983;

	public static int view_nums_btn = 2131297984;

	/**
	 * view_nums_btn is 2131297984 and view_pager is 2131297986, so 2131297985 is skipped.
	 * viewPager (2131297979) is a separate field.
	 */
	public static int view_pager = 2131297986;

	public static int view_root = 2131297987;

	public static int view_sec = 2131297988;

	public static int view_shrink = 2131297989;

	public static int view_status = 2131297990;

	public static int view_status_bar = 2131297991;

	public static int view_trend = 2131297992;

	public static int viewpager = 2131297993;

	public static int views = 2131297994;

	public static int vip = 2131297995;

	/**
	 * vip is 2131297995 and this field is 2131297997, so 2131297996 is skipped.
	 */
	public static int vocabulary_nested_scroll = 2131297997;

	public static int vp_previous_forecast = 2131297998;

	public static int vs_op = 2131297999;

	public static int vs_op_sub = 2131298000;

	public static int web_parent_layout_id = 2131298001;

	public static int webview = 2131298002;

	public static int wechat = 2131298003;

	public static int week = 2131298004;

	public static int well = 2131298005;

	public static int well_right = 2131298006;

	public static int whole = 2131298007;

	public static int win_desc_img = 2131298008;

	public static int win_desc_img_zu = 2131298009;

	public static int win_group = 2131298010;

	public static int win_lly = 2131298011;

	public static int win_lly_zu = 2131298012;

	public static int win_tv = 2131298013;

	public static int win_tv_zu = 2131298014;

	public static int win_where_lly = 2131298015;

	public static int win_where_rv = 2131298016;

	public static int winner_detail = 2131298017;

	/**
	 * winner_detail is 2131298017 and this field is 2131298019, skipping 2131298018. wrap_content
	 * follows at 2131298021, skipping 2131298020.
	 */
	public static int withdrawing_withdraw_detail = 2131298019;

	public static int wrap_content = 2131298021;

	public static int wrapper = 2131298022;

	public static int wx_friend = 2131298023;

	/**
	 * xLoadingView (2131298024), xRecyclerView (025) and xRecyclerViewWithLoading (026) precede
	 * xiaoliang (027) because capitals sort below lowercase. xrecycle_list (028) precedes
	 * xrv_current_forecast (029) because e < v.
	 */
	public static int xLoadingView = 2131298024;

	public static int xRecyclerView = 2131298025;

	public static int xRecyclerViewWithLoading = 2131298026;

	public static int xiaoliang = 2131298027;

	public static int xrecycle_list = 2131298028;

	public static int xrv_current_forecast = 2131298029;

	public static int xrv_honor_more = 2131298030;

	public static int xrv_prediction_information = 2131298031;

	public static int xuanhao = 2131298032;

	/**
	 * xuanhao is 2131298032 and yearOfAge is 2131298034, so 2131298033 is skipped.
	 */
	public static int yearOfAge = 2131298034;

	public static int zhezhao = 2131298035;

	/**
	 * zone1 to zone4 are consecutive, 2131298036 to 2131298039. zone4 holds the largest value in
	 * this class after ll_prediction_detail_honor.
	 */
	public static int zone1 = 2131298036;

	public static int zone2 = 2131298037;

	public static int zone3 = 2131298038;

	/**
	 * ll_prediction_detail_honor (2131298176) exceeds this value, 2131298039, by 137.
	 */
	public static int zone4 = 2131298039;
}
