package com.velvarix.kanbantaskboard.ecosystem

import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.data.logEvent

class EcosystemViewModel(private val ecosystemRepository: EcosystemRepository) : ViewModel() {
    private val _isPurchase = MutableLiveData<Boolean>()

    /**
     * Set at creation so observers get a value before onStart runs.
     */
    init {
        _isPurchase.value = ecosystemRepository.isProductPurchased()
    }

    val isPurchase: LiveData<Boolean>
        get() = _isPurchase

    /**
     * Re-reads on each start so a purchase state changed elsewhere reaches observers; LiveData
     * requires the main thread here.
     */
    fun onStart() {
        _isPurchase.value = ecosystemRepository.isProductPurchased()
    }

    fun setContainerForBanner(banner: LinearLayout) {
        ecosystemRepository.setViewContainerForBanner(banner)
    }

    fun goToScreen(screen: String) {
        logEvent("go_to_screen", "name", screen)
    }

    fun onClickPremium() {
        ecosystemRepository.setOfferPlace("premium")
        logEvent("premium")
    }

    /**
     * Each create lock sets its own offer place before logging its event.
     */
    fun lockBoardCreate() {
        ecosystemRepository.setOfferPlace("board")
        logEvent("lock_board")
    }

    fun lockColumnCreate() {
        ecosystemRepository.setOfferPlace("column")
        logEvent("lock_column")
    }

    fun lockTaskCreate() {
        ecosystemRepository.setOfferPlace("card")
        logEvent("lock_task")
    }
}
