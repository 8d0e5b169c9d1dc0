/*
 * Names the mipmap image resources as int identifiers, one gap-free run from 2131558400 to
 * 2131558475 in ASCII name order; the values are resource ids to resolve, not image data.
 */
package com.evdador.adextraction;

public final class R$mipmap {
  /**
   * Lowest value, 2131558400, with app_icon_free next since a name sorts before any longer name it
   * begins.
   */
  public static final int app_icon = 2131558400;

  public static final int app_icon_free = 2131558401;

  public static final int audio_bar_bg = 2131558402;

  /**
   * help1 to help8 take 2131558403 to 2131558410; with single-digit suffixes name order matches
   * numeric order, which would stop holding for a two-digit suffix such as help10, sorted between
   * help1 and help2.
   */
  public static final int help1 = 2131558403;

  public static final int help2 = 2131558404;

  public static final int help3 = 2131558405;

  public static final int help4 = 2131558406;

  public static final int help5 = 2131558407;

  public static final int help6 = 2131558408;

  public static final int help7 = 2131558409;

  public static final int help8 = 2131558410;

  /**
   * 2131558411, ahead of every icon_ field because '_' is below 'o'.
   */
  public static final int ic_launcher = 2131558411;

  public static final int ic_launcher_round = 2131558412;

  public static final int ic_sign = 2131558413;

  public static final int icon_add = 2131558414;

  public static final int icon_apy_wx = 2131558415;

  public static final int icon_audio_format = 2131558416;

  /**
   * 2131558417, before icon_chek at 2131558418, because the names first differ at 'c' against 'k'.
   */
  public static final int icon_checkun = 2131558417;

  public static final int icon_chek = 2131558418;

  public static final int icon_close = 2131558419;

  public static final int icon_cursor = 2131558420;

  /**
   * icon_dialog_cut to icon_dialog_share take 2131558421 to 2131558427 in name order.
   */
  public static final int icon_dialog_cut = 2131558421;

  public static final int icon_dialog_delet = 2131558422;

  public static final int icon_dialog_format = 2131558423;

  public static final int icon_dialog_merge = 2131558424;

  public static final int icon_dialog_mix = 2131558425;

  public static final int icon_dialog_rename = 2131558426;

  public static final int icon_dialog_share = 2131558427;

  public static final int icon_edit = 2131558428;

  public static final int icon_empty = 2131558429;

  public static final int icon_format_bg = 2131558430;

  public static final int icon_login_selected = 2131558431;

  public static final int icon_login_selectedun = 2131558432;

  /**
   * Starts the 20 icon_main_ fields at 2131558433; they end with icon_main_volume at 2131558452.
   */
  public static final int icon_main_audio_split = 2131558433;

  public static final int icon_main_bg = 2131558434;

  public static final int icon_main_compress = 2131558435;

  public static final int icon_main_cut = 2131558436;

  public static final int icon_main_extract = 2131558437;

  public static final int icon_main_fade = 2131558438;

  public static final int icon_main_format = 2131558439;

  public static final int icon_main_info = 2131558440;

  public static final int icon_main_label = 2131558441;

  public static final int icon_main_merge = 2131558442;

  /**
   * 2131558443 here but 2131165330 for R$drawable.icon_main_mine; the same name in the two classes
   * names two resources, so reading the wrong class loads a different image.
   */
  public static final int icon_main_mine = 2131558443;

  public static final int icon_main_mix = 2131558444;

  public static final int icon_main_music_split = 2131558445;

  public static final int icon_main_record = 2131558446;

  public static final int icon_main_stereo = 2131558447;

  public static final int icon_main_title = 2131558448;

  public static final int icon_main_video_extact = 2131558449;

  public static final int icon_main_video_volume = 2131558450;

  /**
   * Likewise differs from R$drawable.icon_main_vip, which is 2131165331.
   */
  public static final int icon_main_vip = 2131558451;

  public static final int icon_main_volume = 2131558452;

  public static final int icon_mine = 2131558453;

  public static final int icon_mine_vip = 2131558454;

  public static final int icon_mix_left = 2131558455;

  public static final int icon_mix_right = 2131558456;

  /**
   * icon_pay_ali to icon_pay_vip run 2131558457 to 2131558462.
   */
  public static final int icon_pay_ali = 2131558457;

  public static final int icon_pay_backrun = 2131558458;

  public static final int icon_pay_bg = 2131558459;

  public static final int icon_pay_gao = 2131558460;

  public static final int icon_pay_kefu = 2131558461;

  public static final int icon_pay_vip = 2131558462;

  public static final int icon_reduce = 2131558463;

  public static final int icon_reward_video = 2131558464;

  public static final int icon_slider_left = 2131558465;

  public static final int icon_slider_right = 2131558466;

  public static final int icon_splash = 2131558467;

  public static final int icon_splash_content = 2131558468;

  public static final int icon_theme = 2131558469;

  public static final int icon_vip_logo = 2131558470;

  public static final int icon_vip_top = 2131558471;

  /**
   * share_qq to share_wx_friend close the run at 2131558472 to 2131558475.
   */
  public static final int share_qq = 2131558472;

  public static final int share_qq_zone = 2131558473;

  public static final int share_wx = 2131558474;

  public static final int share_wx_friend = 2131558475;

  /**
   * Private, so the constant holder cannot be instantiated from other classes.
   */
  private R$mipmap() {}
}
