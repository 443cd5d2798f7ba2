/*
 * Gives typed access to the board screen layout: a ConstraintLayout root with seven child views,
 * including a BoardView from the draglistview library, a RecyclerView for boards, two
 * ImageButtons, two TextViews and a plain View. The inflate overloads inflate that layout and pass
 * the root to bind, which looks up every view by ID and stops at the first missing one, throwing a
 * NullPointerException with its resource name. Only when all seven are present is the private
 * constructor called.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;
import com.woxthebox.draglistview.BoardView;

public final class FragmentBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final RecyclerView boardsRecycler;

  @NonNull
  public final ImageButton btnEmployees;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final TextView employeesCount;

  @NonNull
  public final TextView title;

  /**
   * Bound as a plain View, so callers get no subtype-specific methods without casting.
   */
  @NonNull
  public final View view;

  private FragmentBoardBinding(@NonNull ConstraintLayout rootView, @NonNull BoardView boardView,
      @NonNull RecyclerView boardsRecycler, @NonNull ImageButton btnEmployees,
      @NonNull ImageButton btnMenu, @NonNull TextView employeesCount, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.boardView = boardView;
    this.boardsRecycler = boardsRecycler;
    this.btnEmployees = btnEmployees;
    this.btnMenu = btnMenu;
    this.employeesCount = employeesCount;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false only borrows its layout params; the root is attached by
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.boardView;
      BoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = R.id.boardsRecycler;
      RecyclerView boardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (boardsRecycler == null) {
        break missingId;
      }

      id = R.id.btnEmployees;
      ImageButton btnEmployees = ViewBindings.findChildViewById(rootView, id);
      if (btnEmployees == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.employeesCount;
      TextView employeesCount = ViewBindings.findChildViewById(rootView, id);
      if (employeesCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The last lookup; because the target type is View, a view of any class with this ID
      // satisfies it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentBoardBinding((ConstraintLayout) rootView, boardView, boardsRecycler,
          btnEmployees, btnMenu, employeesCount, title, view);
    }
    // If boardView and boardsRecycler are found but btnEmployees is missing, id is still
    // R.id.btnEmployees here and the message ends with its resource name; the remaining four views
    // are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
