/*
 * Declares one no-argument dispose method with no return value.
 */
package com.vallenix.engine.playerv2;

public interface Disposable {
    void dispose();
}
