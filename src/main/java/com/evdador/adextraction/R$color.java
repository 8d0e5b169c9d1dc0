/*
 * Lists color resources by name as int identifiers for resource lookups; each value names a color
 * stored elsewhere and must be resolved through the app's resources before it is drawn, since
 * passing the raw int where a packed color is expected paints the wrong color.
 */
package com.evdador.adextraction;

public final class R$color {
  /**
   * Is 2131034145, and the next field jumps to 2131034159, so the identifiers are not one dense
   * range and none can be computed from another.
   */
  public static final int black = 2131034145;

  /**
   * From here to color_wx_pressed the values run without a gap, 2131034159 to 2131034201, in the
   * ASCII order of the names.
   */
  public static final int color_audio_index_bg = 2131034159;

  public static final int color_audio_index_bg_selected = 2131034160;

  public static final int color_audio_index_text = 2131034161;

  public static final int color_audio_list_accent = 2131034162;

  public static final int color_audio_list_accent_pressed = 2131034163;

  public static final int color_audio_list_accent_text = 2131034164;

  public static final int color_cicle = 2131034165;

  public static final int color_dark = 2131034166;

  public static final int color_light = 2131034167;

  public static final int color_line = 2131034168;

  public static final int color_main_shape1 = 2131034169;

  public static final int color_main_shape2 = 2131034170;

  public static final int color_main_shape3 = 2131034171;

  public static final int color_main_text = 2131034172;

  public static final int color_out_rect = 2131034173;

  /**
   * Sorts before color_pay_start by name, which is why it gets the smaller value, 2131034174
   * against 2131034175; the numbers follow name order, not meaning.
   */
  public static final int color_pay_end = 2131034174;

  public static final int color_pay_start = 2131034175;

  public static final int color_qq = 2131034176;

  public static final int color_qq_pressed = 2131034177;

  public static final int color_seekbar = 2131034178;

  public static final int color_shadow = 2131034179;

  public static final int color_shape = 2131034180;

  public static final int color_shape_end = 2131034181;

  public static final int color_shape_pressed = 2131034182;

  public static final int color_shape_start = 2131034183;

  public static final int color_solid = 2131034184;

  public static final int color_solid_pressed = 2131034185;

  public static final int color_text = 2131034186;

  public static final int color_text_hide = 2131034187;

  public static final int color_text_shape = 2131034188;

  public static final int color_theme = 2131034189;

  public static final int color_theme_pay = 2131034190;

  public static final int color_theme_pressed = 2131034191;

  public static final int color_time_bg = 2131034192;

  public static final int color_tip = 2131034193;

  public static final int color_tu = 2131034194;

  public static final int color_video_check_gray_white = 2131034195;

  public static final int color_video_item_select_mask = 2131034196;

  public static final int color_video_play_selected = 2131034197;

  public static final int color_vip = 2131034198;

  public static final int color_vip_bg = 2131034199;

  public static final int color_wx = 2131034200;

  public static final int color_wx_pressed = 2131034201;

  /**
   * Jumps to 2131034726 from 2131034201 just above.
   */
  public static final int purple_200 = 2131034726;

  public static final int purple_500 = 2131034727;

  public static final int purple_700 = 2131034728;

  public static final int teal_200 = 2131034742;

  public static final int teal_700 = 2131034743;

  public static final int transparent = 2131034749;

  public static final int transparent_30 = 2131034750;

  public static final int white = 2131034751;

  public static final int white_pressed = 2131034752;

  /**
   * Private, so no instance of this constant holder can be made from another class.
   */
  private R$color() {}
}
