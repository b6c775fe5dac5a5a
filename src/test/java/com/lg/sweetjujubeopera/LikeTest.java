package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lg.sweetjujubeopera.activity.CollectActivity;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.valsator.xiqu.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.shared.core.manager.UserManager;

import static org.junit.Assert.assertEquals;

public class LikeTest extends AppTestBase {

    @Test
    public void likedVideoCountsUpAndStandsInTheUsersFavourites() throws Exception {
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"userId\":\"7\"}", UserInfo.class));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.layout_agree) != null);

        View like = main.findViewById(R.id.layout_agree);
        View item = rowOf(like);
        String name = ((TextView) item.findViewById(R.id.title)).getText().toString();
        long before = Long.parseLong(((TextView) item.findViewById(R.id.agree_count)).getText().toString());
        like.performClick();
        waitFor(() -> ((TextView) main.findViewById(R.id.agree_count)).getText().toString().equals(String.valueOf(before + 1)));

        Activity favourites = Robolectric.buildActivity(CollectActivity.class).setup().get();
        waitFor(() -> texts(favourites).contains(name));
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
