package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.lg.sweetjujubeopera.activity.NewHotDetailsActivity;
import com.lg.sweetjujubeopera.activity.RepertoiresListActivity;
import com.valsator.xiqu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void shortRepertoirePageEndsLoadingMore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepertoiresListActivity.class).putExtra("category_id", "1");
        Activity list = Robolectric.buildActivity(RepertoiresListActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();

        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
