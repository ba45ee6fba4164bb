/*
 * Lists up to ten partner apps, each in its own row with an install image, and hides every row
 * whose package_name_app_N string resource is empty. A tap on install image N appends that slot's
 * string to a Play Store developer URL, wraps it in an ACTION_VIEW intent and starts it only if
 * some activity can handle it; otherwise a toast appears. onCreate binds and wires the images in
 * initApps, then hides empty rows in CheckEmptyPackageNames, both after setContentView. A separate
 * back image opens MainActivity.
 */
package com.lornetec.call.video.mozi.call.simulator;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.List;

/**
 * The activity is itself the listener for all ten install images, so one onClick handles every
 * slot by view id.
 */
public class MoreApps extends AppCompatActivity implements View.OnClickListener {

     
    /**
      * The partner package names for more apps from Google Play are read from the string resources.
     */

    // LinearLayout
    LinearLayout mLinearLayout_1;
    /**
     * One row per partner slot, numbered 1 to 10 to match the install images and the
     * package_name_app_N strings; the rows are looked up in CheckEmptyPackageNames, not initApps.
     */
    LinearLayout mLinearLayout_2;
    LinearLayout mLinearLayout_3;
    LinearLayout mLinearLayout_4;
    LinearLayout mLinearLayout_5;
    LinearLayout mLinearLayout_6;
    LinearLayout mLinearLayout_7;
    LinearLayout mLinearLayout_8;
    LinearLayout mLinearLayout_9;
    LinearLayout mLinearLayout_10;

    // ImageViews
    ImageView install_1;
    /**
     * Bound in initApps; a tap on image N opens the store page built from package_name_app_N.
     */
    ImageView install_2;
    ImageView install_3;
    ImageView install_4;
    ImageView install_5;
    ImageView install_6;
    ImageView install_7;
    ImageView install_8;
    ImageView install_9;
    ImageView install_10;
    ImageView mBack;

    // Intent Object For Partners
     Intent mIntent ;

