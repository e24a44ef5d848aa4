/*
 * Gives typed access to the root RelativeLayout and five child views of the activity_edit_notes
 * layout, one of them the project's LineEditText. The inflate overloads create the tree from that
 * layout and hand it to bind. bind resolves each child by ID, in order, before the private
 * constructor runs. A missing child raises NullPointerException naming its resource.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;
import com.valmetro.taskmanagmentapp.util.LineEditText;

public final class ActivityEditNotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button camera;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView rvImage;

  /**
   * Typed as LineEditText, so the layout's textView1 must be of that class or bind throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final LineEditText textView1;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ActivityEditNotesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button camera, @NonNull LinearLayout layBottom, @NonNull RecyclerView rvImage,
      @NonNull LineEditText textView1) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.camera = camera;
    this.layBottom = layBottom;
    this.rvImage = rvImage;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching; the root keeps no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater in every case and attaches manually below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNotesBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups go btnSubmit, camera, layBottom, rvImage, textView1; when several are missing, only
    // the earliest in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      // findViewById also matches the root itself and any descendant, and returns null when no
      // view has the ID.
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.camera;
      Button camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = rootView.findViewById(id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.textView1;
      LineEditText textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root class throws
      // ClassCastException here.
      return new ActivityEditNotesBinding((RelativeLayout) rootView, btnSubmit, camera, layBottom,
          rvImage, textView1);
    }
    // Example: with btnSubmit and camera present but layBottom absent, id is R.id.layBottom at the
    // break and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
