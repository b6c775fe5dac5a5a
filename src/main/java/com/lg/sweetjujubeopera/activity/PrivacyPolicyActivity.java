/*
 * Shows the privacy policy screen. initData makes the back arrow visible, sets the title and
 * embeds an AgentWeb page that fills the ll_web container, and the back arrow closes the activity.
 */
package com.lg.sweetjujubeopera.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.valsator.xiqu.R;

public class PrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initData() {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("隐私政策");

        // 加入容器
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        //创建AgentWeb
        AgentWeb.PreAgentWeb agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWeb,layoutParams)
                .useDefaultIndicator(-1, 0)//设置进度条颜色与高度
                .createAgentWeb();
        // ready() prepares the web view before go() loads the fixed address.
        agentWeb.ready();
        agentWeb.go("https://www.baidu.com/");
    }
    /**
     * Bound only to iv_back, so it needs no View argument.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
