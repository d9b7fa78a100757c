// Stand-in for the push SDK's MTCoreGlobal (not the library): the SDK's configuration.
package com.brinomex.privates.core.global;

import com.brinomex.privates.core.api.Address;

public class MTCoreGlobal {
    static volatile Address address;
    public static volatile String appKey;
    public static volatile String channel;
    public static volatile boolean debugMode;

    public static void setAddress(Address address) { MTCoreGlobal.address = address; }
}
