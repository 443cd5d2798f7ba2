package com.brimetor.ecosystem.data.config.dto

import com.google.gson.annotations.SerializedName

/**
 * A config value that may differ per language: the value for the language, else the default.
 */
data class ValueByLocalizationsDto<T>(
    @SerializedName("default")
    private val default: T?,
    @SerializedName("localizations")
    private val localizations: Map<String, T>?,
) {
    fun value(local: String): T? = localizations?.get(local) ?: default
}
