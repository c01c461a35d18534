/*
 * Base for centered popups stretched to the full screen height over a dimmed background, which
 * neither an outside tap nor the back key closes. The constructor applies these settings to the
 * subclass layout, so subclasses change the size after it, and show opens the window.
 */
package com.dorlarex.wz.ui.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.dorlarex.libui.utils.PopupAnimations;
import com.dorlarex.wz.utils.ScreenUtils;
import com.gaotuliuliangbao.gtllb.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 居中弹出
 * @Package: com.dorlarex.wz.ui.base
 */
public abstract class BasePopup extends BasePopupWindow {
    public Activity mActivity;

    public BasePopup(Activity context) {
        super(context);
        mActivity = context;
        // The subclass getLayoutId runs here before its own fields are set.
        setContentView(View.inflate(context, getLayoutId(), null));
        setHeight(ScreenUtils.getScreenHeight());
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_cb000000));
        setPopupGravity(Gravity.CENTER);
        // With both turned off, the layout's own controls must call dismiss.
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return PopupAnimations.centerShowAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return PopupAnimations.centerDismissAnimation();
    }

    protected abstract int getLayoutId();

    public void show() {
        this.showPopupWindow();
    }
}
