/*
 * Shows an accepted video call: onCreate sets the partner's name from a string resource, starts
 * the call timer, and plays a bundled raw clip in the VideoView, which loops once its player is
 * prepared. The end-call button opens the home screen, stops the timer and finishes this activity,
 * so Back from home does not return to the call.
 */
package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Simulated video call in progress. It loops the partner's clip and runs a call timer.
 */
public class Accept_Video extends AppCompatActivity {

    TextView nam_hero2 ;
    ImageView finish_call;
    VideoView hero_video ;
    Chronometer second_cal ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_video);

        nam_hero2 = findViewById(R.id.name_hero_2);
        second_cal = findViewById(R.id.second_cal);
        nam_hero2.setText(getString(R.string.Chat_name));
        // The timer counts from when the screen is created, not from when the clip starts playing.
        second_cal.start();

        // Partner's video, played again each time it ends
        hero_video = findViewById(R.id.video_hero);
        // The android.resource URI addresses the clip by this package name and its raw resource
        // id, so the clip is read from the app's own resources.
        hero_video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.hero_video));
        hero_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set here because VideoView's MediaPlayer is only handed out once the
                // source is prepared; without it the clip would stop after one pass.
                mediaPlayer.setLooping(true);
            }
        });
        // Calling start before preparation is allowed: VideoView keeps the request and begins
        // playback when preparation finishes.
        hero_video.start();

        // Finish Call
        finish_call = findViewById(R.id.finish_call);
        finish_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                // Stopping the timer ends its once-a-second text updates, and finish then closes
                // this screen.
                second_cal.stop();
                finish();
            }
        });
    }
}
