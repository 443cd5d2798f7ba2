/*
 * Declares the member-injection method that an activity-level component implements for
 * StartOfferActivity.
 */
package com.brimetor.ecosystem.presentation.offers;

public interface StartOfferActivity_GeneratedInjector {
  void injectStartOfferActivity(StartOfferActivity startOfferActivity);
}
