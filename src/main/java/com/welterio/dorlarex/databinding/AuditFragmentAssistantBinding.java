/*
 * Wraps the audit_fragment_assistant view, whose only bound child is the btn_go button, found by
 * id in the constructor. inflate takes no parent and does not attach, so the caller places the
 * root.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_fragment_assistant, written as the view-binding compiler would make it.
 */
public final class AuditFragmentAssistantBinding implements ViewBinding {

    private final View rootView;

    public final Button btnGo;

    private AuditFragmentAssistantBinding(View rootView) {
        this.rootView = rootView;
        btnGo = rootView.findViewById(R.id.btn_go);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditFragmentAssistantBinding inflate(LayoutInflater inflater) {
        return new AuditFragmentAssistantBinding(inflater.inflate(R.layout.audit_fragment_assistant, null, false));
    }
}
