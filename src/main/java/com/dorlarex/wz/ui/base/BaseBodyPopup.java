/*
 * Base for popups anchored to the bottom of the screen over a dimmed background. The constructor
 * inflates the subclass layout and sets the dim color and bottom gravity, and show opens the
 * window.
 */
package com.dorlarex.wz.ui.base;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.dorlarex.libui.utils.PopupAnimations;
import com.gaotuliuliangbao.gtllb.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description: 底部弹出
 * @Package: com.dorlarex.wz.ui.base
 */
public abstract class BaseBodyPopup extends BasePopupWindow {
    public Activity mActivity;

    public BaseBodyPopup(Activity context) {
        super(context);
        mActivity = context;
        // getLayoutId is called from this constructor before any subclass field is assigned, so
        // overrides must not read those fields.
        setContentView(View.inflate(context, getLayoutId(), null));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_cb000000));
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return PopupAnimations.bottomShowAnimation();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return PopupAnimations.bottomDismissAnimation();
    }

    protected abstract int getLayoutId();

    public void show() {
        this.showPopupWindow();
    }
}
