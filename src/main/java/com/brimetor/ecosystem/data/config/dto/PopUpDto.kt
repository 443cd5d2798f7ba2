/*
 * Answers, per locale, whether to show a pop-up on offer close or purchase cancel.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

data class PopUpDto(
    @SerializedName("offer_close")
    private val offerClose: ValueByLocalizationsDto<Boolean>,
    @SerializedName("purchase_cancel")
    private val purchaseCancel: ValueByLocalizationsDto<Boolean>,
) {
    /**
     * A locale with no value counts as false for both flags.
     */
    fun isShowWhenOfferClose(local: String): Boolean = offerClose.value(local) ?: false
    fun isShowWhenPurchaseCancel(local: String): Boolean = purchaseCancel.value(local) ?: false
}
