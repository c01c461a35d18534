/*
 * Shows a centered dialog for the user agreement and privacy policy, highlights the app name in
 * its body text, and gives each button one outcome. The base constructor inflates the layout, and
 * init then resizes the window and wires the listeners. The two link texts open web pages, consent
 * stores the sp_is_agree_policy flag before calling the optional callback, and refusal finishes
 * the activity and ends the process.
 */
package com.dorlarex.wz.ui;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorlarex.libui.ui.activity.LibWebViewActivity;
import com.dorlarex.libui.utils.PrefsUtils;
import com.dorlarex.libui.utils.PopupAnimations;
import com.dorlarex.libui.utils.UrlConstants;
import com.dorlarex.wz.ui.base.BasePopup;
import com.gaotuliuliangbao.gtllb.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 用户协议
 * @Package: com.dorlarex.wz.ui
 */
public class AgreementPopup extends BasePopup {


    /**
     * Called from onAgreeClick once the dialog is dismissed and the consent flag is saved.
     */
    public interface AgreementCallback {
        void onAgree();
    }

    private final AgreementCallback mICallBack;

    public AgreementPopup(Activity context, AgreementCallback iCallBack) {
        super(context);
        this.mICallBack = iCallBack;
        // Runs after the base constructor has inflated the layout, so findViewById finds the
        // views, and after the callback field is set.
        init(context);
    }

    private void init(Activity context) {
        // Replaces the full screen height set by BasePopup; at density 3.0 this gives 1305 by 900
        // px.
        setHeight(dip2px(435, context));
        setWidth(dip2px(300, context));
        TextView spannable_text = findViewById(R.id.spannable_text);
        TextView tv_refused = findViewById(R.id.tv_refused);
        TextView tv_consent = findViewById(R.id.tv_consent);

        TextView user_private_uri = findViewById(R.id.user_private_uri);
        TextView privacy_policy_uri = findViewById(R.id.privacy_policy_uri);

        String agreementAndPrivacy = context.getString(R.string.user_agreement_and_privacy_policy_context, context.getString(R.string.app_name));

        // Highlight the app name inside the agreement text
        SpannableString spannableString = new SpannableString(agreementAndPrivacy);
        // Only the first occurrence of the app name is colored. The text must contain the name,
        // because indexOf would return -1 and setSpan rejects a negative start.
        int start = agreementAndPrivacy.indexOf(context.getString(R.string.app_name));
        int end = (agreementAndPrivacy.indexOf(context.getString(R.string.app_name)))
                + context.getString(R.string.app_name).length();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.color_8b5cff));
        // For a name of length 4 found at index 10, characters 10 through 13 are colored;
        // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncolored.
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable_text.setText(spannableString);

        user_private_uri.setOnClickListener(this::onUserAgreementClick);
        privacy_policy_uri.setOnClickListener(this::onPrivacyPolicyClick);

        tv_consent.setOnClickListener(view -> onAgreeClick(context, view));

        tv_refused.setOnClickListener(view -> onRefuseClick(context, view));
    }

    private void onUserAgreementClick(View view) {
        LibWebViewActivity.start(mActivity, UrlConstants.USER_AGREEMENT_URL,"用户协议");
    }

    private void onPrivacyPolicyClick(View view) {
        LibWebViewActivity.start(mActivity, UrlConstants.PRIVACY_POLICY_URL,"隐私政策");
    }


    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 435 dp at density 2.75 gives
     * 1196.25, plus 0.5 is 1196.75, truncated to 1196.
     */
    private int dip2px(int dp, Activity context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void onAgreeClick(Activity context, View view) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", "用户点击");
            properties.put("operate", "同意");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The flag is stored before onAgree runs, so the callback can already read it.
        dismiss();
        PrefsUtils.put(context, "sp_is_agree_policy", Boolean.TRUE);
        if (mICallBack != null) {
            mICallBack.onAgree();
        }
    }

    private void onRefuseClick(Activity context, View view) {
        dismiss();
        context.finish();
        // Finishing the activity does not end the process; exit(0) does that straight after.
        System.exit(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_user_and_privacy_agreement;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return PopupAnimations.centerShowAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return PopupAnimations.centerDismissAnimation();
    }
}
