/*
 * Holds the close_type setting per localization and turns the string found for a locale into a
 * CloseType, with TL_CROSS as the fallback.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

data class CloseOfferDto(
    @SerializedName("close_type")
    private val closeType: ValueByLocalizationsDto<String>,
) {
    fun getCloseType(local: String): CloseType {
        // If the locale has no value, the result is TL_CROSS.
        val closeType = closeType.value(local) ?: return CloseType.TL_CROSS
        // Each constant's type string is compared in turn. A string that matches none, such as an
        // unknown type, also gives TL_CROSS, so a value is always returned.
        return when {
            closeType == CloseType.TL_CROSS.type -> CloseType.TL_CROSS
            closeType == CloseType.TR_CROSS.type -> CloseType.TR_CROSS
            closeType == CloseType.BL_CROSS.type -> CloseType.BL_CROSS
            closeType == CloseType.BR_CROSS.type -> CloseType.BR_CROSS
            closeType == CloseType.RANDOM.type -> CloseType.RANDOM
            closeType == CloseType.OVER_TITLE.type -> CloseType.OVER_TITLE
            closeType == CloseType.UNDER_TITLE.type -> CloseType.UNDER_TITLE
            closeType == CloseType.OVER_BUY.type -> CloseType.OVER_BUY
            closeType == CloseType.UNDER_BUY.type -> CloseType.UNDER_BUY
            closeType == CloseType.SIDE_PRICE.type -> CloseType.SIDE_PRICE
            closeType == CloseType.PRICE_OFF.type -> CloseType.PRICE_OFF
            else -> CloseType.TL_CROSS
        }
    }
}
