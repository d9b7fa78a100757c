/*
 * Extends the engine's live-play callback with integer event codes and declares no methods of its
 * own. The codes fall into a 2000–2017 run, a 2500–2503 run, and one negative value set apart from
 * both. Every code is distinct, so a switch over them has no clashing cases.
 */
package com.vallenix.zebra.live.engine;

import com.vallenix.engine.sdk.api.LivePlayEngineCallback;

public interface ILiveEngineCallback extends LivePlayEngineCallback {
    int CALLBACK_BEFORE_DESTROY = -12345;

    int CALLBACK_ON_CONNECTED = 2000;
    int CALLBACK_ON_ENTER_ROOM = 2001;
    int CALLBACK_ON_VIDEO_FRAME_RECEIVED = 2002;
    int CALLBACK_ON_USER_DATA = 2003;
    int CALLBACK_ON_SERVER_TIMESTAMP_OFFSET = 2004;
    int CALLBACK_ON_COMMAND_CONNECTED = 2005;
    int CALLBACK_ON_COMMAND_CONNECTING = 2006;
    int CALLBACK_ON_COMMAND_RECONNECTIONG = 2007;
    int CALLBACk_ON_COMMAND_DISCONNECTED = 2008;
    int CALLBACk_ON_MEDIA_CONNECTED = 2009;
    int CALLBACK_ON_MEDIA_CONNECTING = 2010;
    int CALLBACK_ON_MEDIA_RECONNECTING = 2011;
    int CALLBACK_ON_MEDIA_DISCONNECTED = 2012;
    int CALLBACK_ON_RADIO = 2013;
    int CALLBACk_ON_RADIO_CONNECTED = 2014;
    int CALLBACK_ON_RADIO_CONNECTING = 2015;
    int CALLBACK_ON_RADIO_RECONNECTING = 2016;
    int CALLBACK_ON_RADIO_DISCONNECTED = 2017;

    int CALLBACK_ON_TV_VIDEO_FRAME_RECEIVED = 2500;
    int CALLBACK_ON_TV_BUFFER_BEGIN = 2501;
    int CALLBACK_ON_TV_BUFFER_END = 2502;
    int CALLBACK_ON_TV_PREPARED = 2503;
}
