/*
 * Checks that an album of ballads hands playback from one track to the next, with Robolectric's
 * ShadowMediaPlayer in place of real playback. mediaPlays gives every data source a length of one
 * second and records, in order, each source the player opens. openAlbum binds a PlayerService
 * built here to the app, goes from the main screen into the first album and waits until the track
 * list has rows. Each test then starts the first track and moves the looper clock forward,
 * checking either the sources that were opened or the icon on the player bar.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.activity.OperaBalladSingingDetailsNewActivity;
import com.lg.sweetjujubeopera.adapter.OperaBalladDetailsAdapter;
import com.lg.sweetjujubeopera.service.PlayerService;
import com.valsator.xiqu.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AudioTest extends AppTestBase {

    /** What the media player was given, each source playing for a second. */
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void mediaPlays() {
        // MediaInfo(1000, 0) gives each source a length of 1000 ms and no preparation delay, so
        // moving the looper clock past one second plays a track to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Opens the first album of the ballad tab from the main screen, with the player service bound. */
    private Activity openAlbum() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        // Any bindService call for PlayerService is answered with this instance's binder, so the
        // screens drive the same service that the test built.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class), service.onBind(null));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_health).performClick();
        waitFor(() -> {
            // Each poll also moves the paused looper clock forward by 100 ms, which runs delayed
            // posts that plain idling would leave waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return main.findViewById(R.id.ll_opera_ballad_singing_item) != null;
        });
        main.findViewById(R.id.ll_opera_ballad_singing_item).performClick();
        // nextStarted waits until the main screen has started the album screen. Building from that
        // intent carries the album's extras.
        Activity album = Robolectric.buildActivity(OperaBalladSingingDetailsNewActivity.class, nextStarted(main)).setup().get();
        RecyclerView tracks = album.findViewById(R.id.rv);
        waitFor(() -> tracks.getChildCount() > 0);
        return album;
    }

    @Test
    public void aTrackPlayedToItsEndHandsOverToTheAlbumsNextTrack() throws Exception {
        RecyclerView tracks = openAlbum().findViewById(R.id.rv);

        tracks.getChildAt(0).findViewById(R.id.ll_opera_ballad_singing_details).performClick();
        waitFor(() -> played.size() == 1);
        // After 1.5 s of looper time the one-second first track has ended and the second has
        // started but not ended, so exactly two sources are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        OperaBalladDetailsAdapter list = (OperaBalladDetailsAdapter) tracks.getAdapter();
        assertEquals(Arrays.asList(DataSource.toDataSource(list.getItem(0).getVideo_url()),
                DataSource.toDataSource(list.getItem(1).getVideo_url())), played);
    }

    @Test
    public void aNextTrackWhoseStreamFailsStopsThePlayerBar() throws Exception {
        Activity album = openAlbum();
        RecyclerView tracks = album.findViewById(R.id.rv);
        OperaBalladDetailsAdapter list = (OperaBalladDetailsAdapter) tracks.getAdapter();
        // Opening the second track's URL now throws an IOException, so the handover to it fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(list.getItem(1).getVideo_url()), new IOException("network"));
        ImageView playSwitch = album.findViewById(R.id.iv_audio_switch);

        tracks.getChildAt(0).findViewById(R.id.ll_opera_ballad_singing_details).performClick();
        // The pause icon means the first track is playing.
        waitFor(() -> shadowOf(playSwitch.getDrawable()).getCreatedFromResId() == R.mipmap.xiangsheng_zanting);
        // The click on iv_audio_xia moves to the second track, whose failure must bring back the
        // play icon.
        album.findViewById(R.id.iv_audio_xia).performClick();
        waitFor(() -> shadowOf(playSwitch.getDrawable()).getCreatedFromResId() == R.mipmap.xiangsheng_bofang);
        // Another 1.5 s checks that the play icon stays, so no later callback restarts the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.mipmap.xiangsheng_bofang, shadowOf(playSwitch.getDrawable()).getCreatedFromResId());
    }
}
