/*
 * Shows three purchase options, each with a price and a period label taken from the first three
 * entries of a ProductPrice list passed in through fragment arguments. A tap on an option is
 * reported to a ChoiceListener as the view ID of its unlock button. The dialog does not handle
 * payment itself. It stays registered on the default EventBus from onCreate to onDestroy and
 * dismisses itself when a PayEvent is posted. Within this class it closes only through the close
 * button or that event, since cancel and outside touch are turned off.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.common.core.event.PayEvent;
import com.google.gson.Gson;

import com.lg.sweetjujubeopera.bean.ProductPrice;
import com.lg.sweetjujubeopera.utlis.DebugLogger;
import com.lg.sweetjujubeopera.utlis.DimenUtils;
import com.valsator.xiqu.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayDialog extends BaseDialog {
    private static final String tag = PayDialog.class.getSimpleName();
    // Choose Price
    private TextView unlockMonthView;
    private TextView unlockQuarterView;
    private TextView unlockYearView;
    private TextView titleView;

    private TextView money0View;
    private TextView money1View;
    private TextView money2View;
    private TextView type0View;
    private TextView type1View;
    private TextView type2View;
    private ChoiceListener listener;
    private ArrayList<ProductPrice.ResultBean> priceList;
    private String title;

    /**
     * Keeps the list and title in the arguments Bundle so they survive recreation by the
     * framework. The list must hold at least three entries, because initData reads indexes 0 to 2.
     */
    public static PayDialog newInstance(ArrayList<ProductPrice.ResultBean> list, String title) {
        PayDialog fragment = new PayDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_layout;
    }

    @Override
    protected void configureDialog(Dialog dialog) {
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // A fully transparent ColorDrawable replaces the default window background.
        window.setBackgroundDrawable(new ColorDrawable(0));

        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus 40 dp; for example, 1080 px at 3x density gives 1080 -
        // 120 = 960 px. Height follows the content, and the area behind the dialog is dimmed by
        // half.
        lp.width = DimenUtils.getScreenWidth(dialog.getOwnerActivity())
                - DimenUtils.dpToPx(40, dialog.getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Unchecked cast of whatever newInstance stored under list.
        priceList = (ArrayList<ProductPrice.ResultBean>) getArguments().getSerializable("list");
        // A missing title falls back to empty text.
        title = getArguments().getString("title", "");
        titleView = (TextView) findViewById(R.id.title_tv);
        money0View = (TextView) findViewById(R.id.money0);
        money1View = (TextView) findViewById(R.id.money1);
        money2View = (TextView) findViewById(R.id.money2);
        type0View = (TextView) findViewById(R.id.type0);
        type1View = (TextView) findViewById(R.id.type1);
        type2View = (TextView) findViewById(R.id.type2);
        unlockMonthView = (TextView) findViewById(R.id.unlock_mounth);
        unlockQuarterView = (TextView) findViewById(R.id.unlock_quarter);
        unlockYearView = (TextView) findViewById(R.id.unlock_year);
        titleView.setText(title);
        // The price, with a ¥ prefix and a trailing slash, and its period label are shown in two
        // adjacent views.
        money0View.setText("¥" + priceList.get(0).getPrice() + "/");
        type0View.setText(priceList.get(0).getType());

        money1View.setText("¥" + priceList.get(1).getPrice() + "/");
        type1View.setText(priceList.get(1).getType());

        money2View.setText("¥" + priceList.get(2).getPrice() + "/");
        type2View.setText(priceList.get(2).getType());

        // Each unlock button passes its own view ID, so the listener tells options apart by R.id
        // value. setListener must be called before the user can tap.
        unlockMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoice(R.id.unlock_mounth);
            }
        });

        unlockQuarterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoice(R.id.unlock_quarter);
            }
        });

        unlockYearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChoice(R.id.unlock_year);
            }
        });

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy tie the subscription to the fragment's
        // lifetime.
        EventBus.getDefault().register(this);
        DebugLogger.info(tag, "event register !");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLogger.info(tag, "event unregister !");
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void weiChatSuccess(PayEvent event) {
        Gson gson = new Gson();
        DebugLogger.info(tag, "--->" + gson.toJson(event));
        dismiss();
    }

    /**
     * Receives the ID of the unlock view that was clicked.
     */
    public interface ChoiceListener {
        void onChoice(int id);
    }
}
