/*
 * Holds the inflated activity_cheng_yu view and four of its children, each looked up once by id in
 * the constructor. inflate is the only way to build one. It inflates with no parent and does not
 * attach, so the caller attaches the root itself, for example with setContentView.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout activity_cheng_yu, written as the view-binding compiler would make it.
 */
public final class ActivityChengYuBinding implements ViewBinding {

    private final View rootView;

    public final ImageView backImg;

    public final TextView tvSource;

    public final TextView tvExplanation;

    public final Button btnNextChengYu;

    private ActivityChengYuBinding(View rootView) {
        this.rootView = rootView;
        // If the layout lacks an id, findViewById returns null and that field stays null.
        backImg = rootView.findViewById(R.id.back_img);
        tvSource = rootView.findViewById(R.id.tv_source);
        tvExplanation = rootView.findViewById(R.id.tv_explanation);
        btnNextChengYu = rootView.findViewById(R.id.btn_next_cheng_yu);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityChengYuBinding inflate(LayoutInflater inflater) {
        return new ActivityChengYuBinding(inflater.inflate(R.layout.activity_cheng_yu, null, false));
    }
}
