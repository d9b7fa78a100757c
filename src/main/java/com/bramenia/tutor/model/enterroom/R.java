package com.bramenia.tutor.model.enterroom;

public final class R {
    private R() {}
}
