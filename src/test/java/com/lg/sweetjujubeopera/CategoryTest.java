package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.content.Intent;

import com.lg.sweetjujubeopera.activity.NewHotDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTestBase {

    @Test
    public void categoryPageShowsThatCategoryOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHotDetailsActivity.class)
                .putExtra("id", "2").putExtra("name", "豫剧").putExtra("show_artist", 1).putExtra("show_repertory", 1);
        Activity details = Robolectric.buildActivity(NewHotDetailsActivity.class, intent).setup().get();

        waitFor(() -> texts(details).contains("花木兰·羞答答") && texts(details).contains("陈豫红"));
        assertTrue(texts(details).startsWith("豫剧|"));
        assertFalse(texts(details).contains("贵妃醉酒"));
        assertFalse(texts(details).contains("李青衣"));
    }
}
