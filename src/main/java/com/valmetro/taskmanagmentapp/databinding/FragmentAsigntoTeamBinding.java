/*
 * Binds the fragment_asignto_team layout, whose LinearLayout root holds three AppCompatEditText
 * fields, a SearchableSpinner, a plain Spinner, a RecyclerView and two TextViews. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the eight IDs in order and
 * throws a NullPointerException naming the first one that is missing. Only a complete set of views
 * reaches the private constructor, so callers can use every field without null checks.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.valmetro.taskmanagmentapp.R;

public final class FragmentAsigntoTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtRefNumb;

  @NonNull
  public final AppCompatEditText edtSearTitle;

  @NonNull
  public final AppCompatEditText edtSearchTask;

  /**
   * Found under R.id.sp_emp, the same ID the assign-task and check-scheduled bindings use for
   * their SearchableSpinner.
   */
  @NonNull
  public final SearchableSpinner spEmp;

  @NonNull
  public final Spinner spinner;

  /**
   * Found under R.id.task_recycler.
   */
  @NonNull
  public final RecyclerView taskRecycler;

  /**
   * tvTite and tvTitle come from two separate IDs, R.id.tvTite and R.id.tvTitle, so they refer to
   * two different views.
   */
  @NonNull
  public final TextView tvTite;

  @NonNull
  public final TextView tvTitle;

  private FragmentAsigntoTeamBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtRefNumb, @NonNull AppCompatEditText edtSearTitle,
      @NonNull AppCompatEditText edtSearchTask, @NonNull SearchableSpinner spEmp,
      @NonNull Spinner spinner, @NonNull RecyclerView taskRecycler, @NonNull TextView tvTite,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtRefNumb = edtRefNumb;
    this.edtSearTitle = edtSearTitle;
    this.edtSearchTask = edtSearchTask;
    this.spEmp = spEmp;
    this.spinner = spinner;
    this.taskRecycler = taskRecycler;
    this.tvTite = tvTite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsigntoTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsigntoTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root. If the
    // inflater attached the view, it would return the parent instead, and the lookups and the cast
    // would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_asignto_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsigntoTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress, so the break leaves it pointing at the missing view. For
    // example, if edtRefNumb is found and edtSearTitle is not, the message names edtSearTitle.
    missingId: {
      id = R.id.edtRefNumb;
      AppCompatEditText edtRefNumb = rootView.findViewById(id);
      if (edtRefNumb == null) {
        break missingId;
      }

      id = R.id.edtSearTitle;
      AppCompatEditText edtSearTitle = rootView.findViewById(id);
      if (edtSearTitle == null) {
        break missingId;
      }

      id = R.id.edtSearchTask;
      AppCompatEditText edtSearchTask = rootView.findViewById(id);
      if (edtSearchTask == null) {
        break missingId;
      }

      id = R.id.sp_emp;
      SearchableSpinner spEmp = rootView.findViewById(id);
      if (spEmp == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAsigntoTeamBinding((LinearLayout) rootView, edtRefNumb, edtSearTitle,
          edtSearchTask, spEmp, spinner, taskRecycler, tvTite, tvTitle);
    }
    // Runs only after a break; it turns the stored ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
