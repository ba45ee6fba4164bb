package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * This Class simulates an incoming voice call
 */
public class Waiting_Call extends AppCompatActivity{

    TextView HeroNum;
    TextView heroName;
    ImageView accept_call;
    ImageView refuse_call;
    ImageView hero;
    MediaPlayer call_song ;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);

        // Start Initialising Object

        hero = findViewById(R.id.img_hero_1);
        heroName = findViewById(R.id.name_hero_1);
        HeroNum = findViewById(R.id.num_hero_1);

        hero.setBackgroundResource(R.drawable.img_chat);
        heroName.setText(getString(R.string.Chat_name));
        HeroNum.setText(getString(R.string.NumberPhone));


        // Ringing starts before the buttons are wired, so call_song is set by the time either
        // button can be tapped.
        playRing();

        accept_call = findViewById(R.id.accept_call);
        accept_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accept_Call is started first. onBackPressed then finishes this screen and
                // releases the ring, leaving call_song null.
                startActivity(new Intent(getApplicationContext(),Accept_Call.class));

                onBackPressed();

            }
        });

        // refuse call

        refuse_call = findViewById(R.id.video_refus);
        refuse_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad is shown only when the ad object exists and has loaded. Otherwise the
                // call simply closes.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }

                // The player is stopped, released and nulled before finish(), so the ring cannot
                // outlive the screen.
                call_song.stop();
                call_song.release();
                call_song = null;

                // close Activity
                finish();

            }
        });


    }


    // When Click on Back Button of tHe Device

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        call_song.stop();
        call_song.release();
        call_song = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // A screen destroyed without a back press, as on rotation, still ends its ring.
    @Override
    protected void onDestroy() {
        if (call_song != null){
            call_song.release();
            call_song = null;
        }
        super.onDestroy();
    }



    // Play Ringer Song
    public void playRing(){
        call_song = MediaPlayer.create(getBaseContext(), R.raw.ring);
        // The listener is set before start(). Each time the ring ends, the finished player is
        // released and playRing builds a new one, so the ring loops until it is stopped.
        call_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                playRing();
            }
        });

        // Any exception from prepare() is only printed, and start() still runs.
        try {
            call_song.prepare();
        }catch (Exception ex){
            ex.printStackTrace();
        }

        call_song.start();
    }



}
