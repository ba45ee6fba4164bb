/*
 * Walks the app's screens in the order users reach them, opening each one with the intent the
 * previous screen started and checking the views, sounds, toasts and started intents it leaves
 * behind. Helpers open a screen fresh, follow the last started intent, register an app that
 * accepts an intent, and accept a voice call; the looping-sound helper checks that each screen
 * replaces its finished player and frees it. The media info set before each test lets every
 * Robolectric player prepare and then finish after one second.
 */
package com.lornetec.call.video.mozi.call.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The screens as the app joins them, each opened from the screen that starts it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Runs before every test, so players created during setup see the one-second source; the 0
     * passed with the duration is the preparation delay, so preparing completes at once.
     */
    @Before
    public void describeTheSounds() {
        // Robolectric's players play nothing until told what a source holds: one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup moves the screen through create, start, resume and becoming visible, so sounds and
        // views exist when the test reads them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Opens the screen that {@code from} started last, which must be {@code screen}. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Unlike open, this builds the screen from the recorded intent, so anything the previous
        // screen put in it reaches the new one.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Installs an app that takes {@code intent}. */
    private static void installAppFor(Activity activity, Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        // No activity of this name runs: the tests only read the intent that was started.
        app.activityInfo.packageName = "com.example.taker";
        app.activityInfo.name = "com.example.taker.Take";
        // The intent given here has to be the one the screen will resolve, or the screen still
        // finds no app.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    /** Accepts an incoming voice call, which ends the ring and the incoming screen. */
    private static Accept_Call acceptedCall() {
        Waiting_Call waiting = open(Waiting_Call.class);
        waiting.accept_call.performClick();
        assertTrue(waiting.isFinishing());
        // A null call_song shows the ring player was let go when the call was accepted, not just
        // paused.
        assertNull(waiting.call_song);
        return next(waiting, Accept_Call.class);
    }

    @Test
    public void incomingVoiceCallRingsUntilRefused() {
        Waiting_Call waiting = open(Waiting_Call.class);
        assertEquals(waiting.getString(R.string.Chat_name), waiting.heroName.getText().toString());
        assertEquals(waiting.getString(R.string.NumberPhone), waiting.HeroNum.getText().toString());
        assertTrue(waiting.call_song.isPlaying());
        waiting.refuse_call.performClick();
        assertTrue(waiting.isFinishing());
        assertNull(waiting.call_song);
        // Refusing a voice call only closes the screen and opens nothing, unlike refusing the
        // video ring.
        assertNull(shadowOf(waiting).getNextStartedActivity());
    }

    @Test
    public void voiceCallPlaysUntilMutedAndEndGoesHome() {
        Accept_Call call = acceptedCall();
        assertEquals(call.getString(R.string.Chat_name), call.nam_hero2.getText().toString());
        assertTrue(call.hero_song.isPlaying());
        call.mute.performClick();
        assertFalse(call.hero_song.isPlaying());

        call.finish_call.performClick();
        assertTrue(call.isFinishing());
        assertNull(call.hero_song);
        next(call, MainActivity.class);
    }

    @Test
    public void shareSendsTheStoreLinkOrSaysNoAppTakesIt() {
        Accept_Call call = acceptedCall();
        call.send_app.performClick();
        // With no app registered for a text share, the screen shows this toast and starts nothing;
        // the expected text has to match the app's string exactly.
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(call).getNextStartedActivity());

        installAppFor(call, new Intent(Intent.ACTION_SEND).setType("text/plain"));
        call.send_app.performClick();
        Intent sent = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must end with the store's details?id= query naming this app's package.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + call.getPackageName()));
    }

    @Test
    public void addCallOpensTheChatWhereSentMessagesAppear() {
        Accept_Call call = acceptedCall();
        call.add_call.performClick();
        // Opening the chat pauses the call sound rather than releasing it, since hero_song is
        // still readable here.
        assertFalse(call.hero_song.isPlaying());
        Chat_Room chat = next(call, Chat_Room.class);

        chat.message.setText("Hello");
        chat.send.performClick();
        chat.message.setText("Are you there?");
        chat.send.performClick();
        // This third click comes after the field was cleared, so it adds nothing and the count
        // stays 2.
        chat.send.performClick();
        Adapter shown = chat.conversation.getAdapter();
        assertEquals(2, shown.getCount());
        assertEquals("Hello", shown.getItem(0));
        assertEquals("Are you there?", shown.getItem(1));
        assertEquals("", chat.message.getText().toString());
    }

    /** Plays the sound to its end, then turns the screen; each player in turn must be freed. */
    private static void loopsThenEndsWithTheScreen(ActivityController<?> screen, Supplier<MediaPlayer> sound) {
        MediaPlayer first = sound.get();
        // Advancing one second runs the 1000 ms source to its end; the screen must then hold a
        // new, playing player in its field, and the first must be released to END.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        MediaPlayer second = sound.get();
        assertTrue(second.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // recreate destroys the screen and builds a new one, so the player in use at that moment
        // must also reach END.
        screen.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void eachLoopingSoundFreesItsPlayersAndEndsWithItsScreen() {
        ActivityController<Waiting_Call> ring = Robolectric.buildActivity(Waiting_Call.class).setup();
        // The supplier rereads the field on each call, so it sees the player the screen swapped in
        // after completion.
        loopsThenEndsWithTheScreen(ring, () -> ring.get().call_song);
        ActivityController<Waiting_video> videoRing = Robolectric.buildActivity(Waiting_video.class).setup();
        loopsThenEndsWithTheScreen(videoRing, () -> videoRing.get().call_song);
        ActivityController<Accept_Call> voice = Robolectric.buildActivity(Accept_Call.class).setup();
        loopsThenEndsWithTheScreen(voice, () -> voice.get().hero_song);
    }

    @Test
    public void incomingVideoCallRingsUntilRefused() {
        Waiting_video waiting = open(Waiting_video.class);
        assertTrue(waiting.call_song.isPlaying());
        waiting.Refus_Video.performClick();
        assertTrue(waiting.isFinishing());
        assertNull(waiting.call_song);
        // Refusing the video ring starts the home screen, unlike refusing a voice call.
        next(waiting, MainActivity.class);
    }

    @Test
    public void acceptedVideoCallPlaysTheClipAndEndGoesHome() {
        Waiting_video waiting = open(Waiting_video.class);
        waiting.Accept_video.performClick();
        assertTrue(waiting.isFinishing());
        assertNull(waiting.call_song);
        Accept_Video video = next(waiting, Accept_Video.class);
        ShadowVideoView clip = shadowOf(video.hero_video);
        assertEquals("android.resource://" + video.getPackageName() + "/" + R.raw.hero_video, clip.getVideoURIString());
        // START means start was called on the VideoView, even before the clip is prepared.
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        assertEquals(video.getString(R.string.Chat_name), video.nam_hero2.getText().toString());

        video.finish_call.performClick();
        assertTrue(video.isFinishing());
        next(video, MainActivity.class);
    }

    @Test
    public void moreAppsShowsFilledSlotsAndOpensTheStore() {
        MainActivity home = open(MainActivity.class);
        home.more_apps.performClick();
        MoreApps more = next(home, MoreApps.class);
        // The screen sets each slot's visibility; here slot 3 is expected to be shown and slots 4
        // and 10 hidden.
        assertEquals(View.VISIBLE, more.mLinearLayout_3.getVisibility());
        assertEquals(View.GONE, more.mLinearLayout_4.getVisibility());
        assertEquals(View.GONE, more.mLinearLayout_10.getVisibility());

        more.install_2.performClick();
        // With no app for the store link, the screen shows its NotAvailableMessage toast and
        // starts nothing.
        assertEquals(more.NotAvailableMessage, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(more).getNextStartedActivity());

        // The store link for slot 2 is the developer page, with the id taken from the
        // package_name_app_2 string.
        Uri store = Uri.parse("https://play.google.com/store/apps/developer?id=" + more.getString(R.string.package_name_app_2));
        installAppFor(more, new Intent(Intent.ACTION_VIEW, store));
        more.install_2.performClick();
        assertEquals(store, shadowOf(more).getNextStartedActivity().getData());

        more.mBack.performClick();
        // Back must start the home screen, which the test then opens from that intent.
        next(more, MainActivity.class);
    }
}
