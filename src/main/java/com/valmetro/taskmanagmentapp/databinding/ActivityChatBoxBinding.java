/*
 * Gives typed access to the root RelativeLayout and eight child views of the activity_chat_box
 * layout. A binding comes either from inflating that layout through one of the inflate overloads
 * or from wrapping an existing tree with bind. Both paths end in bind, which resolves every child
 * before the private constructor runs. The result is all views present or an exception naming the
 * first one absent.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ActivityChatBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final EditText chatbox;

  @NonNull
  public final Button h;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTite;

  /**
   * Private, so bind is the only way to create an instance; each argument has already been
   * null-checked there.
   */
  private ActivityChatBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonSend, @NonNull EditText chatbox, @NonNull Button h,
      @NonNull LinearLayout layTask, @NonNull LinearLayout layoutChatbox,
      @NonNull RecyclerView taskRecycler, @NonNull TextView tvTask, @NonNull TextView tvTite) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.chatbox = chatbox;
    this.h = h;
    this.layTask = layTask;
    this.layoutChatbox = layoutChatbox;
    this.taskRecycler = taskRecycler;
    this.tvTask = tvTask;
    this.tvTite = tvTite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: nothing is attached, and the root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static ActivityChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the root is added with addView
    // below instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBoxBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups run in a fixed order, button_send first and tvTite last; when several views are
    // missing, only the first in this order is reported.
    missingId: {
      id = R.id.button_send;
      // findViewById searches rootView and all its descendants; a view with this ID but of another
      // class makes the assignment throw ClassCastException rather than yield null.
      ImageButton buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatbox;
      EditText chatbox = rootView.findViewById(id);
      if (chatbox == null) {
        break missingId;
      }

      id = R.id.h;
      Button h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.layTask;
      LinearLayout layTask = rootView.findViewById(id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      LinearLayout layoutChatbox = rootView.findViewById(id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.task_recycler;
      RecyclerView taskRecycler = rootView.findViewById(id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvTite;
      TextView tvTite = rootView.findViewById(id);
      if (tvTite == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityChatBoxBinding((RelativeLayout) rootView, buttonSend, chatbox, h, layTask,
          layoutChatbox, taskRecycler, tvTask, tvTite);
    }
    // Reached only through a break; getResourceName turns the integer ID into its package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
