/*
 * Gives typed access to the views of the start-offer screen: a buy button, close, more, policy and
 * terms controls, two price labels and the terms area. Both inflate overloads inflate
 * R.layout.activity_start_offer and pass the root to bind. bind finds the ten children in order
 * and returns a binding only if all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing ID.
 */
package com.brimetor.ecosystem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimetor.ecosystem.R;

/**
 * A view binding class for the layout {@code R.layout.activity_start_offer}.
 * <p>
 * To use this class:
 * <pre>
 * {@code ActivityStartOfferBinding binding = ActivityStartOfferBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 * }
 * </pre>
 *
 * @see #inflate(LayoutInflater)
 * @see #inflate(LayoutInflater, ViewGroup, boolean)
 * @see #bind(View)
 */
public final class ActivityStartOfferBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so it must be the inflated
   * root of this layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button to buy.
   */
  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView btnCloseOffer;

  @NonNull
  public final LinearLayoutCompat btnMore;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnTos;

  /**
   * The main layout.
   */
  @NonNull
  public final LinearLayoutCompat main;

  @NonNull
  public final TextView pricePerWeekOver;

  @NonNull
  public final TextView pricePerWeekUnder;

  /**
   * Unlike the offer screen, the terms area here is a plain LinearLayout. The view in the XML must
   * be that type, or the assignment inside findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView termsText;

  /**
   * Reached only from bind once every lookup has returned a view, so each field is non-null.
   */
  private ActivityStartOfferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBuy,
      @NonNull TextView btnCloseOffer, @NonNull LinearLayoutCompat btnMore,
      @NonNull TextView btnPolicy, @NonNull TextView btnTos, @NonNull LinearLayoutCompat main,
      @NonNull TextView pricePerWeekOver, @NonNull TextView pricePerWeekUnder,
      @NonNull LinearLayout termsLayout, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCloseOffer = btnCloseOffer;
    this.btnMore = btnMore;
    this.btnPolicy = btnPolicy;
    this.btnTos = btnTos;
    this.main = main;
    this.pricePerWeekOver = pricePerWeekOver;
    this.pricePerWeekUnder = pricePerWeekUnder;
    this.termsLayout = termsLayout;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view itself when asked. That keeps the return
    // value the layout root rather than parent. attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_start_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartOfferBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can report it after a break.
    int id;
    // Labelled block. A missing view jumps past the return to the throw, so a binding is never
    // built with gaps.
    missingId: {
      id = R.id.btnBuy;
      // The generic findChildViewById casts to the declared type, so a view with this ID but
      // another class fails here rather than returning null.
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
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

      id = R.id.main;
      LinearLayoutCompat main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.pricePerWeekOver;
      TextView pricePerWeekOver = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeekOver == null) {
        break missingId;
      }

      id = R.id.pricePerWeekUnder;
      TextView pricePerWeekUnder = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeekUnder == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Order of arguments must match the constructor: two TextViews for the weekly price sit next
      // to each other and would be swapped silently if reordered.
      return new ActivityStartOfferBinding((ConstraintLayout) rootView, btnBuy, btnCloseOffer,
          btnMore, btnPolicy, btnTos, main, pricePerWeekOver, pricePerWeekUnder, termsLayout,
          termsText);
    }
    // Converts the numeric ID into its resource name so the exception names the view, e.g.
    // package:id/termsText if that one was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
