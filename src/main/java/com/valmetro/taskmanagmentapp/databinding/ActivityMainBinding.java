/*
 * Gives typed access to the root RelativeLayout and four child views (two buttons and two edit
 * texts) of the activity_main layout. A binding is made by inflating that layout or by binding an
 * existing tree. Either way bind checks each child by ID before the private constructor stores
 * them.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPssword;

  @NonNull
  public final EditText edtUserName;

  /**
   * Private; every instance comes from bind with all four views already found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnLogin, @NonNull EditText edtPssword, @NonNull EditText edtUserName) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnLogin = btnLogin;
    this.edtPssword = edtPssword;
    this.edtUserName = edtUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done with addView afterwards, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Checks run btnConnect, btnLogin, edtPssword, edtUserName; only the first missing one is
    // reported.
    missingId: {
      id = R.id.btnConnect;
      Button btnConnect = rootView.findViewById(id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edtPssword;
      // Assigning to EditText casts the found view; a view of another class with this ID throws
      // ClassCastException.
      EditText edtPssword = rootView.findViewById(id);
      if (edtPssword == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = rootView.findViewById(id);
      if (edtUserName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityMainBinding((RelativeLayout) rootView, btnConnect, btnLogin, edtPssword,
          edtUserName);
    }
    // Example: if only edtUserName is absent, id is R.id.edtUserName at the break and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
