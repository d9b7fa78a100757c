/*
 * Reads a user from JSON with Gson and checks two rules of the model: the school it reports is the
 * one that belongs to its study phase, and setting a grade changes the phase only when that grade
 * carries a phase of its own.
 */
package com.bramenia.tutor.infra.model.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

import unnamed.StudyPhase;

/**
 * A user read from the server: the school shown is the one of the user's study phase, and a new
 * grade moves the study phase along unless the grade has no phase.
 */
public class UserStudyPhaseTest {
    private final Gson gson = new Gson();

    @Test
    public void schoolFollowsTheStudyPhaseAndAGradeWithoutPhaseKeepsIt() {
        // The JSON gives two school objects. With phase chuzhong, getSchool must return the
        // "school" one (B), not the "xiaoxue" one (A).
        User user = gson.fromJson("{\"studyPhase\":\"chuzhong\","
                + "\"xiaoxue\":{\"id\":1,\"name\":\"A\"},"
                + "\"school\":{\"id\":2,\"name\":\"B\"}}", User.class);
        assertEquals(StudyPhase.CHU_ZHONG, user.getStudyPhase());
        assertEquals("B", user.getSchool().getName());

        // Grade 7 has no "phase" field, so the user stays at CHU_ZHONG.
        user.setGrade(gson.fromJson("{\"id\":7,\"name\":\"x\"}", Grade.class));
        assertEquals(StudyPhase.CHU_ZHONG, user.getStudyPhase());

        user.setGrade(gson.fromJson("{\"id\":10,\"name\":\"y\",\"phase\":\"gaozhong\"}", Grade.class));
        assertEquals(StudyPhase.GAO_ZHONG, user.getStudyPhase());
        // The move to GAO_ZHONG leaves no school, because the JSON gave none for that phase.
        assertNull(user.getSchool());
    }
}
