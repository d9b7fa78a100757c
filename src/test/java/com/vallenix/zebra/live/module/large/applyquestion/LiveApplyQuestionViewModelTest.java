/*
 * The clicker panel's state is driven by the engine's widget-state messages. Each JSON body is
 * wrapped in the widget-state protobuf and parsed back into an IUserData. It is then fed to one
 * view model in sequence, and the class name of its status value is compared after each step.
 * Every message carries the whole clicker state. The test shows the status following the latest
 * message: running, answered, ended with and without answers, and closed. A later message can move
 * the panel back as well as forward.
 */
package com.vallenix.zebra.live.module.large.applyquestion;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;

import unnamed.AppContextHolder;

/**
 * The clicker (apply question) in a live room: the question widget's state, as it arrives from the
 * engine in protobuf, decides what the student's panel shows: the question while it runs, the
 * results once the student has answered, and after the end whether a correct answer was published.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveApplyQuestionViewModelTest {

    /**
     * Builds the message in the same form the engine delivers. The JSON goes in as the
     * widget-state data under a fixed widget key, and the message is serialized to bytes.
     * WidgetState then parses the bytes, so the view model gets the same parsed type a live stream
     * would give it.
     */
    private static IUserData clickerState(String json) {
        byte[] bytes = UserDatasProto.WidgetStateProto.newBuilder()
                .setKey(UserDatasProto.WidgetKeyProto.newBuilder().setOrgId(3).setWidgetId(2012))
                .setData(ByteString.copyFromUtf8(json))
                .build()
                .toByteArray();
        return new WidgetState().parse(new ByteArrayInputStream(bytes));
    }

    private static String state(LiveApplyQuestionViewModel viewModel) {
        // Reads the class of the current status value. This throws a NullPointerException if no
        // status has been set yet, so it is only called after onUserData.
        return viewModel.getStatus().getValue().getClass().getSimpleName();
    }

    @Test
    public void clickerStatusAndAnswersChooseTheShownState() {
        // The logged-in user's id is the key in yuid2studentAnswers, so an entry under it counts
        // as this student's own answer.
        int me = AppContextHolder.getUser().id;
        LiveApplyQuestionViewModel viewModel = new LiveApplyQuestionViewModel();

        // The clicker is running and nobody has answered yet, so the question itself is shown.
        viewModel.onUserData(clickerState("{\"clickerStatus\":\"CLICKER_START\",\"clickerType\":\"SINGLE_SELECT\","
                + "\"range\":4,\"answerCount\":{},\"yuid2studentAnswers\":{},\"startTime\":100,\"clickerPublishAnswer\":[]}"));
        assertEquals("QuestionState", state(viewModel));

        // The student's own answer is in: the results are shown.
        viewModel.onUserData(clickerState("{\"clickerStatus\":\"CLICKER_START\",\"clickerType\":\"SINGLE_SELECT\","
                + "\"range\":4,\"answerCount\":{\"B\":1},\"yuid2studentAnswers\":{\"" + me + "\":[\"B\"]},"
                + "\"startTime\":100,\"clickerPublishAnswer\":[]}"));
        assertEquals("ResultState", state(viewModel));

        // The clicker has ended, this student's answer B is recorded and B is published as the
        // answer, so the panel shows AnsweredState.
        viewModel.onUserData(clickerState("{\"clickerStatus\":\"CLICKER_END\",\"clickerType\":\"SINGLE_SELECT\","
                + "\"range\":4,\"answerCount\":{\"B\":1},\"yuid2studentAnswers\":{\"" + me + "\":[\"B\"]},"
                + "\"startTime\":100,\"clickerPublishAnswer\":[\"B\"]}"));
        assertEquals("AnsweredState", state(viewModel));

        // Still ended, but with no answer from this student and nothing published. The same
        // CLICKER_END status now gives NoAnswerState, so the status alone does not pick the state.
        viewModel.onUserData(clickerState("{\"clickerStatus\":\"CLICKER_END\",\"clickerType\":\"SINGLE_SELECT\","
                + "\"range\":4,\"answerCount\":{},\"yuid2studentAnswers\":{},\"startTime\":100,\"clickerPublishAnswer\":[]}"));
        assertEquals("NoAnswerState", state(viewModel));

        // CLICKER_CLOSE returns the panel to IdleState, whichever state it was in before.
        viewModel.onUserData(clickerState("{\"clickerStatus\":\"CLICKER_CLOSE\",\"clickerType\":\"SINGLE_SELECT\","
                + "\"range\":4,\"answerCount\":{},\"yuid2studentAnswers\":{},\"startTime\":100,\"clickerPublishAnswer\":[]}"));
        assertEquals("IdleState", state(viewModel));
    }
}
