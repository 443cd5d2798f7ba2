/*
 * Shows a one-week subscription start offer and keeps its price texts, buy button and sliding
 * terms panel in step with data from an EcosystemRepository. initEco wires LiveData observers and
 * a purchase listener, and every product, option or trial update goes through
 * checkSetPriceAvailable. That method binds the buy button and lets showOneWeekSub pick the
 * "1week" product and fill the price strings. listOfProducts, weekProduct and isTrialActive are
 * the state these callbacks share. initEco must run before initView, because the config observer
 * in initView reads ecosystem and dereferences isTrialActive.
 */
package com.brimetor.ecosystem.offers

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.obrinex.gdpr.GDPRManager
import com.obrinex.sadpurchase.structs.PurchaseProduct
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.PurchasedCallback
import com.brimetor.ecosystem.data.config.dto.PriceTextPlace
import com.brimetor.ecosystem.data.config.dto.TextStyle
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.databinding.ActivityStartOfferBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import java.util.Locale

class StartOfferActivity: AppCompatActivity() {

    private lateinit var binding: ActivityStartOfferBinding

    private var ecosystem: EcosystemRepository? = null

    /**
     * Stays null until onTrialStatusChanged first runs, which initEco does before initView
     * registers the observer that uses this value with !!.
     */
    private var isTrialActive: Boolean? = null

    private var listOfProducts: MutableList<PurchaseProduct>? = null

    private var options: Map<String, Any>? = null

