package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

/**
 * A product's buy button: the marker (StartTrial or Continue) that picks its text, with and
 * without an active trial.
 */
data class ProductOptions(
    @SerializedName("text_trial_active")
    private val textTrialActive: ValueByLocalizationsDto<String>?,
    @SerializedName("text_trial_inactive")
    private val textTrialInactive: ValueByLocalizationsDto<String>?,
) {
    fun getTextTrialActive(local: String): String? = textTrialActive?.value(local)
    fun getTextTrialInactive(local: String): String? = textTrialInactive?.value(local)
}
