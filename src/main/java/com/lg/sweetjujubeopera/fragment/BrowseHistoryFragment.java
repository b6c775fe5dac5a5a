/*
 * Shows the locally stored browsing history in a vertical list and shows an empty placeholder
 * instead when there are no records. initView looks up the list and placeholder, then initListener
 * registers for the "save_success" broadcast, builds the DAO and adapter, and does the first load.
 * Each later broadcast reloads the whole list through loadHistory. onDestroy unregisters the
 * receiver from the same context it was registered on.
 */
package com.lg.sweetjujubeopera.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lg.sweetjujubeopera.adapter.BrowsingHistoryAdapter;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.HistoryBean;
import com.lg.sweetjujubeopera.utlis.HistoryDaoManager;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.List;

public class BrowseHistoryFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private BrowsingHistoryAdapter adapter;
    private HistoryDaoManager historyDao;
    private List<HistoryBean> historyList = new ArrayList<>();
    private LinearLayout emptyLayout;

    //加载数据
    private void loadHistory() {
        Gson gson = new Gson();
        // The DAO result is written to JSON and parsed back, so historyList always ends up as a
        // new List<HistoryBean> built by Gson, whatever type getAllHistory returns.
        String historyJson = gson.toJson(historyDao.getAllHistory());
        historyList = gson.fromJson(historyJson, new TypeToken<List<HistoryBean>>() {
        }.getType());
        // The collection from getData() is cleared and refilled in place, followed by one full refresh.
        adapter.getData().clear();
        adapter.getData().addAll(historyList);
        adapter.notifyDataSetChanged();
        DebugLogger.info("BrowserHistoryFragment", "history size " + historyList.size());
        // The placeholder follows the count from this load: zero records shows it, and one or more
        // hides it.
        if (historyList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        //注册监听
        contentView.getContext().registerReceiver(saveReceiver, new IntentFilter("save_success"));
        // recyclerView must already have been set by initView; otherwise this line fails on a null
        // reference.
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        historyDao = new HistoryDaoManager(contentView.getContext());
        adapter = new BrowsingHistoryAdapter();
        // historyList is still the empty list from its declaration here, so the adapter starts out
        // empty until loadHistory fills it.
        adapter.setList(historyList);
        recyclerView.setAdapter(adapter);
        // This must run after the adapter is created, because loadHistory clears and refills
        // adapter.getData().
        loadHistory();
    }

    @Override
    protected void initView() {
        recyclerView = contentView.findViewById(R.id.rv);
        emptyLayout = contentView.findViewById(R.id.empty_layout);
    }

    /**
     * Every broadcast with the action "save_success" triggers a full reload rather than an
     * incremental insert.
     */
    private BroadcastReceiver saveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadHistory();
        }
    };

    @Override
    public void onDestroy() {
        // This pairs with the registration in initListener; Android throws
        // IllegalArgumentException when unregistering a receiver that was never registered.
        super.onDestroy();
        //销毁注册
        contentView.getContext().unregisterReceiver(saveReceiver);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_browse_history_layout;
    }
}
