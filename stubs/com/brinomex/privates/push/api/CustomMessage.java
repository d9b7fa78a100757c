// Stand-in for the push SDK's CustomMessage (not the library): a pushed message's title, content and extras.
package com.brinomex.privates.push.api;

import android.os.Bundle;

public class CustomMessage {
    private final String title;
    private final String content;
    private final Bundle extras;

    public CustomMessage(String title, String content, Bundle extras) {
        this.title = title;
        this.content = content;
        this.extras = extras != null ? extras : new Bundle();
    }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public Bundle getExtras() { return extras; }

    @Override
    public String toString() { return "CustomMessage{title=" + title + ", content=" + content + ", extras=" + extras + "}"; }
}