    /**
     * Null until a product keyed "1week" arrives, so the price texts show "..." until then.
     */
    private var weekProduct: PurchaseProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStartOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The order matters: initEco sets ecosystem and isTrialActive, and initView reads both.
        initEco()
        initView()
    }

    private fun initEco() {
        ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(this)

        ecosystem?.products?.observe(this) { products ->
            Log.e("Test", "List of products: $products")
            Log.e("Test", "Products count: ${products?.size}")
            for (product in products!!) {
                Log.e("Test", "Product id: ${product.name}")
                Log.e("Test", "Product name: ${product.name}")
                Log.e("Test", "Product price: ${product.price}")
            }

            // Storing the list is what lets checkSetPriceAvailable bind the buy button and fill in
            // the price.
            listOfProducts = products
            checkSetPriceAvailable()
        }

        ecosystem?.registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(isPurchased: Boolean) {

            }

            override fun isTrialActive(isActive: Boolean) {
                onTrialStatusChanged(isActive)
            }
        })

        // Seeds the trial state right away, or false when there is no repository, so isTrialActive
        // is never null once initView runs.
        onTrialStatusChanged(ecosystem?.isTrialActive ?: false)

        ecosystem?.offerOptions()?.observe(this) { options ->
            Log.e("Test", "OPTIONS: $options")
            // The options are kept, but here they only trigger another price check.
            this.options = options
            checkSetPriceAvailable()
        }
    }

    private fun initView() {
        // While the terms panel is visible, a touch down collapses it and consumes the event; any
        // other touch returns false so it passes through.
        binding.main.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.termsLayout.visibility == View.VISIBLE) {
                        onShowTerms()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
        binding.termsText.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.termsLayout.visibility == View.VISIBLE) {
                        onShowTerms()
                        return@setOnTouchListener true
                    }
                }
            }
            return@setOnTouchListener false
        }
        binding.btnMore.setOnClickListener {
            onShowTerms()
        }

        // weekProduct is usually still null here, so this fills in the "..." placeholder until
        // showOneWeekSub replaces it.
        val priceText = weekProduct?.price ?: "..."
        binding.pricePerWeekOver.text = resources.getString(R.string.per_week, priceText)
        binding.pricePerWeekUnder.text = resources.getString(R.string.per_week, priceText)
        binding.termsText.text = resources.getString(R.string.week_terms, priceText)

        binding.btnCloseOffer.setOnClickListener {
            // Logs the close with its source and offer place, then finishes and notifies the
            // repository.
            logEvent("offerClose", "source", "start_offer", "offer_place", ecosystem?.getOfferPlaceValue()!!)
            finish()
            ecosystem?.internalOfferClosed()
        }

        binding.btnPolicy.setOnClickListener {
            val value = GDPRManager().getPrivacyUrl()
            // An empty URL leaves the tap without effect.
            if (value.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        }

        binding.btnTos.setOnClickListener {
            val value = GDPRManager().getTosUrl()
            if (value.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
        }

        ecosystem?.getStartOfferConfig()?.observe(this) {
            // The button text uses the trial state as it stands when the config emits and is not
            // refreshed on later trial changes.
            binding.btnBuy.text = ecosystem?.getBuyButtonText("internal_start_offer", "1", isTrialActive!!)

            // The style is chosen by the device language, and any other value leaves the current
            // typeface unchanged.
            when (it.options.priceText.getTextStyle(Locale.getDefault().language)) {
                TextStyle.NORMAL -> {
                    binding.pricePerWeekOver.setTypeface(null, Typeface.NORMAL)
                    binding.pricePerWeekUnder.setTypeface(null, Typeface.NORMAL)
                }
                TextStyle.BOLD -> {
                    binding.pricePerWeekOver.setTypeface(null, Typeface.BOLD)
                    binding.pricePerWeekUnder.setTypeface(null, Typeface.BOLD)
                }
                else -> {}
            }

            when (it.options.priceText.getPriceTextPlace(Locale.getDefault().language)) {
                PriceTextPlace.OVER_BUTTON -> {
                    binding.pricePerWeekOver.visibility = View.VISIBLE
                    binding.pricePerWeekUnder.visibility = View.GONE
                }
                PriceTextPlace.UNDER_BUTTON -> {
                    binding.pricePerWeekOver.visibility = View.GONE
                    binding.pricePerWeekUnder.visibility = View.VISIBLE
                }
                else -> {
                    binding.pricePerWeekOver.visibility = View.VISIBLE
                    binding.pricePerWeekUnder.visibility = View.GONE
                }
            }
        }

    }

    private fun showOneWeekSub() {
        Log.d("TESTECO", "showOneWeekSub()")
        // There is no break, so if several products use "1week" the last one wins, and if none do,
        // weekProduct keeps its earlier value.
        listOfProducts?.forEach { it ->
            if (it.key == "1week") {
                weekProduct = it
            }
        }

        val priceText = weekProduct?.price ?: "..."
        binding.pricePerWeekOver.text = resources.getString(R.string.per_week, priceText)
        binding.pricePerWeekUnder.text = resources.getString(R.string.per_week, priceText)
        binding.termsText.text = resources.getString(R.string.week_terms, priceText)

    }

    private fun checkSetPriceAvailable() {
        if (listOfProducts != null) {
            // The listener is bound only after the product list exists, and a tap does nothing
            // while weekProduct is null.
            binding.btnBuy.setOnClickListener {
                weekProduct?.let { ecosystem?.purchase(it) }
            }
            showOneWeekSub()
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    /**
     * Reached both from the repository's trial callback and from the initial seed in initEco, so
     * the price check reruns on each change.
     */
    private fun onTrialStatusChanged(isActive: Boolean) {
        isTrialActive = isActive
        checkSetPriceAvailable()
    }

    private fun onShowTerms() {
        // If the panel is invisible, main slides from 0 to minus the panel height, for example
        // from 0 to -300 for a 300-pixel panel, and otherwise it slides back from -300 to 0.
        val animator = ObjectAnimator.ofFloat(binding.main, View.TRANSLATION_Y, if (binding.termsLayout.visibility == View.INVISIBLE) 0f else (-binding.termsLayout.height).toFloat(), if (binding.termsLayout.visibility == View.INVISIBLE) (-binding.termsLayout.height).toFloat() else 0f)
        animator?.duration = 250
        animator?.start()
        // Visibility flips after the animator reads it, so the direction above depends on the
        // state before the toggle.
        binding.termsLayout.visibility = if (binding.termsLayout.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
    }

}
