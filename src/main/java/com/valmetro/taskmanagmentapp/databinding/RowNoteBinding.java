/*
 * Binds the row_note layout's card and two text views to typed fields, either by inflating the
 * layout or by checking an existing tree with bind, which throws on the first missing id.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

/**
 * Instances exist only through bind, so cardNote, tvDate and tvNote always refer to views found
 * under the root.
 */
public final class RowNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardNote;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNote;

  private RowNoteBinding(@NonNull LinearLayout rootView, @NonNull CardView cardNote,
      @NonNull TextView tvDate, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardNote = cardNote;
    this.tvDate = tvDate;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching is done by addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNoteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run cardNote, tvDate, tvNote; if tvDate and tvNote are both absent, id holds
    // tvDate's id when the block is left.
    missingId: {
      id = R.id.cardNote;
      CardView cardNote = rootView.findViewById(id);
      if (cardNote == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have passed.
      return new RowNoteBinding((LinearLayout) rootView, cardNote, tvDate, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
