/*
 * Binds the my-task layout: a LinearLayout root with three AppCompatEditText fields, a Spinner, a
 * RecyclerView and a TextView. The two inflate overloads build the view tree and pass its root to
 * bind. bind resolves all six children in declaration order and constructs the instance only after
 * every one is found, so each public field is set once and is never null.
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

import com.valmetro.taskmanagmentapp.R;

public final class FragmentMyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edtRefNumb;

  @NonNull
  public final AppCompatEditText edtSearTitle;

  @NonNull
  public final AppCompatEditText edtSearchTask;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvTite;

  private FragmentMyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtRefNumb, @NonNull AppCompatEditText edtSearTitle,
      @NonNull AppCompatEditText edtSearchTask, @NonNull Spinner spinner,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tvTite) {
    this.rootView = rootView;
    this.edtRefNumb = edtRefNumb;
    this.edtSearTitle = edtSearTitle;
    this.edtSearchTask = edtSearchTask;
    this.spinner = spinner;
    this.taskRecycler = taskRecycler;
    this.tvTite = tvTite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without adding it. If
    // true were passed, the inflater would return the parent, and bind would search it and cast it
    // to LinearLayout instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_my_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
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

      // Checked last, so if both spinner and tvTite are missing, the exception names spinner.
      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // The cast matches the private root field; a layout whose root is not a LinearLayout fails
      // with ClassCastException here.
      return new FragmentMyTaskBinding((LinearLayout) rootView, edtRefNumb, edtSearTitle,
          edtSearchTask, spinner, taskRecycler, tvTite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
