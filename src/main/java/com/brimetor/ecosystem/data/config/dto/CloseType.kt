package com.brimetor.ecosystem.data.config.dto

/**
 * Where the offer's close control sits; type is the config's value.
 */
enum class CloseType(val type: String) {
    TL_CROSS("tl_cross"),
    TR_CROSS("tr_cross"),
    BL_CROSS("bl_cross"),
    BR_CROSS("br_cross"),
    RANDOM("random"),
    OVER_TITLE("over_title"),
    UNDER_TITLE("under_title"),
    OVER_BUY("over_buy"),
    UNDER_BUY("under_buy"),
    SIDE_PRICE("side_price"),
    PRICE_OFF("price_off"),
}
