package com.brimetor.ecosystem.data

/**
 * Hears the stored purchase state: SharedPref calls it when the subscription or trial flag changes.
 */
interface PurchasedCallback {
    fun subscriptionPurchased(isPurchased: Boolean)
    fun isTrialActive(isActive: Boolean)
}
