/*
 * Gives typed access to the image and three text views of the row_schedule_history layout. The
 * inflate overloads build the tree and delegate to bind. bind looks up imgImage, tvComment, tvName
 * and tvScheduledDate in that order. It then either builds the binding from all four or throws,
 * naming the first missing id.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class RowScheduleHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScheduledDate;

  /**
   * tvComment, tvName and tvScheduledDate are all TextView, so if this parameter order and the
   * call in bind disagree, the code still compiles but puts views in the wrong fields.
   */
  private RowScheduleHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView tvComment, @NonNull TextView tvName, @NonNull TextView tvScheduledDate) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvScheduledDate = tvScheduledDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScheduleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_schedule_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgImage;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvScheduledDate;
      TextView tvScheduledDate = rootView.findViewById(id);
      if (tvScheduledDate == null) {
        break missingId;
      }

      // The LinearLayout cast is checked here, after the four lookups, and throws
      // ClassCastException for any other root type.
      return new RowScheduleHistoryBinding((LinearLayout) rootView, imgImage, tvComment, tvName,
          tvScheduledDate);
    }
    // When this runs, id holds the failed lookup's id: for example, tvName's if imgImage and
    // tvComment were found but tvName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
