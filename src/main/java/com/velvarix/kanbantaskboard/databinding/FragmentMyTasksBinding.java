/*
 * Binds fragment_my_tasks to its ConstraintLayout root, an emptyCard CardView and the tasks
 * RecyclerView. The inflate overloads create the layout and pass its root to bind. bind returns a
 * binding only when both children are found below that root, since findChildViewById searches the
 * root's children and never matches the root view itself.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

/**
 * Holds the views of fragment_my_tasks.
 */
public final class FragmentMyTasksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView emptyCard;

  @NonNull
  public final RecyclerView tasksRecycler;

  private FragmentMyTasksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView emptyCard,
      @NonNull RecyclerView tasksRecycler) {
    this.rootView = rootView;
    this.emptyCard = emptyCard;
    this.tasksRecycler = tasksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout root comes back rather than the parent.
    // attachToParent true then adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTasksBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyCard;
      CardView emptyCard = ViewBindings.findChildViewById(rootView, id);
      if (emptyCard == null) {
        break missingId;
      }

      id = R.id.tasksRecycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMyTasksBinding((ConstraintLayout) rootView, emptyCard, tasksRecycler);
    }
    // When both children are missing, only emptyCard is named, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
