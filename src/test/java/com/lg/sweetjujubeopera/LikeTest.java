/*
 * Checks that a like from a signed-in user raises the video's count by exactly one and puts the
 * video in the user's favourites. Each test saves a user with userId 7 through UserManager before
 * building the screen. It then waits for a like button, reads the count next to it, clicks, and
 * polls until the count reads one more.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.activity.CollectActivity;
import com.lg.sweetjujubeopera.activity.FamousExpertsDetailsActivity;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.valsator.xiqu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import app.shared.core.manager.UserManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LikeTest extends AppTestBase {

    @Test
    public void likedVideoCountsUpAndStandsInTheUsersFavourites() throws Exception {
        // Gson builds a UserInfo with only userId set. Saving it before the screen is built means
        // the screen starts signed in.
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"userId\":\"7\"}", UserInfo.class));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.layout_agree) != null);

        View like = main.findViewById(R.id.layout_agree);
        // The title and the count are read from the same row as the button, so name and before
        // belong to the video that gets liked.
        View item = rowOf(like);
        String name = ((TextView) item.findViewById(R.id.title)).getText().toString();
        long before = Long.parseLong(((TextView) item.findViewById(R.id.agree_count)).getText().toString());
        like.performClick();
        waitFor(() -> ((TextView) main.findViewById(R.id.agree_count)).getText().toString().equals(String.valueOf(before + 1)));

        Activity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> texts(favourites).contains(name));
        // One row in the favourites list shows the like added a single entry.
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void likeOnAnArtistsVideoCountsUpOnce() throws Exception {
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"userId\":\"7\"}", UserInfo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousExpertsDetailsActivity.class)
                .putExtra("id", 3).putExtra("category_id", 2).putExtra("name", "陈豫红");
        Activity artist = Robolectric.buildActivity(FamousExpertsDetailsActivity.class, intent).setup().get();
        // Each poll moves the looper clock forward by 100 ms so that delayed posts on the artist
        // page run and its rows appear.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return artist.findViewById(R.id.layout_agree) != null;
        });

        TextView count = artist.findViewById(R.id.agree_count);
        long before = Long.parseLong(count.getText().toString());
        artist.findViewById(R.id.layout_agree).performClick();
        waitFor(() -> ((TextView) artist.findViewById(R.id.agree_count)).getText().toString().equals(String.valueOf(before + 1)));
        // A second click on the same button must not add to the count.
        artist.findViewById(R.id.layout_agree).performClick();
        // waitFor cannot be used here, because the expected state is the unchanged count. Half a
        // second of idling gives a second request time to come back first.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(String.valueOf(before + 1), ((TextView) artist.findViewById(R.id.agree_count)).getText().toString());
    }
}
