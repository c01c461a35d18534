/*
 * Wraps one history row: a date label and a nested RecyclerView for that day's records. Unlike the
 * activity bindings, inflate takes a parent and an attach flag. This lets an adapter inflate with
 * the parent's layout params while passing false and leaving the attaching to the RecyclerView.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_water_record_group_items, written as the view-binding compiler would make it.
 */
public final class AuditWaterRecordGroupItemsBinding implements ViewBinding {

    private final View rootView;

    public final TextView tvDate;

    public final RecyclerView rvRecords;

    private AuditWaterRecordGroupItemsBinding(View rootView) {
        this.rootView = rootView;
        tvDate = rootView.findViewById(R.id.tv_date);
        rvRecords = rootView.findViewById(R.id.rv_records);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditWaterRecordGroupItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AuditWaterRecordGroupItemsBinding(inflater.inflate(R.layout.audit_water_record_group_items, parent, attachToParent));
    }
}
