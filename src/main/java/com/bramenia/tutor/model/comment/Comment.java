/*
 * A single comment record: its text, a rate string, creation time, an author summary, tags, an
 * episode and replies. The rate is kept raw and becomes a CommentRateType on read.
 * getFirstReplyContent reduces the reply list to one non-null string.
 */
package com.bramenia.tutor.model.comment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CommentRateType;

public class Comment extends BaseData {

    private int id;
    private String comment;
    /**
     * Raw rate value; setRate stores it unparsed and getRate parses it.
     */
    private String rate;
    private long createdTime;
    private CommentUser user;
    private List<CommentTag> commentTags;
    private CommentEpisode episode;
    private String episodeDesc;
    private int lessonId;

    private boolean complained;
    private List<CommentReply> replies;

    /**
     * Reply entries expose public fields. The private constructor means code outside Comment can
     * create one only by reflection.
     */
    public static class CommentReply extends BaseData {

        public int id;
        public long createdTime;
        public String content;

        private CommentReply() {
        }
    }

    /**
     * Author summary fields are read-only here; nothing in this file assigns them.
     */
    public static class CommentUser extends BaseData {

        private String nickname;
        private String avatar;
        private int creditLevel;
        private String desc;

        public String getAvatar() {
            return avatar;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public String getDesc() {
            return desc;
        }

        public String getNickname() {
            return nickname;
        }

    }

    @NonNull
    public String getFirstReplyContent() {
        if (CollectionUtils.isCollectionEmpty(this.replies) || this.replies.get(0).content == null) {
            return "";
        }
        return this.replies.get(0).content;
    }

    public String getComment() {
        return this.comment;
    }

    @Nullable
    public List<CommentTag> getCommentTags() {
        return this.commentTags;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public CommentEpisode getEpisode() {
        return this.episode;
    }

    public String getEpisodeDesc() {
        return this.episodeDesc;
    }

    public int getId() {
        return this.id;
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public CommentUser getUser() {
        return this.user;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentTags(List<CommentTag> commentTags) {
        this.commentTags = commentTags;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setEpisode(CommentEpisode episode) {
        this.episode = episode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setUser(CommentUser user) {
        this.user = user;
    }

    @Nullable
    public CommentRateType getRate() {
        return CommentRateType.fromValue(rate);
    }
}
