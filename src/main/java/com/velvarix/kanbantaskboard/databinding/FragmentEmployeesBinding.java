/*
 * Binds fragment_employees to typed fields: a ConstraintLayout root, an add button, an empty-state
 * title, the employees RecyclerView and a toolbar. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each child id below that root and builds the binding only
 * when all four exist; otherwise it throws. Callers use getRoot as the fragment's view and the
 * public fields for its children.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

/**
 * Holds the views of fragment_employees.
 */
public final class FragmentEmployeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddNewEmployee;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final RecyclerView employeesRecycler;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEmployeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddNewEmployee,
      @NonNull TextView emptyTitle,
      @NonNull RecyclerView employeesRecycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAddNewEmployee = btnAddNewEmployee;
    this.emptyTitle = emptyTitle;
    this.employeesRecycler = employeesRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. A
    // given parent still supplies layout params, and the add below attaches the root when asked.
    // With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_employees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAddNewEmployee;
      ImageButton btnAddNewEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewEmployee == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.employeesRecycler;
      RecyclerView employeesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root view throws
      // ClassCastException.
      return new FragmentEmployeesBinding((ConstraintLayout) rootView, btnAddNewEmployee, emptyTitle, employeesRecycler, toolbar);
    }
    // getResourceName gives the full resource name, so a missing toolbar is reported as "Missing
    // required view with ID: <package>:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
