/*
 * Wraps a PurchaseManager so that subscription purchases and restores turn into calls on one
 * OnSubscriptionListener and into analytics events. initPurchaseManager must run first, because
 * until then purchase, addObserver, removeObserver and restorePurchaseManager do nothing on the
 * null manager. The manager reports back through mockPurchaseManagerObserver. That observer sends
 * single purchase results to purchaseStatusReady, sends restored or updated status lists to
 * purchaseStatusListReady, and publishes fetched products to the products LiveData.
 * valueOfferPlace and valuePurchaseType are set from outside and read only when analytics events
 * are built.
 */
package com.brimetor.ecosystem.data

import android.app.Activity
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.PurchaseManagerObserver
import com.obrinex.sadpurchase.structs.ProductRequest
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.obrinex.sadpurchase.structs.PurchaseStatus

class PurchaseManagerHelper {

    private var purchaseManager: PurchaseManager? = null
    private var listener: OnSubscriptionListener? = null
    /**
     * Compared against "start_offer" in handleAnalyticsEvent; any other value is logged as
     * offer_place with source "offer".
     */
    var valueOfferPlace = "start_offer"
    var valuePurchaseType = ""
    val products = MutableLiveData<List<PurchaseProduct>>()
    private val mockPurchaseManagerObserver: PurchaseManagerObserver = object : PurchaseManagerObserver {
        override fun purchaseDidComplete(purchaseStatus: PurchaseStatus?) {
            Log.d("TAG", "purchaseStatus.getState()" + purchaseStatus?.getState())
            if (purchaseStatus != null) {
                purchaseStatusReady(purchaseStatus)
            }
        }

        override fun updateStatusDidComplete(purchaseStatusList: List<PurchaseStatus>?) {
            Log.d("TAG", "updateStatusDidComplete")
            if (purchaseStatusList != null) {
                purchaseStatusListReady(purchaseStatusList)
            }
        }

        override fun updatePurchaseProduct(purchaseProductList: List<PurchaseProduct>?) {
            Log.d("TAG", "updatePurchaseProduct")
            // LiveData allows value assignment only on the main thread, so this relies on the
            // callback arriving there; a null list is stored as is.
            products.value = purchaseProductList
        }

        override fun restoreDidComplete(purchaseStatusList: List<PurchaseStatus>?) {
            Log.d("TAG", "list size" + purchaseStatusList?.size)
            if (purchaseStatusList != null) {
                purchaseStatusListReady(purchaseStatusList)
            }
        }
    }

    /**
     * Three requests of type "subs", handed to the manager in initPurchaseManager before the
     * observer is attached.
     */
    private val productRequest = listOf(
        ProductRequest("1week", "1week", "subs"),
        ProductRequest("1monthso", "1monthso", "subs"),
        ProductRequest("3months", "3months", "subs")
    )

    fun setOnPaymentListener(listener: OnSubscriptionListener?) {
        this.listener = listener
    }

    fun purchase(product: PurchaseProduct) {
        purchaseManager?.purchase(product)
    }

    fun initPurchaseManager(activity: Activity?) {
        Log.d("TAG", "initPurchaseManager")
        purchaseManager = PurchaseManager.getInstance(activity)
        purchaseManager?.setProductRequest(productRequest)
        // Removing before adding means a repeated initPurchaseManager call re-registers the same
        // observer object instead of adding it a second time.
        removeObserver()
        addObserver()
        // Restored statuses are handled by the observer's restoreDidComplete, which feeds
        // purchaseStatusListReady.
        restorePurchaseManager()
    }

    fun addObserver() {
        purchaseManager?.addObserver(mockPurchaseManagerObserver)
    }

    fun restorePurchaseManager() {
        purchaseManager?.restore()
    }

    fun removeObserver() {
        purchaseManager?.removeObserver(mockPurchaseManagerObserver)
    }

    private fun purchaseStatusReady(purchaseStatus: PurchaseStatus) {
        handleAnalyticsEvent(purchaseStatus)
        // Only a PURCHASED state notifies the listener, but every state has already been logged by
        // handleAnalyticsEvent.
        if (purchaseStatus.getState() === PurchaseStatus.State.PURCHASED) {
            if (listener != null) {
                listener!!.onSubscriptionPurchased()
            }
        }
    }

    /**
     * Turns a status list into listener calls, and an empty list gives exactly one
     * onSubscriptionNotPurchased. The first loop reports isTrialActive(true) for each leading
     * trial status, then isTrialActive(false) once at the first non-trial status, and stops there.
     * The second loop reports onSubscriptionNotPurchased for each status before the first
     * PURCHASED one and onSubscriptionPurchased for that one. For example, states [not purchased,
     * PURCHASED, not purchased] give one not-purchased call followed by one purchased call.
     */
    private fun purchaseStatusListReady(purchaseStatusList: List<PurchaseStatus>) {
        if (purchaseStatusList.isEmpty() && listener != null) {
            listener!!.onSubscriptionNotPurchased()
        }
        for (purchaseStatus in purchaseStatusList) {
            if (purchaseStatus.isTrialPeriod) {
                if (listener != null) {
                    listener!!.isTrialActive(true)
                }
            } else {
                if (listener != null) {
                    listener!!.isTrialActive(false)
                }
                break
            }
        }
        var i = 0
        while (i < purchaseStatusList.size) {
            if (purchaseStatusList[i].getState() !== PurchaseStatus.State.PURCHASED) {
                if (listener != null) {
                    listener!!.onSubscriptionNotPurchased()
                }
                i++
                continue
            }
            if (listener != null) {
                listener!!.onSubscriptionPurchased()
            }
            break
        }
    }

    interface OnSubscriptionListener {
        fun onSubscriptionPurchased()
        fun onSubscriptionNotPurchased()
        fun isTrialActive(isTrial: Boolean)
    }

    private fun handleAnalyticsEvent(purchaseStatus: PurchaseStatus) {
        // Starts as the error event and is replaced only for a purchase (success) or for an error
        // id of 1 (cancel).
        var event = "IAP.buy.error"
        if (purchaseStatus.getState() === PurchaseStatus.State.PURCHASED) {
            event = "IAP.buy.success"
        } else {
            // An exception thrown while reading the error is printed and leaves the event as
            // "IAP.buy.error".
            try {
                if (purchaseStatus.getError().getErrorId() == 1) {
                    event = "IAP.buy.cancel"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.d("TAG", "event = $event")
        // Each outcome is logged twice, as the generic "IAP.buy" event and as the specific
        // outcome, both with the same source and bundle values.
        if (valueOfferPlace == "start_offer") {
            logEvent("IAP.buy", "source", "start_offer", "bundle", valuePurchaseType)
            logEvent(event, "source", "start_offer", "bundle", valuePurchaseType)
        } else {
            logEvent("IAP.buy", "source", "offer", "offer_place", valueOfferPlace, "bundle", valuePurchaseType)
            logEvent(event, "source", "offer", "offer_place", valueOfferPlace, "bundle", valuePurchaseType)
        }
    }
}
