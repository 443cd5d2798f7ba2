/*
 * Gson maps the JSON keys "1", "2" and "3" of a buy button object to three product fields.
 */
package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

data class BuyButtonDto(
    @SerializedName("1")
    val product1: ProductOptions,
    @SerializedName("2")
    val product2: ProductOptions,
    @SerializedName("3")
    val product3: ProductOptions,
)
