package com.brimetor.ecosystem.data

/**
 * Hears the start offer shown and closed by the ad service.
 */
interface AdsCallback {
    fun startOfferOpen()
    fun startOfferClose()
}
