/*
 * Shows a subscription offer screen that prices its one-month and three-month plans from products
 * and a trial flag supplied by the repository's observers and purchase callback. Both inputs are
 * stored in fields, and each arrival calls checkSetPriceAvailable, which waits until both are
 * present and then wires the purchase buttons and calls showPrices. showPrices resolves the two
 * products by key, writes their prices into the buttons and terms text, and installs the listener
 * that rewrites the terms when the selected plan changes. A terms panel slides the main view up or
 * down, and it can be dismissed by touching the main view.
 */
package com.brimetor.ecosystem.offers

import android.animation.ObjectAnimator
import android.content.Intent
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
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.databinding.ActivityOfferBinding
import com.brimetor.ecosystem.di.EcosystemDependencyFactory

/**
 * The back button is ignored, so the screen is left only through the close or free buttons.
 */
class OfferActivity : AppCompatActivity() {

    private var ecosystem: EcosystemRepository? = null
    private lateinit var binding: ActivityOfferBinding
    /**
     * Stays null until the first products emission; null keeps the price setup from running.
     */
    private var listOfProducts: List<PurchaseProduct>? = null
    /**
     * Filled by key lookup inside showOneMoSub and read when the purchase button is clicked, not
     * when the listener is attached.
     */
    private var oneMonthProduct: PurchaseProduct? = null
    private var threeMonthProduct: PurchaseProduct? = null
    private var options: Map<String, Any>? = null
    /**
     * Null means no trial status has arrived yet, which also holds back the price setup.
     */
    private var isTrialActive: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initEco()
        initView()
    }

    /**
     * The radio listener is attached before check() so that the initial selection already shows
     * the business layout and the "more" button.
     */
    private fun initEco() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.basicRadio) {
                binding.basicLayout.root.visibility = View.VISIBLE
                binding.businessLayout.root.visibility = View.GONE
                binding.btnMore.visibility = View.INVISIBLE
            } else if (checkedId == R.id.businessRadio) {
                binding.basicLayout.root.visibility = View.GONE
                binding.businessLayout.root.visibility = View.VISIBLE
                binding.btnMore.visibility = View.VISIBLE
            }
        }
        binding.radioGroup.check(R.id.businessRadio)

        ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(this)
        // Each products emission replaces the list and re-runs the price setup.
        ecosystem?.products?.observe(
            this
        ) { products ->
            Log.e("Test", "List of products: " + products)
            Log.e("Test", "Products count: " + products?.size)

            // A null emission throws here, before the list is stored.
            for (product in products!!) {
                Log.e("Test", "Product id: " + product.name)
                Log.e("Test", "Product name: " + product.name)
                Log.e("Test", "Product price: " + product.price)
            }

            listOfProducts = products
            checkSetPriceAvailable()
        }

        ecosystem?.offerOptions()?.observe(
            this
        ) { options ->
            Log.e("Test", "OPTIONS: " + options)
            this@OfferActivity.options = options
            checkSetPriceAvailable()
        }

        // The trial callback goes through onTrialStatusChanged, so a later change in trial status
        // re-renders prices with the new terms.
        ecosystem?.registerPurchaseListener(object : PurchasedCallback {
            override fun subscriptionPurchased(flag: Boolean) {
            }

            override fun isTrialActive(flag: Boolean) {
                onTrialStatusChanged(flag)
            }
        })

        // Seeds the trial flag from the repository's current value, or false. After this call
        // isTrialActive is never null, so prices appear as soon as products arrive.
        onTrialStatusChanged(ecosystem?.isTrialActive ?: false)
    }


    fun initView() {
        // An ACTION_DOWN while the terms panel is visible slides it back and consumes the touch;
        // every other touch returns false.
        binding.main.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (binding.termsLayout.visibility == View.VISIBLE) {
                    onShowTerms()
                    return@OnTouchListener true
                }
            }

            false
        })

        binding.radioGroup.check(R.id.businessRadio)

        // Logs the close event with the repository's offer place, closes the screen and then tells
        // the repository that the offer was closed. The close button below does the same.
        binding.basicLayout.btnFree.setOnClickListener {
            logEvent("offerClose", "source", "offer", "offer_place", ecosystem?.offerPlaceValue!!)
            finish()
            ecosystem?.internalOfferClosed()
        }
        binding.btnPolicy.setOnClickListener {
            // A link is opened only when the URL is non-empty; otherwise the tap does nothing.
            val url = GDPRManager().privacyUrl
            if (url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        binding.btnTos.setOnClickListener {
            val url = GDPRManager().tosUrl
            if (url.isNotEmpty()) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
        binding.btnCloseOffer.setOnClickListener {
            logEvent("offerClose", "source", "offer", "offer_place", ecosystem?.offerPlaceValue!!)
            finish()
            ecosystem?.internalOfferClosed()
        }
        binding.btnMore.setOnClickListener {
            onShowTerms()
        }
        // Placeholder "..." labels stay until showPrices replaces them with real prices.
        binding.businessLayout.btnThreeMonth.setText(
            resources.getString(
                R.string.three_month_subscribtion,
                "..."
            )
        )
        binding.businessLayout.btnOneMonth.setText(
            resources.getString(
                R.string.monthly_subscribtion,
                "..."
            )
        )
    }

    /**
     * Runs on every emission and trial change. It re-attaches the same purchase listeners and
     * re-renders every time, so the result depends only on the latest values.
     */
    private fun checkSetPriceAvailable() {
        if (isTrialActive != null && listOfProducts != null) {
            Log.e("Test", "check")

            // The !! is evaluated at click time, so a plan whose key never matched a product
            // throws only when its button is pressed.
            binding.businessLayout.btnOneMonth.setOnClickListener { v -> ecosystem?.purchase(oneMonthProduct!!) }
            binding.businessLayout.btnThreeMonth.setOnClickListener { v -> ecosystem?.purchase(threeMonthProduct!!) }

            showPrices(isTrialActive!!)
        }
    }

    /**
     * The subscription methods run before showTerms, because showTerms captures the prices from
     * the products they resolve.
     */
    private fun showPrices(trial: Boolean) {
        binding.businessLayout.trialInfo.visibility = if (trial) View.VISIBLE else View.GONE
        showOneMoSub()
        showThreeMoSub()
        showTerms()
    }

    private fun showTerms() {
        // Prices are copied here, so the listener below uses the prices from this render until
        // showPrices runs again.
        val moPrice: String = if (oneMonthProduct?.price != null) oneMonthProduct?.price!! else "..."
        val threeMoPrice: String = if (threeMonthProduct?.price != null) threeMonthProduct?.price!! else "..."
        Log.e("Test", "MO PRICE: " + moPrice)
        Log.e("Test", "THREE MO PRICE: " + threeMoPrice)
        // The listener fires only on later selection changes. A selection that matches neither
        // plan id falls back to the weekly terms text.
        binding.businessLayout.btnsPurchase.setOnCheckedChangeListener { _, checkedId ->
            val text = if (checkedId == R.id.btnOneMonth) if (!isTrialActive!!) resources.getString(
                R.string.one_month_terms,
                moPrice
            ) else resources.getString(R.string.one_month_terms_trial, moPrice) else if (checkedId == R.id.btnThreeMonth) if (!isTrialActive!!) resources.getString(
                R.string.three_months_terms,
                threeMoPrice
            ) else resources.getString(R.string.three_month_termas_trial, threeMoPrice) else resources.getString(
                R.string.week_terms
            )
            binding.termsText.setText(text)
        }
    }

    private fun showOneMoSub() {
        // When several products share the key, the last one wins. When none match, the previously
        // resolved product is kept.
        if (listOfProducts != null) for (product in listOfProducts!!) {
            if (product.key.equals("1monthso")) {
                oneMonthProduct = product
            }
        }
        binding.businessLayout.btnOneMonth.setText(
            resources.getString(
                R.string.monthly_subscribtion,
                oneMonthProduct?.price
            )
        )
        // Updates the terms now only if this plan is already selected, because the listener from
        // showTerms handles only later changes.
        if (binding.businessLayout.btnsPurchase.checkedRadioButtonId == R.id.btnOneMonth) {
            if (!isTrialActive!!) binding.termsText.setText(
                resources.getString(
                    R.string.one_month_terms,
                    oneMonthProduct?.price
                )
            ) else binding.termsText.setText(
                resources.getString(
                    R.string.one_month_terms_trial,
                    oneMonthProduct?.price
                )
            )
        }
    }

    private fun showThreeMoSub() {
        if (listOfProducts != null) for (product in listOfProducts!!) {
            if (product.key.equals("3months")) {
                threeMonthProduct = product
            }
        }
        binding.businessLayout.btnThreeMonth.setText(
            resources.getString(
                R.string.three_month_subscribtion,
                threeMonthProduct?.price
            )
        )
        if (binding.businessLayout.btnsPurchase.checkedRadioButtonId == R.id.btnThreeMonth) {
            if (!isTrialActive!!) binding.termsText.setText(
                resources.getString(
                    R.string.three_months_terms,
                    threeMonthProduct?.price
                )
            ) else binding.termsText.setText(
                resources.getString(
                    R.string.three_month_termas_trial,
                    threeMonthProduct?.price
                )
            )
        }
    }

    /**
     * Stores the flag before checking, so the gate in checkSetPriceAvailable sees the new value.
     */
    private fun onTrialStatusChanged(enabled: Boolean) {
        isTrialActive = enabled
        checkSetPriceAvailable()
    }

    override fun onBackPressed() {
    }

    /**
     * When the panel is INVISIBLE, the main view slides from 0 to minus the panel height, for
     * example from 0 to -300 for a 300-pixel panel over 250 ms. When it is visible, the slide runs
     * back to 0.
     */
    private fun onShowTerms() {

        // Start animation
        val animator = ObjectAnimator.ofFloat(
            binding.main, View.TRANSLATION_Y, if (binding.termsLayout.visibility == View.INVISIBLE) 0f else -binding.termsLayout.height.toFloat(), if (binding.termsLayout.visibility == View.INVISIBLE) -binding.termsLayout.height.toFloat() else 0f
        )
        animator?.duration = 250
        animator?.start()
        // Visibility flips right after the animation starts, so the touch handler and the next
        // call already see the new state.
        binding.termsLayout.visibility = if (binding.termsLayout.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
    }
}
