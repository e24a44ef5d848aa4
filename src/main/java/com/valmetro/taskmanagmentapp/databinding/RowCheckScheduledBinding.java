/*
 * Holds typed references to the 14 child views of the row_check_scheduled layout under its
 * LinearLayout root: four Buttons, eight TextViews and two plain Views. inflate creates the tree
 * detached from any parent, adds it to the parent afterwards when asked, and then delegates to
 * bind. bind looks up every id in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws NullPointerException naming the first missing id.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class RowCheckScheduledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final Button btnSetShedule;

  @NonNull
  public final TextView tvAssignby;

  @NonNull
  public final TextView tvAssignbyLable;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvTargetDateLable;

  @NonNull
  public final TextView tvTargetTime;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTite;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RowCheckScheduledBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
      @NonNull Button btnMessage, @NonNull Button btnSendReport, @NonNull Button btnSetShedule,
      @NonNull TextView tvAssignby, @NonNull TextView tvAssignbyLable, @NonNull TextView tvStatus,
      @NonNull TextView tvTargetDate, @NonNull TextView tvTargetDateLable,
      @NonNull TextView tvTargetTime, @NonNull TextView tvTask, @NonNull TextView tvTite,
      @NonNull View viewLine, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.btnMessage = btnMessage;
    this.btnSendReport = btnSendReport;
    this.btnSetShedule = btnSetShedule;
    this.tvAssignby = tvAssignby;
    this.tvAssignbyLable = tvAssignbyLable;
    this.tvStatus = tvStatus;
    this.tvTargetDate = tvTargetDate;
    this.tvTargetDateLable = tvTargetDateLable;
    this.tvTargetTime = tvTargetTime;
    this.tvTask = tvTask;
    this.tvTite = tvTite;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row itself; attaching to parent, if
    // requested, happens just below through addView.
    View root = inflater.inflate(R.layout.row_check_scheduled, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckScheduledBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return; id then still holds the id
    // that was not found.
    missingId: {
      id = R.id.btnHistory;
      Button btnHistory = rootView.findViewById(id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      Button btnMessage = rootView.findViewById(id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnSendReport;
      Button btnSendReport = rootView.findViewById(id);
      if (btnSendReport == null) {
        break missingId;
      }

      id = R.id.btnSetShedule;
      Button btnSetShedule = rootView.findViewById(id);
      if (btnSetShedule == null) {
        break missingId;
      }

      id = R.id.tvAssignby;
      TextView tvAssignby = rootView.findViewById(id);
      if (tvAssignby == null) {
        break missingId;
      }

      id = R.id.tvAssignbyLable;
      TextView tvAssignbyLable = rootView.findViewById(id);
      if (tvAssignbyLable == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTargetDate;
      TextView tvTargetDate = rootView.findViewById(id);
      if (tvTargetDate == null) {
        break missingId;
      }

      id = R.id.tvTargetDateLable;
      TextView tvTargetDateLable = rootView.findViewById(id);
      if (tvTargetDateLable == null) {
        break missingId;
      }

      id = R.id.tvTargetTime;
      TextView tvTargetTime = rootView.findViewById(id);
      if (tvTargetTime == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // Because viewLine is looked up as a plain View, only a missing id, and never a type
      // mismatch, can stop the lookup here.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowCheckScheduledBinding((LinearLayout) rootView, btnHistory, btnMessage,
          btnSendReport, btnSetShedule, tvAssignby, tvAssignbyLable, tvStatus, tvTargetDate,
          tvTargetDateLable, tvTargetTime, tvTask, tvTite, viewLine, viewLine2);
    }
    // Reports only the first missing id in lookup order, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
