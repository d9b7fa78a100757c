/*
 * Declares no methods; implementing it commits a class to nothing.
 */
package com.vallenix.engine.common;

public interface LogToClogCallback {

}
