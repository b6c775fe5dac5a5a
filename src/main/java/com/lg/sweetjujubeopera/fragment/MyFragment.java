/*
 * Drives the account page: it shows the signed-in user's avatar and name, switches entries on or
 * off by remote config, and routes taps to login, favourites, feedback, cache clearing, logout and
 * an ad-free purchase. The purchase runs in three steps: loadProducts fetches the prices and opens
 * a PayDialog, the chosen plan goes to startPay, and a successful server reply goes to
 * launchWeixinPay, which sends a PayReq through the WeChat SDK. updateUserInfo redraws the header
 * from initView, onResume, the login broadcast and both logout paths. A PayEvent with code 0
 * closes the dialog held in payDialog.
 */
package com.lg.sweetjujubeopera.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import app.ads.AdConfigHelper;
import app.common.core.event.PayEvent;
import app.common.core.manager.AppInfoManager;
import app.common.core.manager.AppSession;
import app.shared.core.manager.UserManager;
import ui.dialog.LogoutDialog;
import ui.dialog.PayDialog;
import ui.dialog.PermissionDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.lg.sweetjujubeopera.activity.CollectActivity;
import com.lg.sweetjujubeopera.activity.FeedbackActivity;
import com.lg.sweetjujubeopera.activity.LoginActivity;
import com.lg.sweetjujubeopera.base.BaseDialogFragment;
import com.lg.sweetjujubeopera.base.BaseFragment;
import com.lg.sweetjujubeopera.bean.ProductPrice;
import com.lg.sweetjujubeopera.bean.UserInfo;
import com.lg.sweetjujubeopera.bean.WeixinBean;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.lg.sweetjujubeopera.utlis.CacheUtils;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.MarketUtils;
import com.lg.sweetjujubeopera.utlis.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valsator.xiqu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment {

    private static final String TAG = MyFragment.class.getSimpleName();
    @BindView(R.id.nick)
    TextView nickName;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.layout_logout)
    LinearLayout layoutLogout;
    @BindView(R.id.rl_Give_good_line)
    View rlGiveGoodLine;
    @BindView(R.id.rl_Give_good)
    RelativeLayout rlGiveGood;
    @BindView(R.id.no_ad_layout)
    RelativeLayout noAdLayout;
    @BindView(R.id.rl_About_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_Browsing_history)
    RelativeLayout rlBrowsingHistory;
    @BindView(R.id.rl_Clear_cache)
    RelativeLayout rlClearCache;
    @BindView(R.id.sczx)
    RelativeLayout sczx;
    @BindView(R.id.yjfk)
    RelativeLayout yjfk;

    /**
     * Set each time showPayDialog runs and read only by weiChatSuccess; it stays null until the
     * first price list arrives, which is why the subscriber checks it.
     */
    private PayDialog payDialog;

    /**
     * Requests the product list for the paid plan and opens the price dialog on success; an empty
     * body, or a reply whose success flag is false, leaves the screen unchanged and shows no
     * message.
     */
    private void loadProducts(Context context) {
        HashMap<String, String> values = new HashMap<>();
        long t = System.currentTimeMillis();
        values.put("umengChannel", AppInfoManager.getInstance().getAppInfo().getChannel());
        values.put("version", AppInfoManager.getInstance().getAppInfo().getVersionName());
        values.put("token", SPUtils.getInstance().getString("open_id", ""));
        values.put("id", UserManager.getInstance().getUserInfo().getUserId());
        values.put("t", String.valueOf(t));
        values.put("platform", AppInfoManager.getInstance().getAppInfo().getAppName());
        values.put("product_type", "会员");
        // The signature covers exactly the fields put so far, so "data" and "sign" are added only
        // after the JSON string is built and are not part of what is signed.
        String dataSign = JSON.toJSONString(values);
        values.put("data", dataSign);
        values.put("sign", AppConfig.rsaEncrypt(dataSign));
        OkGo.<String>get(AppConfig.PAY_URL + "m=getAllProduct")
                .params(values)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        DebugLogger.info(TAG, "result:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            ProductPrice productPrice = new Gson().fromJson(result, ProductPrice.class);
                            if (productPrice.isSuccess()) {
                                List<ProductPrice.ResultBean> prices = productPrice.getResult();
                                showPayDialog(context, prices, productPrice.getTitle());
                            }
                        }
                    }
                });
    }

    /**
     * Asks the pay server to create an order for the given plan type and, when the reply reports
     * success, starts the WeChat payment with the returned order fields; a reply with success
     * false shows a retry toast, and an empty body does nothing.
     */
    private void startPay(Context context, String type) {
        HashMap<String, String> params = new HashMap<>();
        long t = System.currentTimeMillis();
        params.put("umengChannel", AppInfoManager.getInstance().getAppInfo().getChannel());
        params.put("version", AppInfoManager.getInstance().getAppInfo().getVersionName());
        params.put("token", SPUtils.getInstance().getString("open_id", ""));
        params.put("id", UserManager.getInstance().getUserInfo().getUserId());
        params.put("type", type);
        // session_user_id is always sent, as an empty string when no session user is set, so the
        // signed JSON has the same keys either way.
        if (!TextUtils.isEmpty(AppSession.getInstance().getSessionUserId())) {
            params.put("session_user_id", AppSession.getInstance().getSessionUserId());
        } else {
            params.put("session_user_id", "");
        }
        params.put("user_ip", NetworkUtils.getIpAddress(context));
        params.put("t", String.valueOf(t));
        params.put("platform", AppInfoManager.getInstance().getAppInfo().getAppName());
        String dataSign = JSON.toJSONString(params);
        params.put("data", dataSign);
        // As in loadProducts, data and sign are computed from the map before they are added, so
        // sign matches the data string that is sent with it.
        params.put("sign", AppConfig.rsaEncrypt(dataSign));
        OkGo.<String>get(AppConfig.PAY_URL + "m=goPay")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        DebugLogger.info(TAG, "result:" + result);
                        if (!TextUtils.isEmpty(result)) {
                            DebugLogger.info(TAG, "resp:" + result);
                            WeixinBean weixinBean = new Gson().fromJson(result, WeixinBean.class);
                            if (weixinBean.isSuccess()) {
                                DebugLogger.info(TAG, "start weixin pay!");
                                launchWeixinPay(context, weixinBean);
                            } else {
                                ToastUtils.showShort("支付失败，请重新尝试");
                            }
                        }
                    }
                });
    }

    /**
     * Registered in initView for the "login_filter" action and unregistered in onDestroy; each
     * broadcast just re-reads the current user into the header views.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUserInfo();
        }
    };

    /**
     * A non-empty user id counts as signed in here and shows both logout controls; a blank avatar
     * falls back to the default face icon and a blank name to the prompt text, so the empty
     * UserInfo set on logout resets the whole header.
     */
    private void updateUserInfo() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(userInfo.getUserId())) {
            layoutLogout.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        } else {
            logout.setVisibility(View.GONE);
            layoutLogout.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            Glide.with(this)
                    .load(userInfo.getAvatar())
                    .into(ivLogo);
        } else {
            ivLogo.setImageResource(R.mipmap.icon_face);
        }
        if (!TextUtils.isEmpty(userInfo.getUserName())) {
            nickName.setText(userInfo.getUserName());
        } else {
            nickName.setText("点击微信授权");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // The receiver and the EventBus subscription are paired with the unregister calls in
        // onDestroy; without that pairing this fragment would keep receiving events after it is
        // destroyed.
        getActivity().registerReceiver(loginReceiver, new IntentFilter("login_filter"));
        EventBus.getDefault().register(this);

        // INVISIBLE rather than GONE keeps the space of the logo and name in the layout when
        // config turns login off.
        if (AdConfigHelper.getConfig().isShow_login()) {
            ivLogo.setVisibility(View.VISIBLE);
            nickName.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.INVISIBLE);
            nickName.setVisibility(View.INVISIBLE);
        }

        // The rate-us row and its divider show only when a market channel is known and that market
        // app is installed; if either is missing, both are hidden.
        if (!TextUtils.isEmpty(MarketUtils.getChannel(getContext()))) {
            if (MarketUtils.isMarketInstalled(getContext())) {
                rlGiveGood.setVisibility(View.VISIBLE);
                rlGiveGoodLine.setVisibility(View.VISIBLE);
            } else {
                rlGiveGood.setVisibility(View.GONE);
                rlGiveGoodLine.setVisibility(View.GONE);
            }
        } else {
            rlGiveGood.setVisibility(View.GONE);
            rlGiveGoodLine.setVisibility(View.GONE);
        }
        updateUserInfo();
    }

    /**
     * One handler serves every tappable row; favourites and the ad-free purchase need a user, and
     * anyone else is sent to LoginActivity instead.
     */
    @OnClick({R.id.sczx, R.id.yjfk, R.id.rl_Browsing_history, R.id.rl_Clear_cache, R.id.rl_About_us, R.id.rl_Give_good,
            R.id.iv_logo, R.id.nick, R.id.layout_logout, R.id.no_ad_layout, R.id.logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sczx:
                if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getUserId())) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), CollectActivity.class));
                }
                break;
            case R.id.yjfk:
                startActivity(new Intent(getContext(), FeedbackActivity.class));
                break;
            case R.id.rl_Browsing_history:
                PermissionDialog.newInstance().showDialog(getChildFragmentManager());
                break;
            case R.id.rl_Clear_cache:
                try {
                    CacheUtils.getFormattedSize(getContext().getExternalCacheDir());
                    // The internal cache directory is measured before the clear calls, so the
                    // toast reports what is about to be removed; any exception is only printed,
                    // and the toast may already be showing when a clear step throws.
                    String cacheSize = CacheUtils.getFormattedSize(getContext().getCacheDir());
                    Toast.makeText(getContext(), "您已经清理了" + cacheSize + "的缓存", Toast.LENGTH_SHORT).show();
                    CacheUtils.clearInternalCache(getContext());
                    CacheUtils.clearCache(getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_About_us:
                AppConfig.openAgreement(getContext(), "隐私政策");
                break;
            case R.id.rl_Give_good:
                MarketUtils.openMarket(getContext(), getContext().getPackageName(), MarketUtils.getChannel(getContext()));
                break;
            case R.id.iv_logo:
            case R.id.nick:
                // Tapping the avatar or name opens login only when config shows the login header;
                // otherwise the tap does nothing.
                if(AdConfigHelper.getConfig().isShow_login()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.layout_logout:
                LogoutDialog logoutDialog = new LogoutDialog();
                logoutDialog.setListener(new BaseDialogFragment.OnItemSelectListener() {
                    @Override
                    public void onItemSelect(int choice) {
                        // Choice -1 only dismisses; choice 1 replaces the user with an empty
                        // UserInfo, redraws the header, then dismisses; any other value leaves the
                        // dialog open.
                        if (choice == -1) {
                            logoutDialog.dismiss();
                        } else if (choice == 1) {
                            UserManager.getInstance().setUserInfo(new UserInfo());
                            updateUserInfo();
                            logoutDialog.dismiss();
                        }
                    }
                });
                logoutDialog.showDialog(getChildFragmentManager());
                break;
            case R.id.no_ad_layout:
                // Buying the ad-free plan needs a logged-in user, since both pay requests send the
                // user id and token.
                if (UserManager.getInstance().isLoggedIn()) {
                    loadProducts(getContext());
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.logout:
                // Unlike the logout row, this button clears the user at once, with no confirmation
                // dialog.
                UserManager.getInstance().setUserInfo(new UserInfo());
                updateUserInfo();
                break;
        }
    }

    /**
     * The dialog is kept in payDialog so weiChatSuccess can close it later. prices must be an
     * ArrayList at runtime and context must be an Activity, or the casts throw. prices must also
     * have an entry for each of the three plans, month, quarter and year, in that order.
     */
    private void showPayDialog(Context context, List<ProductPrice.ResultBean> prices, String title) {
        payDialog = PayDialog.newInstance((ArrayList<ProductPrice.ResultBean>) prices, title);
        payDialog.setListener(new PayDialog.ChoiceListener() {
            @Override
            public void onChoice(int id) {
                // Each plan button starts its own order with that entry's type; taps reported for
                // any other view id start nothing.
                if(id == R.id.unlock_mounth) {
                    startPay(context, prices.get(0).getType());
                } else if(id == R.id.unlock_quarter) {
                    startPay(context, prices.get(1).getType());
                } else if(id == R.id.unlock_year) {
                    startPay(context, prices.get(2).getType());
                }
            }
        });
        payDialog.show((Activity) context);
    }

    /**
     * Static, so it works only from its arguments; a null bean is ignored, and the app id from the
     * reply both creates the IWXAPI and is registered before sendReq, so the request goes out
     * under the id the order carries.
     */
    private static void launchWeixinPay(Context context, WeixinBean weixinBean) {
        if (weixinBean != null) {
            final WeixinBean.ResultBean data = weixinBean.getResult();
            IWXAPI api = WXAPIFactory.createWXAPI(context, data.getAppid());
            PayReq req = new PayReq();
            req.appId = data.getAppid();
            req.partnerId = data.getPartnerid();//商户号
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageX();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();
            api.registerApp(data.getAppid());
            api.sendReq(req);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses getActivity(), so the fragment must still be attached when onDestroy runs.
        getActivity().unregisterReceiver(loginReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user on every resume so a login or logout finished on another screen shows
        // here, and re-applies the show_payment switch to the no-ad row.
        updateUserInfo();
        if(AdConfigHelper.getConfig().isShow_payment()) {
            noAdLayout.setVisibility(View.VISIBLE);
        } else {
            noAdLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void weiChatSuccess(PayEvent event) {
        // Only code 0 closes the dialog; other codes leave it open for another try, and a dialog
        // that was never created or is already hidden is left alone.
        if (event.getCode() == 0) {
            if (payDialog != null) {
                if (payDialog.isShowing()) {
                    payDialog.dismiss();
                }
            }
        }
    }
}
