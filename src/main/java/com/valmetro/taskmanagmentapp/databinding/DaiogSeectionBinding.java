/*
 * Gives typed access to the daiog_seection layout: a LinearLayout root with two RadioButtons,
 * rbArchive and rbDelete, and a RadioGroup, rgAbsence. inflate creates the tree and passes its
 * root to bind. bind finds the three views by id and builds the instance through a private
 * constructor. Each lookup only checks that the id exists under the root, not how the three views
 * relate. A missing id ends in a NullPointerException that names it.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class DaiogSeectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbArchive;

  @NonNull
  public final RadioButton rbDelete;

  @NonNull
  public final RadioGroup rgAbsence;

  /**
   * Private; only bind calls it, after all three lookups have succeeded.
   */
  private DaiogSeectionBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbArchive,
      @NonNull RadioButton rbDelete, @NonNull RadioGroup rgAbsence) {
    this.rootView = rootView;
    this.rbArchive = rbArchive;
    this.rbDelete = rbDelete;
    this.rgAbsence = rgAbsence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaiogSeectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaiogSeectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than the parent. When attachToParent
    // is true, the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.daiog_seection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaiogSeectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Order is rbArchive, rbDelete, then rgAbsence. If rbDelete is missing, id is left as
    // R.id.rbDelete and rgAbsence is never searched.
    missingId: {
      id = R.id.rbArchive;
      RadioButton rbArchive = rootView.findViewById(id);
      if (rbArchive == null) {
        break missingId;
      }

      id = R.id.rbDelete;
      RadioButton rbDelete = rootView.findViewById(id);
      if (rbDelete == null) {
        break missingId;
      }

      id = R.id.rgAbsence;
      RadioGroup rgAbsence = rootView.findViewById(id);
      if (rgAbsence == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new DaiogSeectionBinding((LinearLayout) rootView, rbArchive, rbDelete, rgAbsence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
