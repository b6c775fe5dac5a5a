/*
 * Drives the app under Robolectric from the splash screen's consent dialog, through the main
 * screen, into the video player, then checks what the player actually plays and shows. Before each
 * test, the shadow media player gets a provider that logs every data source into played. plays
 * then steps the main looper until the player reports playing and the newest logged source is the
 * expected URL. tapHomeVideo hands back the player activity's controller before setup, so a test
 * can read the tapped intent or change stored preferences before the activity is created. Later
 * steps in a test (drawer, related list, collect button) start only once the first video is
 * playing.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.activity.SplashActivity;
import com.lg.sweetjujubeopera.activity.VideoActivity;
import com.lg.sweetjujubeopera.adapter.HottestVideoAdapter;
import com.lg.sweetjujubeopera.adapter.NewListAdapter;
import com.lg.sweetjujubeopera.bean.NewListBean;
import com.valsator.xiqu.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoTest extends AppTestBase {

    /** From the app's start (consent agreed) to the opera home, then taps the first video of its 全部 list. */
    private static ActivityController<VideoActivity> tapHomeVideo() throws Exception {
        // The splash shows a dialog whose agree button is clicked before the main screen is built
        // from the intent the splash started next.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_agree).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
        waitFor(() -> main.findViewById(R.id.layout_agree) != null);
        rowOf(main.findViewById(R.id.layout_agree)).performClick();
        // The controller is not set up yet, so the caller decides when VideoActivity is created:
        // after reading its intent or after writing preferences.
        return Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** What the media player was given, each source played for a minute. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void mediaPlays() {
        // Every source is reported as a 60000 ms medium with no preparation delay, so no wait in
        // these tests outruns the playback.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
    }

    /** Lets the player's ad step and the media player answer until the video at url plays. */
    private void plays(Activity video, String url) throws Exception {
        VideoView player = video.findViewById(R.id.player);
        waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, which lets delayed posts run,
            // such as the ad step before playback.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the latest logged source counts, so after a switch the earlier video's playback
            // cannot end the wait.
            return player.isPlaying() && played.get(played.size() - 1).equals(DataSource.toDataSource(url));
        });
    }

    @Test
    public void aVideoTappedInTheHomeListPlays() throws Exception {
        ActivityController<VideoActivity> controller = tapHomeVideo();
        Intent tapped = controller.getIntent();
        // setup creates, starts and resumes the activity, so the intent read above is the one it
        // was launched with.
        VideoActivity video = controller.setup().get();

        plays(video, tapped.getStringExtra("source1"));
        assertEquals(tapped.getStringExtra("name"), ((TextView) video.findViewById(R.id.name_title)).getText().toString());
    }

    @Test
    public void aVideoPlaysWhenTheDrawAdNetworkIsNeitherToutiaoNorTencent() throws Exception {
        ActivityController<VideoActivity> controller = tapHomeVideo();
        // The empty draw_ad is written after the intent is built but before setup, so
        // VideoActivity reads it when it is created.
        SPUtils.getInstance().put("draw_ad", "");
        VideoActivity video = controller.setup().get();

        plays(video, controller.getIntent().getStringExtra("source1"));
    }

    @Test
    public void aDrawerPickPlaysUnderItsOwnTitle() throws Exception {
        ActivityController<VideoActivity> controller = tapHomeVideo();
        VideoActivity video = controller.setup().get();
        plays(video, controller.getIntent().getStringExtra("source1"));

        video.findViewById(R.id.tv_list).performClick();
        RecyclerView drawer = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // The row at index 1 is clicked below, so at least two rows have to be laid out first.
        waitFor(() -> drawer.getChildCount() > 1);
        String picked = ((TextView) drawer.getChildAt(1).findViewById(R.id.tv_name)).getText().toString();
        drawer.getChildAt(1).findViewById(R.id.cv_video).performClick();
        // The expected URL comes from the adapter item at the same position as the clicked row.
        plays(video, ((HottestVideoAdapter) drawer.getAdapter()).getItem(1).getVideo_url());
        assertEquals(picked, ((TextView) video.findViewById(R.id.name_title)).getText().toString());
    }

    @Test
    public void aRelatedPickPlaysAndHistoryKeepsEachVideoUnderItsOwnName() throws Exception {
        SPUtils.getInstance().put("ad_num", 1);  // this launch's ad rotation picks GDT
        ActivityController<VideoActivity> controller = tapHomeVideo();
        String left = controller.getIntent().getStringExtra("name");
        VideoActivity video = controller.setup().get();
        plays(video, controller.getIntent().getStringExtra("source1"));

        RecyclerView related = video.findViewById(R.id.recyclerView);
        waitFor(() -> related.getChildCount() > 0);
        View pick = related.getChildAt(0);
        String picked = ((TextView) pick.findViewById(R.id.name)).getText().toString();
        pick.performClick();
        // The URL is taken from the adapter item at position 0, the same row that was clicked,
        // cast to the list's bean type.
        plays(video, ((NewListBean.ResultBean) ((NewListAdapter) related.getAdapter()).getItems().get(0)).getVideo_url());
        assertEquals(picked, ((TextView) video.findViewById(R.id.name_title)).getText().toString());
        // The player is torn down before a fresh MainActivity is built. Its square tab then shows
        // the history once the main looper idles.
        controller.pause().stop().destroy();

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_square).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String history = texts(main);
        // Both the first title and the picked one have to appear. Each is bracketed by pipes, so a
        // title that only sits inside a longer one does not count.
        assertTrue(history, history.contains("|" + left + "|") && history.contains("|" + picked + "|"));
        // The first match of the picked title is removed; finding no second match proves that
        // video is listed once, not twice.
        assertFalse(history, history.replaceFirst("\\|" + picked + "\\|", "").contains("|" + picked + "|"));
    }

    @Test
    public void collectingAfterAnInPlayerLoginIsAccepted() throws Exception {
        LoginTest.installWeChat();
        ActivityController<VideoActivity> controller = tapHomeVideo();
        VideoActivity video = controller.setup().get();
        plays(video, controller.getIntent().getStringExtra("source1"));

        video.findViewById(R.id.sc_btn).performClick();
        // Collecting without a login first sends the user to WeChat's package.
        assertEquals("com.tencent.mm", shadowOf(video).getNextStartedActivity().getComponent().getPackageName());
        LoginTest.weChatAnswers("c0de");
        TextView collect = video.findViewById(R.id.img_num);
        // The count label reading 已收藏 (collected) marks that the collect made after the in-player
        // login was accepted.
        waitFor(() -> collect.getText().toString().equals("已收藏"));
    }
}
