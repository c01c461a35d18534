/*
 * Wraps audit_fragment_tool: a RecyclerView of today's water entries and a text that opens the
 * history list, both found by id in the constructor. inflate passes no parent and does not attach.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_fragment_tool, written as the view-binding compiler would make it.
 */
public final class AuditFragmentToolBinding implements ViewBinding {

    private final View rootView;

    /**
     * Three of the layouts use the same id, rv_records. Each binding searches only under its own
     * root, so the lookups do not mix.
     */
    public final RecyclerView rvRecords;

    public final TextView goRecordList;

    private AuditFragmentToolBinding(View rootView) {
        this.rootView = rootView;
        rvRecords = rootView.findViewById(R.id.rv_records);
        goRecordList = rootView.findViewById(R.id.go_record_list);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditFragmentToolBinding inflate(LayoutInflater inflater) {
        return new AuditFragmentToolBinding(inflater.inflate(R.layout.audit_fragment_tool, null, false));
    }
}
