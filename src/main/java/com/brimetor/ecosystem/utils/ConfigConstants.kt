/*
 * Keys that select offer configs, product slots and button text keys in GetByBtnTextUseCase.
 */
package com.brimetor.ecosystem.utils

const val OFFER_TYPE = "internal_offer"
const val START_OFFER_TYPE = "internal_start_offer"
const val PRODUCT_ONE = "1"
const val PRODUCT_TWO = "2"
const val PRODUCT_THREE = "3"
const val START_TRIAL = "StartTrial"
const val CONTINUE = "Continue"
