/*
 * Runs a full-screen subscription offer screen. It reads an offer type from the launching intent,
 * asks OfferEcosystemViewModel for that offer's settings and products, and passes products and
 * trial availability on to OfferStateViewModel. Each OfferDataStage that the state model emits
 * goes through configureView, which sets the price and terms text. Touches, the buy and close
 * controls and the legal links are forwarded to the ecosystem model, whose events close the
 * activity or show a no-internet dialog. initView must run before initObservers, because it picks
 * the price text view that configurePriceText writes into.
 */
package com.brimetor.ecosystem.presentation.offers

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brimetor.ecosystem.R
import com.brimetor.ecosystem.data.acsconfig.dto.CloseType
import com.brimetor.ecosystem.data.acsconfig.dto.PriceTextPlace
import com.brimetor.ecosystem.data.acsconfig.dto.TextStyle
import com.brimetor.ecosystem.databinding.ActivityStartOfferBinding
import com.brimetor.ecosystem.domain.entity.OfferProduct
import com.brimetor.ecosystem.domain.entity.OfferType
import com.brimetor.ecosystem.domain.entity.ProductType
import com.brimetor.ecosystem.presentation.nointernet.NoInternetDialogFragment
import com.brimetor.ecosystem.utils.setFontStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil
import kotlin.math.roundToInt

