/*
 * Wraps the dialog_set_shedule layout, holding references to fourteen child views plus the
 * RelativeLayout root. Either inflate overload inflates the layout and passes the new view to
 * bind; callers can also call bind on a view that is already inflated. bind looks up each required
 * ID in a fixed order and throws with the resource name of the first one not found. As a result,
 * any instance that gets built has every field set. The fields are final and are assigned once, in
 * the private constructor.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class DialogSetSheduleBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view that was passed into bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOtp;

  @NonNull
  public final EditText edtAttachFile;

  @NonNull
  public final EditText edtCapturePhoto;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edthsheduleDate;

  @NonNull
  public final LinearLayout layClentService;

  @NonNull
  public final LinearLayout layHeder;

  /**
   * Looked up under R.id.otp_view, the only ID in this binding whose name differs from its field
   * name.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final RadioButton rbComplete;

  @NonNull
  public final RadioButton rbPendinding;

  /**
   * The group and its two radio buttons are found under separate IDs and stored as separate
   * fields.
   */
  @NonNull
  public final RadioGroup rbgroup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubmit;

  private DialogSetSheduleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOtp,
      @NonNull EditText edtAttachFile, @NonNull EditText edtCapturePhoto,
      @NonNull EditText edtComment, @NonNull EditText edthsheduleDate,
      @NonNull LinearLayout layClentService, @NonNull LinearLayout layHeder,
      @NonNull OtpTextView otpView, @NonNull RadioButton rbComplete,
      @NonNull RadioButton rbPendinding, @NonNull RadioGroup rbgroup, @NonNull TextView tvCancel,
      @NonNull TextView tvHeader, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbOtp = cbOtp;
    this.edtAttachFile = edtAttachFile;
    this.edtCapturePhoto = edtCapturePhoto;
    this.edtComment = edtComment;
    this.edthsheduleDate = edthsheduleDate;
    this.layClentService = layClentService;
    this.layHeder = layHeder;
    this.otpView = otpView;
    this.rbComplete = rbComplete;
    this.rbPendinding = rbPendinding;
    this.rbgroup = rbgroup;
    this.tvCancel = tvCancel;
    this.tvHeader = tvHeader;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root gets no layout params from a container and
   * is not attached to anything.
   */
  @NonNull
  public static DialogSetSheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater with false lets the parent supply layout params for the
   * root without attaching it. Attachment, when requested, happens in the addView call that
   * follows. With attachToParent true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DialogSetSheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_shedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must contain all fourteen IDs, and its own type must be RelativeLayout. If an ID is
   * missing, a NullPointerException names it. If every view is found but the root has another
   * type, the cast throws ClassCastException.
   */
  @NonNull
  public static DialogSetSheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step stores the ID in id before the lookup, so breaking out leaves id on the view that
    // failed. For example, if cbOtp is found but edtAttachFile is not, id holds
    // R.id.edtAttachFile.
    missingId: {
      id = R.id.cbOtp;
      // The result is assigned to a concrete type, so a view that has the right ID but an
      // incompatible class throws ClassCastException here instead of producing null.
      CheckBox cbOtp = rootView.findViewById(id);
      if (cbOtp == null) {
        break missingId;
      }

      id = R.id.edtAttachFile;
      EditText edtAttachFile = rootView.findViewById(id);
      if (edtAttachFile == null) {
        break missingId;
      }

      id = R.id.edtCapturePhoto;
      EditText edtCapturePhoto = rootView.findViewById(id);
      if (edtCapturePhoto == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = rootView.findViewById(id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.edthsheduleDate;
      EditText edthsheduleDate = rootView.findViewById(id);
      if (edthsheduleDate == null) {
        break missingId;
      }

      id = R.id.layClentService;
      LinearLayout layClentService = rootView.findViewById(id);
      if (layClentService == null) {
        break missingId;
      }

      id = R.id.layHeder;
      LinearLayout layHeder = rootView.findViewById(id);
      if (layHeder == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.rbComplete;
      RadioButton rbComplete = rootView.findViewById(id);
      if (rbComplete == null) {
        break missingId;
      }

      id = R.id.rbPendinding;
      RadioButton rbPendinding = rootView.findViewById(id);
      if (rbPendinding == null) {
        break missingId;
      }

      id = R.id.rbgroup;
      RadioGroup rbgroup = rootView.findViewById(id);
      if (rbgroup == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast to RelativeLayout is the last
      // check.
      return new DialogSetSheduleBinding((RelativeLayout) rootView, cbOtp, edtAttachFile,
          edtCapturePhoto, edtComment, edthsheduleDate, layClentService, layHeder, otpView,
          rbComplete, rbPendinding, rbgroup, tvCancel, tvHeader, tvSubmit);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
