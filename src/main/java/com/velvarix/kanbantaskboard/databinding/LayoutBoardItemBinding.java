/*
 * Binds layout_board_item, a LinearLayoutCompat row with boardTitle and tasksCount TextViews.
 * inflate creates the row and passes its root to bind, which builds the binding only after both
 * children are found below the root. Both fields are filled together, so a binding never holds one
 * without the other.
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

/**
 * Holds the views of layout_board_item.
 */
public final class LayoutBoardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final TextView tasksCount;

  private LayoutBoardItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView boardTitle,
      @NonNull TextView tasksCount) {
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
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so the row itself is returned. With a parent given, it still
    // gets that parent's layout params; attachToParent true adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_board_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBoardItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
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

      // The cast requires the row root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new LayoutBoardItemBinding((LinearLayoutCompat) rootView, boardTitle, tasksCount);
    }
    // Example: without tasksCount, the exception message ends in "<package>:id/tasksCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
