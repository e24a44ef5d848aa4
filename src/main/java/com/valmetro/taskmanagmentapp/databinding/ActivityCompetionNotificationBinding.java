/*
 * Gives typed access to the root LinearLayout and seventeen child views of the
 * activity_competion_notification layout: six buttons, three image views, seven text views and one
 * project ExpandableTextView. Both inflate overloads inflate that layout and pass the result to
 * bind. bind finds every child by ID in a fixed order and stops at the first one missing. The
 * private constructor therefore only ever receives a complete, non-null set of views, and the
 * fields never change after construction.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.util.ExpandableTextView;

/**
 * Instances are immutable holders; the public final fields expose the views directly, and the root
 * stays private behind getRoot.
 */
public final class ActivityCompetionNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAssignToOther;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnSendReport;

  @NonNull
  public final Button btnSetShedule;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgTeam;

  @NonNull
  public final TextView tvAssignby;

  @NonNull
  public final TextView tvCompetionReport;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvTargetDateLable;

  @NonNull
  public final TextView tvTargetTime;

  /**
   * Declared as ExpandableTextView, so the layout's tvTask view must be of that class or its
   * subclass, otherwise the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvTask;

  @NonNull
  public final TextView tvTite;

  /**
   * Receives the root plus seventeen children in the same order bind looks them up; being private,
   * it is called only from bind.
   */
  private ActivityCompetionNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAssignToOther, @NonNull Button btnDelete, @NonNull Button btnHistory,
      @NonNull Button btnMessage, @NonNull Button btnSendReport, @NonNull Button btnSetShedule,
      @NonNull ImageView imgAttachment, @NonNull ImageView imgImage, @NonNull ImageView imgTeam,
      @NonNull TextView tvAssignby, @NonNull TextView tvCompetionReport, @NonNull TextView tvStatus,
      @NonNull TextView tvTargetDate, @NonNull TextView tvTargetDateLable,
      @NonNull TextView tvTargetTime, @NonNull ExpandableTextView tvTask, @NonNull TextView tvTite) {
    this.rootView = rootView;
    this.btnAssignToOther = btnAssignToOther;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.btnMessage = btnMessage;
    this.btnSendReport = btnSendReport;
    this.btnSetShedule = btnSetShedule;
    this.imgAttachment = imgAttachment;
    this.imgImage = imgImage;
    this.imgTeam = imgTeam;
    this.tvAssignby = tvAssignby;
    this.tvCompetionReport = tvCompetionReport;
    this.tvStatus = tvStatus;
    this.tvTargetDate = tvTargetDate;
    this.tvTargetDateLable = tvTargetDateLable;
    this.tvTargetTime = tvTargetTime;
    this.tvTask = tvTask;
    this.tvTite = tvTite;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root's layout
   * parameters are not taken from any container.
   */
  @NonNull
  public static ActivityCompetionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // with addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_competion_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetionNotificationBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing ID behind for the message
    // below; the block can only be left by a break or by the return.
    missingId: {
      id = R.id.btnAssignToOther;
      // findViewById searches the root and its whole subtree and returns the first match, so a
      // duplicated ID yields only one of the views.
      Button btnAssignToOther = rootView.findViewById(id);
      if (btnAssignToOther == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.imgAttachment;
      ImageView imgAttachment = rootView.findViewById(id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.imgTeam;
      ImageView imgTeam = rootView.findViewById(id);
      if (imgTeam == null) {
        break missingId;
      }

      id = R.id.tvAssignby;
      TextView tvAssignby = rootView.findViewById(id);
      if (tvAssignby == null) {
        break missingId;
      }

      id = R.id.tvCompetionReport;
      TextView tvCompetionReport = rootView.findViewById(id);
      if (tvCompetionReport == null) {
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
      // The generic findViewById casts to ExpandableTextView here; a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      ExpandableTextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires the root itself to be
      // a LinearLayout.
      return new ActivityCompetionNotificationBinding((LinearLayout) rootView, btnAssignToOther,
          btnDelete, btnHistory, btnMessage, btnSendReport, btnSetShedule, imgAttachment, imgImage,
          imgTeam, tvAssignby, tvCompetionReport, tvStatus, tvTargetDate, tvTargetDateLable,
          tvTargetTime, tvTask, tvTite);
    }
    // Example: if every view through tvTargetTime is found but tvTask is not, id equals
    // R.id.tvTask at the break, and the exception names that entry rather than any later missing
    // view such as tvTite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
