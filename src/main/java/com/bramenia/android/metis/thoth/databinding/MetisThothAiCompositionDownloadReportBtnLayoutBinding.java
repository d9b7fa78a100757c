/*
 * Wraps a layout whose root is itself the single MetisButton, so bind does no id lookups and only
 * casts the root. inflate builds the view from
 * LayoutRes.metis_thoth_ai_composition_download_report_btn_layout and hands it to bind.
 */
package com.bramenia.android.metis.thoth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramenia.android.metis.ui.attribute.view.MetisButton;

import unnamed.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class MetisThothAiCompositionDownloadReportBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final MetisButton rootView;

    @NonNull
    public final MetisButton mbtDownloadReport;

    private MetisThothAiCompositionDownloadReportBtnLayoutBinding(@NonNull MetisButton rootView,
            @NonNull MetisButton mbtDownloadReport) {
        this.rootView = rootView;
        this.mbtDownloadReport = mbtDownloadReport;
    }

    @Override
    @NonNull
    public MetisButton getRoot() {
        return rootView;
    }

    @NonNull
    public static MetisThothAiCompositionDownloadReportBtnLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a root that is not a MetisButton fails
        // the cast below with ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The button is the root itself, so rootView and mbtDownloadReport refer to one object.
        MetisButton mbtDownloadReport = (MetisButton) rootView;

        return new MetisThothAiCompositionDownloadReportBtnLayoutBinding((MetisButton) rootView, mbtDownloadReport);
    }

    @NonNull
    public static MetisThothAiCompositionDownloadReportBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MetisThothAiCompositionDownloadReportBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds by hand when asked, so bind always gets the button rather
        // than the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutRes.metis_thoth_ai_composition_download_report_btn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
