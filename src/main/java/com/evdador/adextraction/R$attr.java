/*
 * Names custom attribute identifiers; the same ints reappear inside the R$styleable arrays, where
 * a view reads each attribute back by its index in the array rather than by this value.
 */
package com.evdador.adextraction;

public final class R$attr {
  /**
   * 2130903079 is also the only element of R$styleable.AlignTextView.
   */
  public static final int alignOnlyOneLine = 2130903079;

  public static final int epvMaxShowNum = 2130903382;

  public static final int epvRecycleMode = 2130903383;

  public static final int epvTextColor = 2130903384;

  public static final int epvTextMaxScale = 2130903385;

  public static final int epvTextMinAlpha = 2130903386;

  public static final int epvTextPadding = 2130903387;

  public static final int epvTextSize = 2130903388;

  /**
   * This and the next four fields equal R$styleable.RangeSlider elements 0 to 4;
   * rightThumbDrawable to tickCount equal elements 6 to 9.
   */
  public static final int leftThumbDrawable = 2130903621;

  public static final int leftThumbIndex = 2130903622;

  public static final int lineColor = 2130903626;

  public static final int lineHeight = 2130903627;

  public static final int maskColor = 2130903648;

  public static final int rightThumbDrawable = 2130903803;

  public static final int rightThumbIndex = 2130903804;

  public static final int thumbWidth = 2130904042;

  public static final int tickCount = 2130904046;

  private R$attr() {}
}
