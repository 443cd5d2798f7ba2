/*
 * Bridges SadManager to the app. At construction it registers a listener for banner,
 * rewarded-video and full-screen content events, plus a handler for internal content requests.
 * Full-screen and rewarded events become logEvent analytics, and start-offer open and close also
 * go to adsCallback. Ready banners are placed into the LinearLayout given by
 * setViewContainerForBanner, and requests for the three handled internal content ids go to
 * needShowOfferCallback. callback, adsCallback, needShowOfferCallback and valueOfferPlace are read
 * only when events arrive, so they can be assigned after construction.
 */
package com.brimetor.ecosystem.data

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.obrinex.sadmanager.SAdManagerListener
import com.obrinex.sadmanager.SadManager

class SAdManagerHelper {

    val offerOptions = MutableLiveData<Map<String, Any?>?>()
    /**
     * Receives the requested content id; while it is null, setInternalContent answers false for
     * every id.
     */
    var needShowOfferCallback: ((id: String) -> Unit)? =null

    /**
     * Bound to the main looper, so the delayed banner check in callShowBanner runs on the main
     * thread.
     */
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Used as offer_place whenever an event is logged with source "offer".
     */
    var valueOfferPlace = "start"

    private var sAdManagerListener: SAdManagerListener? = null
    private var viewContainer: LinearLayout? = null // контейнер для баннера
    private var callback: PurchaseManagerCallback? = null
    fun setCallback(callback: PurchaseManagerCallback) {
        this.callback = callback
    }

    init {
        initSAdManagerListener()
    }

