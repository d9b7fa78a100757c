/*
 * Declares no methods, so implementing it adds no behaviour to a class.
 */
package com.vallenix.engine.client.executor;

public interface LarkToLocalCallback {

}
