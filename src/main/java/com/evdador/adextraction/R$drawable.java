/*
 * Names the drawable resources as int identifiers in ASCII name order; a value only means
 * something once resolved through the app's resources, and a field that shares a name with one in
 * R$mipmap, such as icon_main_mine, still names a different resource with a different number.
 */
package com.evdador.adextraction;

public final class R$drawable {
  /**
   * Lowest value here, 2131165278; the bg_ fields follow it one by one up to 2131165291.
   */
  public static final int baseline_save = 2131165278;

  public static final int bg_card_shape1 = 2131165279;

  public static final int bg_card_shape2 = 2131165280;

  public static final int bg_card_shape3 = 2131165281;

  public static final int bg_card_white = 2131165282;

  public static final int bg_icon_circle_dark = 2131165283;

  public static final int bg_main_activity = 2131165284;

  public static final int bg_play_circle = 2131165285;

  public static final int bg_task_03 = 2131165286;

  public static final int bg_task_04 = 2131165287;

  public static final int bg_task_05 = 2131165288;

  /**
   * 2131165289, directly before bg_video_item_bottom and bg_video_item_select_mask, since a name
   * sorts ahead of any longer name it is a prefix of.
   */
  public static final int bg_video_item = 2131165289;

  public static final int bg_video_item_bottom = 2131165290;

  public static final int bg_video_item_select_mask = 2131165291;

  /**
   * Jumps to 2131165305 from 2131165291, so the values are not one dense range.
   */
  public static final int drawable_main = 2131165305;

  public static final int drawable_splash = 2131165306;

  public static final int ic_login_checked = 2131165312;

  public static final int ic_login_unchecked = 2131165313;

  /**
   * From here to line_shape the values run 2131165321 to 2131165346 without a gap.
   */
  public static final int ic_person_24 = 2131165321;

  public static final int ic_vip_crown_24 = 2131165322;

  public static final int icon_audio_list_pause = 2131165323;

  public static final int icon_audio_list_search = 2131165324;

  public static final int icon_audio_pause = 2131165325;

  public static final int icon_audio_play = 2131165326;

  public static final int icon_black_arrow = 2131165327;

  public static final int icon_checked = 2131165328;

  public static final int icon_checked_un = 2131165329;

  /**
   * 2131165330 here, while R$mipmap.icon_main_mine is 2131558443; the class the field is read from
   * decides which resource is meant.
   */
  public static final int icon_main_mine = 2131165330;

  public static final int icon_main_vip = 2131165331;

  public static final int icon_media_delet = 2131165332;

  public static final int icon_media_rename = 2131165333;

  public static final int icon_media_ring = 2131165334;

  public static final int icon_media_share = 2131165335;

  public static final int icon_refresh = 2131165336;

  public static final int icon_search = 2131165337;

  public static final int icon_title_help = 2131165338;

  public static final int icon_title_search = 2131165339;

  public static final int icon_title_sort = 2131165340;

  public static final int icon_video_check_off = 2131165341;

  public static final int icon_video_check_on = 2131165342;

  public static final int icon_video_play_overlay = 2131165343;

  public static final int icon_work_check = 2131165344;

  public static final int icon_work_unchecked = 2131165345;

  public static final int line_shape = 2131165346;

  public static final int selector_audio_status = 2131165388;

  public static final int selector_audio_work = 2131165389;

  public static final int selector_check_status = 2131165390;

  public static final int selector_login = 2131165391;

  public static final int selector_video_check = 2131165392;

  private R$drawable() {}
}
