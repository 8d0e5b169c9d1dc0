/*
 * Names the view identifiers used to find widgets in inflated layouts; each is a static final int
 * set from a literal, so the compiler copies the value into every class that reads it, and a
 * changed number reaches only code compiled again. Values rise with the ASCII order of the names,
 * where uppercase letters sort below '_' and '_' below lowercase, which explains several orderings
 * below; they are not one dense range.
 */
package com.evdador.adextraction;

/**
 * Holds only static constants; each int is matched against the ids carried by views, so the value,
 * not the field name, is what a lookup compares.
 */
public final class R$id {
  /**
   * 2131230783, then action_search at 2131230790; gaps like this one occur throughout, so no id
   * can be derived from its neighbour.
   */
  public static final int action_help = 2131230783;

  public static final int action_search = 2131230790;

  public static final int action_sort = 2131230791;

  public static final int aggree_view = 2131230796;

  public static final int animation_view = 2131230803;

  public static final int appbar = 2131230804;

  /**
   * 2131230808, and audioEffect_view at 2131230809, come before audio_accompany_view at 2131230810
   * because 'E' is below '_' in ASCII.
   */
  public static final int audioEffect = 2131230808;

  public static final int audioEffect_view = 2131230809;

  /**
   * Opens a gap-free run to audio_volume_view at 2131230827, one value per audio_ name in sorted
   * order.
   */
  public static final int audio_accompany_view = 2131230810;

  public static final int audio_add = 2131230811;

  public static final int audio_compress_view = 2131230812;

  public static final int audio_cut_view = 2131230813;

  public static final int audio_delet_view = 2131230814;

  public static final int audio_denoise_view = 2131230815;

  public static final int audio_edit_view = 2131230816;

  public static final int audio_extract_view = 2131230817;

  public static final int audio_fade_view = 2131230818;

  public static final int audio_format_view = 2131230819;

  public static final int audio_info_view = 2131230820;

  public static final int audio_merge_view = 2131230821;

  public static final int audio_mix_view = 2131230822;

  public static final int audio_record_view = 2131230823;

  public static final int audio_rename_view = 2131230824;

  public static final int audio_share_view = 2131230825;

  public static final int audio_speed_view = 2131230826;

  public static final int audio_volume_view = 2131230827;

  public static final int avi = 2131230832;

  public static final int banner_view = 2131230833;

  public static final int bg_view = 2131230838;

  public static final int bottom_view = 2131230841;

  public static final int btn_daily_tasks = 2131230843;

  public static final int btn_favorable_comment = 2131230844;

  /**
   * 2131230845, immediately below btn_sign_y, as a name sorts before any longer name it begins.
   */
  public static final int btn_sign = 2131230845;

  public static final int btn_sign_y = 2131230846;

  public static final int buy_vip = 2131230848;

  public static final int cb_alarm = 2131230850;

  public static final int cb_notify = 2131230851;

  public static final int cb_ring = 2131230852;

  public static final int channel_view = 2131230858;

  public static final int close_view = 2131230872;

  public static final int collapsing_toolbar = 2131230874;

  public static final int content = 2131230878;

  public static final int cut_view = 2131230887;

  public static final int denoise_group = 2131230895;

  public static final int details_view = 2131230901;

  /**
   * dialog_cancel, dialog_confirm and dialog_title take 2131230903 to 2131230905.
   */
  public static final int dialog_cancel = 2131230903;

  public static final int dialog_confirm = 2131230904;

  public static final int dialog_title = 2131230905;

  public static final int edit_view = 2131230923;

  public static final int effect_recycler_view = 2131230924;

  /**
   * epv_1 to epv_3 take 2131230930 to 2131230932 in the order of their digit.
   */
  public static final int epv_1 = 2131230930;

  public static final int epv_2 = 2131230931;

  public static final int epv_3 = 2131230932;

  public static final int et_name = 2131230933;

  public static final int et_search = 2131230934;

