/*
 * Binds the row_emp layout, a LinearLayout root that holds a CheckBox and a TextView, to typed
 * fields. inflate creates the row unattached and passes it to bind, which looks up checkEmp before
 * tvName and throws NullPointerException naming whichever of them is missing first.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class RowEmpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkEmp;

  @NonNull
  public final TextView tvName;

  private RowEmpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkEmp,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkEmp = checkEmp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEmpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater returning the row rather than parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.row_emp, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEmpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkEmp;
      CheckBox checkEmp = rootView.findViewById(id);
      if (checkEmp == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root of the row must be a LinearLayout, or this cast throws ClassCastException.
      return new RowEmpBinding((LinearLayout) rootView, checkEmp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
