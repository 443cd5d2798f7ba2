/*
 * Robolectric tests of the ecosystem module as MainActivity uses it. They check that
 * internal-content ids from SadManager open the offer screens and that offers show prices and log
 * offer and IAP events. They also check that purchase and restore results reach SharedPref
 * listeners and EcosystemViewModel, that a ready banner lands in the main screen's container, and
 * that remote config updates become offer configs and buy-button texts. Event assertions compare
 * strings in logEvent's "event {key=value}" form.
 */
package com.brimetor.ecosystem

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchaseManagerHelper
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.config.dto.PriceTextDto
import com.brimetor.ecosystem.data.config.dto.PriceTextPlace
import com.brimetor.ecosystem.data.config.dto.TextStyle
import com.brimetor.ecosystem.data.config.dto.ValueByLocalizationsDto
import com.brimetor.ecosystem.databinding.ActivityOfferBinding
import com.brimetor.ecosystem.databinding.ActivityStartOfferBinding
import com.brimetor.ecosystem.offers.OfferActivity
import com.brimetor.ecosystem.offers.StartOfferActivity
import com.obrinex.acsconfig.ACSConfigManager
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadpurchase.PurchaseManagerObserver
import com.obrinex.sadpurchase.structs.PurchaseStatus
import com.obrinex.sadpurchase.structs.PurchaseStatus.State.FAILED
import com.obrinex.sadpurchase.structs.PurchaseStatus.State.PURCHASED
import com.velvarix.kanbantaskboard.AppTestBase
import com.velvarix.kanbantaskboard.MainActivity
import com.velvarix.kanbantaskboard.domain.EmployeeRepository
import com.velvarix.kanbantaskboard.domain.model.Employee
import com.velvarix.kanbantaskboard.ui.board.BoardFragment
import com.velvarix.kanbantaskboard.ecosystem.EcosystemViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Locale

/** Jobs 11 to 16: the ecosystem module as MainActivity joins it, over the stand-ins in stubs/. */
class EcosystemTest : AppTestBase() {

    private fun repository() = koinGet<EcosystemRepository>()


    /**
     * Wraps items as content_global_settings.items. Items go in as given, so a bare number such as
     * the 5 in the config-parse test also lands in the array.
     */
    private fun config(vararg items: Any) =
        JSONObject().put("content_global_settings", JSONObject().put("items", org.json.JSONArray(items.toList())))

    /**
     * Builds one offer item. Product "1" gets the marker for both trial states, price_text gets
     * the style and place, and the close type is tr_cross. offer_close pops up by default, while
     * purchase_cancel has only a "de" value, so other languages get none.
     */
    private fun offerItem(type: String, marker: String = "Continue", place: String = "over_button", style: String = "normal") = JSONObject(
        """{"type":"$type","options":{
            "buy_button":{"1":{"text_trial_active":{"default":"$marker"},"text_trial_inactive":{"default":"$marker"}}},
            "price_text":{"text_style":{"default":"$style"},"place":{"default":"$place"}},
            "close_offer":{"close_type":{"default":"tr_cross"}},
            "pop_up":{"offer_close":{"default":true},"purchase_cancel":{"localizations":{"de":true}}}}}"""
    )

    /**
     * The texts_container item: start_trial has the German localization "Testen", while continue
     * has only a default.
     */
    private val texts = JSONObject("""{"type":"texts_container","options":{
        "start_trial":{"default":"Start trial","localizations":{"de":"Testen"}},"continue":{"default":"Continue"}}}""")

    private fun updateConfig(json: JSONObject) = ACSConfigManager.updateConfig("smartads_behaviour", json)

    private fun <T : android.app.Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().get().also { idle() }

