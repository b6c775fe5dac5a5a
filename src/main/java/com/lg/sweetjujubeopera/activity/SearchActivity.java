/*
 * Search entry screen: loads a list of hot keywords into a grid and opens SearchResultActivity
 * with a keyword chosen from that grid or typed into the text field. initView creates the keyword
 * adapter and wires the grid and keyboard actions. initData then requests the hot list and hands a
 * successful result to that adapter. Tapping a keyword, pressing the keyboard search action or
 * tapping the search icon each end in openSearchResult.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import app.common.core.manager.AppSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.adapter.HotSearchAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.SearchHotBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

public class SearchActivity extends BaseActivity {

    private static final String TAG = SearchActivity.class.getSimpleName();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.list_view)
    GridView gridView;
    /**
     * Created in initView and filled later by the hot-search response. The grid shows nothing
     * until that response succeeds.
     */
    private HotSearchAdapter keywordAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Only onSuccess is handled, so a failed request or a body whose success flag is false
        // leaves the grid empty.
        OkGo.<String>get(AppConfig.baseUrl + "m=getHotSearchList")
                .params("channel",AnalyticsConfig.getChannel(this))
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params(AppConfig.getCommonParams())
                .params("version", AppUtils.getVersionName(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        DebugLogger.info(TAG,"result:"+response.body());
                        final SearchHotBean hotBean = new Gson().fromJson(response.body(), SearchHotBean.class);
                        if (hotBean.isSuccess()) {
                            // The adapter update is posted with runOnUiThread, so it runs on the
                            // main thread whichever thread delivers the callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    keywordAdapter.setItems(hotBean.getResult());
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("搜索");
        ivBack.setVisibility(View.VISIBLE);
        keywordAdapter = new HotSearchAdapter();
        keywordAdapter.setOnItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                openSearchResult(item);
            }
        });
        gridView.setAdapter(keywordAdapter);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH. Any other action returns false so the default
                // handling continues.
                if (actionId == 3) {
                    // searching
                    if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                        openSearchResult(edit.getText().toString().trim());
                    }
                    // Consumes the search action even when the trimmed text is empty, so a blank
                    // query does nothing instead of falling through.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * The keyword travels as the keyword extra, which SearchResultActivity reads for its title and
     * its request.
     */
    private void openSearchResult(String keyword) {
        Intent intent = new Intent();
        intent.putExtra("keyword", keyword);
        intent.setClass(SearchActivity.this, SearchResultActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search:
                // Same blank-text check as the keyboard path, so whitespace-only input never opens
                // a result screen.
                if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                    openSearchResult(edit.getText().toString().trim());
                }
                break;
        }
    }
}
