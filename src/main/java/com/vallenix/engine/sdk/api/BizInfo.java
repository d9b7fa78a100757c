package com.vallenix.engine.sdk.api;

/**
 * 控制信息
 */
public class BizInfo {
    private int userId;
    /**
     * Set once here; groupId has no getter and is only kept internally.
     */
    private int bizType;
    private int groupId;
    public BizInfo(int userId, int bizType, int groupId)
    {
        this.userId = userId;
        this.bizType = bizType;
        this.groupId = groupId;
    }

    /**
     * @see EngineConstData#USER_TYPE_UNKNOWN
     * @see EngineConstData#USER_TYPE_TEACHER
     * @see EngineConstData#USER_TYPE_STUDENT
     * @see EngineConstData#USER_TYPE_ADMIN
     * @see EngineConstData#USER_TYPE_ASSISTANT
     * @see EngineConstData#USER_TYPE_LDAP
     * @see EngineConstData#USER_TYPE_MENTOR
     * @see EngineConstData#USER_TYPE_TEACHER_TOOL
     * @see EngineConstData#USER_TYPE_USER_TOOL
     */
    public int getBizType()
    {
        // One of the USER_TYPE_* values; USER_TYPE_UNKNOWN is 0.
        return bizType;
    }

    public int getUserId()
    {
        return userId;
    }
}
