/*
 * Holds typed references to four text views of the row_scheduled layout. Callers either inflate
 * the layout or pass an existing tree to bind. bind finds tvHeading, tvTask, tvTitle and tvView in
 * that order. It throws on the first one missing, and otherwise wraps all four together with the
 * LinearLayout root.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class RowScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvView;

  /**
   * All four parameters are TextView, so the argument order in bind must match this list; a swap
   * would compile and bind the wrong views.
   */
  private RowScheduledBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeading,
      @NonNull TextView tvTask, @NonNull TextView tvTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
    this.tvTask = tvTask;
    this.tvTitle = tvTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduledBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Order decides the error: if tvTask and tvView are both missing, the break at tvTask leaves
    // its id, and tvView is never looked up.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all four lookups pass; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RowScheduledBinding((LinearLayout) rootView, tvHeading, tvTask, tvTitle, tvView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
