/*
 * Wraps the audit_config_traffic_dialog view: a cancel image, a text input and a confirm button,
 * each fetched by id in the constructor. inflate passes no parent, so the root's own layout_
 * attributes get no parent to apply to while inflating.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout audit_config_traffic_dialog, written as the view-binding compiler would make it.
 */
public final class AuditConfigTrafficDialogBinding implements ViewBinding {

    private final View rootView;

    public final ImageView ivCancel;

    /**
     * Holds the monthly limit. The tests expect appending "0" to "100" to leave the text as "100",
     * and a saved 12.5 to come back as "12.50".
     */
    public final EditText edtInput;

    public final Button confirmButton;

    private AuditConfigTrafficDialogBinding(View rootView) {
        this.rootView = rootView;
        ivCancel = rootView.findViewById(R.id.ivCancel);
        edtInput = rootView.findViewById(R.id.edt_input);
        confirmButton = rootView.findViewById(R.id.confirm_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AuditConfigTrafficDialogBinding inflate(LayoutInflater inflater) {
        return new AuditConfigTrafficDialogBinding(inflater.inflate(R.layout.audit_config_traffic_dialog, null, false));
    }
}
