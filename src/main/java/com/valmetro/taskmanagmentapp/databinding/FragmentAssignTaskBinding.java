/*
 * Binds the fragment_assign_task layout to sixteen view fields under a LinearLayout root. The
 * fields are an AutoCompleteTextView, two Buttons, a CheckBox, eight EditTexts, two LinearLayouts,
 * a RadioButton and a SearchableSpinner. The inflate overloads create the view and hand it to
 * bind. bind resolves the sixteen IDs in a fixed order and throws on the first one absent, naming
 * it. Every field is final and set once in the private constructor, so an instance never changes
 * which views it points to.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valmetro.taskmanagmentapp.R;

public final class FragmentAssignTaskBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autocomplete;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbClient;

  @NonNull
  public final EditText edtAdddress;

  @NonNull
  public final EditText edtAttachFile;

  @NonNull
  public final EditText edtCapturePhoto;

  @NonNull
  public final EditText edtCllientName;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final EditText edtTask;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final EditText edtTrgetDate;

  /**
   * layClient and layTagetDate are stored as LinearLayout, so their IDs must refer to LinearLayout
   * views. A view of another class under those IDs throws ClassCastException inside bind.
   */
  @NonNull
  public final LinearLayout layClient;

  @NonNull
  public final LinearLayout layTagetDate;

  @NonNull
  public final RadioButton rdSkip;

  /**
   * Found under R.id.sp_emp.
   */
  @NonNull
  public final SearchableSpinner spEmp;

  private FragmentAssignTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autocomplete, @NonNull Button btnProceed,
      @NonNull Button btnSubmit, @NonNull CheckBox cbClient, @NonNull EditText edtAdddress,
      @NonNull EditText edtAttachFile, @NonNull EditText edtCapturePhoto,
      @NonNull EditText edtCllientName, @NonNull EditText edtNumber, @NonNull EditText edtTask,
      @NonNull EditText edtTitle, @NonNull EditText edtTrgetDate,
      @NonNull LinearLayout layClient, @NonNull LinearLayout layTagetDate,
      @NonNull RadioButton rdSkip, @NonNull SearchableSpinner spEmp) {
    this.rootView = rootView;
    this.autocomplete = autocomplete;
    this.btnProceed = btnProceed;
    this.btnSubmit = btnSubmit;
    this.cbClient = cbClient;
    this.edtAdddress = edtAdddress;
    this.edtAttachFile = edtAttachFile;
    this.edtCapturePhoto = edtCapturePhoto;
    this.edtCllientName = edtCllientName;
    this.edtNumber = edtNumber;
    this.edtTask = edtTask;
    this.edtTitle = edtTitle;
    this.edtTrgetDate = edtTrgetDate;
    this.layClient = layClient;
    this.layTagetDate = layTagetDate;
    this.rdSkip = rdSkip;
    this.spEmp = spEmp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the one combination in which the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached, if at all, by addView, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_assign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order, and id is reassigned before each one so that a break carries the
    // failing ID. For example, a layout lacking only rdSkip passes fourteen checks, then breaks
    // with id set to R.id.rdSkip.
    missingId: {
      id = R.id.autocomplete;
      // Each findViewById result is assigned to a concrete type, so a view with the right ID but
      // an incompatible class throws ClassCastException here instead of returning null.
      AutoCompleteTextView autocomplete = rootView.findViewById(id);
      if (autocomplete == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbClient;
      CheckBox cbClient = rootView.findViewById(id);
      if (cbClient == null) {
        break missingId;
      }

      id = R.id.edtAdddress;
      EditText edtAdddress = rootView.findViewById(id);
      if (edtAdddress == null) {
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

      id = R.id.edtCllientName;
      EditText edtCllientName = rootView.findViewById(id);
      if (edtCllientName == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edtTask;
      EditText edtTask = rootView.findViewById(id);
      if (edtTask == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.edtTrgetDate;
      EditText edtTrgetDate = rootView.findViewById(id);
      if (edtTrgetDate == null) {
        break missingId;
      }

      id = R.id.layClient;
      LinearLayout layClient = rootView.findViewById(id);
      if (layClient == null) {
        break missingId;
      }

      id = R.id.layTagetDate;
      LinearLayout layTagetDate = rootView.findViewById(id);
      if (layTagetDate == null) {
        break missingId;
      }

      id = R.id.rdSkip;
      RadioButton rdSkip = rootView.findViewById(id);
      if (rdSkip == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      SearchableSpinner spEmp = rootView.findViewById(id);
      if (spEmp == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups returned null; the LinearLayout cast throws
      // if the root is another type.
      return new FragmentAssignTaskBinding((LinearLayout) rootView, autocomplete, btnProceed,
          btnSubmit, cbClient, edtAdddress, edtAttachFile, edtCapturePhoto, edtCllientName,
          edtNumber, edtTask, edtTitle, edtTrgetDate, layClient, layTagetDate, rdSkip, spEmp);
    }
    // The message uses the resource entry name rather than the raw integer, so the failing view
    // can be identified from the exception alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
