/*
 * Names the one menu resource, menu_title_search, as an int identifier.
 */
package com.evdador.adextraction;

public final class R$menu {
  public static final int menu_title_search = 2131492866;

  private R$menu() {}
}
