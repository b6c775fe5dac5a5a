/*
 * Builds the consent text from the protocol_0 string and turns two fixed character ranges into
 * underlined, dark grey tappable links that open agreement pages through AppConfig.openAgreement.
 * Views are looked up in initViews and filled and wired in initData, so initData needs initViews
 * to have run first. loadData stretches the window over the whole screen with no background
 * drawable.
 */
package ui.dialog;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lg.sweetjujubeopera.base.BaseDialogFragment;
import com.lg.sweetjujubeopera.net.AppConfig;
import com.valsator.xiqu.R;

/**
 * Consent dialog that back and outside touches cannot close. It reports -1 for cancel and 1 for
 * confirm through ChoiceListener and does not dismiss itself; a copy recreated by the framework has
 * no listener, and either button then only dismisses it.
 */
public class ProtocolDialog extends BaseDialogFragment {

    private TextView contentView;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Kept apart from the base class listener and set only through setListener; it is held in
     * memory only.
     */
    private ChoiceListener listener2;

    /**
     * Callers obtain instances from newInstance; the fragment framework needs this public no-arg
     * constructor to recreate the dialog.
     */
    public ProtocolDialog() {
    }

    public static ProtocolDialog newInstance() {
        return new ProtocolDialog();
    }

    @Override
    public void initData() {

        // The link offsets below index into this string, so any change to protocol_0 has to move
        // them too.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.protocol_0));

        // Characters 5 to 8 form the first link (the end index 9 is exclusive); the label passed
        // to openAgreement selects the page title.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.openAgreement(getContext(), "用户协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the default link drawing from super but removes any shadow layer.
                ds.clearShadowLayer();
            }
        }, 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Characters 12 to 15 form the second link, styled like the first.
        builder.setSpan(new UnderlineSpan(), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppConfig.openAgreement(getContext(), "隐私政策");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
            }
        }, 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#222222")), 12, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // A transparent highlight hides the press colour on links, and LinkMovementMethod lets the
        // ClickableSpans receive taps.
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setText(builder);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onChoice(-1);
                } else {
                    dismiss();
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener2 != null) {
                    listener2.onChoice(1);
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void loadData() {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Both dimensions use MATCH_PARENT, so the window covers the whole screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void initViews() {
        contentView = getView().findViewById(R.id.content);
        cancelView = getView().findViewById(R.id.cancel);
        confirmView = getView().findViewById(R.id.confirm);
    }

    /**
     * Replaces any earlier listener; only the most recent one receives choices.
     */
    public void setListener(ChoiceListener listener) {
        this.listener2 = listener;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_protocol_agree_layout;
    }

    public interface ChoiceListener {
        void onChoice(int id);
    }


}
