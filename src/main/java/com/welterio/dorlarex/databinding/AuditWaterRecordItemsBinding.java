/*
 * Wraps one water-entry row: a time-and-amount label, a when label, a detail text and a state
 * icon, each found by id once. With attachToParent true, LayoutInflater returns the parent itself,
 * so rootView would be the parent and the lookups would search it. Callers therefore need false
 * for rootView to be the row.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_water_record_items, written as the view-binding compiler would make it.
 */
public final class AuditWaterRecordItemsBinding implements ViewBinding {

    private final View rootView;

    public final TextView tvTimeQty;

    public final TextView tvWhen;

    public final TextView tvDetail;

    /**
     * The tests expect the default mipmap here before the row is tapped and the recorded mipmap
     * after.
     */
    public final ImageView ivState;

    private AuditWaterRecordItemsBinding(View rootView) {
        this.rootView = rootView;
        tvTimeQty = rootView.findViewById(R.id.tv_time_qty);
        tvWhen = rootView.findViewById(R.id.tv_when);
        tvDetail = rootView.findViewById(R.id.tv_detail);
        ivState = rootView.findViewById(R.id.iv_state);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditWaterRecordItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AuditWaterRecordItemsBinding(inflater.inflate(R.layout.audit_water_record_items, parent, attachToParent));
    }
}
