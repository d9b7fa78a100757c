/*
 * Turns an int user type into its text name with one switch over the EngineConstData constants.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.EngineConstData;

public class DataUtils {
    /** The name the engine-params service takes for an EngineConstData user type. */
    public static String getUserType(int userType) {
        switch (userType) {
            case EngineConstData.USER_TYPE_TEACHER: return "teacher";
            case EngineConstData.USER_TYPE_STUDENT: return "student";
            case EngineConstData.USER_TYPE_ADMIN: return "admin";
            case EngineConstData.USER_TYPE_ASSISTANT: return "assistant";
            case EngineConstData.USER_TYPE_LDAP: return "ldap";
            case EngineConstData.USER_TYPE_MENTOR: return "mentor";
            case EngineConstData.USER_TYPE_TEACHER_TOOL: return "teacherTool";
            case EngineConstData.USER_TYPE_USER_TOOL: return "userTool";
            // Any value that matches no constant, such as a negative number, yields "unknown"
            // rather than null, so callers never get null back.
            default: return "unknown";
        }
    }
}
