/*
 * Contract for user-data messages: a type code, serialization to a stream, and parsing from one.
 */
package com.vallenix.zebra.live.engine.common.userdata.base;

import java.io.InputStream;
import java.io.OutputStream;

public interface IUserData {

    int getType();
    int serialize(OutputStream outputStream);
    IUserData parse(InputStream inputStream);

}
