/*
 * Callbacks an implementer receives for error type and code pairs, user data, radio user data and
 * video keyframes.
 */
package unnamed;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

public interface LiveEventListener {


    void onError(int errorType, int errorCode);



    void onUserData(IUserData userData);

    void onRadio(IUserData userData);



    /**
     * video 关键帧获取
     */
    void onVideoKeyframeReceived(int seqnum,int timestamp);



}
