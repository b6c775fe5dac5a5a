/*
 * Clickable text span that opens the privacy policy or the user agreement through
 * AppConfig.openAgreement, and draws itself in the app color without an underline.
 */
package com.lg.sweetjujubeopera.utlis;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lg.sweetjujubeopera.net.AppConfig;
import com.valsator.xiqu.R;

public class AgreementSpan extends ClickableSpan {
    private Context context;
    private String policyType;

    public AgreementSpan(Context context, String policyType) {
        this.context = context;
        this.policyType = policyType;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A policyType of "1" opens the privacy policy page; every other value opens the user
        // agreement.
        if (policyType.equals("1")){

            AppConfig.openAgreement(context,"隐私政策");

        }else{

            AppConfig.openAgreement(context,"用户协议");

        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // 设置span的文本颜色和下划线样式（可选）
        ds.setColor(context.getResources().getColor(R.color.color));
        ds.setUnderlineText(false);
    }
}
