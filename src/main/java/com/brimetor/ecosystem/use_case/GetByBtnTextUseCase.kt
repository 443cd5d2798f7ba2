/*
 * Picks a buy-button label: the offer type selects one of two stored offer configs, the product
 * key selects that config's button options, and the trial flag selects which text key is read in
 * the device language. That key is then mapped to a label from the shared texts container, which
 * is where every returned string comes from.
 */
package com.brimetor.ecosystem.use_case

import com.brimetor.ecosystem.data.config.ConfigDataSource
import com.brimetor.ecosystem.utils.CONTINUE
import com.brimetor.ecosystem.utils.OFFER_TYPE
import com.brimetor.ecosystem.utils.PRODUCT_ONE
import com.brimetor.ecosystem.utils.PRODUCT_THREE
import com.brimetor.ecosystem.utils.PRODUCT_TWO
import com.brimetor.ecosystem.utils.START_OFFER_TYPE
import com.brimetor.ecosystem.utils.START_TRIAL
import java.util.Locale

/**
 * Возвращает текст кнопки покупки для указанного оффера и продукта
 */
internal class GetByBtnTextUseCase(private val configDataSource: ConfigDataSource) {

    operator fun invoke(offerType: String, product: String, isTrial: Boolean): String {
        // Configs are read as current values at call time, and an unknown offer type throws before
        // any product lookup.
        val storedOfferConfig = when (offerType) {
            START_OFFER_TYPE -> {
                configDataSource.startOfferConfig.value
            }

            OFFER_TYPE -> {
                configDataSource.offerConfig.value
            }

            else -> {
                throw IllegalArgumentException("Unknown type")
            }
        }

        // Safe calls let a missing config or missing button options pass on as null instead of
        // failing here.
        val productsOptions = storedOfferConfig?.options?.buyButton

        // Any product key other than "1", "2" or "3" throws, even when no config is loaded.
        val productOptions = when (product) {
            PRODUCT_ONE -> {
                productsOptions?.product1
            }

            PRODUCT_TWO -> {
                productsOptions?.product2
            }

            PRODUCT_THREE -> {
                productsOptions?.product3
            }

            else -> {
                throw IllegalArgumentException("Unknown type")
            }
        }

        return if (isTrial) {
            // A null key from missing options falls into the last branch.
            val text = productOptions?.getTextTrialActive(Locale.getDefault().language)
            // Example: "Continue" yields getContinueText for the language; "StartTrial", null or
            // any other key yields getStartTrial; a null label throws through !!.
            if (text == START_TRIAL) {
                (configDataSource.textsContainer.value?.options?.getStartTrial(
                    Locale.getDefault().language
                ))!!
            } else if (text == CONTINUE) {
                (configDataSource.textsContainer.value?.options?.getContinueText(
                    Locale.getDefault().language
                ))!!
            } else {
                (configDataSource.textsContainer.value?.options?.getStartTrial(
                    Locale.getDefault().language
                ))!!
            }
        } else {
            // Same mapping, with the key taken from the inactive-trial text.
            val text = productOptions?.getTextTrialInactive(Locale.getDefault().language)
            if (text == START_TRIAL) {
                (configDataSource.textsContainer.value?.options?.getStartTrial(
                    Locale.getDefault().language
                ))!!
            } else if (text == CONTINUE) {
                (configDataSource.textsContainer.value?.options?.getContinueText(
                    Locale.getDefault().language
                ))!!
            } else {
                (configDataSource.textsContainer.value?.options?.getStartTrial(
                    Locale.getDefault().language
                ))!!
            }

        }
    }
}
