/*
 * Lists activity kinds, each tied to a string value. It maps strings back to constants while
 * ignoring case, and falls back to UNKNOWN when nothing matches. The episodic check groups the
 * kinds that behave alike.
 */
package unnamed;

public enum ActivityType {
    UNKNOWN("unknown"),
    EPISODE("episode"),
    TEAM_EPISODE("teamEpisode"),
    MENTOR_EPISODE_GROUP("mentorEpisodeGroup"),
    JAM("jam"),
    STAGE_REVIEW("stageReview");

    private String value;

    private ActivityType(String value) {
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first case-insensitive match, so
     * "TEAMEPISODE" gives TEAM_EPISODE. A null or unmatched string gives UNKNOWN.
     */
    public static ActivityType fromValue(String value) {
        for (final ActivityType v : values()) {
            if (v.getValue().equalsIgnoreCase(value)) {
                return v;
            }
        }
        return UNKNOWN;
    }

    /**
     *  Use this when you care about the behavior and not about the concrete type.
     */
    public boolean isEpisodic() {
        final ActivityType normalized = normalize();
        // JAM and UNKNOWN are the only kinds that are not episodic.
        return normalized == EPISODE ||
                normalized == TEAM_EPISODE ||
                normalized == MENTOR_EPISODE_GROUP ||
                normalized == STAGE_REVIEW;
    }

    public ActivityType normalize() {
        return fromValue(this.value);
    }

    public String getValue() {
        return value;
    }
}
