/*
 * Holds one lesson entry of a Gson-read list, adding team, cart, purchase, semester, level and
 * price data to what BaseListItem supplies. Entries are identified by the pair of teamId and
 * getId(), which equals and hashCode both read. Subject, difficulty and team-sale status are
 * derived anew on each call from tedLabel, lessonLevelId and lessonSaleType, and only inCart and
 * purchased can be changed after deserialization.
 */
package com.bramenia.tutor.model.common.lesson;

import com.google.gson.annotations.SerializedName;
import com.bramenia.tutor.infra.model.user.Grade;
import com.bramenia.tutor.model.common.Subject;

import java.util.List;

import unnamed.DifficultyLevel;
import unnamed.LessonCategory;
import com.vallenix.engine.common.util.StringUtils;

public class LessonListItem extends BaseListItem
{
    /**
     * Filled from the JSON key "paid" rather than from the field name.
     */
    @SerializedName("paid") private boolean purchased;
    private LessonCategory category;
    private int teamId;
    private boolean inCart;
    private boolean ongoing;
    private LessonSemester semester;
    private String lessonSaleType;
    private String lessonLevelId = "";
    private int episodeCount;
    private String lessonPriceDescription;
    private List<Grade> grades;
    private String tedLabel;

    /**
     * Only teamId and id decide equality, so toggling inCart or purchased keeps an item findable
     * in sets and maps.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        LessonListItem item = (LessonListItem)o;
        return teamId == item.teamId && getId() == item.getId();
    }

    /**
     * A non-empty tedLabel wins and is wrapped in a new Subject on every call; a null or empty one
     * falls back to the inherited subject.
     */
    @Override
    public Subject getSubject()
    {
        return !StringUtils.isEmpty(tedLabel) ? new Subject(tedLabel) : super.getSubject();
    }

    /**
     * Matches equals: teamId 3 and id 7 give 31 * 3 + 7 = 100.
     */
    @Override
    public int hashCode()
    {
        int result = teamId;
        result = 31 * result + getId();
        return result;
    }

    public LessonCategory getCategory()
    {
        return category;
    }

    /**
     * Parsed from lessonLevelId on each call; the field starts as an empty string rather than
     * null.
     */
    public DifficultyLevel getDifficultRating()
    {
        return DifficultyLevel.parse(lessonLevelId);
    }

    public int getEpisodeCount()
    {
        return episodeCount;
    }

    public List<Grade> getGrades() {return grades;}

    public String getLessonPriceDescription()
    {
        return lessonPriceDescription;
    }

    public LessonSemester getSemester()
    {
        return semester;
    }

    public int getTeamId()
    {
        return teamId;
    }

    public boolean isInCart()
    {
        return inCart;
    }

    public boolean isOngoing()
    {
        return ongoing;
    }

    public boolean isPurchased()
    {
        return purchased;
    }

    /**
     * True only when lessonSaleType parses to TEAM, and the string is parsed again on every call.
     */
    public boolean isTeamSale()
    {
        return LessonSaleType.Companion.fromValue(lessonSaleType) == LessonSaleType.TEAM;
    }

    public void setInCart(boolean inCart)
    {
        this.inCart = inCart;
    }

    public void setPurchased(boolean purchased)
    {
        this.purchased = purchased;
    }
}
