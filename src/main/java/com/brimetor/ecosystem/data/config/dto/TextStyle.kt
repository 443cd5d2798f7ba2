/*
 * Price text weight; PriceTextDto matches type against the config string, and an unknown value
 * gives null.
 */
package com.brimetor.ecosystem.data.config.dto

enum class TextStyle(val type: String) {
    NORMAL("normal"),
    BOLD("bold"),
}