  /**
   * 2131230938; fade_in_seek_bar and fade_out_seek_bar follow at 2131230940 and 2131230941.
   */
  public static final int fab = 2131230938;

  public static final int fade_in_seek_bar = 2131230940;

  public static final int fade_out_seek_bar = 2131230941;

  public static final int format_recycler_view = 2131230951;

  public static final int format_view = 2131230952;

  public static final int frame_layout = 2131230954;

  public static final int header_icons = 2131230964;

  public static final int im_b = 2131230976;

  /**
   * 2131230977; iv_close at 2131231003 and close_view at 2131230872 are separate ids, so a lookup
   * must use the field that matches the id set on the view.
   */
  public static final int im_close = 2131230977;

  public static final int im_pitch_add = 2131230978;

  public static final int im_pitch_reduce = 2131230979;

  public static final int im_tempo_add = 2131230980;

  public static final int im_tempo_reduce = 2131230981;

  public static final int im_volume_add = 2131230982;

  public static final int im_volume_reduce = 2131230983;

  /**
   * 2131230984, with image_view next at 2131230985; image sorts after im_close and the other im_
   * names because '_' is below 'a'.
   */
  public static final int image = 2131230984;

  public static final int image_view = 2131230985;

  public static final int item_mic = 2131230995;

  public static final int item_mix = 2131230996;

  public static final int item_system = 2131230997;

  /**
   * Starts a run of 30 iv_ fields, 2131230999 to 2131231028, one apart with no gaps, ending at
   * iv_vip_logo.
   */
  public static final int iv_add = 2131230999;

  public static final int iv_app = 2131231000;

  public static final int iv_audio_background = 2131231001;

  public static final int iv_audio_play = 2131231002;

  public static final int iv_close = 2131231003;

  public static final int iv_end_time_add = 2131231004;

  public static final int iv_end_time_reduce = 2131231005;

  public static final int iv_fadein_add = 2131231006;

  public static final int iv_fadein_reduce = 2131231007;

  public static final int iv_fadeout_add = 2131231008;

  public static final int iv_fadeout_reduce = 2131231009;

  public static final int iv_media_cover = 2131231010;

  public static final int iv_media_play = 2131231011;

  public static final int iv_mine = 2131231012;

  public static final int iv_play = 2131231013;

  public static final int iv_reduce = 2131231014;

  public static final int iv_refresh = 2131231015;

  public static final int iv_search_close = 2131231016;

  public static final int iv_select = 2131231017;

  public static final int iv_setting_other = 2131231018;

  public static final int iv_sort_date = 2131231019;

  public static final int iv_sort_duration = 2131231020;

  public static final int iv_sort_name = 2131231021;

  public static final int iv_sort_size = 2131231022;

  public static final int iv_start_time_add = 2131231023;

  public static final int iv_start_time_reduce = 2131231024;

  public static final int iv_title = 2131231025;

  public static final int iv_user = 2131231026;

  public static final int iv_vip = 2131231027;

  public static final int iv_vip_logo = 2131231028;

  public static final int line_logoff = 2131231038;

  public static final int line_logout = 2131231039;

  /**
   * 2131231049 puts it after line_logout and ahead of media_delet (2131231070) because 'R' is
   * below 'e'; mixed-case names are ordered by character code, not alphabetically ignoring case.
   */
  public static final int mRecyclerView = 2131231049;

  /**
   * media_delet to media_share take 2131231070 to 2131231074, with media_recycler_view at
   * 2131231071 among them by name order.
   */
  public static final int media_delet = 2131231070;

  public static final int media_recycler_view = 2131231071;

  public static final int media_rename = 2131231072;

  public static final int media_ring = 2131231073;

  public static final int media_share = 2131231074;

  /**
   * The 13 mine_ fields fill 2131231077 to 2131231089 without a gap.
   */
  public static final int mine_agreement_view = 2131231077;

  public static final int mine_feedback_view = 2131231078;

  public static final int mine_kefu_view = 2131231079;

  public static final int mine_logoff_view = 2131231080;

