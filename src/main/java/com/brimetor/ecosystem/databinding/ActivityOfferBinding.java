/*
 * Wraps the inflated offer screen so callers reach its views through typed final fields instead of
 * repeated lookups. Both inflate overloads produce the root view and hand it to bind. bind looks
 * up each required child by ID in a fixed order and builds the instance only when all of them are
 * found. Two of the children are wrapped by LayoutBasicInfoBinding.bind and
 * LayoutBusinessInfoBinding.bind, so those nested layouts must pass their own ID checks as well.
 * The first missing ID ends the search and raises a NullPointerException naming that resource.
 */
package com.brimetor.ecosystem.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * A view binding class for the layout {@code R.layout.activity_offer}.
 * <p>
 * To use this class:
 * <pre>
 * {@code ActivityOfferBinding binding = ActivityOfferBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * }
 * </pre>
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ActivityOfferBinding implements ViewBinding {
  /**
   * Root of the whole layout; bind casts the view it is given to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the child with ID basicLayout rather than the raw view, so
   * its own fields are reachable through it.
   */
  @NonNull
  public final LayoutBasicInfoBinding basicLayout;

  @NonNull
  public final RadioButton basicRadio;

  @NonNull
  public final TextView btnCloseOffer;

  @NonNull
  public final LinearLayoutCompat btnMore;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTos;

  /**
   * Nested binding for the child with ID businessLayout, built the same way as basicLayout.
   */
  @NonNull
  public final LayoutBusinessInfoBinding businessLayout;

  @NonNull
  public final RadioButton businessRadio;

  /**
   * The main layout.
   */
  @NonNull
  public final LinearLayoutCompat main;

  /**
   * The radio group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayoutCompat termsLayout;

  @NonNull
  public final TextView termsText;

  private ActivityOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutBasicInfoBinding basicLayout, @NonNull RadioButton basicRadio,
      @NonNull TextView btnCloseOffer, @NonNull LinearLayoutCompat btnMore,
      @NonNull TextView btnPolicy, @NonNull TextView btnTos,
      @NonNull LayoutBusinessInfoBinding businessLayout, @NonNull RadioButton businessRadio,
      @NonNull LinearLayoutCompat main, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayoutCompat termsLayout, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.basicRadio = basicRadio;
    this.btnCloseOffer = btnCloseOffer;
    this.btnMore = btnMore;
    this.btnPolicy = btnPolicy;
    this.btnTos = btnTos;
    this.businessLayout = businessLayout;
    this.businessRadio = businessRadio;
    this.main = main;
    this.radioGroup = radioGroup;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so any layout parameters on the XML root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so root is the inflated layout
    // itself and not the parent. The parent still supplies layout parameters. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // Holds the resource ID being looked up, so after a break it still names the first view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.basicLayout;
      View basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }
      // Binding the nested layout here means a view missing inside it throws from
      // LayoutBasicInfoBinding.bind with that inner ID, before the rest of this screen is checked.
      LayoutBasicInfoBinding binding_basicLayout = LayoutBasicInfoBinding.bind(basicLayout);

      id = R.id.basicRadio;
      RadioButton basicRadio = ViewBindings.findChildViewById(rootView, id);
      if (basicRadio == null) {
        break missingId;
      }

      id = R.id.btnCloseOffer;
      TextView btnCloseOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseOffer == null) {
        break missingId;
      }

      id = R.id.btnMore;
      LinearLayoutCompat btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      TextView btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btnTos;
      TextView btnTos = ViewBindings.findChildViewById(rootView, id);
      if (btnTos == null) {
        break missingId;
      }

      id = R.id.businessLayout;
      View businessLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessLayout == null) {
        break missingId;
      }
      // Same as basicLayout: LayoutBusinessInfoBinding.bind runs its own checks, and they must
      // pass before businessRadio and the later views are looked up.
      LayoutBusinessInfoBinding binding_businessLayout = LayoutBusinessInfoBinding.bind(businessLayout);

      id = R.id.businessRadio;
      RadioButton businessRadio = ViewBindings.findChildViewById(rootView, id);
      if (businessRadio == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayoutCompat main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayoutCompat termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a wrong root type surfaces after,
      // not before, the ID checks.
      return new ActivityOfferBinding((ConstraintLayout) rootView, binding_basicLayout, basicRadio,
          btnCloseOffer, btnMore, btnPolicy, btnTos, binding_businessLayout, businessRadio, main,
          radioGroup, termsLayout, termsText);
    }
    // Example: if btnTos is absent, id still equals R.id.btnTos, and getResourceName turns it into
    // the full package:id/btnTos name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
