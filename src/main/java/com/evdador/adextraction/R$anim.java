/*
 * Names the animation resources as int identifiers in ASCII name order, with gaps such as
 * 2130771983 to 2130772001, so no value can be computed from its neighbour.
 */
package com.evdador.adextraction;

public final class R$anim {
  public static final int anim_cycle = 2130771980;

  public static final int anim_shake = 2130771981;

  public static final int bottom_input = 2130771982;

  public static final int bottom_output = 2130771983;

  public static final int input_alpha = 2130772001;

  public static final int left_input = 2130772002;

  public static final int left_output = 2130772003;

  public static final int output_alpha = 2130772007;

  public static final int top_input = 2130772010;

  public static final int top_output = 2130772011;

  private R$anim() {}
}
