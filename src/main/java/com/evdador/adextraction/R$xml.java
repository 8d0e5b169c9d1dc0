/*
 * Names four XML resources as int identifiers; no field here holds 2131951619, the value between
 * filepaths and network_security_config.
 */
package com.evdador.adextraction;

public final class R$xml {
  public static final int backup_rules = 2131951616;

  public static final int data_extraction_rules = 2131951617;

  public static final int filepaths = 2131951618;

  public static final int network_security_config = 2131951620;

  private R$xml() {}
}
