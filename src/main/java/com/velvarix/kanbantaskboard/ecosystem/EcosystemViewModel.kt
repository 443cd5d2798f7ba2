package com.velvarix.kanbantaskboard.ecosystem

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent
import com.brimetor.ecosystem.utils.EVENT_GO_TO_SCREEN
import com.brimetor.ecosystem.utils.EVENT_PREMIUM
import com.brimetor.ecosystem.utils.LOCK_BOARD
import com.brimetor.ecosystem.utils.LOCK_BOARD_PLACE
import com.brimetor.ecosystem.utils.LOCK_CARD_PLACE
import com.brimetor.ecosystem.utils.LOCK_COLUMN
import com.brimetor.ecosystem.utils.LOCK_COLUMN_PLACE
import com.brimetor.ecosystem.utils.LOCK_TASK
import com.brimetor.ecosystem.utils.PREMIUM_PLACE

/**
 * Bridges screens to the ecosystem repository by exposing purchase state as LiveData, passing a
 * banner container to the repository and logging analytics events. Purchase state is read at
 * construction and read again on each onStart call, so a purchase made while the screen was away
 * appears once onStart runs. Each lock and premium method stores an offer place in the repository,
 * then logs its event.
 */
class EcosystemViewModel(private val ecosystemRepository: EcosystemRepository) : ViewModel() {
    private val _isPurchase = MutableLiveData<Boolean>()

    init {
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there.
        _isPurchase.value = ecosystemRepository.isProductPurchased()
    }

    val isPurchase: LiveData<Boolean>
        get() = _isPurchase

    fun onStart() {
        // Re-reads the purchase flag, so observers see any change made since the last read.
        _isPurchase.value = ecosystemRepository.isProductPurchased()
    }

    fun setContainerForBanner(banner: LinearLayout) {
        ecosystemRepository.setViewContainerForBanner(banner)
    }

    fun goToScreen(screen: String) {
        logEvent(EVENT_GO_TO_SCREEN, "name", screen)
    }

    fun onClickPremium() {
        ecosystemRepository.setOfferPlace(PREMIUM_PLACE)
        logEvent(EVENT_PREMIUM)
    }

    fun lockBoardCreate() {
        ecosystemRepository.setOfferPlace(LOCK_BOARD_PLACE)
        logEvent(LOCK_BOARD)
    }

    fun lockColumnCreate() {
        ecosystemRepository.setOfferPlace(LOCK_COLUMN_PLACE)
        logEvent(LOCK_COLUMN)
    }

    fun lockTaskCreate() {
        ecosystemRepository.setOfferPlace(LOCK_CARD_PLACE)
        logEvent(LOCK_TASK)
    }
}
