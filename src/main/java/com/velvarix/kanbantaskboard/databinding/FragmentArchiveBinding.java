/*
 * Gives typed access to the archive screen layout: a ConstraintLayout root with six child views,
 * among them a RadioGroup with two RadioButtons and a RecyclerView for tasks. The inflate
 * overloads inflate that layout and pass the root to bind, which looks up the six views by ID in a
 * fixed order and constructs the binding only once all are found. The first absent view stops the
 * lookup, so its ID is the only one named in the thrown NullPointerException.
 */
package com.velvarix.kanbantaskboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvarix.kanbantaskboard.R;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final RadioButton radioComplete;

  @NonNull
  public final RadioButton radioIncomplete;

  @NonNull
  public final RadioGroup taskStatus;

  @NonNull
  public final RecyclerView tasksRecycler;

  @NonNull
  public final TextView title;

  private FragmentArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull RadioButton radioComplete,
      @NonNull RadioButton radioIncomplete, @NonNull RadioGroup taskStatus,
      @NonNull RecyclerView tasksRecycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.radioComplete = radioComplete;
    this.radioIncomplete = radioIncomplete;
    this.taskStatus = taskStatus;
    this.tasksRecycler = tasksRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating against parent with false; when it is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.radioComplete;
      RadioButton radioComplete = ViewBindings.findChildViewById(rootView, id);
      if (radioComplete == null) {
        break missingId;
      }

      id = R.id.radioIncomplete;
      RadioButton radioIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (radioIncomplete == null) {
        break missingId;
      }

      id = R.id.taskStatus;
      RadioGroup taskStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskStatus == null) {
        break missingId;
      }

      id = R.id.tasksRecycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the root itself must be a
      // ConstraintLayout for the cast to succeed.
      return new FragmentArchiveBinding((ConstraintLayout) rootView, emptyLayout, radioComplete,
          radioIncomplete, taskStatus, tasksRecycler, title);
    }
    // If emptyLayout and radioComplete are found but radioIncomplete is not, id still holds
    // R.id.radioIncomplete here, so the message names that resource, and taskStatus, tasksRecycler
    // and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
