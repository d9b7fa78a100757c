/*
 * An EditText that posts a KeyBackEvent on the default EventBus when the back key is released, so
 * subscribers hear of it even while the soft keyboard is open.
 */
package com.vallenix.zebra.live.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("AppCompatCustomView")
public class AwareKeyDownEditText extends EditText {
    public AwareKeyDownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AwareKeyDownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release posts the event, not the press; super still runs, so the default back
        // handling is kept.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            EventBus.getDefault().post(new KeyBackEvent());
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public static class KeyBackEvent {
    }
}
