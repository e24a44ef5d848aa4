/*
 * Wraps one inflated row_assignedto_team view tree and keeps direct, typed references to its 31
 * child views and to its LinearLayout root, so callers do not have to look them up again. Both
 * inflate overloads create the tree and hand it to bind, and a caller that already has a tree can
 * call bind directly. bind resolves every id in a fixed order and calls the private constructor
 * only after all of them are found, so every instance has all fields set. If an id is absent, bind
 * stops at the first one and throws NullPointerException naming it.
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

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.util.ExpandableTextView;

public final class RowAssignedtoTeamBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot; bind fills it
   * by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAskReport;

  @NonNull
  public final Button btnAssignToOther;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnMessage;

  @NonNull
  public final Button btnNotes;

  @NonNull
  public final Button btnRemind;

  @NonNull
  public final ImageView imgAttachment;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgTeam;

  /**
   * A LinearLayout that is looked up by its own id, separately from the root.
   */
  @NonNull
  public final LinearLayout layClient;

  /**
   * Typed as the app's own ExpandableTextView, so the layout element with this id must be that
   * class or a subclass; a plain TextView there would make the typed assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvAddress;

  @NonNull
  public final TextView tvAssigDatelable;

  @NonNull
  public final TextView tvAssignDate;

  @NonNull
  public final TextView tvAssignby;

  @NonNull
  public final TextView tvAssignbyLable;

  @NonNull
  public final ExpandableTextView tvCname;

  @NonNull
  public final TextView tvCompetionReport;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final ExpandableTextView tvMobile;

  @NonNull
  public final TextView tvPriviousdate;

  @NonNull
  public final TextView tvRefNumber;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvTargetDateLable;

  @NonNull
  public final TextView tvTargetTime;

  @NonNull
  public final ExpandableTextView tvTask;

  /**
   * Typed as the library's ReadMoreTextView rather than ExpandableTextView, so the element with
   * this id must be that library class or a subclass, unlike tvTask.
   */
  @NonNull
  public final ReadMoreTextView tvTask2;

  @NonNull
  public final ExpandableTextView tvTite;

  private RowAssignedtoTeamBinding(@NonNull LinearLayout rootView, @NonNull Button btnAskReport,
      @NonNull Button btnAssignToOther, @NonNull Button btnDelete, @NonNull Button btnHistory,
      @NonNull Button btnMessage, @NonNull Button btnNotes, @NonNull Button btnRemind,
      @NonNull ImageView imgAttachment, @NonNull ImageView imgEdit, @NonNull ImageView imgImage,
      @NonNull ImageView imgTeam, @NonNull LinearLayout layClient, @NonNull ExpandableTextView tvAddress,
      @NonNull TextView tvAssigDatelable, @NonNull TextView tvAssignDate, @NonNull TextView tvAssignby,
      @NonNull TextView tvAssignbyLable, @NonNull ExpandableTextView tvCname,
      @NonNull TextView tvCompetionReport, @NonNull TextView tvFeedBack,
      @NonNull ExpandableTextView tvMobile, @NonNull TextView tvPriviousdate,
      @NonNull TextView tvRefNumber, @NonNull TextView tvSerialNo, @NonNull TextView tvStatus,
      @NonNull TextView tvTargetDate, @NonNull TextView tvTargetDateLable,
      @NonNull TextView tvTargetTime, @NonNull ExpandableTextView tvTask,
      @NonNull ReadMoreTextView tvTask2, @NonNull ExpandableTextView tvTite) {
    this.rootView = rootView;
    this.btnAskReport = btnAskReport;
    this.btnAssignToOther = btnAssignToOther;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.btnMessage = btnMessage;
    this.btnNotes = btnNotes;
    this.btnRemind = btnRemind;
    this.imgAttachment = imgAttachment;
    this.imgEdit = imgEdit;
    this.imgImage = imgImage;
    this.imgTeam = imgTeam;
    this.layClient = layClient;
    this.tvAddress = tvAddress;
    this.tvAssigDatelable = tvAssigDatelable;
    this.tvAssignDate = tvAssignDate;
    this.tvAssignby = tvAssignby;
    this.tvAssignbyLable = tvAssignbyLable;
    this.tvCname = tvCname;
    this.tvCompetionReport = tvCompetionReport;
    this.tvFeedBack = tvFeedBack;
    this.tvMobile = tvMobile;
    this.tvPriviousdate = tvPriviousdate;
    this.tvRefNumber = tvRefNumber;
    this.tvSerialNo = tvSerialNo;
    this.tvStatus = tvStatus;
    this.tvTargetDate = tvTargetDate;
    this.tvTargetDateLable = tvTargetDateLable;
    this.tvTargetTime = tvTargetTime;
    this.tvTask = tvTask;
    this.tvTask2 = tvTask2;
    this.tvTite = tvTite;
  }

  /**
   * Returns the same view that bind received, already cast to LinearLayout; every other field was
   * found by id within this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent-derived layout parameters are applied and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static RowAssignedtoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAssignedtoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true the inflater would return
    // the parent instead of the row, and bind needs the row's own root; parent still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.row_assignedto_team, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated; each lookup searches rootView and its
   * descendants by id.
   */
  @NonNull
  public static RowAssignedtoTeamBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the code below the block knows
    // which id was missing.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the throw; reaching its end means all lookups succeeded.
    missingId: {
      // Lookups run in the constructor's argument order, so if both btnAskReport and tvTite were
      // absent, the error would name only btnAskReport.
      id = R.id.btnAskReport;
      Button btnAskReport = rootView.findViewById(id);
      if (btnAskReport == null) {
        break missingId;
      }

      id = R.id.btnAssignToOther;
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

      id = R.id.btnNotes;
      Button btnNotes = rootView.findViewById(id);
      if (btnNotes == null) {
        break missingId;
      }

      id = R.id.btnRemind;
      Button btnRemind = rootView.findViewById(id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.imgAttachment;
      ImageView imgAttachment = rootView.findViewById(id);
      if (imgAttachment == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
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

      id = R.id.layClient;
      LinearLayout layClient = rootView.findViewById(id);
      if (layClient == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ExpandableTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssigDatelable;
      TextView tvAssigDatelable = rootView.findViewById(id);
      if (tvAssigDatelable == null) {
        break missingId;
      }

      id = R.id.tvAssignDate;
      TextView tvAssignDate = rootView.findViewById(id);
      if (tvAssignDate == null) {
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

      id = R.id.tvCname;
      ExpandableTextView tvCname = rootView.findViewById(id);
      if (tvCname == null) {
        break missingId;
      }

      id = R.id.tvCompetionReport;
      TextView tvCompetionReport = rootView.findViewById(id);
      if (tvCompetionReport == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      ExpandableTextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPriviousdate;
      TextView tvPriviousdate = rootView.findViewById(id);
      if (tvPriviousdate == null) {
        break missingId;
      }

      id = R.id.tvRefNumber;
      TextView tvRefNumber = rootView.findViewById(id);
      if (tvRefNumber == null) {
        break missingId;
      }

      id = R.id.tvSerialNo;
      TextView tvSerialNo = rootView.findViewById(id);
      if (tvSerialNo == null) {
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
      ExpandableTextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTask2;
      ReadMoreTextView tvTask2 = rootView.findViewById(id);
      if (tvTask2 == null) {
        break missingId;
      }

      id = R.id.tvTite;
      ExpandableTextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new RowAssignedtoTeamBinding((LinearLayout) rootView, btnAskReport, btnAssignToOther,
          btnDelete, btnHistory, btnMessage, btnNotes, btnRemind, imgAttachment, imgEdit, imgImage,
          imgTeam, layClient, tvAddress, tvAssigDatelable, tvAssignDate, tvAssignby,
          tvAssignbyLable, tvCname, tvCompetionReport, tvFeedBack, tvMobile, tvPriviousdate,
          tvRefNumber, tvSerialNo, tvStatus, tvTargetDate, tvTargetDateLable, tvTargetTime, tvTask,
          tvTask2, tvTite);
    }
    // Converts the stored numeric id into its full resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
