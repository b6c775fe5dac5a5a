/*
 * Checks category screens against the local BackendServer. A category page must show only its own
 * category, a short repertoire list must end its load-more, a failed artist request must stop the
 * spinner, and an empty category tab must be requested once. Paged video lists must keep their
 * rows once the last page is reached and go back to the first page on refresh. Each test builds
 * its screen from an intent that carries the extras the screen reads, then polls with waitFor
 * until the network answer is on screen. Tests that change AppConfig.baseUrl or add a log handler
 * undo the change in finally, because both are shared by later tests.
 */
package com.lg.sweetjujubeopera;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.lg.sweetjujubeopera.activity.FamousListActivity;
import com.lg.sweetjujubeopera.activity.MainActivity;
import com.lg.sweetjujubeopera.activity.NewHotDetailsActivity;
import com.lg.sweetjujubeopera.activity.NewRepertoireDetailsActivity;
import com.lg.sweetjujubeopera.activity.RepertoiresListActivity;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valsator.xiqu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CategoryTest extends AppTestBase {

    @Test
    public void categoryPageShowsThatCategoryOnly() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHotDetailsActivity.class)
                .putExtra("id", "2").putExtra("name", "豫剧").putExtra("show_artist", 1).putExtra("show_repertory", 1);
        Activity details = Robolectric.buildActivity(NewHotDetailsActivity.class, intent).setup().get();

        // The test waits for both a repertoire and an artist to appear before checking that other
        // entries are absent. Checking any earlier would pass on a page that is still empty.
        waitFor(() -> texts(details).contains("花木兰·羞答答") && texts(details).contains("陈豫红"));
        assertTrue(texts(details).contains("花木兰·谁说女子不如男"));
        // The name extra must be the first text on the page.
        assertTrue(texts(details).startsWith("豫剧|"));
        assertFalse(texts(details).contains("贵妃醉酒"));
        assertFalse(texts(details).contains("李青衣"));
    }

    @Test
    public void shortRepertoirePageEndsLoadingMore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepertoiresListActivity.class).putExtra("category_id", "1");
        Activity list = Robolectric.buildActivity(RepertoiresListActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter();

        // The backend answers category 1 with just two entries. Load-more must then be marked
        // ended rather than left waiting for another page.
        waitFor(() -> adapter.getData().size() == 2);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void failedArtistListStopsItsSpinner() throws Exception {
        // The base URL points at loopback port 1 so that the list request fails. AppConfig.init in
        // finally restores it even when waitFor's assertion throws.
        AppConfig.baseUrl = "http://127.0.0.1:1/xiqu?";
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FamousListActivity.class).putExtra("category_id", "2");
            Activity list = Robolectric.buildActivity(FamousListActivity.class, intent).setup().get();
            SwipeRefreshLayout spinner = list.findViewById(R.id.swipeLayout);
            waitFor(() -> !spinner.isRefreshing());
        } finally {
            AppConfig.init();
        }
    }

    @Test
    public void emptyCategoryTabAsksOnceAndStops() throws Exception {
        // A thread-safe list, because log records may be published from network threads while the
        // test thread reads the size.
        List<String> asked = new CopyOnWriteArrayList<>();
        Handler okgoLog = new Handler() {
            @Override
            public void publish(LogRecord record) {
                // OkGo logs each outgoing request on a line that starts with "--> ". Only requests
                // for category 10's hot list are counted.
                if (record.getMessage().startsWith("--> ") && record.getMessage().contains("m=getXiQuVideoHotList&category_id=10&")) {
                    asked.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("okgo").addHandler(okgoLog);
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            // The tab list comes from the network, so the test waits for all seven tabs. The
            // assertion on the seventh tab's text pins down which tab the click opens.
            waitFor(() -> tabs.getTabCount() == 7);
            assertEquals("昆曲", ((TextView) tabs.getTabAt(6).getCustomView()).getText().toString());
            tabs.getTabAt(6).view.performClick();
            waitFor(() -> asked.size() == 1);
            // About a second of both looper time and wall time lets any repeated request go out
            // and be logged before the count is checked again.
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                Thread.sleep(25);
            }
            assertEquals(1, asked.size());
        } finally {
            Logger.getLogger("okgo").removeHandler(okgoLog);
        }
    }

    @Test
    public void categoryHotVideosKeepTheirRowsAtTheEndAndRefreshShowsTheFirstPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHotDetailsActivity.class).putExtra("id", "2");
        // The argument 15 is the number of rows once all pages are in: the second page adds three
        // rows to the first page's 12.
        pagesToTheEndAndRefreshes(Robolectric.buildActivity(NewHotDetailsActivity.class, intent).setup().get(), R.id.list3, 15);
    }

    @Test
    public void repertoireVideosKeepTheirRowsAtTheEndAndRefreshShowsTheFirstPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewRepertoireDetailsActivity.class)
                .putExtra("id", 3).putExtra("category_id", "3").putExtra("name", "花木兰");
        // The argument 14 means the second page adds two rows to the first page's 12.
        pagesToTheEndAndRefreshes(Robolectric.buildActivity(NewRepertoireDetailsActivity.class, intent).setup().get(), R.id.list, 14);
    }

    /** Pulls up until the list ends (pages of 10 videos, 12 rows with their two ad rows), then pulls down: the first page shows once. */
    private static void pagesToTheEndAndRefreshes(Activity screen, int listId, int all) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // The 12 rows are the first page of 10 videos plus its two ad rows.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // autoLoadMore returns true only when it starts a load, so this first pull must start one.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == all);
        // Two seconds of looper time run the layout's delayed steps after loading, so the layout
        // is idle again for the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This pull fetches an empty page, which must mark the end of the list.
        assertTrue(refresh.autoLoadMore());
        TextView footer = refresh.getRefreshFooter().getView().findViewById(R.id.srl_classics_title);
        // The footer reads srl_footer_nothing only after the layout has been told there is no more
        // data.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return footer.getText().toString().equals(screen.getString(R.string.srl_footer_nothing));
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // An unchanged row count shows the empty page appended nothing. autoLoadMore then returns
        // false because the list has ended.
        assertEquals(all, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());

        // A refresh must replace the rows, not add to them, so the count falls back to 12 and
        // load-more starts working again.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
    }
}
