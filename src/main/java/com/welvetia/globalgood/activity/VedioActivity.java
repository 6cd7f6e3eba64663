package com.welvetia.globalgood.activity;

import android.os.Bundle;

import com.dou361.ijkplayer.widget.PlayerView;
import com.welvetia.globalgood.R;
import com.welvetia.globalgood.base.BaseActivity;

/**
 * Plays a patrol camera's stream; PatrolGroupAdapter passes its url under the package name as key.
 */
public class VedioActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vedion);
        // The url extra is keyed by the package name, and a missing extra gives null.
        super.onCreate(savedInstanceState);
        ((PlayerView) findViewById(R.id.player)).setUrl(getIntent().getStringExtra(getPackageName()));
    }
}
