/*
 * Wraps audit_fragment_home: two buttons, plus two text views for this month's and today's
 * traffic, each found by id once. inflate passes no parent, so the root is attached by whoever
 * returns it as a view.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_fragment_home, written as the view-binding compiler would make it.
 */
public final class AuditFragmentHomeBinding implements ViewBinding {

    private final View rootView;

    /**
     * The tests expect this button to be GONE whenever the totals can be read. Clicking it
     * re-reads the totals after the permission state has changed.
     */
    public final Button btnEnable;

    public final Button goConfig;

    public final TextView tvThisMonthUsed;

    public final TextView tvThisDayUsed;

    private AuditFragmentHomeBinding(View rootView) {
        this.rootView = rootView;
        btnEnable = rootView.findViewById(R.id.btn_enable);
        goConfig = rootView.findViewById(R.id.goConfig);
        tvThisMonthUsed = rootView.findViewById(R.id.tv_this_month_used);
        tvThisDayUsed = rootView.findViewById(R.id.tv_this_day_used);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditFragmentHomeBinding inflate(LayoutInflater inflater) {
        return new AuditFragmentHomeBinding(inflater.inflate(R.layout.audit_fragment_home, null, false));
    }
}
