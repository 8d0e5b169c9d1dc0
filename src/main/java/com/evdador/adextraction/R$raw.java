/*
 * Names the single raw resource, keep, as an int identifier.
 */
package com.evdador.adextraction;

public final class R$raw {
  public static final int keep = 2131689472;

  private R$raw() {}
}
