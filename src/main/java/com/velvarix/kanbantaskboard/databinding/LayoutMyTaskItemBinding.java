/*
 * Binds a compact task row whose root is a FrameLayout, exposing a due date label, a status
 * FrameLayout and a task title. The inflate overloads produce the root view and pass it to bind,
 * which is also usable on its own for an already inflated view. bind resolves the three children
 * in order and either returns a fully filled binding or throws naming the first missing id.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class LayoutMyTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView taskTitle;

  private LayoutMyTaskItemBinding(@NonNull FrameLayout rootView, @NonNull TextView dueDate,
      @NonNull FrameLayout statusLayout, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.dueDate = dueDate;
    this.statusLayout = statusLayout;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; the root joins the parent through
    // addView and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookup order is dueDate, statusLayout, taskTitle, and that order decides which id the
    // exception names when more than one is missing.
    missingId: {
      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a differently typed root fails here with
      // ClassCastException rather than with the missing-view message.
      return new LayoutMyTaskItemBinding((FrameLayout) rootView, dueDate, statusLayout, taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
