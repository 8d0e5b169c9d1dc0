/*
 * Names the layout resources the app inflates as int identifiers in ASCII name order; the class
 * holds no state, and the compiler copies each field's value into the code that reads it.
 */
package com.evdador.adextraction;

/**
 * The values form two gap-free runs, 2131427356 to 2131427391 and 2131427410 to 2131427441, and no
 * field here holds a value between 2131427391 and 2131427410.
 */
public final class R$layout {
  /**
   * Lowest value, 2131427356; the activity_ fields follow it one apart through
   * activity_video_sound at 2131427391.
   */
  public static final int activity_audio_adjust = 2131427356;

  public static final int activity_audio_blend = 2131427357;

  public static final int activity_audio_cut = 2131427358;

  public static final int activity_audio_denoise = 2131427359;

  public static final int activity_audio_extract = 2131427360;

  public static final int activity_audio_fade = 2131427361;

  public static final int activity_audio_format_convert = 2131427362;

  public static final int activity_audio_list = 2131427363;

  public static final int activity_audio_merge = 2131427364;

  public static final int activity_audio_message = 2131427365;

  public static final int activity_audio_multiple_list = 2131427366;

  public static final int activity_audio_multiple_query = 2131427367;

  public static final int activity_audio_overall = 2131427368;

  public static final int activity_audio_sound = 2131427369;

  public static final int activity_audio_speed = 2131427370;

  public static final int activity_audio_tape = 2131427371;

  public static final int activity_audio_work = 2131427372;

  /**
   * 2131427373, directly before activity_audition_audio (2131427374): "audio" and "audition" first
   * differ at 'o' against 't', and 'o' is lower.
   */
  public static final int activity_audio_zip = 2131427373;

  public static final int activity_audition_audio = 2131427374;

  public static final int activity_feedback = 2131427375;

  public static final int activity_help = 2131427376;

  public static final int activity_login = 2131427377;

  public static final int activity_main = 2131427378;

  public static final int activity_media_list = 2131427379;

  public static final int activity_pay_vip = 2131427380;

  public static final int activity_personal_message = 2131427381;

  public static final int activity_reward_money = 2131427382;

  public static final int activity_setting_app = 2131427383;

  public static final int activity_show_audio = 2131427384;

  public static final int activity_show_video = 2131427385;

  public static final int activity_splash = 2131427386;

  public static final int activity_text_show = 2131427387;

  public static final int activity_third_party = 2131427388;

  /**
   * activity_video_clip, activity_video_extract and activity_video_sound take 2131427389 to
   * 2131427391, ordered by the word after video_.
   */
  public static final int activity_video_clip = 2131427389;

  public static final int activity_video_extract = 2131427390;

  public static final int activity_video_sound = 2131427391;

  /**
   * Jumps to 2131427410 from 2131427391 above; from here each field is one above the previous
   * through layout_title.
   */
  public static final int dialog_audio_edit = 2131427410;

  public static final int dialog_audio_work_edit = 2131427411;

  public static final int dialog_bit_rate = 2131427412;

  public static final int dialog_file_rename = 2131427413;

  public static final int dialog_load = 2131427414;

  public static final int dialog_login_agreement = 2131427415;

  public static final int dialog_merge_select = 2131427416;

  public static final int dialog_permission_top = 2131427417;

  public static final int dialog_record_mode = 2131427418;

  public static final int dialog_record_option = 2131427419;

  public static final int dialog_select_time = 2131427420;

  public static final int dialog_setting_ring = 2131427421;

  public static final int dialog_share = 2131427422;

  public static final int dialog_sort = 2131427423;

  public static final int dialog_tip_msg = 2131427424;

  public static final int dialog_vip_pay = 2131427425;

  public static final int dialog_vip_reward = 2131427426;

  /**
   * 2131427427, one past dialog_vip_reward, then item_audio_select and item_audio_work by the
   * prefix rule.
   */
  public static final int item_audio = 2131427427;

  public static final int item_audio_select = 2131427428;

  public static final int item_audio_work = 2131427429;

  public static final int item_clips = 2131427430;

  public static final int item_edit_view = 2131427431;

  public static final int item_format_selected = 2131427432;

  public static final int item_media_video = 2131427433;

  public static final int item_pay_price = 2131427434;

  public static final int item_rate = 2131427435;

  public static final int item_reward_sign = 2131427436;

  public static final int item_reward_task = 2131427437;

  public static final int item_video_batch = 2131427438;

  /**
   * 2131427439; layout_empty and layout_title follow, and layout_title at 2131427441 is the
   * highest value here.
   */
  public static final int layout_audio_play_details = 2131427439;

  public static final int layout_empty = 2131427440;

  public static final int layout_title = 2131427441;

  /**
   * Private constructor: the class is only a holder for these static ints.
   */
  private R$layout() {}
}
