package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

/**
 *
 * This Calss For Make a Video Call system

 */
public class Waiting_video extends AppCompatActivity {
    ImageView Accept_video ;
    ImageView Refus_Video ;
    MediaPlayer call_song ;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__call);
        playRing();


        Accept_video =  findViewById(R.id.video_accpt);
        Refus_Video = findViewById(R.id.video_refus);

        Accept_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Accept_Video is launched first. onBackPressed then finishes this screen and
                // releases the ring, and only after that is the interstitial tried.
                startActivity(new Intent(getApplicationContext(),Accept_Video.class));
                onBackPressed();
                ShowInterstitial();
                finish();
            }
        });

        //  refus_video
        Refus_Video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ReDirect You To MainActivity
                startActivity(new Intent(getApplicationContext(),MainActivity.class));

                call_song.stop();
                call_song.release();
                call_song = null;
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


    /**
     * The ad is shown only when it is loaded. This does nothing when mInterstitialAd is null or
     * still loading.
     */
    public void ShowInterstitial(){

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }

    }
    // Play Ringer Song
    public void playRing(){
        call_song = MediaPlayer.create(getBaseContext(), R.raw.ring_video);
        // The listener is set before start(). Each time the ring ends, the finished player is
        // released and a new one replaces call_song, so the ring loops until it is stopped.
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
