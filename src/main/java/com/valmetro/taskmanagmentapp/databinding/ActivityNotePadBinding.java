/*
 * Gives typed access to the views of the activity_note_pad layout. inflate builds the view tree
 * and hands its root to bind, which looks up ten child views by id and passes them, with the root,
 * to a private constructor. The object keeps them in final fields, and getRoot returns the top
 * view as a RelativeLayout. A caller either gets an object with every view field set or a
 * NullPointerException naming an absent id, so the fields need no null checks later.
 */
package com.valmetro.taskmanagmentapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmetro.taskmanagmentapp.R;

public final class ActivityNotePadBinding implements ViewBinding {
  /**
   * Top of the inflated tree: the same view that bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final EditText chatbox;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final LinearLayout layoutChatbox;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTite;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked each
   * argument for null.
   */
  private ActivityNotePadBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton buttonSend,
      @NonNull EditText chatbox, @NonNull ImageView imgCamera, @NonNull ImageView imgMic,
      @NonNull LinearLayout layTask, @NonNull LinearLayout layoutChatbox,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView taskRecycler, @NonNull TextView tvTask,
      @NonNull TextView tvTite) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.chatbox = chatbox;
    this.imgCamera = imgCamera;
    this.imgMic = imgMic;
    this.layTask = layTask;
    this.layoutChatbox = layoutChatbox;
    this.rvImage = rvImage;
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
   * Uses no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityNotePadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, the inflater would
    // return the parent instead of the layout's own root, and bind needs that root. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_note_pad, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePadBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. id always
    // holds the lookup in progress, so after the break it names the absent view. For example, if
    // imgMic is missing, id is left as R.id.imgMic and the ids after it are never searched.
    missingId: {
      id = R.id.button_send;
      ImageButton buttonSend = rootView.findViewById(id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chatbox;
      EditText chatbox = rootView.findViewById(id);
      if (chatbox == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = rootView.findViewById(id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = rootView.findViewById(id);
      if (imgMic == null) {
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

      id = R.id.rvImage;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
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

      // The cast needs the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityNotePadBinding((RelativeLayout) rootView, buttonSend, chatbox, imgCamera,
          imgMic, layTask, layoutChatbox, rvImage, taskRecycler, tvTask, tvTite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