    @Test
    fun internalContent1876And1875OpenTheOfferScreensAndOtherIdsNothing() {
        val main = launchMain().get()
        // 1876 opens StartOfferActivity and 1875 opens OfferActivity. nextStartedActivity takes
        // each intent off Robolectric's queue, so the null check below sees only later starts.
        assertTrue(SadManager.showInternalContent("1876", emptyMap()))
        assertEquals(StartOfferActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(SadManager.showInternalContent("1875", emptyMap()))
        assertEquals(OfferActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Both screens log offerShow with offer_place=start here, each with its own source.
        assertEquals(listOf("offerShow {source=start_offer, offer_place=start}", "offerShow {source=offer, offer_place=start}"),
            events().filter { it.startsWith("offerShow") })

        // 2489 is accepted without starting a screen, and an unknown id such as 42 is refused.
        assertTrue(SadManager.showInternalContent("2489", emptyMap()))
        assertFalse(SadManager.showInternalContent("42", emptyMap()))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun theStartOfferShowsTheWeeklyPriceBuysItAndCloses() {
        // The system property sets the weekly price the offer shows; the terms text repeats the
        // same price.
        System.setProperty("sadpurchase.price.1week", "$2.99")
        launchMain()
        SadManager.showInternalContent("1876", emptyMap())
        val offer = launch(StartOfferActivity::class.java)
        // The binding is bound to the parent of the view with id main, which serves as the
        // layout's root here.
        val binding = ActivityStartOfferBinding.bind(offer.findViewById<View>(R.id.main).parent as View)
        assertEquals("$2.99 per week", binding.pricePerWeekOver.text)
        assertTrue(binding.termsText.text.startsWith("The subscription costs $2.99 per week"))

        binding.btnBuy.performClick()
        idle()
        // A buy from the start offer logs IAP.buy and, in this setup, IAP.buy.error, both with
        // bundle=1week.
        assertEquals(listOf("IAP.buy {source=start_offer, bundle=1week}", "IAP.buy.error {source=start_offer, bundle=1week}"),
            events().filter { it.startsWith("IAP") })

        binding.btnMore.performClick()
        assertEquals(View.VISIBLE, binding.termsLayout.visibility)
        binding.btnPolicy.performClick()
        assertEquals("http://localhost/privacy", shadowOf(offer).nextStartedActivity.dataString)
        binding.btnTos.performClick()
        assertEquals("http://localhost/terms", shadowOf(offer).nextStartedActivity.dataString)

        // Closing finishes the screen, clears the shown content id and logs offerClose.
        binding.btnCloseOffer.performClick()
        assertTrue(offer.isFinishing)
        assertNull(SadManager.getShownContentId())
        assertTrue("offerClose {source=start_offer, offer_place=start}" in events())
    }

    @Test
    fun theStartOfferTakesItsButtonTextAndPriceStyleAndPlaceFromTheRemoteConfig() {
        launchMain()
        // Marker StartTrial picks the start_trial text. under_button hides the price above the
        // button and shows the one below, and bold sets the typeface.
        updateConfig(config(texts, offerItem("internal_start_offer", marker = "StartTrial", place = "under_button", style = "bold")))
        val binding = ActivityStartOfferBinding.bind(launch(StartOfferActivity::class.java).findViewById<View>(R.id.main).parent as View)
        assertEquals("Start trial", binding.btnBuy.text)
        assertEquals(View.GONE, binding.pricePerWeekOver.visibility)
        assertEquals(View.VISIBLE, binding.pricePerWeekUnder.visibility)
        assertEquals(Typeface.BOLD, binding.pricePerWeekUnder.typeface.style)
    }

    @Test
    fun theOfferShowsMonthlyAndThreeMonthPricesWithTheirTermsAndBuysThem() {
        // Prices for the 1monthso and 3months products are set here and cleared in finally, so
        // they do not carry over to later tests.
        System.setProperty("sadpurchase.price.1monthso", "$9.99")
        System.setProperty("sadpurchase.price.3months", "$19.99")
        try {
            launchMain()
            val offer = launch(OfferActivity::class.java)
            val binding = ActivityOfferBinding.bind(offer.findViewById<View>(R.id.main).parent as View)
            assertEquals(View.VISIBLE, binding.businessLayout.root.visibility)
            assertEquals(View.GONE, binding.basicLayout.root.visibility)
            assertEquals("1 month: $9.99", binding.businessLayout.btnOneMonth.text)
            assertEquals("3 months: $19.99", binding.businessLayout.btnThreeMonth.text)
            assertEquals(View.GONE, binding.businessLayout.trialInfo.visibility)

            // Picking the three-month product fills the terms with its price and logs a buy with
            // bundle=3months.
            binding.businessLayout.btnThreeMonth.performClick()
            idle()
            assertTrue(binding.termsText.text.startsWith("The subscription costs $19.99 every 3 months"))
            assertTrue("IAP.buy {source=start_offer, bundle=3months}" in events())
            binding.btnMore.performClick()
            assertEquals(View.VISIBLE, binding.termsLayout.visibility)

            // Switching to basic hides btnMore as INVISIBLE rather than GONE, and the free button
            // closes the offer.
            binding.basicRadio.performClick()
            assertEquals(View.VISIBLE, binding.basicLayout.root.visibility)
            assertEquals(View.INVISIBLE, binding.btnMore.visibility)
            binding.basicLayout.btnFree.performClick()
            assertTrue(offer.isFinishing)
            assertTrue("offerClose {source=offer, offer_place=start}" in events())
        } finally {
            System.clearProperty("sadpurchase.price.1monthso")
            System.clearProperty("sadpurchase.price.3months")
        }
    }

    @Test
    fun anActiveTrialShowsTheTrialTermsOnTheOffer() {
        // An owned purchase with an active trial shows the trial info. With no price property set,
        // the monthly terms show $4.99.
        storeOwns(status(PURCHASED, trial = true))
        launchMain()
        val offer = launch(OfferActivity::class.java)
        val binding = ActivityOfferBinding.bind(offer.findViewById<View>(R.id.main).parent as View)
        assertEquals(View.VISIBLE, binding.businessLayout.trialInfo.visibility)
        binding.businessLayout.btnOneMonth.performClick()
        idle()
        assertTrue(binding.termsText.text.startsWith("Free trial, then $4.99 per month"))
    }

    @Test
    fun unpaidTheAppIsNotPurchasedAndAPurchaseIsLoggedWithItsOutcome() {
        launchMain()
        // With nothing owned, both the repository and the view model report not purchased, and a
        // failing buy leaves them that way.
        assertFalse(repository().isProductPurchased)
        assertFalse(koinGet<EcosystemViewModel>().isPurchase.value!!)
        repository().products.value!!.first { it.key == "1monthso" }.let(repository()::purchase)
        idle()
        assertEquals(listOf("IAP.buy {source=start_offer, bundle=1monthso}", "IAP.buy.error {source=start_offer, bundle=1monthso}"),
            events().filter { it.startsWith("IAP") })
        assertFalse(repository().isProductPurchased)
    }

    @Test
    fun aRestoredPurchaseReachesTheListenerAndTheAppsIsPurchase() {
        storeOwns(status(PURCHASED))
        val heard = mutableListOf<Boolean>()
        // Only create runs, and the listener is added before idle, so the restored purchase is
        // heard exactly once, as true.
        Robolectric.buildActivity(MainActivity::class.java).create()
        repository().registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(isPurchased: Boolean) { heard += isPurchased }
            override fun isTrialActive(isActive: Boolean) {}
        })
        idle()
        assertEquals(listOf(true), heard)
        assertTrue(repository().isProductPurchased)
        assertTrue(koinGet<EcosystemViewModel>().isPurchase.value!!)
    }

    /** Records what PurchaseManagerHelper tells its listener, through the billing stand-in. */
    private fun helperCalls(vararg owned: PurchaseStatus, purchase: PurchaseStatus? = null): List<String> {
        val calls = mutableListOf<String>()
        // A new helper with its own listener, separate from the repository's.
        val helper = PurchaseManagerHelper()
        helper.setOnPaymentListener(object : PurchaseManagerHelper.OnSubscriptionListener {
            override fun onSubscriptionPurchased() { calls += "purchased" }
            override fun onSubscriptionNotPurchased() { calls += "not purchased" }
            override fun isTrialActive(isTrial: Boolean) { calls += "trial $isTrial" }
        })
        // Owned statuses are set before init, so the results reported after init and idle reflect
        // them.
        storeOwns(*owned)
        helper.initPurchaseManager(Robolectric.buildActivity(android.app.Activity::class.java).get())
        idle()
        if (purchase != null) {
            // A purchase result is fed straight to the helper's private observer field, read by
            // reflection, as if the store had reported it.
            val observer = PurchaseManagerHelper::class.java.getDeclaredField("mockPurchaseManagerObserver")
                .apply { isAccessible = true }.get(helper) as PurchaseManagerObserver
            observer.purchaseDidComplete(purchase)
        }
        return calls
    }

    @Test
    fun restoreResultsReachTheListenerInSequence() {
        // With nothing owned, the listener hears a single "not purchased".
        assertEquals(listOf("not purchased"), helperCalls())
        resetProcess()
        // For failed-trial, purchased-trial and purchased statuses, the listener hears one trial
        // report per status in that order, then "not purchased", then "purchased".
        assertEquals(listOf("trial true", "trial true", "trial false", "not purchased", "purchased"),
            helperCalls(status(FAILED, trial = true), status(PURCHASED, trial = true), status(PURCHASED)))
    }

    @Test
    fun purchaseResultsAreLoggedAsSuccessCancelOrError() {
        // A completed purchase adds "purchased" after the restore's "not purchased". errorId 1
        // logs a cancel and errorId 3 logs an error.
        assertEquals(listOf("not purchased", "purchased"), helperCalls(purchase = status(PURCHASED)))
        helperCalls(purchase = status(FAILED, errorId = 1))
        helperCalls(purchase = status(FAILED, errorId = 3))
        assertEquals(listOf("IAP.buy.success", "IAP.buy.cancel", "IAP.buy.error"),
            events().filter { it.startsWith("IAP.buy.") }.map { it.substringBefore(" ") })
        // Each helperCalls run logs IAP.buy with an empty bundle, since no purchase type was set
        // on these helpers; three runs give three such events.
        assertEquals(3, events().count { it == "IAP.buy {source=start_offer, bundle=}" })
    }

    @Test
    fun aReadyBannerIsShownInTheMainScreensContainerAndItsCloseIsLogged() {
        koinGet<EmployeeRepository>().addNewEmployee(Employee(-1, "", "Ann", "Lead"))
        val main = launchMain().get()
        waitUntil { main.currentScreen() is BoardFragment }
        val container = main.findViewById<LinearLayout>(com.velvarix.kanbantaskboard.R.id.banner)
        val banner = TextView(main).apply { text = "Ad" }
        // A ready banner goes in at index 0 with a close button after it. Clicking that button
        // empties the container and logs ads.cross.
        SadManager.readyStandardBanner(banner, emptyMap())
        assertEquals(banner, container.getChildAt(0))
        (container.getChildAt(1) as Button).performClick()
        assertEquals(0, container.childCount)
        assertTrue("ads.cross" in events())

        // present_standard_banner is logged only after the main looper runs five seconds on.
        assertFalse("present_standard_banner" in events())
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue("present_standard_banner" in events())
    }

    @Test
    fun aRemoteConfigUpdateIsParsedIntoTheTextsAndBothOfferConfigs() {
        launchMain()
        // The items are a bare number, an internal_offer, the texts, and two internal_start_offer
        // items that differ only in price place.
        updateConfig(config(5, offerItem("internal_offer", style = "bold"), texts,
            offerItem("internal_start_offer", place = "under_button"), offerItem("internal_start_offer", place = "over_button")))
        val startOffer = repository().startOfferConfig.value!!.options
        // under_button shows that the first internal_start_offer item is the one used.
        assertEquals(PriceTextPlace.UNDER_BUTTON, startOffer.priceText.getPriceTextPlace("en"))
        assertTrue(startOffer.popUp.isShowWhenOfferClose("en"))
        // purchase_cancel has a value only for "de", so for "en" it reads false.
        assertFalse(startOffer.popUp.isShowWhenPurchaseCancel("en"))
        assertEquals("TR_CROSS", startOffer.closeOffer.getCloseType("en").name)
        assertEquals("Continue", repository().getBuyButtonText("internal_offer", "1", false))

        // A content_global_settings without items leaves the previous start offer config in place.
        updateConfig(JSONObject().put("content_global_settings", JSONObject()))
        assertEquals(startOffer, repository().startOfferConfig.value!!.options)
        // Items without any internal_start_offer clear the start offer config to null.
        updateConfig(config(JSONObject(), offerItem("internal_offer")))
        assertNull(repository().startOfferConfig.value)
    }

    @Test
    fun theBuyButtonTextFollowsTheMarkerForTheLanguageAndFallsBackToStartTrial() {
        launchMain()
        updateConfig(config(texts, offerItem("internal_start_offer", marker = "Continue"), offerItem("internal_offer", marker = "Other")))
        // Marker Continue gives the continue text even with a trial active.
        assertEquals("Continue", repository().getBuyButtonText("internal_start_offer", "1", true))
        // An unknown marker and a product missing from buy_button both fall back to the
        // start_trial text.
        assertEquals("Start trial", repository().getBuyButtonText("internal_offer", "1", false))
        assertEquals("Start trial", repository().getBuyButtonText("internal_start_offer", "2", false))
        Locale.setDefault(Locale.GERMAN)
        try {
            // Under the German locale the fallback uses start_trial's "de" localization; the
            // locale is reset to US in finally.
            assertEquals("Testen", repository().getBuyButtonText("internal_offer", "1", true))
        } finally {
            Locale.setDefault(Locale.US)
        }
        // A fourth product id throws instead of falling back.
        assertEquals("Unknown type", runCatching { repository().getBuyButtonText("internal_offer", "4", true) }.exceptionOrNull()!!.message)
    }

    @Test
    fun thePriceStyleAndPlaceFollowTheLanguageWithTheDefaultBesideIt() {
        val priceText = PriceTextDto(
            ValueByLocalizationsDto("normal", mapOf("de" to "bold")),
            ValueByLocalizationsDto("over_button", mapOf("de" to "under_button", "fr" to "aside")),
        )
        assertEquals(TextStyle.NORMAL, priceText.getTextStyle("en"))
        assertEquals(TextStyle.BOLD, priceText.getTextStyle("de"))
        assertEquals(PriceTextPlace.OVER_BUTTON, priceText.getPriceTextPlace("en"))
        assertEquals(PriceTextPlace.UNDER_BUTTON, priceText.getPriceTextPlace("de"))
        // For "fr", "aside" is returned as the value and matches no PriceTextPlace, so the result
        // is null rather than the default.
        assertNull(priceText.getPriceTextPlace("fr"))
    }
}
