package com.welvetia.globalgood.activity;

import android.os.Bundle;

import com.dou361.ijkplayer.widget.PlayerView;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseActivity;

/**
 * Plays a camera's stream: VedioFragment passes the camera name as "title" and its rtmp (or rtsp) url as "url".
 */
public class VedionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vedion);
        // Missing "title" or "url" extras are passed on as null.
        super.onCreate(savedInstanceState);
        ((PlayerView) findViewById(R.id.player)).setTitle(getIntent().getStringExtra("title"))
                .setUrl(getIntent().getStringExtra("url"));
    }
}
