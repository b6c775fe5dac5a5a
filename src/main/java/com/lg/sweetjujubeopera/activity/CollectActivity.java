/*
 * Shows the user's collected opera videos. onCreate resolves the user id, sends the list request,
 * then sets up the RecyclerView with a CollectAdapter. A click on an item opens VideoActivity with
 * the item's details in a Bundle. The request goes out before the adapter is assigned, yet the
 * callback uses adapter, so the response has to arrive after onCreate has returned.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.lg.sweetjujubeopera.adapter.CollectAdapter;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.NewScListBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.AppUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.umeng.analytics.AnalyticsConfig;
import com.valsator.xiqu.R;

import java.util.List;

public class CollectActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private String userId;
    /**
     * This field is created in onCreate after loadVideoList is called, and it receives the fetched
     * items.
     */
    private CollectAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    /**
     * Sends a GET request for the collection list. It carries the user id, active days, the
     * analytics channel, the app version name and the shared common parameters.
     */
    private void loadVideoList() {
        GetRequest<String> stringGetRequest = OkGo.<String>get(AppConfig.baseUrl + "m=getXiQuVideoDiggInfo")
                .params("user_id", userId)
                .params("active_days", AppSession.getInstance().getActiveDays())
                .params("channel", AnalyticsConfig.getChannel(this))
                .params("version", AppUtils.getVersionName(this))
                .params(AppConfig.getCommonParams());
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                NewScListBean newScListBean = new Gson().fromJson(response.body(), NewScListBean.class);
                // Only a successful response changes the list. A non-empty result is appended
                // through addItems, while a null or empty result clears the adapter. A failed
                // response, or an error callback, leaves the list as it is.
                if (newScListBean.isSuccess()) {
                    List<NewScListBean.ResultBean> resultBeanList = newScListBean.getResult();
                    if (resultBeanList != null && resultBeanList.size() > 0) {
                        adapter.addItems(resultBeanList);
                    } else {
                        adapter.clearItems();
                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing or empty user id becomes "", so the user_id parameter is always sent.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId()))
            userId = UserManager.getInstance().getUserInfo().getUserId();
        else
            userId = "";
        loadVideoList();
        // Vertical, non-reversed layout built on the application context, with vertical scrolling
        // always allowed.
        LinearLayoutManager mlinearLayoutManager = new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recyclerView.setLayoutManager(mlinearLayoutManager);
        adapter = new CollectAdapter(this.getApplicationContext(), new CollectAdapter.OnCollectClickListener() {
            @Override
            public void onItemClick(NewScListBean.ResultBean item, String source1, boolean justPlay) {
                // VideoActivity receives the title, play count, video and cover URLs, and the
                // category and video ids as strings. The tag is 收藏中心, and source1 is set from the
                // item's video URL.
                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getVideo_title());
                bundle.putInt("Play_count", item.getPlay_count());
                bundle.putString("Video_url", item.getVideo_url());
                bundle.putString("Cover_url", item.getCover_url());
                bundle.putString("category_id", item.getCategory_id() + "");
                bundle.putString("tag", "收藏中心");
                bundle.putString("source1", item.getVideo_url());
                bundle.putString("playVideoId", item.getId() + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The back icon just closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