  public static final int mine_logout_view = 2131231081;

  public static final int mine_measure_view = 2131231082;

  public static final int mine_privacy_view = 2131231083;

  public static final int mine_review_view = 2131231084;

  public static final int mine_revoke_view = 2131231085;

  public static final int mine_reward_view = 2131231086;

  public static final int mine_setting_view = 2131231087;

  public static final int mine_share_view = 2131231088;

  public static final int mine_work_view = 2131231089;

  public static final int mode_select = 2131231091;

  public static final int mode_select_un = 2131231092;

  public static final int more_param_card = 2131231099;

  public static final int more_param_header = 2131231100;

  public static final int more_param_view = 2131231101;

  public static final int option_container = 2131231145;

  public static final int other_setting_view = 2131231146;

  /**
   * pay_ali, pay_view and pay_wx run 2131231159 to 2131231161.
   */
  public static final int pay_ali = 2131231159;

  public static final int pay_view = 2131231160;

  public static final int pay_wx = 2131231161;

  /**
   * 2131231164 precedes pitchSeekBar at 2131231166, since 'h' is below 'i'; the case of later
   * letters plays no part here.
   */
  public static final int phoneNumber = 2131231164;

  public static final int pitchSeekBar = 2131231166;

  public static final int play_view = 2131231167;

  public static final int price_recycler_view = 2131231171;

  public static final int price_view = 2131231172;

  public static final int quality_view = 2131231175;

  public static final int range_slider = 2131231178;

  /**
   * rb_light, rb_mid and rb_strong take 2131231180 to 2131231182, ordered by name.
   */
  public static final int rb_light = 2131231180;

  public static final int rb_mid = 2131231181;

  public static final int rb_strong = 2131231182;

  public static final int read_view = 2131231183;

  public static final int record_mode_view = 2131231184;

  public static final int record_time_view = 2131231185;

  public static final int refresh_view = 2131231188;

  public static final int rg_ring_select = 2131231190;

  public static final int rl_daily_tasks = 2131231196;

  public static final int rl_item = 2131231197;

  public static final int sample_view = 2131231200;

  public static final int save_view = 2131231203;

  public static final int scroll_view = 2131231211;

  public static final int search_view = 2131231222;

  /**
   * 2131231224, then seekBar_volume 2131231225, then seekbar_audio_step 2131231226: 'B' is below
   * 'b', so both seekBar names come first.
   */
  public static final int seekBar = 2131231224;

  public static final int seekBar_volume = 2131231225;

  public static final int seekbar_audio_step = 2131231226;

  public static final int seekbar_audio_volume = 2131231227;

  public static final int select_bar = 2131231228;

  public static final int select_bit_rate = 2131231229;

  public static final int select_sampling_rate = 2131231231;

  /**
   * 2131231233 follows select_sampling_rate (2131231231) because '_' is below 'e'; no field here
   * holds 2131231232, the value between them.
   */
  public static final int selectedView = 2131231233;

  public static final int shared_qq = 2131231235;

  public static final int shared_qq_zone = 2131231236;

  public static final int shared_wx = 2131231237;

  public static final int shared_wx_friend = 2131231238;

  public static final int sign_view = 2131231243;

  public static final int sing_recyclerView = 2131231245;

  /**
   * The four sort_ ids run 2131231252 to 2131231255 in name order: date, duration, name, size.
   */
  public static final int sort_date_view = 2131231252;

  public static final int sort_duration_view = 2131231253;

  public static final int sort_name_view = 2131231254;

  public static final int sort_size_view = 2131231255;

  public static final int speed_seek_bar = 2131231258;

  public static final int splash_container = 2131231259;

  public static final int start_time_view = 2131231273;

  public static final int starttext = 2131231274;

  public static final int submit = 2131231280;

  public static final int task_recyclerview = 2131231298;

  public static final int tempoSeekBar = 2131231299;

  /**
   * 2131231307 places it ahead of the text_input_ names starting at 2131231313, because 'I' is
   * below '_'.
   */
  public static final int textInputImg = 2131231307;

