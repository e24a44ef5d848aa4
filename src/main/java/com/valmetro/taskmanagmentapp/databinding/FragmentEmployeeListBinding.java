/*
 * Binds the employee list layout: a RelativeLayout root holding a Button, an AppCompatEditText and
 * a RecyclerView. Either inflate overload builds the view tree and hands it to bind, which
 * resolves the three children in order and returns an instance only when all three are present.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class FragmentEmployeeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AppCompatEditText edtSearchName;

  @NonNull
  public final RecyclerView taskRecycler;

  private FragmentEmployeeListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull AppCompatEditText edtSearchName, @NonNull RecyclerView taskRecycler) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtSearchName = edtSearchName;
    this.taskRecycler = taskRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout attributes that need a
    // container are not applied, and the caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_employee_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtSearchName;
      AppCompatEditText edtSearchName = rootView.findViewById(id);
      if (edtSearchName == null) {
        break missingId;
      }

      // The field is taskRecycler but the id looked up is task_recycler, so a search for one
      // spelling will not find the other.
      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed, so every argument is non-null; the cast
      // fails with ClassCastException unless the root is a RelativeLayout.
      return new FragmentEmployeeListBinding((RelativeLayout) rootView, btnSubmit, edtSearchName,
          taskRecycler);
    }
    // getResourceName turns the int id back into a readable name, so the message shows a name such
    // as id/edtSearchName rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
