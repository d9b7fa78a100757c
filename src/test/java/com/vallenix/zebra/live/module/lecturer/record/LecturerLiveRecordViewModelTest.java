/*
 * The record toggle works as a round trip between the lecturer's view model and the room. The view
 * model is given an engine controller whose sendUserData is captured into a list, so each tap
 * shows up as one more ReplayControl in that list. The room's answer is built as a
 * ReplayControlResult, turned into protobuf bytes and parsed back, then fed to onUserData. The
 * main looper is idled so the posted state change and toast have run. The order matters: the first
 * tap asks to start, and only after the STARTED answer does the next tap ask to end.
 */
package com.vallenix.zebra.live.module.lecturer.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.ReplayControl;
import com.vallenix.zebra.live.engine.conan.ReplayControlResult;
import com.vallenix.zebra.live.engine.conan.ReplayControlState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseLiveEngine;
import unnamed.ConanProto.ReplayControlState.RecordStatus;
import unnamed.RateLimitedLogger;
import unnamed.ReplayLogger;

/**
 * The lecturer's record button: the record view model asks the room to start recording, the
 * room's answer (a ReplayControlResult, as it arrives from the engine in protobuf) turns the state
 * to recording with a toast, and the next tap asks to end the recording.
 */
@RunWith(RobolectricTestRunner.class)
public class LecturerLiveRecordViewModelTest {

    @Test
    public void recordStartsOnTheRoomsAnswerAndTheNextTapEndsIt() {
        // Every message the view model sends is appended here in order, so index 0 is the first
        // tap and index 1 is the second.
        final List<IUserData> sent = new ArrayList<>();
        // The room's engine controller; not in a live session here, so the messages it would send
        // to the room are kept instead.
        BaseLiveEngine controller = new BaseLiveEngine(BaseLiveEngine.RoomType.LECTURE) {
            @Override
            public ReplayLogger createLogger() {
                // The controller needs a logger. A rate-limited one under a fixed tag is enough
                // here.
                return RateLimitedLogger.forTag("lectureInfo");
            }

            @Override
            public boolean sendUserData(IUserData value) {
                // Returning true reports each send as accepted, so the view model carries on as if
                // the room had received it.
                sent.add(value);
                return true;
            }
        };

        LecturerLiveRecordViewModel viewModel = new LecturerLiveRecordViewModel();
        // The controller must be handed over before toggleRecord, because the taps send through
        // it.
        viewModel.onLiveEngineCtrlReady(controller);

        // With no recording state yet, the first tap sends exactly one message, a ReplayControl
        // with ACTION_START.
        viewModel.toggleRecord();
        assertEquals(1, sent.size());
        assertEquals(ReplayControl.ACTION_START, ((ReplayControl) sent.get(0)).getAction());

        // The room answers: recording started.
        byte[] answer = new ReplayControlResult(0, new ReplayControlState(RecordStatus.STARTED, 1_700_000_000L))
                .toProto().toByteArray();
        // Parsing the bytes back gives the view model the same form the engine delivers. Result
        // code 0 reads as success here.
        IUserData result = new ReplayControlResult().parse(new ByteArrayInputStream(answer));
        assertTrue(((ReplayControlResult) result).isSuccess());
        viewModel.onUserData(result);
        // The state update and the toast are posted to the main looper, and idling runs them
        // before the assertions below.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RecordStatus.STARTED, viewModel.getReplayControlState().getValue().getRecordStatus());
        assertEquals("录制已开始", ShadowToast.getTextOfLatestToast());

        // Now that the state is STARTED, the same call sends ACTION_END instead of a second start.
        viewModel.toggleRecord();
        assertEquals(2, sent.size());
        assertEquals(ReplayControl.ACTION_END, ((ReplayControl) sent.get(1)).getAction());
    }
}
