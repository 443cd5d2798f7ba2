/*
 * Binds a full task card whose root is a FrameLayout, exposing a more button, completed and
 * expired status labels, an EmployeesCursor view, an employee count, a status FrameLayout,
 * description, due date and title labels, and the root under a second name. Both inflate overloads
 * produce the root and call bind, which resolves nine children by id in a fixed order and builds
 * the binding through the private constructor. The root itself is not looked up but cast, so the
 * binding holds it twice. Any missing child makes bind throw with the first missing id's resource
 * name.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;
import com.velvarix.kanbantaskboard.ui.employees.EmployeesCursor;

public final class LayoutTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final TextView completedStatus;

  /**
   * Typed as the app's own EmployeesCursor, so the layout must declare that class at this id or
   * the assignment in bind fails.
   */
  @NonNull
  public final EmployeesCursor cursor;

  @NonNull
  public final TextView employeesCount;

  @NonNull
  public final TextView expiredStatus;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskDueDate;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final FrameLayout taskLayout;

  @NonNull
  public final TextView taskTitle;

  private LayoutTaskItemBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnMore,
      @NonNull TextView completedStatus, @NonNull EmployeesCursor cursor,
      @NonNull TextView employeesCount, @NonNull TextView expiredStatus,
      @NonNull FrameLayout statusLayout, @NonNull TextView taskDescription,
      @NonNull TextView taskDueDate, @NonNull FrameLayout taskLayout,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.completedStatus = completedStatus;
    this.cursor = cursor;
    this.employeesCount = employeesCount;
    this.expiredStatus = expiredStatus;
    this.statusLayout = statusLayout;
    this.taskDescription = taskDescription;
    this.taskDueDate = taskDueDate;
    this.taskLayout = taskLayout;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card's own root is returned and handed to bind; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure; for example, if expiredStatus and taskTitle are both
    // absent, id holds expiredStatus when the block is left.
    missingId: {
      id = R.id.btnMore;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.completedStatus;
      TextView completedStatus = ViewBindings.findChildViewById(rootView, id);
      if (completedStatus == null) {
        break missingId;
      }

      id = R.id.cursor;
      EmployeesCursor cursor = ViewBindings.findChildViewById(rootView, id);
      if (cursor == null) {
        break missingId;
      }

      id = R.id.employeesCount;
      TextView employeesCount = ViewBindings.findChildViewById(rootView, id);
      if (employeesCount == null) {
        break missingId;
      }

      id = R.id.expiredStatus;
      TextView expiredStatus = ViewBindings.findChildViewById(rootView, id);
      if (expiredStatus == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.taskDescription;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.taskDueDate;
      TextView taskDueDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDueDate == null) {
        break missingId;
      }

      // findChildViewById only searches beneath the root, so the root's own id is taken by this
      // cast instead of a lookup; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout taskLayout = (FrameLayout) rootView;

      id = R.id.taskTitle;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every NonNull field receives a real view.
      return new LayoutTaskItemBinding((FrameLayout) rootView, btnMore, completedStatus, cursor,
          employeesCount, expiredStatus, statusLayout, taskDescription, taskDueDate, taskLayout,
          taskTitle);
    }
    // id here is whichever lookup broke out first, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
