/*
 * Home screen that routes three buttons to three screens: onCreate finds the buttons and registers
 * the activity itself as the listener of each, and onClick picks the screen to start from the
 * clicked view's id. Voice call opens Waiting_Call, video call opens Waiting_video, and more apps
 * opens MoreApps; the home screen is not finished and stays beneath them.
 */
package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Home screen: starts the incoming voice call, the incoming video call and the partner apps.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button voice_call ;
    Button video_call ;
    Button more_apps ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        voice_call = findViewById(R.id.voice_call);
        video_call = findViewById(R.id.video_call);
        more_apps = findViewById(R.id.more_apps);

        voice_call.setOnClickListener(this);
        video_call.setOnClickListener(this);
        more_apps.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view id other than the three buttons matches no case, so a click from it starts
        // nothing.
        switch (view.getId()){
            case R.id.voice_call:
                startActivity(new Intent(getApplicationContext(),Waiting_Call.class));
                break;
            case R.id.video_call:
                startActivity(new Intent(getApplicationContext(),Waiting_video.class));
                break;
            case R.id.more_apps:
                // As the last case it needs no break, since nothing follows it.
                startActivity(new Intent(getApplicationContext(),MoreApps.class));
        }
    }
}
