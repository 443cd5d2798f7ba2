/*
 * Binds a selected board row whose root is a LinearLayoutCompat, exposing a board title and a task
 * count label. Both inflate overloads pass the inflated root to bind, which looks up the two
 * labels by id and throws naming the first one missing. The resulting binding holds final
 * references and getRoot returns the root for adding to a container.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class LayoutSelectedBoardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final TextView tasksCount;

  private LayoutSelectedBoardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView boardTitle, @NonNull TextView tasksCount) {
    this.rootView = rootView;
    this.boardTitle = boardTitle;
    this.tasksCount = tasksCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectedBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectedBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the row itself; attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.layout_selected_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectedBoardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // boardTitle is checked before tasksCount, so a layout lacking both reports boardTitle.
    missingId: {
      id = R.id.boardTitle;
      TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.tasksCount;
      TextView tasksCount = ViewBindings.findChildViewById(rootView, id);
      if (tasksCount == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; the two labels are already known to be
      // non-null here.
      return new LayoutSelectedBoardItemBinding((LinearLayoutCompat) rootView, boardTitle,
          tasksCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
