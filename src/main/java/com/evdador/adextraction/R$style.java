/*
 * Names the style and theme resources as int identifiers in ASCII name order, where every
 * capitalized name sorts before tab_layout, whose value 2131821580 is the highest here.
 */
package com.evdador.adextraction;

public final class R$style {
  public static final int AppTheme = 2131820556;

  public static final int BottomInputBottomOutput = 2131820822;

  public static final int InOutAlpha = 2131820830;

  public static final int LeftInputLeftOutput = 2131820831;

  public static final int MainTheme = 2131820832;

  public static final int MyRadioButton = 2131820852;

  public static final int PayTheme = 2131820853;

  public static final int SplashTheme = 2131820917;

  public static final int TextOverCount = 2131821031;

  public static final int ToolBarTheme = 2131821231;

  public static final int TopInputTopOutput = 2131821232;

  public static final int tab_layout = 2131821580;

  private R$style() {}
}
