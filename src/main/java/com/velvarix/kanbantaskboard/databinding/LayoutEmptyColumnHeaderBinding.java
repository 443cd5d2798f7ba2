/*
 * Binds an empty column header layout whose root is a FrameLayout, exposing an add-task image, a
 * header title and the root under a second name. inflate passes its root to bind, which finds the
 * two children by id and throws naming the first one missing. The root is not searched for by id
 * but cast directly, so the binding holds it twice.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class LayoutEmptyColumnHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnAddTask;

  @NonNull
  public final TextView headerTitle;

  /**
   * Refers to the same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final FrameLayout itemLayout;

  private LayoutEmptyColumnHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnAddTask, @NonNull TextView headerTitle,
      @NonNull FrameLayout itemLayout) {
    this.rootView = rootView;
    this.btnAddTask = btnAddTask;
    this.headerTitle = headerTitle;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyColumnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyColumnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the root passed to bind is the header itself, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_empty_column_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyColumnHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddTask;
      ImageView btnAddTask = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTask == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root, never the root itself, so
      // the root's own id is covered by casting rather than by a lookup that would never match.
      FrameLayout itemLayout = (FrameLayout) rootView;

      return new LayoutEmptyColumnHeaderBinding((FrameLayout) rootView, btnAddTask, headerTitle,
          itemLayout);
    }
    // Reached only through a break, with id set to btnAddTask or headerTitle, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