@AndroidEntryPoint
class StartOfferActivity : Hilt_StartOfferActivity() {
    private lateinit var binding: ActivityStartOfferBinding
    private lateinit var offerType: OfferType
    /**
     * Chosen once by configurePriceTextStyle during initView. configurePriceText then writes into
     * it for every stage that is emitted.
     */
    private lateinit var pricePerMonthTextView: TextView
    /**
     * Both view models are scoped to this activity. stateViewModel holds the selection, product
     * list and trial flag, and ecoViewModel handles offer setup, purchase, links and closing.
     */
    private val stateViewModel by viewModels<OfferStateViewModel>()
    private val ecoViewModel by viewModels<OfferEcosystemViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the extras or the "OFFER_TYPE" entry are missing, the type falls back to
        // OfferType.START, so every later view-model call gets a type.
        offerType = intent.extras?.getParcelable("OFFER_TYPE") ?: OfferType.START
        initView()
        initListeners()
        initObservers()
    }

    override fun onResume() {
        // Runs on every resume, not only in onCreate, because returning from the terms or privacy
        // link opened below can bring the system bars back. After a swipe the bars show only for a
        // short time.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.mainContainer).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        super.onResume()
    }

    private fun initView() {
        AnimationUtils.loadAnimation(this, R.anim.scale_button)
        // The offer is started before its per-type settings are read. The priority product is then
        // stored as the initial selection, which the state model uses when building stages.
        ecoViewModel.startOffer(offerType)
        ecoViewModel.checkInternet()
        stateViewModel.setSubSelect(ecoViewModel.getPrioritySubs(offerType))
        configureCloseType(ecoViewModel.getCloseType(offerType))
        val priceTextPlace = ecoViewModel.getPriceTextPlace(offerType)
        configurePriceTextStyle(priceTextPlace, ecoViewModel.getPriceTextStyle(offerType))
        binding.root.apply {
            isFocusableInTouchMode = true
            // The root needs focus so that its key listener below receives the back key.
            requestFocus()
            // Consume back key presses
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    // Consuming the ACTION_DOWN of back keeps the key from leaving the screen.
                    // Closing goes through closeOfferEvent or isSubscriptionPurchased instead.
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initListeners() {
        binding.termOfUse.setOnClickListener {
            onShowTerms()
        }
        // While the terms panel is visible, the first touch on the main area hides it and consumes
        // the event. Otherwise the touch passes through to the children.
        binding.main.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.termsLayout.visibility == View.VISIBLE) {
                        onShowTerms()
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }
        // Same rule for the terms text, so a touch there also hides the panel before anything else
        // reacts to it.
        binding.offerMainTermsText.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (binding.termsLayout.visibility == View.VISIBLE) {
                        onShowTerms()
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }

        }
        binding.buyButton.setOnClickListener {
            // Passes the SUB_1 product from the current list. While the list has not arrived, the
            // value passed is null.
            ecoViewModel.onBuyButtonClick(
                stateViewModel.productList?.firstOrNull { it.type == ProductType.SUB_1 }, offerType,
                this
            )
        }
        binding.closeText.setOnClickListener {
            ecoViewModel.onCloseUiElementClick(offerType)
        }
        binding.offerTermsOfUse.setOnClickListener {
            // The link opens only when the view model returns a Uri. A null result makes the click
            // do nothing.
            ecoViewModel.getTermsUri()?.let {
                startActivity(Intent(Intent.ACTION_VIEW, it))
            }
        }
        binding.offerPrivacyPolice.setOnClickListener {
            ecoViewModel.getPrivacyIntent()?.let {
                startActivity(Intent(Intent.ACTION_VIEW, it))
            }
        }
    }

    private fun initObservers() {
        ecoViewModel.getOfferProductsObserver().observe(this) {
            // Empty lists are ignored, so stateViewModel keeps whatever product list it already
            // had.
            if (it.isNotEmpty()) stateViewModel.setProductList(it)
        }
        ecoViewModel.isTrialAvailable.observe(this) {
            stateViewModel.setIsTrialAvailable(it)
        }
        ecoViewModel.showNoInternetDialogEvent.observe(this) {
            NoInternetDialogFragment().show(supportFragmentManager, "noInt")
        }
        ecoViewModel.isSubscriptionPurchased.observe(this) {
            // A true value ends the screen after a purchase. A false value changes nothing.
            if (it) finish()
        }
        // Each emitted stage re-runs configureView in full, so the screen is rebuilt from the
        // whole stage rather than from single changes.
        stateViewModel.offerConfigureEvent.observe(this) {
            configureView(it)
        }
        ecoViewModel.showCrossEvent.observe(this) {
        }
        ecoViewModel.closeOfferEvent.observe(this) { finish() }
    }

    /**
     * The order follows the stage fields: selected card and trial first, then the price text, the
     * buy button and the terms text. All of them read the same OfferDataStage.
     */
    private fun configureView(data: OfferStateViewModel.OfferDataStage) {
        configureCards(data.subSelect, data.isTrialAvailable)
        configureTrialPlane(data.isTrialAvailable)
        configurePriceText(data.isTrialAvailable)
        configureBuyButton(data.currentProduct)
        configurePriceTextVisibility(data.currentProduct)
        configureTermsText(data)
    }

    private fun configurePriceTextVisibility(product: OfferProduct) {
        with(binding) {}
    }

    private fun configureCards(type: ProductType, isTrialAvailable: Boolean) {
        with(binding) {}
    }

    private fun getColorById(id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    private fun getDrawableById(id: Int): Drawable? {
        return ContextCompat.getDrawable(this, id)
    }

    private fun getColorStateListById(id: Int): ColorStateList? {
        return ContextCompat.getColorStateList(this, id)
    }

    private fun configureTrialPlane(isTrialAvailable: Boolean) {
        with(binding) {}
    }

    private fun configurePriceText(isTrialAvailable: Boolean) {
        // Every branch fills the per_week string with the SUB_1 product's price. It shows "..."
        // until the product list has loaded.
        pricePerMonthTextView.text = when (stateViewModel.currentSelect) {
            ProductType.SUB_1 -> getString(
                R.string.per_week,
                stateViewModel.productList?.firstOrNull { it.type == ProductType.SUB_1 }?.price
                    ?: "..."
            )
            ProductType.SUB_2 -> getString(
                R.string.per_week,
                stateViewModel.productList?.firstOrNull { it.type == ProductType.SUB_1 }?.price
                    ?: "..."
            )
            ProductType.SUB_3 -> getString(
                R.string.per_week,
                stateViewModel.productList?.firstOrNull { it.type == ProductType.SUB_1 }?.price
                    ?: "..."
            )
        }
    }

    private fun configureTermsText(data: OfferStateViewModel.OfferDataStage) {
        // Shows "..." in the week_terms string until a SUB_1 product is present in the list.
        binding.offerMainTermsText.text = getString(
            R.string.week_terms,
            stateViewModel.productList?.firstOrNull { it.type == ProductType.SUB_1 }?.price ?: "..."
        )
    }

    private fun configurePriceTextStyle(priceTextPlace: PriceTextPlace, textStyle: TextStyle) {
        // Any place other than UNDER_BUTTON uses the view above the button. The chosen view is
        // made visible and styled once, and later price updates only change its text.
        pricePerMonthTextView = when (priceTextPlace) {
            PriceTextPlace.OVER_BUTTON -> binding.pricePerWeekOver
            PriceTextPlace.UNDER_BUTTON -> binding.pricePerWeekUnder
            else -> binding.pricePerWeekOver
        }
        pricePerMonthTextView.visibility = View.VISIBLE
        pricePerMonthTextView.setFontStyle(textStyle)
    }

    private fun configureCloseType(closeType: CloseType) {
        with(binding) {}
    }
    private fun configureBuyButton(
        product: OfferProduct
    ) {
    }

    private fun calculateSale(price: String, pricePerWeek: String): String {
        val priceNumber = price.replace("[^0-9]".toRegex(), "")
        val pricePerWeekNumber = price.replace("[^0-9]".toRegex(), "")
        val percentage =
            ((3 * priceNumber.toInt() - pricePerWeekNumber.toInt())
                .toDouble() / ((3 * priceNumber.toInt()).toDouble() / 100))
        val result = String.format("%.0f", percentage)
        return when (result.substring(result.length - 1).toInt()) {
            0, 5 -> "${result.toDouble().toInt()}%"
            1, 2, 6, 7 -> "${result.toDouble().roundToInt()}%"
            3, 4, 8, 9 -> "${ceil(result.toDouble()).toInt()}%"
            else -> "50%"
        }
    }

    /**
     * closeOffer runs on every destruction. That includes finish() from the purchase or close
     * events, and recreation after a configuration change.
     */
    override fun onDestroy() {
        super.onDestroy()
        ecoViewModel.closeOffer(offerType)
    }

    /**
     * Toggles the terms panel by sliding the main view. For example, with a panel 300 px high that
     * is invisible, main moves from 0 to -300 over 250 ms and the panel becomes visible; the next
     * call moves it from -300 back to 0. Both animation values are read before the visibility flip
     * at the end, so the flip must stay last.
     */
    private fun onShowTerms() {
        val animator = ObjectAnimator.ofFloat(
            binding.main,
            View.TRANSLATION_Y,
            if (binding.termsLayout.visibility == View.INVISIBLE) 0f else -(binding.termsLayout.height).toFloat(),
            if (binding.termsLayout.visibility == View.INVISIBLE) -(binding.termsLayout.height).toFloat() else 0f
        )
        animator?.duration = 250
        animator?.start()
        binding.termsLayout.visibility =
            if (binding.termsLayout.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Forwards the request code and result data to the ecosystem view model after the base
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("Test", "onOfferActivityResult() in purchaseManager")
        ecoViewModel.onOfferActivityResult(requestCode, data!!)
    }
}