  public static final int text_input_album = 2131231313;

  public static final int text_input_artist = 2131231314;

  public static final int text_input_composer = 2131231315;

  public static final int text_input_disc = 2131231316;

  /**
   * 2131231319, three above text_input_disc; the text_input_layout_ fields (2131231320 to
   * 2131231327) come next because 'g' is below 'l', and text_input_title follows at 2131231329.
   */
  public static final int text_input_genre = 2131231319;

  public static final int text_input_layout_album = 2131231320;

  public static final int text_input_layout_artist = 2131231321;

  public static final int text_input_layout_composer = 2131231322;

  public static final int text_input_layout_disc = 2131231323;

  public static final int text_input_layout_genre = 2131231324;

  public static final int text_input_layout_title = 2131231325;

  public static final int text_input_layout_track = 2131231326;

  public static final int text_input_layout_years = 2131231327;

  public static final int text_input_title = 2131231329;

  public static final int text_input_track = 2131231330;

  public static final int text_input_years = 2131231331;

  /**
   * timeAdd, timeAddWrite, timeSub and timeSubWrite occupy 2131231339 to 2131231342 in that order.
   */
  public static final int timeAdd = 2131231339;

  public static final int timeAddWrite = 2131231340;

  public static final int timeSub = 2131231341;

  public static final int timeSubWrite = 2131231342;

  public static final int tip_view = 2131231343;

  public static final int title_view = 2131231347;

  public static final int toolbar = 2131231349;

  /**
   * Opens the tv_ fields at 2131231361; they end with tv_wx_login at 2131231461.
   */
  public static final int tv_agrrment = 2131231361;

  public static final int tv_all_select = 2131231362;

  public static final int tv_all_time = 2131231363;

  public static final int tv_app_info = 2131231364;

  public static final int tv_app_name = 2131231365;

  public static final int tv_audio = 2131231366;

  public static final int tv_audio_details = 2131231367;

  public static final int tv_audio_name = 2131231368;

  public static final int tv_audio_position = 2131231369;

  public static final int tv_audio_size = 2131231370;

  public static final int tv_audio_step = 2131231371;

  public static final int tv_audio_volume = 2131231372;

  public static final int tv_auto_adjust = 2131231373;

  /**
   * 2131231374, between tv_auto_adjust and tv_cancel; the uppercase 'R' has no effect because the
   * names already differ at 'b' against 'a' and 'c'.
   */
  public static final int tv_bit_Rate = 2131231374;

  public static final int tv_cancel = 2131231375;

  public static final int tv_comment = 2131231376;

  public static final int tv_compress = 2131231377;

  public static final int tv_confirm = 2131231378;

  public static final int tv_consume = 2131231379;

  public static final int tv_consume_save = 2131231380;

  public static final int tv_content = 2131231381;

  public static final int tv_daily_tasks = 2131231382;

  public static final int tv_denoise_tip = 2131231383;

  public static final int tv_details = 2131231384;

  public static final int tv_end_time = 2131231385;

  public static final int tv_end_time_setting = 2131231386;

  public static final int tv_extract = 2131231387;

  /**
   * 2131231388, then tv_fade_in_title, tv_fade_limit, tv_fade_out and tv_fade_out_title, one apart
   * up to 2131231392.
   */
  public static final int tv_fade_in = 2131231388;

  public static final int tv_fade_in_title = 2131231389;

  public static final int tv_fade_limit = 2131231390;

  public static final int tv_fade_out = 2131231391;

  public static final int tv_fade_out_title = 2131231392;

  public static final int tv_favorable_comment = 2131231393;

  public static final int tv_format = 2131231394;

  public static final int tv_format_mode = 2131231395;

  public static final int tv_fraction = 2131231396;

  public static final int tv_hp_jf = 2131231397;

  public static final int tv_media_details = 2131231398;

  public static final int tv_media_name = 2131231399;

  public static final int tv_mic_check = 2131231400;

  public static final int tv_mic_title = 2131231401;

