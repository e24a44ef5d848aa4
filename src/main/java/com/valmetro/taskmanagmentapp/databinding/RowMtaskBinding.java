/*
 * Holds typed references to the views of the row_mtask layout so callers can reach each button,
 * image, container and text view without doing their own lookups. Either inflate overload builds
 * the view tree from that layout and passes its root to bind. bind finds every required child by
 * id in a fixed order and throws on the first one that is absent. Otherwise it hands all of them
 * to the private constructor. The resulting object only keeps references, so its fields point at
 * the same views that are shown on screen.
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

/**
 * Instances come only from bind, called directly or through inflate, so every field holds a view
 * found under the root; nothing here is reassigned after construction.
 */
public final class RowMtaskBinding implements ViewBinding {
  /**
   * The row's outermost view. bind casts the given root to LinearLayout, so the layout's top
   * element must be one, and getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven buttons below are only looked up by id in bind; their text and click listeners are
   * left entirely to the caller.
   */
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
  public final LinearLayout layClient;

  @NonNull
  public final LinearLayout layDelete;

  /**
   * Typed as the app's ExpandableTextView, so the view with this id must be of that class;
   * otherwise the typed assignment in bind throws ClassCastException instead of taking the
   * missing-view path.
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
  public final ExpandableTextView tvCname;

  @NonNull
  public final TextView tvCompetionReport;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvLableAssignby;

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
   * Unlike the other task text fields, this one is typed as the library ReadMoreTextView; the same
   * class-match rule applies in bind.
   */
  @NonNull
  public final ReadMoreTextView tvTask2;

  @NonNull
  public final ExpandableTextView tvTite;

  /**
   * Private, so bind is the only caller and passes views it has already checked for null. Many
   * neighbouring parameters share a type, such as the seven Buttons or the many TextViews, so a
   * reordering that bind does not follow would still compile but fill the wrong fields.
   */
  private RowMtaskBinding(@NonNull LinearLayout rootView, @NonNull Button btnAssignToOther,
      @NonNull Button btnDelete, @NonNull Button btnHistory, @NonNull Button btnMessage,
      @NonNull Button btnNotes, @NonNull Button btnSendReport, @NonNull Button btnSetShedule,
      @NonNull ImageView imgAttachment, @NonNull ImageView imgImage, @NonNull ImageView imgTeam,
      @NonNull LinearLayout layClient, @NonNull LinearLayout layDelete,
      @NonNull ExpandableTextView tvAddress, @NonNull TextView tvAssigDatelable,
      @NonNull TextView tvAssignDate, @NonNull TextView tvAssignby,
      @NonNull ExpandableTextView tvCname, @NonNull TextView tvCompetionReport,
      @NonNull TextView tvFeedBack, @NonNull TextView tvLableAssignby,
      @NonNull ExpandableTextView tvMobile, @NonNull TextView tvPriviousdate,
      @NonNull TextView tvRefNumber, @NonNull TextView tvSerialNo, @NonNull TextView tvStatus,
      @NonNull TextView tvTargetDate, @NonNull TextView tvTargetDateLable,
      @NonNull TextView tvTargetTime, @NonNull ExpandableTextView tvTask,
      @NonNull ReadMoreTextView tvTask2, @NonNull ExpandableTextView tvTite) {
    this.rootView = rootView;
    this.btnAssignToOther = btnAssignToOther;
    this.btnDelete = btnDelete;
    this.btnHistory = btnHistory;
    this.btnMessage = btnMessage;
    this.btnNotes = btnNotes;
    this.btnSendReport = btnSendReport;
    this.btnSetShedule = btnSetShedule;
    this.imgAttachment = imgAttachment;
    this.imgImage = imgImage;
    this.imgTeam = imgTeam;
    this.layClient = layClient;
    this.layDelete = layDelete;
    this.tvAddress = tvAddress;
    this.tvAssigDatelable = tvAssigDatelable;
    this.tvAssignDate = tvAssignDate;
    this.tvAssignby = tvAssignby;
    this.tvCname = tvCname;
    this.tvCompetionReport = tvCompetionReport;
    this.tvFeedBack = tvFeedBack;
    this.tvLableAssignby = tvLableAssignby;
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
   * Returns the LinearLayout that bind received. The return type is narrower than the View
   * declared by the ViewBinding interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment. With a null parent, LayoutInflater cannot resolve the root's
   * layout_ attributes against a container, so callers that need them should use the
   * three-argument form.
   */
  @NonNull
  public static RowMtaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it;
   * otherwise parent is only used for layout params.
   */
  @NonNull
  public static RowMtaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The given parent still lets it create layout
    // params for the root, and inflate then returns the row's root rather than the parent, which
    // is what bind needs to cast.
    View root = inflater.inflate(R.layout.row_mtask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere. findViewById searches rootView and
   * all its descendants, and when several views share an id, the first one found is used.
   */
  @NonNull
  public static RowMtaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each step stores the id before its lookup, so a null result leaves id naming that exact
    // view. Checks run in the written order: with both btnHistory and tvStatus absent, the error
    // reports btnHistory.
    missingId: {
      id = R.id.btnAssignToOther;
      // findViewById is generic, so its result is cast to the variable's type here; a view with
      // this id but of an unrelated class throws ClassCastException rather than breaking.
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

      id = R.id.layClient;
      LinearLayout layClient = rootView.findViewById(id);
      if (layClient == null) {
        break missingId;
      }

      id = R.id.layDelete;
      LinearLayout layDelete = rootView.findViewById(id);
      if (layDelete == null) {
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

      id = R.id.tvLableAssignby;
      TextView tvLableAssignby = rootView.findViewById(id);
      if (tvLableAssignby == null) {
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

      // Reached only after all 31 lookups succeed. The cast of rootView to LinearLayout happens
      // here, so a root of another class fails only after every child has been found.
      return new RowMtaskBinding((LinearLayout) rootView, btnAssignToOther, btnDelete, btnHistory,
          btnMessage, btnNotes, btnSendReport, btnSetShedule, imgAttachment, imgImage, imgTeam,
          layClient, layDelete, tvAddress, tvAssigDatelable, tvAssignDate, tvAssignby, tvCname,
          tvCompetionReport, tvFeedBack, tvLableAssignby, tvMobile, tvPriviousdate, tvRefNumber,
          tvSerialNo, tvStatus, tvTargetDate, tvTargetDateLable, tvTargetTime, tvTask, tvTask2,
          tvTite);
    }
    // This line is reached only through break, with id still holding the first missing view's id.
    // getResourceName returns the full name, such as
    // "com.valmetro.taskmanagmentapp:id/btnDelete".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so no binding is ever returned for a partial tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
