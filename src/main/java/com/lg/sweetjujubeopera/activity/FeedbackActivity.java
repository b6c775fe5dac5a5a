/*
 * Lets the user send a feedback message with a phone number. onCreate binds the views and takes
 * the current user's id if it is not empty. The submit click checks both fields and sends them
 * with the id in one GET request. A successful reply shows a toast and closes the screen; any
 * other reply shows the server's failure text.
 */
package com.lg.sweetjujubeopera.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import app.shared.core.manager.UserManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lg.sweetjujubeopera.base.BaseActivity;
import com.lg.sweetjujubeopera.bean.YiJianBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valsator.xiqu.R;

//反馈
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Stays null when the user manager holds an empty id, and is sent as user_id as it stands.
     */
    private String userId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getUserId())){
            userId=UserManager.getInstance().getUser().getUserId();
        }
    }

    @OnClick({R.id.iv_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                String con=content.getText().toString();
                String pho=phone.getText().toString();

                // The content is checked before the phone, so only one prompt shows at a time;
                // only a fully empty field is rejected, so spaces alone pass.
                if (con.equals("")){
                    ToastUtils.show("请输入反馈内容");
                }
                else if (pho.equals("")){
                    ToastUtils.show("请输入联系手机号");
                }else {
                    // The message and number are read again from the fields at send time, giving
                    // the same text that was just checked.
                    OkGo.<String>get(AppConfig.baseUrl + "m=sendMessage")
                            .params("user_id",userId)
                            .params("mobile",phone.getText().toString())
                            .params("message",content.getText().toString())
                            .params(AppConfig.getCommonParams())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String s = response.body();
                                    YiJianBean yiJianBean= new Gson().fromJson(response.body(),YiJianBean.class);
                                    // Only the success flag decides: success closes the screen,
                                    // anything else keeps it open with the server's failure
                                    // description.
                                    if (yiJianBean.isSuccess()){
                                        ToastUtils.show("反馈成功");
                                        finish();

                                    }else {
                                        ToastUtils.show(yiJianBean.getFailDesc());
                                    }
                                }
                            });
                }

               break;
        }
    }


}
