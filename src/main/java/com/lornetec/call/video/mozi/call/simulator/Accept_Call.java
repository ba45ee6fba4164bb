/*
 * Simulates an answered call: a bundled voice clip loops while a chronometer counts the call time,
 * and a Facebook interstitial ad loads in the background. hero_song is the state the methods
 * share. playVoice replaces it on each loop, onBackPressed stops, releases and nulls it, and
 * onDestroy releases it only if it is still set. Buttons end the call and return to MainActivity,
 * open Chat_Room, stop the voice, or share a store link. The ad is shown from onAdLoaded as soon
 * as it loads, and showAdWithDelay shows it again one second after ending the call or opening the
 * chat room.
 */
package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.List;

/**
 * The views are bound in onCreate, and the click listeners read the fields below, so every field
 * must be assigned before any button can be tapped.
 */
public class Accept_Call extends AppCompatActivity {

    TextView nam_hero2 ;
    TextView num_hero2 ;
    ImageView add_call ;
    ImageView img_hero ;
    ImageView finish_call;
    ImageView send_app ;
    ImageView vibr ;
    ImageView mute ;
    /**
     * Holds the current voice player, which each loop of playVoice replaces; onBackPressed sets it
     * to null, which is why onDestroy checks it for null first.
     */
    MediaPlayer hero_song ;
    Vibrator vibrate ;
    /**
     * Started in onCreate and stopped when the call ends or the chat room opens.
     */
    Chronometer second_cal ;
    String TAG = Accept_Call.class.getSimpleName();
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_call);
        playVoice();

        // Facebook interstitial ad
        interstitialAd = new InterstitialAd(this,getString(R.string.Interstitial_Fb_Unit_id) );

        // Listen for ad load
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // loadAd returns at once; onAdLoaded later shows the ad as soon as it is ready, so it may
        // cover this screen shortly after it opens.
        interstitialAd.loadAd();





      // Start Initilasing object
      add_call = findViewById(R.id.add_call);
      send_app = findViewById(R.id.send_app);
      vibr = findViewById(R.id.add_vib);
      mute = findViewById(R.id.muet);
      img_hero = findViewById(R.id.img_hero_2);
      nam_hero2 = findViewById(R.id.name_hero_2);
      num_hero2 = findViewById(R.id.num_hero_2);
      second_cal = findViewById(R.id.second_cal);
      second_cal.start();
      // set data
        img_hero.setBackgroundResource(R.drawable.img_chat);
        nam_hero2.setText(getString(R.string.Chat_name));
        num_hero2.setText(getString(R.string.NumberPhone));
        // Finish Call For Hero
          finish_call = findViewById(R.id.finish_call);
          finish_call.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  // Order matters here: MainActivity starts first, then onBackPressed finishes
                  // this screen and frees the voice, and the ad check is queued to run one second
                  // later.
                  startActivity(new Intent(getApplicationContext(),MainActivity.class));
                  onBackPressed();
                  showAdWithDelay();
                  second_cal.stop();


              }
          });

        // Open Chat Rooms for Partners

        add_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The voice only stops here; the player is released later by onBackPressed or
                // onDestroy.
                hero_song.stop();
                showAdWithDelay();
                startActivity(new Intent(getApplicationContext(),Chat_Room.class));
                second_cal.stop();
            }
        });

        // Mute Partener

        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is stopped without being released, and nothing here restarts it,
                // since playVoice is called only from onCreate and the completion listener.
                hero_song.stop();

            }
        });

        // Share the App
        send_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Send app With whatsapp, Gallery, Gmal ...etc.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // With a package name of com.abc.app, the text is the app name, the install
                // phrase, then the store URL ending in id=com.abc.app.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " ** Install from this link : https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                // startActivity throws ActivityNotFoundException when no app accepts ACTION_SEND
                // with text/plain, so the check comes first and a toast is shown instead.
                if (isAvailable(sendIntent)) {
                    startActivity(sendIntent);
                }else {

                    Toast.makeText(Accept_Call.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();

                }

            }
        });


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Stop, release and null run in that order, so onDestroy later sees null and skips a
        // second release.
        hero_song.stop();
        hero_song.release();
        hero_song =null;
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onDestroy() {
      if (interstitialAd != null){
          interstitialAd.destroy();
      }
      // A screen destroyed without a back press, as on rotation, still ends its voice.
      if (hero_song != null){
          hero_song.release();
          hero_song = null;
      }
        super.onDestroy();
    }

    /**
     * Creates a player for the bundled clip and starts it; on completion the listener releases the
     * finished player and calls playVoice again, so hero_song is replaced each round and the clip
     * loops until it is stopped.
     */
    public void playVoice(){

        // Voice song
        hero_song= MediaPlayer.create(getBaseContext(),R.raw.hero_voice);
        try {
            hero_song.prepare();
        }catch (Exception e){
            e.printStackTrace();

        }
        hero_song.start();

        hero_song.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
                playVoice();
            }
        });

    }

    /**
     * Asks PackageManager for activities that match the intent and take the DEFAULT category, and
     * returns true when at least one does; with no sharing app the list is empty and the result is
     * false.
     */
    public boolean isAvailable(Intent intent) {
        final PackageManager mgr = getPackageManager();
        List<ResolveInfo> list =
                mgr.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0 ;

    }

    /**
     * Used after ending the call and after opening the chat room; after one second it rechecks the
     * ad and shows it only if it is loaded and not invalidated, and otherwise does nothing.
     */
    private void showAdWithDelay() {
        // Handler to show the ad after one second.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If Ads are loaded, show Interstitial else show nothing.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()    ) {
                    interstitialAd.show();
                }
            }
        }, 1000);
    }
}
