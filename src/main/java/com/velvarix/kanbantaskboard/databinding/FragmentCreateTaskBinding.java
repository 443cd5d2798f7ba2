/*
 * Gives typed access to the create-task layout: a ConstraintLayout root with twelve child views,
 * among them three ImageButtons, an ImageView for the column color, two EditTexts, five TextViews
 * and an EmployeesCursor view from the app's employees UI package. The inflate overloads inflate
 * that layout and pass its root to bind, which looks each view up by ID in a fixed order and
 * returns a binding only when all twelve are present. The first missing view stops the search, and
 * its resource name goes into a NullPointerException, so one error names one ID at a time.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;
import com.velvarix.kanbantaskboard.ui.employees.EmployeesCursor;

public final class FragmentCreateTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddEmployee;

  @NonNull
  public final ImageButton btnCreate;

  @NonNull
  public final ImageButton btnCross;

  @NonNull
  public final ImageView colorColumn;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final TextView dueDateTitle;

  @NonNull
  public final TextView dueDateValue;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editName;

  @NonNull
  public final TextView employeeTitle;

  @NonNull
  public final EmployeesCursor employeesCursor;

  @NonNull
  public final TextView title;

  /**
   * Stores each argument unchanged; being private, it is called only from bind, which passes only
   * views it has already checked for null.
   */
  private FragmentCreateTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddEmployee, @NonNull ImageButton btnCreate,
      @NonNull ImageButton btnCross, @NonNull ImageView colorColumn,
      @NonNull TextView columnTitle, @NonNull TextView dueDateTitle,
      @NonNull TextView dueDateValue, @NonNull EditText editDescription,
      @NonNull EditText editName, @NonNull TextView employeeTitle,
      @NonNull EmployeesCursor employeesCursor, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddEmployee = btnAddEmployee;
    this.btnCreate = btnCreate;
    this.btnCross = btnCross;
    this.colorColumn = colorColumn;
    this.columnTitle = columnTitle;
    this.dueDateTitle = dueDateTitle;
    this.dueDateValue = dueDateValue;
    this.editDescription = editDescription;
    this.editName = editName;
    this.employeeTitle = employeeTitle;
    this.employeesCursor = employeesCursor;
    this.title = title;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root parent's layout params without attaching
    // it; addView runs only when attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddEmployee;
      ImageButton btnAddEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEmployee == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      ImageButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btnCross;
      ImageButton btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.colorColumn;
      ImageView colorColumn = ViewBindings.findChildViewById(rootView, id);
      if (colorColumn == null) {
        break missingId;
      }

      id = R.id.columnTitle;
      TextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.dueDateTitle;
      TextView dueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTitle == null) {
        break missingId;
      }

      id = R.id.dueDateValue;
      TextView dueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValue == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.employeeTitle;
      TextView employeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (employeeTitle == null) {
        break missingId;
      }

      // The cast to EmployeesCursor happens on assignment, so a view with this ID of another class
      // throws ClassCastException rather than taking the missing-view path.
      id = R.id.employeesCursor;
      EmployeesCursor employeesCursor = ViewBindings.findChildViewById(rootView, id);
      if (employeesCursor == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All twelve locals are non-null by now; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentCreateTaskBinding((ConstraintLayout) rootView, btnAddEmployee, btnCreate,
          btnCross, colorColumn, columnTitle, dueDateTitle, dueDateValue, editDescription, editName,
          employeeTitle, employeesCursor, title);
    }
    // If the first six lookups succeed and dueDateValue is missing, id still holds
    // R.id.dueDateValue, so the message names it and the five later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