  public static final int tv_mix = 2131231402;

  public static final int tv_mix_check = 2131231403;

  public static final int tv_mix_title = 2131231404;

  public static final int tv_more_param = 2131231405;

  public static final int tv_name = 2131231406;

  public static final int tv_num = 2131231407;

  public static final int tv_number = 2131231408;

  public static final int tv_pitch = 2131231409;

  public static final int tv_play_time = 2131231410;

  public static final int tv_preview = 2131231411;

  public static final int tv_price = 2131231412;

  public static final int tv_price_details = 2131231413;

  public static final int tv_price_old = 2131231414;

  public static final int tv_price_title = 2131231415;

  public static final int tv_qq_login = 2131231416;

  public static final int tv_rate = 2131231417;

  /**
   * 2131231418, one after tv_rate: 'e' is above 'a', so the comparison ends before the uppercase
   * 'T'.
   */
  public static final int tv_realTime = 2131231418;

  public static final int tv_receive = 2131231419;

  /**
   * 2131231420, just before the tv_record_ fields (2131231421 to 2131231425) by the prefix rule.
   */
  public static final int tv_record = 2131231420;

  public static final int tv_record_channel = 2131231421;

  public static final int tv_record_format = 2131231422;

  public static final int tv_record_mode = 2131231423;

  public static final int tv_record_quality = 2131231424;

  public static final int tv_record_sample = 2131231425;

  public static final int tv_reward = 2131231426;

  public static final int tv_ring_name = 2131231427;

  public static final int tv_sampling_rate = 2131231428;

  public static final int tv_save = 2131231429;

  public static final int tv_search_path = 2131231430;

  public static final int tv_search_status = 2131231431;

  /**
   * tv_select_all to tv_select_time take 2131231432 to 2131231437 in name order.
   */
  public static final int tv_select_all = 2131231432;

  public static final int tv_select_audio = 2131231433;

  public static final int tv_select_confirm = 2131231434;

  public static final int tv_select_count = 2131231435;

  public static final int tv_select_number = 2131231436;

  public static final int tv_select_time = 2131231437;

  public static final int tv_sign_status = 2131231438;

  public static final int tv_speed_show = 2131231439;

  public static final int tv_start_time = 2131231440;

  public static final int tv_start_time_setting = 2131231441;

  public static final int tv_state = 2131231442;

  public static final int tv_system_check = 2131231443;

  public static final int tv_system_title = 2131231444;

  public static final int tv_tempo = 2131231445;

  public static final int tv_time = 2131231446;

  public static final int tv_tip = 2131231447;

  public static final int tv_title = 2131231448;

  public static final int tv_title_button = 2131231449;

  public static final int tv_title_right = 2131231450;

  /**
   * 2131231451 after tv_title_right, since 'o' is above 'i'.
   */
  public static final int tv_totalTime = 2131231451;

  public static final int tv_user_name = 2131231452;

  public static final int tv_video = 2131231453;

  public static final int tv_video_jf = 2131231454;

  public static final int tv_video_volume = 2131231455;

  public static final int tv_vip_msg = 2131231456;

  public static final int tv_vip_time = 2131231457;

  public static final int tv_vip_tip = 2131231458;

  public static final int tv_volume = 2131231459;

  public static final int tv_volume_show = 2131231460;

  public static final int tv_wx_login = 2131231461;

  /**
   * 2131231467, followed by v_select_mask at 2131231468 since 'u' is below 'v'.
   */
  public static final int user_info_card = 2131231467;

  public static final int v_select_mask = 2131231468;

  /**
   * 2131231470; videoView_parent is 2131231471 and video_View 2131231472, because 'V' is below
   * '_', and in video_View it is below the 'c' of video_cut_view.
   */
  public static final int videoView = 2131231470;

  public static final int videoView_parent = 2131231471;

  public static final int video_View = 2131231472;

  public static final int video_cut_view = 2131231473;

  public static final int video_extract_view = 2131231474;

  public static final int video_parent_view = 2131231475;

