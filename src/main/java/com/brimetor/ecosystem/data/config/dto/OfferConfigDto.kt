/*
 * Gson fills only the options object of an offer item; other keys are dropped.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

data class OfferConfigDto(
    @SerializedName("options")
    val options: OptionsDto,
)
