/*
 * Groups the five setting objects found under an offer's options key, each filled by Gson from the
 * JSON key in its annotation.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

data class OptionsDto(
    @SerializedName("pop_up")
    val popUp: PopUpDto,
    @SerializedName("buy_button")
    val buyButton: BuyButtonDto,
    @SerializedName("price_text")
    val priceText: PriceTextDto,
    @SerializedName("close_offer")
    val closeOffer: CloseOfferDto,
    @SerializedName("priority_type_sub")
    val priorityTypeSub: PriorityTypeSubDto,
)
