/*
 * Shows a page whose title and web address come from the launching intent's "title" and "url"
 * extras. initData loads that address into an AgentWeb view placed inside the ll container. The
 * back icon closes the screen, and the privacy-policy text opens PrivacyPolicyActivity.
 */
package com.lg.sweetjujubeopera.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.AgentWeb;
import com.lg.sweetjujubeopera.base.BaseActivity;
import com.valsator.xiqu.R;

public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        ivBack.setVisibility(View.VISIBLE);
        // The web view is attached to ll with MATCH_PARENT width and height, so it takes up the
        // whole container.
        AgentWeb.PreAgentWeb webAgent = AgentWeb.with(this)
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(ViewGroup.LayoutParams.MATCH_PARENT, 0).createAgentWeb();
        webAgent.ready();
        // A missing "url" extra passes null here, because getStringExtra returns null for absent
        // keys.
        webAgent.go(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.iv_back, R.id.tv_privacy_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(AboutUsActivity.this, PrivacyPolicyActivity.class));
                break;
        }
    }
}
