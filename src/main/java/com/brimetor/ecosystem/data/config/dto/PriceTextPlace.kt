/*
 * Price text position relative to the buy button; PriceTextDto matches type against the config
 * string.
 */
package com.brimetor.ecosystem.data.config.dto

enum class PriceTextPlace(val type: String) {
    OVER_BUTTON("over_button"),
    UNDER_BUTTON("under_button"),
}
