/*
 * Connects the HMS in-app purchase client to a shared MockPurchaseManager. It loads subscription
 * product info, starts purchase flows, parses their results and reports ownership and trial
 * status. initPurchaseManager must run first: it assigns the lateinit mMockPurchaseManager that
 * later paths write to, registers this object as an observer, keeps the activity weakly, pushes
 * placeholder prices, then queries real products. A successful product load posts the products to
 * LiveData and chains into checkTrial. A purchase runs shouldPurchaseSubscription, then gotoPay,
 * then the HMS payment screen, then offerActivityResult, which reports the outcome keyed by the
 * product id saved in valueCurrentSubs.
 */
package com.renbetra.ecosystem.data.purchase

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.obrinex.sadpurchase.MockPurchaseManager
import com.brimetor.ecosystem.data.analytics.AnalyticsHelper
import com.brimetor.ecosystem.utils.subsList
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.ProductInfoResult
import com.huawei.hms.iap.entity.PurchaseIntentReq

import java.lang.ref.WeakReference

import org.json.JSONException

/**
 * Extends PurchasedManager and is handed to MockPurchaseManager.addObserver, so the overrides
 * below are its entry points from outside. Every analytics event it sends carries valueOfferSource
 * and valueOfferPlace.
 */
class PurchaseManagerImpl(
    private val analyticsHelper: AnalyticsHelper
) : PurchasedManager() {

    /**
     * Called through onPayment in subscriptionPurchaseDidComplete and errorPurchase; every call is
     * null-safe, so nothing happens while onPayment is null.
     */
    interface OnPaymentListener {
        fun successPayment()
        fun failurePayment()
    }

    /**
     * Gets purchased or not-purchased results from didUpdateSubscriptions, offerActivityResult and
     * subscriptionPurchaseDidComplete, and trial availability from checkTrial.
     */
    interface OnSubscriptionListener {
        fun onSubscriptionPurchased()
        fun onSubscriptionNotPurchased()
        fun isTrialActive(trialActive: Boolean)
    }

    private var onPayment: OnPaymentListener? = null

    /**
     * Held weakly so the manager does not keep the activity alive. Once the activity is collected,
     * get() yields null, and that null is what checkTrial, didUpdateSubscriptions and
     * offerActivityResult pass to Iap.getIapClient.
     */
    private var weakMainActivity: WeakReference<Activity>? = null

    /**
     * Public and mutable so callers can set the offer context before buying; each IAP_buy,
     * success, error and cancel event reads both values at the moment it is logged.
     */
    var valueOfferPlace = "start"
    var valueOfferSource = "start_offer"

    private var listener: OnSubscriptionListener? = null

    /**
     * Product id of the purchase in flight. shouldPurchaseSubscription sets it, and
     * offerActivityResult uses it as the key for the result it reports. It is empty until the
     * first purchase and is not cleared afterwards.
     */
    private var valueCurrentSubs = ""

    /**
     * Stores the OnSubscriptionListener; passing null silences every listener callback in this
     * class.
     */
    fun setOnPaymentListener(listener: OnSubscriptionListener?) {
        this.listener = listener
    }

    /**
     * Reading this before initPurchaseManager has run throws UninitializedPropertyAccessException.
     * That includes a reInitPurchaseManager call whose product load succeeds.
     */
    private lateinit var mMockPurchaseManager: com.obrinex.sadpurchase.MockPurchaseManager

    /**
     * The manager must be assigned before sendProductInfoPlaceholder uses it. The placeholders are
     * sent synchronously, and loadProducts replaces them only when its asynchronous request
     * succeeds.
     */
    fun initPurchaseManager(activity: Activity) {
        mMockPurchaseManager = MockPurchaseManager.getInstance()
        mMockPurchaseManager.addObserver(this)
        weakMainActivity = WeakReference(activity)
        sendProductInfoPlaceholder()
        loadProducts(activity)
    }

    /**
     * True only after a load returned a non-empty product list; an empty result or a failed
     * request sets it back to false.
     */
    private var isPrice = false

    fun getPrice(): Boolean {
        Log.d("TAG", "getPrice: $isPrice")
        return isPrice
    }

    /**
     * Filled with postValue because the value is set inside a task callback; it holds the raw HMS
     * ProductInfo list.
     */
    val products = MutableLiveData<MutableList<ProductInfo>>()

    /**
     * Gives MockPurchaseManager three entries priced "..." so something is shown before
     * loadProducts answers. Each map uses the same "name" and "price" keys that setSubscriptions
     * uses.
     */
    private fun sendProductInfoPlaceholder() {
        val subscriptions = mutableListOf<MutableMap<String, String>>()
        listOf("1week", "1motrial", "3motrial").forEach { name ->
            val map = mutableMapOf<String, String>()
            map["name"] = name
            map["price"] = "..."
            subscriptions.add(map)
        }
        mMockPurchaseManager.setSubscriptions(subscriptions)
    }

    /**
     * Reads the subscription purchase records and reports a trial as available only when some
     * loaded product offers one and no record has trialFlag 1. For example, isTrialOn true with
     * one record flagged 1 gives isTrialActive(false). There is no failure listener, so a failed
     * query calls nothing.
     */
    private fun checkTrial(isTrialOn: Boolean) {
        // Captured and set inside the success callback, so it is only meaningful after the loop
        // below has run.
        var isTrialUsed = false

        val productOwnReq = OwnedPurchasesReq()
        productOwnReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION

        Iap.getIapClient(weakMainActivity?.get()).obtainOwnedPurchaseRecord(
            productOwnReq
        )
            .addOnSuccessListener { result ->
                Log.e(TAG, "checkTrial -> Did update result: ${result.inAppPurchaseDataList.size}")

                val subs = result.inAppPurchaseDataList
                for (item in subs) {
                    // A record that cannot be parsed is skipped and does not count as trial use.
                    try {
                        val data = InAppPurchaseData(item)
                        val purchaseState = data.purchaseState
                        val isSubValid = data.isSubValid
                        val trialFlag = data.trialFlag
                        if (trialFlag == 1) isTrialUsed = true

                        Log.e(TAG, "checkTrial -> $item TRIAL FLAG: $trialFlag")
                        Log.e(TAG, "checkTrial -> $item PURCHASE STATE: $purchaseState")
                        Log.e(TAG, "checkTrial -> $item IS SUB VALID: $isSubValid")

                        Log.e(
                            TAG,
                            "_____________________________________________________________"
                        )
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }

                // Example: isTrialOn true and isTrialUsed false gives true. Any other combination
                // gives false.
                val isTrailAvailable = isTrialOn && !isTrialUsed
                Log.e(TAG, "checkTrial -> isTrailAvailable = $isTrailAvailable}")
                Log.e(TAG, "checkTrial -> isTrialOn = $isTrialOn}")
                Log.e(TAG, "checkTrial -> isTrialUsed = $isTrialUsed}")
                listener?.isTrialActive(isTrailAvailable)
            }
    }

    /**
     * Asynchronous: the result arrives in the success or failure listener, and the method itself
     * returns at once.
     */
    private fun loadProducts(activity: Activity) {
        Iap.getIapClient(activity).obtainProductInfo(createProductInfoReq())
            .addOnSuccessListener { result ->
                Log.e(TAG, "RESULT: $result")
                Log.e(TAG, "RESULTS LIST: ${result.productInfoList.size}")
                // An empty product list is handled like a failure: isPrice becomes false, nothing
                // is posted, and checkTrial is not run, so isTrialActive is never called.
                if (result != null && result.productInfoList.isNotEmpty()) {
                    isPrice = true
                    setSubscriptions(result)
                    isPurchaseLoading = true
                    var isTrialOn = false
                    result.productInfoList.forEach {
                        // One product with a non-null subFreeTrialPeriod is enough to mark trials
                        // as offered.
                        if (it.subFreeTrialPeriod != null) isTrialOn = true
                        Log.e(TAG, "Product: ${it.productName}")
                        Log.e(TAG, "Product: ${it.productId}")
                        Log.e(TAG, "Product sale price: ${it.subSpecialPrice}")
                        Log.e(TAG, "Product original local price: ${it.price}")
                        Log.e(TAG, "Product subFreeTrialPeriod: ${it.subFreeTrialPeriod}")
                    }
                    products.postValue(result.productInfoList)
                    checkTrial(isTrialOn)
                } else isPrice = false
            }.addOnFailureListener { e ->
                Log.e(TAG, e.message.toString())
                // A failed request only logs the error and clears isPrice. The not-signed-in
                // status changes nothing except the log text.
                isPrice = false
                if (e is IapApiException) {
                    if (e.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                        Log.e(TAG, "Please sign in to the app with a HUAWEI ID.")
                    } else {
                        Log.e(TAG, "Err else: " + e.message)
                    }
                } else {
                    Log.e(TAG, "Err: " + e.message)
                }
            }
    }

    /**
     * Copies subsList into a fresh list and asks only for subscription prices. Every request in
     * this class uses the same price type.
     */
    private fun createProductInfoReq(): ProductInfoReq {
        val req = ProductInfoReq()
        val list: MutableList<String> = ArrayList()
        req.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        list.addAll(subsList)
        req.productIds = list
        return req
    }

    /**
     * Sends productId as "name" and the localized price string as "price", the same shape as the
     * placeholders. The call sits inside the loop, so with three products MockPurchaseManager
     * receives the growing list three times, and only the last call holds all of them.
     */
    private fun setSubscriptions(products: ProductInfoResult) {
        val subscriptions = mutableListOf<MutableMap<String, String>>()
        products.productInfoList.forEach { productInfo ->
            val map = mutableMapOf<String, String>()
            map["name"] = productInfo.productId
            map["price"] = productInfo.price
            subscriptions.add(map)
            mMockPurchaseManager.setSubscriptions(subscriptions)
        }
    }

    /**
     * Sends MockPurchaseManager an error map with error_id 1, then reports a purchase error with
     * id 0 under the first id in subsList. That index access throws if subsList is empty.
     */
    private fun showNoInternetError() {
        val error = mutableMapOf<String, Any>().apply {
            put("error_message", "No internet connection")
            put("error_id", 1)
        }
        mMockPurchaseManager.setInAppAndSubscriptionError(error)
        errorPurchase(
            0,
            "Purchase error",
            subsList[0] // Getting a sub from a list to show the error purchase
        )
    }

    /**
     * Reports purchase error id 1 under the first id in subsList, with no separate error map.
     */
    private fun showUnKnowError() {
        errorPurchase(
            1,
            "Purchase error",
            subsList[0] // Getting a sub from a list to show the error purchase
        )
    }

    /**
     * Logs IAP_buy, then asks HMS for a purchase intent. If the result has a resolution, the
     * payment screen starts with PAYMENT_REQUEST_CODE, so its outcome returns to that activity's
     * onActivityResult. A null result, a null status or a missing resolution is only logged, and
     * no listener or error callback fires.
     */
    fun gotoPay(activity: Activity, productId: String?) {
        Log.e("Test", "logEvent(IAP_BUY)")
        Log.e("Test", "Offer source: $valueOfferSource")
        Log.e("Test", "Offer place: $valueOfferPlace")
        analyticsHelper.logEvent(
            "IAP_buy",
            "source", valueOfferSource,
            "offer_place", valueOfferPlace
        )
        // Creating a purchase request.
        val task = Iap.getIapClient(activity).createPurchaseIntent(createPurchaseIntentReq(productId))
        task.addOnSuccessListener { result ->
            Log.i(TAG, "createPurchaseIntent, onSuccess")
            if (result == null) {
                Log.e(TAG, "result is null")
                return@addOnSuccessListener
            }
            val status = result.status
            if (status == null) {
                Log.e(TAG, "status is null")
                return@addOnSuccessListener
            }
            if (status.hasResolution()) {
                try {
                    // The request code is what offerActivityResult checks, so the two must stay
                    // the same constant.
                    status.startResolutionForResult(activity, PAYMENT_REQUEST_CODE)
                } catch (exp: IntentSender.SendIntentException) {
                    Log.e(TAG, exp.message.toString())
                }
            } else {
                Log.e(TAG, "intent is null")
            }
        }.addOnFailureListener { e ->
            Log.e(TAG, e.message.toString())
            // A failed intent request only logs its status code; neither MockPurchaseManager nor
            // the listener hears about it.
            if (e is IapApiException) {
                val returnCode = e.statusCode
                Log.e(TAG, "createPurchaseIntent, returnCode: $returnCode")
            }
        }
    }

    /**
     * A null productId is passed through unchanged, and the developer payload is a fixed string.
     */
    private fun createPurchaseIntentReq(productId: String?): PurchaseIntentReq {
        /**
         * Create a PurchaseIntentReq object.
         */
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION
        req.developerPayload = "test"
        return req
    }

    /**
     * Reads the product id from the "name" key. If the map or the key is missing, toString() turns
     * null into the text "null", which becomes both valueCurrentSubs and the requested product. A
     * null activity throws a NullPointerException at the !! before anything else happens.
     */
    override fun shouldPurchaseSubscription(
        subscription: Map<String, Any?>?,
        activity: Activity?
    ) {
        Log.e("Test", "shouldPurchaseSubscription() with a")
        val productId = subscription?.get("name")
        valueCurrentSubs = productId.toString()
        gotoPay(activity!!, productId.toString())
        Log.e("Test", "logEvent(IAP_BUY)")
        Log.e("Test", "Offer source: $valueOfferSource")
        Log.e("Test", "Offer place: $valueOfferPlace")
        analyticsHelper.logEvent(
            "IAP_buy",
            "source", valueOfferSource,
            "offer_place", valueOfferPlace
        )
    }

    /**
     * This overload has no activity to launch payment from, so it only logs.
     */
    override fun shouldPurchaseSubscription(subscription: Map<String, Any>?) {
        Log.e("Test", "shouldPurchaseSubscription() without a")
    }

    /**
     * Only logs; the result handling lives in offerActivityResult, which the activity has to call
     * itself.
     */
    override fun onOfferActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("Test", "onOfferActivityResult() in purchaseManager")
    }


    /**
     * Ignores every request code except PAYMENT_REQUEST_CODE, and returns early when data is null.
     * A successful order reports success. An owned or failed order reports error id 6, and a
     * cancelled order reports error id 1, each with the HMS errMsg. Any other return code matches
     * no branch and reports nothing.
     */
    fun offerActivityResult(
        requestCode: Int,
        data: Intent?
    ) {
        if (requestCode == PAYMENT_REQUEST_CODE) {

            Log.e(TAG, "onActivityResult()")
            if (data == null) {
                Log.e(TAG, "data is null")
                return
            }
            // The intent holds the payment screen's result, which the client decodes into a return
            // code, an error message and purchase data.
            val purchaseResultInfo = Iap.getIapClient(
                weakMainActivity?.get()
            ).parsePurchaseResultInfoFromIntent(data)
            Log.e(TAG, "INFO: ${purchaseResultInfo.inAppPurchaseData}")
            when (purchaseResultInfo.returnCode) {
                OrderStatusCode.ORDER_STATE_SUCCESS -> {
                    successPurchase(valueCurrentSubs)
                    listener?.onSubscriptionPurchased()
                    analyticsHelper.logEvent(
                        "IAP_buy_success",
                        "source", valueOfferSource,
                        "offer_place", valueOfferPlace
                    )
                }
                OrderStatusCode.ORDER_PRODUCT_OWNED -> {
                    Log.e(TAG, "FAILED or OWNER")
                    errorPurchase(
                        6,
                        purchaseResultInfo.errMsg,
                        valueCurrentSubs
                    )
                    analyticsHelper.logEvent(
                        "IAP_buy_error",
                        "source", valueOfferSource,
                        "offer_place", valueOfferPlace
                    )
                }

                OrderStatusCode.ORDER_STATE_FAILED -> {
                    Log.e(TAG, "FAILED or OWNER")
                    errorPurchase(
                        6,
                        purchaseResultInfo.errMsg,
                        valueCurrentSubs
                    )
                    analyticsHelper.logEvent(
                        "IAP_buy_error",
                        "source", valueOfferSource,
                        "offer_place", valueOfferPlace
                    )
                }

                OrderStatusCode.ORDER_STATE_CANCEL -> {
                    Log.e(TAG, "Cancel purchase")
                    Log.e(TAG, "Cancel status: ${purchaseResultInfo.returnCode}")
                    errorPurchase(
                        1,
                        purchaseResultInfo.errMsg,
                        valueCurrentSubs
                    )
                    Log.e("Test", "logEvent(IAP_BUY_CANCEL)")
                    Log.e("Test", "Offer source: $valueOfferSource")
                    Log.e("Test", "Offer place: $valueOfferPlace")
                    analyticsHelper.logEvent(
                        "IAP_buy_cancel",
                        "source", valueOfferSource,
                        "offer_place", valueOfferPlace
                    )
                }
            }
        }
    }

    /**
     * Queries the subscriptions currently owned. An empty list means not purchased. Otherwise the
     * listener is called once per entry, according to isSubValid. With one valid and one invalid
     * entry it gets both callbacks, in list order. A null result or data list calls nothing, and
     * entries that fail JSON parsing are skipped silently.
     */
    override fun didUpdateSubscriptions() {
        Log.e(TAG, "didUpdateSubscriptions()")
        val productOwnReq = OwnedPurchasesReq()
        productOwnReq.priceType = IapClient.PriceType.IN_APP_SUBSCRIPTION

        Iap.getIapClient(weakMainActivity?.get()).obtainOwnedPurchases(
            productOwnReq
        )
            .addOnSuccessListener { result ->
                Log.e(TAG, "Did update result: $result")
                if (result != null && null != result.inAppPurchaseDataList) {
                    Log.e(
                        TAG,
                        "inAppPurchaseDataList.size = ${result.inAppPurchaseDataList.size}"
                    )
                    if (result.inAppPurchaseDataList.size == 0) {
                        listener?.onSubscriptionNotPurchased()
                    } else {
                        val subs = result.inAppPurchaseDataList
                        for (item in subs) {
                            try {
                                val data = InAppPurchaseData(item)
                                val purchaseState = data.purchaseState
                                val isSubValid = data.isSubValid
                                Log.e(TAG, "PURCHASE STATE: $purchaseState")
                                Log.e(TAG, "IS SUB VALID: $isSubValid")
                                if (!isSubValid) {
                                    listener?.onSubscriptionNotPurchased()
                                } else {
                                    listener?.onSubscriptionPurchased()
                                }
                            } catch (_: JSONException) {
                            }
                        }
                    }
                }
            }.addOnFailureListener { e ->
                if (e is IapApiException) {
                    Log.e(TAG, "API Exception: ${e.localizedMessage}")
                } else {
                    Log.e(TAG, "Else: ${e.localizedMessage}")
                }
            }
    }

    /**
     * Checks the three fixed keys in order, and the first whose map has success equal to true
     * wins. For example, {"1motrial": {"success": true}} reaches the second branch. A receipt with
     * none of them, or with only failed entries, takes the failure branch. A value that is not a
     * HashMap throws ClassCastException, which is swallowed, so no callback fires.
     */
    override fun subscriptionPurchaseDidComplete(receipt: Map<String, Any>?) {
        Log.e(TAG, "subscriptionPurchaseDidComplete(${receipt ?: "map is null"})")
        try {
            val map1 = receipt?.get("1week")
            val map2 = receipt?.get("1motrial")
            val map3 = receipt?.get("3motrial")
            Log.e(TAG, "MAP: $receipt")
            when {
                map1 != null && (map1 as HashMap<*, *>)["success"] == true -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                map2 != null && (map2 as HashMap<*, *>)["success"] == true -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                map3 != null && (map3 as HashMap<*, *>)["success"] == true -> {
                    Log.e(TAG, "subscriptionPurchase() : Success")
                    onPayment?.successPayment()
                    listener?.onSubscriptionPurchased()
                }
                else -> {
                    Log.e(TAG, "subscriptionPurchase() : Failure")
                    listener?.onSubscriptionNotPurchased()
                    onPayment?.failurePayment()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Builds {currentInApp: {"success": true}}, the same keyed shape that errorPurchase sends for
     * failures.
     */
    private fun successPurchase(currentInApp: String) {
        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(
            mutableMapOf<String?, Any?>().apply {
                put(currentInApp, mutableMapOf<String, Any?>().apply {
                    put("success", true)
                })
            }
        )
    }

    /**
     * Builds {currentInApp: {"success": false, "error_id": id, "error_message": msg}} and passes
     * it to MockPurchaseManager.
     */
    private fun errorPurchase(
        errorId: Int,
        errorMessage: String,
        currentInApp: String
    ) {
        val error = mutableMapOf<String, Any?>().apply {
            put("success", false)
            put("error_id", errorId)
            put("error_message", errorMessage)
        }

        val purchase = mutableMapOf<String, Any?>()
        onPayment?.successPayment()
        purchase[currentInApp] = error

        mMockPurchaseManager.handleSubscriptionPurchaseCompletion(purchase)
    }

    /**
     * Set to true once products load successfully, and never set back to false in this class.
     */
    var isPurchaseLoading = false

    /**
     * Swaps in the new activity and reloads products. Unlike initPurchaseManager, it neither
     * re-registers the observer nor resends the placeholders.
     */
    fun reInitPurchaseManager(activity: Activity) {
        weakMainActivity = WeakReference(activity)
        loadProducts(activity)
    }

    /**
     * PAYMENT_REQUEST_CODE links gotoPay to offerActivityResult, and TAG labels most of the log
     * lines.
     */
    private companion object {
        const val TAG = "AdsHelper"
        const val PAYMENT_REQUEST_CODE = 4002
    }

}
