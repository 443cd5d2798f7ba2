package com.brimetor.ecosystem.data

/**
 * Banner events that SAdManagerHelper hands on to be logged.
 */
interface PurchaseManagerCallback {
    fun logEventAdsCrossCallback()
    fun logEventShowBannerCallback()
}
