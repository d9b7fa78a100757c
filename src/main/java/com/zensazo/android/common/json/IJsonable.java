/*
 * A single-method contract: callers get the JSON text from writeJson without knowing the concrete
 * type.
 */
package com.zensazo.android.common.json;

/** A data object that can write itself as a JSON string. */
public interface IJsonable {

    String writeJson();
}