    private fun initSAdManagerListener() {
        Log.d("ECOSYSTEM", "initSAdManagerListener()")
        // Runs before any callback can be set, but the null check happens only after the
        // five-second delay, so a callback set within that time is still used.
        callShowBanner()

        sAdManagerListener = object : SAdManagerListener {
            override fun standardBannerCloseButtonClicked() {
                Log.d("ECOSYSTEM", "standardBannerCloseButtonClicked")
                callback?.logEventAdsCrossCallback()
            }

            override fun rewardedVideoWillAppear() {
                Log.d("ECOSYSTEM", "rewardedVideoWillAppear")
                logEvent("ads_show")
            }

            override fun rewardedVideoIsReadyToShow() {
                Log.d("ECOSYSTEM", "rewardedVideoIsReadyToShow")
            }

            override fun rewardedVideoIsFailedToShow(e: RuntimeException) {
                Log.d("ECOSYSTEM", "rewardedVideoIsFailedToShow")
            }

            override fun rewardedVideoDidDisappear(isRewardedVideoEnded: Boolean) {
                Log.d("ECOSYSTEM", "rewardedVideoDidDisappear")
                logEvent("ads_close")
            }

            override fun nativeContentWillAppear(contentId: String) {
                Log.d("ECOSYSTEM", "nativeContentWillAppear$contentId")
            }

            override fun nativeContentNeedClose(contentId: String) {}
            override fun nativeContentIsReadyToShow(contentIds: List<String>) {
                Log.d("ECOSYSTEM", "nativeContentIsReadyToShow")
            }

            override fun nativeContentDidDisappear(contentId: String) {
                Log.d("ECOSYSTEM", "nativeContentDidDisappear$contentId")
            }

            override fun nativeCloseButtonClicked(contentId: String) {
                Log.d("ECOSYSTEM", "nativeCloseButtonClicked$contentId")
            }

            override fun fullScreenContentWillAppear(contentId: String, contentSource: String) {
                handleAnalyticsEvent("offerShow", contentSource)
                if (contentSource == "start_offer")
                    adsCallback?.startOfferOpen()
                Log.d("ECOSYSTEM", "fullScreenContentWillAppear$contentSource")
                logEvent("ads_show")
            }

            override fun fullScreenContentDidDisappear(contentSource: String) {
                handleAnalyticsEvent("offerClose", contentSource)
                if (contentSource == "start_offer")
                    adsCallback?.startOfferClose()
                Log.d("ECOSYSTEM", "fullScreenContentDidDisappear$contentSource")
                logEvent("ads_close")
            }

            override fun contentViewIsFailedToShow(contentId: String, e: RuntimeException) {
                Log.d("ECOSYSTEM", "contentViewIsFailedToShow$contentId")
            }

            override fun contentIsReady(list: List<Map<String, Map<String, Any>>>) {
                Log.d("ECOSYSTEM", "contentIsReady")
            }

            // With no container set, the ready banner view is not presented.
            override fun standardBannerIsReadyToShow(view: View, parameters: Map<String, Any?>) {
                Log.d("ECOSYSTEM", "override fun standardBannerIsReadyToShow")
                if (viewContainer != null) {
                    Log.d("ECOSYSTEM", "SadManager.presentStandardBannerWithParameters")
                    SadManager.presentStandardBannerWithParameters(view, viewContainer, parameters)
                }
            }

        }
        SadManager.addSAdManagerListener(sAdManagerListener)
        // Returns true when the id is one of the three handled ones and needShowOfferCallback is
        // set. It returns false for a null id, an unknown id or a missing callback. Example: for
        // "1875" with the callback set and valueOfferPlace "start", offerShow is logged with
        // source offer and offer_place start, the callback gets "1875", and the result is true.
        SadManager.setInternalContent { contentId, options ->
            Log.e("TESTECO", "SadManager.setInternalContent")
            Log.e("TESTECO", "contentId = $contentId")
            Log.e("TESTECO", "options = $options")
            if (contentId != null) {
                when (contentId) {
                    "2489" -> {
                        val callback = needShowOfferCallback
                        if (callback != null) callback("2489") else return@setInternalContent false
                    }
                    "1876" -> {
                        // The event is logged before the callback check, so it is recorded even
                        // when the handler then returns false.
                        logEvent("offerShow", "source", "start_offer", "offer_place", valueOfferPlace)
                        val callback = needShowOfferCallback
                        if (callback != null) callback("1876") else return@setInternalContent false
                    }
                    "1875" -> {
                        logEvent("offerShow", "source", "offer", "offer_place", valueOfferPlace)
                        val callback = needShowOfferCallback
                        if (callback != null) callback("1875") else return@setInternalContent false
                    }
                    else -> return@setInternalContent false
                }
                return@setInternalContent true
            }
            false
        }
    }

    /**
     * Keeps no local state about the offer; it only forwards the close to SadManager.
     */
    fun internalOfferClosed() {
        Log.d("EE", "internalOfferClosed()")
        SadManager.closeInternalContent()
    }

    fun setViewContainerForBanner(viewContainerForBanner: LinearLayout?) {
        Log.d("ECOSYSTEM", "setViewContainerForBanner")
        viewContainer = viewContainerForBanner
        // Schedules another delayed logEventShowBannerCallback, separate from any still pending
        // from construction.
        callShowBanner()
    }

    /**
     * Declared here but already read by the full-screen callbacks above, whose calls on it do
     * nothing until it is set.
     */
    private var adsCallback: AdsCallback? = null
    fun setAdsCallback(adsCallback: AdsCallback) {
        this.adsCallback = adsCallback
    }

    /**
     * Each call posts its own runnable, so several calls within five seconds lead to several
     * callback invocations.
     */
    private fun callShowBanner() {
        val delay = 5000
        handler.postDelayed({
            if (callback != null) {
                callback!!.logEventShowBannerCallback()
            }
        }, delay.toLong())
    }

    /**
     * Content sources other than "start_offer" and "offer" produce no event here, though the
     * full-screen callbacks still log ads_show or ads_close.
     */
    private fun handleAnalyticsEvent(event: String, offerType: String) {
        if (offerType == "start_offer") logEvent(event, "source", "start_offer")
        else if (offerType == "offer") logEvent(event, "source", "offer", "offer_place", valueOfferPlace)
    }

}
