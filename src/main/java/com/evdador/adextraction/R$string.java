/*
 * Names four string resources; appName (2131755039) and app_name (2131755040) are separate
 * resources.
 */
package com.evdador.adextraction;

public final class R$string {
  public static final int appName = 2131755039;

  public static final int app_name = 2131755040;

  public static final int kefu_qq = 2131755060;

  public static final int pay_reason = 2131755147;

  private R$string() {}
}