    // Store link and message
    String LienGooglePlay = "https://play.google.com/store/apps/developer?id=";
    /**
     * Toast text shown when no installed app can open the store URL.
     */
    String NotAvailableMessage = "There is no app available for this task";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps_activity);

        // Must follow setContentView, since findViewById searches the inflated layout; an id
        // missing from more_apps_activity would return null, and the setOnClickListener call on it
        // would throw.
        initApps();


        // Hide the layout of each partner app whose package name is empty
        CheckEmptyPackageNames();

        mBack = findViewById(R.id.back_to_home);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MoreApps is not finished here, so it stays below MainActivity on the back stack.
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
            }
        });

    }

    /**
     * Binds all ten images and registers this activity as their listener; without this call, taps
     * on them do nothing.
     */
    public void initApps(){

        install_1 = findViewById(R.id.install_app1);
        install_2 = findViewById(R.id.install_app2);
        install_3 = findViewById(R.id.install_app3);
        install_4 = findViewById(R.id.install_app4);
        install_5 = findViewById(R.id.install_app5);
        install_6 = findViewById(R.id.install_app6);
        install_7 = findViewById(R.id.install_app7);
        install_8 = findViewById(R.id.install_app8);
        install_9 = findViewById(R.id.install_app9);
        install_10 = findViewById(R.id.install_app10);

        // Set onClickListeners
        install_1.setOnClickListener(this);
        install_2.setOnClickListener(this);
        install_3.setOnClickListener(this);
        install_4.setOnClickListener(this);
        install_5.setOnClickListener(this);
        install_6.setOnClickListener(this);
        install_7.setOnClickListener(this);
        install_8.setOnClickListener(this);
        install_9.setOnClickListener(this);
        install_10.setOnClickListener(this);


    }

    // Override on ClickListener
    @Override
    public void onClick(View view) {
        // Each case builds the URI from its own slot string and replaces mIntent; a view id with
        // no matching case leaves the switch and nothing happens.
        switch (view.getId()){
            case R.id.install_app1:
                // For slot 1 with the string abc, the URI is the developer URL ending in id=abc,
                // and isAvailable then decides between opening it and showing the toast.
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_1)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 // Slots 2 to 10 repeat this pattern; when adding or moving a slot, the case id,
                 // the string number and the row in CheckEmptyPackageNames must all use the same
                 // N.
                 case R.id.install_app2:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_2)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app3:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_3)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app4:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_4)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app5:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_5)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 // A row set to GONE is not drawn and gets no clicks, so a slot with an empty
                 // string never reaches its case through the screen.
                 case R.id.install_app6:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_6)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app7:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_7)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app8:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_8)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 case R.id.install_app9:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_9)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }
                break;
                 // As the last case it needs no break; control leaves the switch after the
                 // if-else.
                 case R.id.install_app10:
                mIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(LienGooglePlay+getString(R.string.package_name_app_10)));
                if (isAvailable(mIntent)){
                    startActivity(mIntent);
                }
                else {
                    Toast.makeText(getApplicationContext(), NotAvailableMessage,Toast.LENGTH_SHORT).show();

                }



        }

    }
    /**
     * Same check as the share button on the call screen: true when at least one activity that
     * takes the DEFAULT category matches the ACTION_VIEW intent, such as a browser or a store app.
     */
    public boolean isAvailable(Intent intent) {
        final PackageManager mgr = getPackageManager();
        List<ResolveInfo> list =
                mgr.queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0 ;

    }

    /**
     * Hides row N when package_name_app_N is empty; GONE also frees the row's space, so the rows
     * that remain close up. Each string is read again here rather than cached.
     */
    public void CheckEmptyPackageNames(){

        mLinearLayout_1 = findViewById(R.id.Layout_ads1);
        // isEmpty is true only for a length of zero, so a string of spaces keeps its row visible.
        if (getString(R.string.package_name_app_1).isEmpty()){
            mLinearLayout_1.setVisibility(View.GONE);
        }

        mLinearLayout_2 = findViewById(R.id.Layout_ads2);
        if (getString(R.string.package_name_app_2).isEmpty()){
            mLinearLayout_2.setVisibility(View.GONE);
        }

        mLinearLayout_3 = findViewById(R.id.Layout_ads3);
        if (getString(R.string.package_name_app_3).isEmpty()){
            mLinearLayout_3.setVisibility(View.GONE);
        }

        mLinearLayout_4 = findViewById(R.id.Layout_ads4);
        if (getString(R.string.package_name_app_4).isEmpty()){
            mLinearLayout_4.setVisibility(View.GONE);
        }

        mLinearLayout_5 = findViewById(R.id.Layout_ads5);
        if (getString(R.string.package_name_app_5).isEmpty()){
            mLinearLayout_5.setVisibility(View.GONE);
        }

        mLinearLayout_6 = findViewById(R.id.Layout_ads6);
        if (getString(R.string.package_name_app_6).isEmpty()){
            mLinearLayout_6.setVisibility(View.GONE);
        }

         // Rows 7 to 10 follow the same lookup-then-hide order; the lookup must come first because
         // the hide call uses the field it sets.
         mLinearLayout_7 = findViewById(R.id.Layout_ads7);
        if (getString(R.string.package_name_app_7).isEmpty()){
            mLinearLayout_7.setVisibility(View.GONE);
        }

         mLinearLayout_8 = findViewById(R.id.Layout_ads8);
        if (getString(R.string.package_name_app_8).isEmpty()){
            mLinearLayout_8.setVisibility(View.GONE);
        }

         mLinearLayout_9 = findViewById(R.id.Layout_ads9);
        if (getString(R.string.package_name_app_9).isEmpty()){
            mLinearLayout_9.setVisibility(View.GONE);
        }

         mLinearLayout_10 = findViewById(R.id.Layout_ads10);
        if (getString(R.string.package_name_app_10).isEmpty()){
            mLinearLayout_10.setVisibility(View.GONE);
        }


    }




}
