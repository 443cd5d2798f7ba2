package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

/**
 * How the price text is shown; an absent or unknown value gives null.
 */
data class PriceTextDto(
    @SerializedName("text_style")
    private val textStyle: ValueByLocalizationsDto<String>?,
    @SerializedName("place")
    private val place: ValueByLocalizationsDto<String>?,
) {
    fun getTextStyle(local: String): TextStyle? =
        TextStyle.values().firstOrNull { it.type == textStyle?.value(local) }

    fun getPriceTextPlace(local: String): PriceTextPlace? =
        PriceTextPlace.values().firstOrNull { it.type == place?.value(local) }
}
