// Stand-in for dou361 ijkplayer's PlayerView (com.dou361.ijkplayer.widget), not served by any registry here: in place of the video renderer it shows the stream's title and url as text.
package com.dou361.ijkplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlayerView extends LinearLayout {
    private final TextView title;
    private final TextView url;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        url = new TextView(context);
        url.setTextColor(Color.LTGRAY);
        addView(title);
        addView(url);
    }

    public PlayerView setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PlayerView setUrl(String text) {
        url.setText(text);
        return this;
    }
}