  public static final int video_volume_view = 2131231476;

  /**
   * Begins the camel-case view names at 2131231477; they end with viewWen at 2131231528.
   */
  public static final int viewAudioMergeCon = 2131231477;

  /**
   * viewBottomEndTime to viewBottomStartTime take 2131231478 to 2131231483, ordered by the part
   * after viewBottom.
   */
  public static final int viewBottomEndTime = 2131231478;

  public static final int viewBottomName = 2131231479;

  public static final int viewBottomPlay = 2131231480;

  public static final int viewBottomSave = 2131231481;

  public static final int viewBottomSeek = 2131231482;

  public static final int viewBottomStartTime = 2131231483;

  public static final int viewCancel = 2131231484;

  public static final int viewCheckLoop = 2131231485;

  public static final int viewConfirm = 2131231486;

  public static final int viewDay = 2131231487;

  public static final int viewEdLink = 2131231488;

  public static final int viewFirstName = 2131231489;

  public static final int viewFirstTimeEnd = 2131231490;

  /**
   * Among viewFirstTimeEnd, viewFirstTimeSeek and viewFirstTimeStart (2131231490 to 2131231492),
   * 'E' sorts below 'S', and 'e' below 't' puts Seek before Start.
   */
  public static final int viewFirstTimeSeek = 2131231491;

  public static final int viewFirstTimeStart = 2131231492;

  public static final int viewFirstVoice = 2131231493;

  public static final int viewFirstVoiceSeek = 2131231494;

  public static final int viewImgText = 2131231495;

  /**
   * 2131231496, with viewKongIm at 2131231497 by the prefix-first rule.
   */
  public static final int viewKong = 2131231496;

  public static final int viewKongIm = 2131231497;

  public static final int viewLoop = 2131231498;

  public static final int viewMergeList = 2131231499;

  public static final int viewMsg = 2131231500;

  public static final int viewPlay = 2131231501;

  public static final int viewPlayEndTime = 2131231502;

  public static final int viewPlaySeek = 2131231503;

  public static final int viewPlayStartTime = 2131231504;

  /**
   * viewRadioLong, viewRadioShort and viewRadioTime take 2131231505 to 2131231507.
   */
  public static final int viewRadioLong = 2131231505;

  public static final int viewRadioShort = 2131231506;

  public static final int viewRadioTime = 2131231507;

  public static final int viewSave = 2131231508;

  public static final int viewSecondName = 2131231509;

  public static final int viewSecondTimeEnd = 2131231510;

  public static final int viewSecondTimeSeek = 2131231511;

  public static final int viewSecondTimeStart = 2131231512;

  public static final int viewSecondVoice = 2131231513;

  public static final int viewSecondVoiceSeek = 2131231514;

  public static final int viewStart = 2131231515;

  public static final int viewStartIm = 2131231516;

  public static final int viewSubmitLink = 2131231517;

  public static final int viewTextBitRate = 2131231518;

  public static final int viewTextSamplingRate = 2131231519;

  public static final int viewTime = 2131231520;

  public static final int viewTimeWrite = 2131231521;

  public static final int viewTopEndTime = 2131231522;

  public static final int viewTopName = 2131231523;

  public static final int viewTopPlay = 2131231524;

  public static final int viewTopSave = 2131231525;

  public static final int viewTopSeek = 2131231526;

  public static final int viewTopStartTime = 2131231527;

  public static final int viewWen = 2131231528;

  /**
   * 2131231533, after viewWen at 2131231528, since 'e' is below 'p'.
   */
  public static final int vip_details = 2131231533;

  public static final int vip_view = 2131231534;

  /**
   * 2131231537, three above vip_view (2131231534).
   */
  public static final int volumeSeekBar = 2131231537;

  public static final int wave_view = 2131231538;

  /**
   * Highest value in the class, 2131231539.
   */
  public static final int web_view = 2131231539;

  /**
   * Private, so no instance is created from outside; every member is static.
   */
  private R$id() {}
}
