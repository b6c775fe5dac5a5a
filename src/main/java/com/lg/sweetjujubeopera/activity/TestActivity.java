/*
 * Sets up a twelve-column grid whose item widths depend on view type and fills it with a fixed
 * list of beans. It also sends a category request whose body is only logged. The span lookup asks
 * the adapter for each position's view type and maps it to 3, 4, 6 or 12 columns.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lg.sweetjujubeopera.adapter.BeanAdapter;
import com.lg.sweetjujubeopera.bean.Bean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.valsator.xiqu.R;

import java.util.ArrayList;

public class TestActivity extends AppCompatActivity {
    /**
     * Tag for the debug log of the response body.
     */
    private static final String TAG = TestActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private BeanAdapter beanAdapter;
    private ArrayList<Bean> beans;
    private void loadRecommendCategories() {
        // The response goes only to the debug log; nothing from it reaches the adapter.
        OkGo.<String>get(AppConfig.baseUrl + "m=recommendTopXiQuCategory")
                .params("device_id", DeviceConfig.getDeviceId(this), new boolean[0])
                .params(AppConfig.getCommonParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        DebugLogger.info(TAG, "--->" + response.body());
                    }
                });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_layout);
        recyclerView = findViewById(R.id.listview);
        // Twelve columns let widths of 3, 4 and 6 spans give four, three and two items per row.
        layoutManager = new GridLayoutManager(this, 12);
        beanAdapter = new BeanAdapter(getApplicationContext());

        beans = new ArrayList<>();
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(1, new Object()));
        beans.add(new Bean(2, new Object()));
        beans.add(new Bean(3, new Object()));
        beans.add(new Bean(3, new Object()));
        beans.add(new Bean(3, new Object()));
        beans.add(new Bean(4, new Object()));
        beans.add(new Bean(5, new Object()));
        beans.add(new Bean(5, new Object()));
        beans.add(new Bean(5, new Object()));
        beans.add(new Bean(5, new Object()));
        beans.add(new Bean(6, new Object()));
        beans.add(new Bean(7, new Object()));
        beans.add(new Bean(8, new Object()));
        beans.add(new Bean(8, new Object()));
        beans.add(new Bean(8, new Object()));
        beans.add(new Bean(8, new Object()));
        beans.add(new Bean(8, new Object()));
        beans.add(new Bean(9, new Object()));
        // The data is handed over before the lookup and layout manager are attached, so the first
        // layout already has every position.
        beanAdapter.setData(beans);

        // Spans out of a 12-column grid per item view type
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // Example: view type 1 or 5 takes 3 of 12 columns, so four such items share a row;
                // type 3 takes 4, three per row; type 8 takes 6, two per row. If fewer items of a
                // type remain, the row is left partly empty, because the next full-width type
                // cannot fit beside them.
                switch (beanAdapter.getItemViewType(position)) {
                    case 1:
                    case 5:
                        return 3;
                    case 3:
                        return 4;
                    case 8:
                        return 6;
                    default:
                        // Every other view type fills a whole row.
                        return 12;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(beanAdapter);

        // Runs after the grid is set up, and its result does not change the grid.
        loadRecommendCategories();
    }

}
