/*
 * Holds the inflated activity_water_drink_records view: a back image, a RecyclerView and an
 * empty-state text, each found by id once in the constructor. inflate builds it with no parent, so
 * the root stays unattached until the caller sets it as content.
 */
package com.welterio.dorlarex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.welterio.dorlarex.R;

/**
 * Binding of layout activity_water_drink_records, written as the view-binding compiler would make it.
 */
public final class ActivityWaterDrinkRecordsBinding implements ViewBinding {

    private final View rootView;

    public final ImageView backImg;

    public final RecyclerView rvRecords;

    /**
     * Shown in place of rvRecords when there are no records. The history test expects one of the
     * two to be VISIBLE while the other is GONE.
     */
    public final TextView emptyView;

    private ActivityWaterDrinkRecordsBinding(View rootView) {
        this.rootView = rootView;
        backImg = rootView.findViewById(R.id.back_img);
        rvRecords = rootView.findViewById(R.id.rv_records);
        emptyView = rootView.findViewById(R.id.empty_view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWaterDrinkRecordsBinding inflate(LayoutInflater inflater) {
        return new ActivityWaterDrinkRecordsBinding(inflater.inflate(R.layout.activity_water_drink_records, null, false));
    }
}
