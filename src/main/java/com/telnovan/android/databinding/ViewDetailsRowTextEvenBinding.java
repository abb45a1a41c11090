/*
 * Binds the view_details_row_text_even layout, a TableRow holding a label TextView and a value
 * TextView. Inflating through either overload passes the new row to bind. bind looks up tvLabel,
 * then tvValue, and calls the private constructor only when both are found. Any instance callers
 * get therefore has both views set; otherwise bind throws a NullPointerException naming the
 * missing id.
 */
package com.telnovan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnovan.android.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewDetailsRowTextEvenBinding implements ViewBinding {
    @NonNull
    private final TableRow rootView;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvValue;

    /**
     * Performs no checks of its own; correctness rests on bind having found both views.
     */
    private ViewDetailsRowTextEvenBinding(@NonNull TableRow rootView, @NonNull TextView tvLabel,
            @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public TableRow getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and does not attach, so the row's root layout attributes are not resolved
     * against a container.
     */
    @NonNull
    public static ViewDetailsRowTextEvenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDetailsRowTextEvenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so that the row gets layout params suited to it; attachToRoot false
        // makes inflate return the row rather than the parent.
        View root = inflater.inflate(R.layout.view_details_row_text_even, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDetailsRowTextEvenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Order decides the reported id: if both views are missing, only tvLabel is named, because
        // the first break ends the block.
        missingId: {
            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a TableRow.
            return new ViewDetailsRowTextEvenBinding((TableRow) rootView, tvLabel, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
