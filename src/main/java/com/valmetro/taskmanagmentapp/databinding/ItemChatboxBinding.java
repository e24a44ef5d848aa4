/*
 * Binds the chat box item layout: a LinearLayout root holding the LinearLayouts layReciver and
 * laySender and the TextView tvDate. inflate builds the tree and delegates to bind, which checks
 * the three children in order and constructs the instance only when all exist.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ItemChatboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both layReciver and laySender must be present in the layout. If either is missing, bind throws
   * rather than leaving the field null.
   */
  @NonNull
  public final LinearLayout layReciver;

  @NonNull
  public final LinearLayout laySender;

  @NonNull
  public final TextView tvDate;

  private ItemChatboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layReciver,
      @NonNull LinearLayout laySender, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.layReciver = layReciver;
    this.laySender = laySender;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from the parent without adding it;
    // adding is left to the explicit branch below.
    View root = inflater.inflate(R.layout.item_chatbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatboxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.layReciver;
      LinearLayout layReciver = rootView.findViewById(id);
      if (layReciver == null) {
        break missingId;
      }

      id = R.id.laySender;
      LinearLayout laySender = rootView.findViewById(id);
      if (laySender == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed, so each argument is non-null, matching the
      // @NonNull fields.
      return new ItemChatboxBinding((LinearLayout) rootView, layReciver, laySender, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
