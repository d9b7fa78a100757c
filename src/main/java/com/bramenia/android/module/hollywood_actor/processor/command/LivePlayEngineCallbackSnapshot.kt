/*
 * Declares the live-play engine's callbacks in one interface, covering the command channel, the
 * media link, room entry, the radio channel, shared audio and video state, video frames, user data
 * and the server time offset. CommandMethod has runtime retention, so the marker on each method
 * stays visible to reflection at run time.
 */
package com.bramenia.android.module.hollywood_actor.processor.command

/**
 * 直播引擎指令回调的快照，每个回调方法都以 @CommandMethod 标注
 */
interface LivePlayEngineCallbackSnapshot {
    @CommandMethod
    fun onCommandDisconnected(errorCode: Int, suberrorCode: Int, theErrorMsg: String)
    @CommandMethod
    fun onCommandConnecting()
    @CommandMethod
    fun onCommandConnected()
    @CommandMethod
    fun onCommandReconnecting(theToastUserMsg: String)
    /**
     * Unlike onCommandDisconnected, this callback carries a normal-shutdown flag and has no
     * message text.
     */
    @CommandMethod
    fun onMediaDisconnected(isNormalShutdown: Boolean, errorCode: Int, suberrorCode: Int)
    @CommandMethod
    fun onMediaConnecting()
    @CommandMethod
    fun onMediaReconnecting()
    @CommandMethod
    fun onMediaConnected()
    @CommandMethod
    fun onEnterRoom(success: Boolean)
    /**
     * The payload arrives as raw bytes and is not decoded here.
     */
    @CommandMethod
    fun onRadioMessage(data: ByteArray)
    @CommandMethod
    fun onRadioChannelConnecting()
    @CommandMethod
    fun onRadioChannelConnected()
    @CommandMethod
    fun onAudioSharedConnectionStateChanged(state: Int)
    @CommandMethod
    fun onVideoSharedConnectionStateChanged(state: Int)
    @CommandMethod
    fun onVideoFrameReceived(width: Int, height: Int)
    @CommandMethod
    fun onUserData(data: ByteArray)
    @CommandMethod
    fun onServerTimestampOffset(offset: Long)
}
