/*
 * Holds the options of the texts_container config item. Its start_trial and continue texts each
 * resolve per language through ValueByLocalizationsDto, fall back to the default, and are null
 * when absent.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

/**
 * The texts that buy buttons show, per language.
 */
data class TextsContainerDto(
    @SerializedName("options")
    val options: TextsDto?,
) {
    data class TextsDto(
        @SerializedName("start_trial")
        private val startTrial: ValueByLocalizationsDto<String>?,
        @SerializedName("continue")
        private val continueText: ValueByLocalizationsDto<String>?,
    ) {
        fun getStartTrial(local: String): String? = startTrial?.value(local)
        fun getContinueText(local: String): String? = continueText?.value(local)
    }
}
