/*
 * Groups attribute identifiers per custom view: each int[] lists attribute ids in ascending order,
 * and each Name_attr int is that attribute's position in its array, the index used to read its
 * value back.
 */
package com.evdador.adextraction;

public final class R$styleable {
  public static final int[] AlignTextView = new int[] { 2130903079 };

  public static final int AlignTextView_alignOnlyOneLine = 0;

  /**
   * Index 0 holds 2130903382, equal to R$attr.epvMaxShowNum, and index 6 holds R$attr.epvTextSize;
   * an index constant that stops matching its position reads another attribute.
   */
  public static final int[] EasyPickerView = new int[] { 2130903382, 2130903383, 2130903384, 2130903385, 2130903386, 2130903387, 2130903388 };

  public static final int EasyPickerView_epvMaxShowNum = 0;

  public static final int EasyPickerView_epvRecycleMode = 1;

  public static final int EasyPickerView_epvTextColor = 2;

  public static final int EasyPickerView_epvTextMaxScale = 3;

  public static final int EasyPickerView_epvTextMinAlpha = 4;

  public static final int EasyPickerView_epvTextPadding = 5;

  public static final int EasyPickerView_epvTextSize = 6;

  /**
   * Unlike the int fields, arrays are not compile-time constants; their elements can be written
   * and every user shares the same array.
   */
  public static final int[] RangeSlider = new int[] { 2130903621, 2130903622, 2130903626, 2130903627, 2130903648, 2130903700, 2130903803, 2130903804, 2130904042, 2130904046, 2130904099 };

  public static final int RangeSlider_leftThumbDrawable = 0;

  public static final int RangeSlider_leftThumbIndex = 1;

  public static final int RangeSlider_lineColor = 2;

  public static final int RangeSlider_lineHeight = 3;

  public static final int RangeSlider_maskColor = 4;

  public static final int RangeSlider_minSeparation = 5;

  public static final int RangeSlider_rightThumbDrawable = 6;

  public static final int RangeSlider_rightThumbIndex = 7;

  public static final int RangeSlider_thumbWidth = 8;

  public static final int RangeSlider_tickCount = 9;

  public static final int RangeSlider_values = 10;

  private R$styleable() {}
}
