/*
 * Static facade that stores the server address, starts the push module and then the analysis
 * module, and passes the debug flag to the core module.
 */
package com.brinomex.privates.api;

import android.content.Context;

import com.brinomex.privates.analysis.api.MTAnalysisPrivatesApi;
import com.brinomex.privates.common.global.MTGlobal;
import com.brinomex.privates.core.api.Address;
import com.brinomex.privates.core.api.MTCorePrivatesApi;
import com.brinomex.privates.core.global.MTCoreGlobal;
import com.brinomex.privates.push.api.MTPushPrivatesApi;

public class MTPrivatesApi {

    public static void configAddress(Context context, Address address){
        // A null context skips the process check, so the address is always stored.
        if(context == null){
            MTCoreGlobal.setAddress(address);
            return;
        }

        // With a context, the address is stored only in the main or remote process. In any other
        // process the call does nothing.
        if(MTGlobal.isMainProcess(context.getApplicationContext()) || MTGlobal.isRemoteProcess(context.getApplicationContext())){
            MTCoreGlobal.setAddress(address);
        }
    }

    public static void init(Context context){
        MTPushPrivatesApi.init(context);
        MTAnalysisPrivatesApi.init(context);
    }

    public static void configDebugMode(Context context, boolean isDebugMode){
        MTCorePrivatesApi.configDebugMode(context, isDebugMode);
    }
}
