/*
 * Exposes one eagerly created, stateless shared instance through INSTANCE.
 */
package com.evdador.adextraction.manager;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}
