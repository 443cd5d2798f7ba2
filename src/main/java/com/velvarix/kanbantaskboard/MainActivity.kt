/*
 * Main screen that, on creation, builds the ecosystem repository, registers a callback for offer
 * appearance and starts its purchase manager. The callback receives an offer id and opens
 * OfferActivity for "1875" or StartOfferActivity for "1876"; every other id does nothing.
 */
package com.velvarix.kanbantaskboard

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.brimetor.ecosystem.offers.OfferActivity
import com.brimetor.ecosystem.offers.StartOfferActivity
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Nullable because it is only assigned in initEcosystem, after the layout is set.
     */
    private var ecosystemRepository: EcosystemRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.e("Test", "Locale: ${Locale.getDefault().language}")

        setContentView(R.layout.activity_main)
        initEcosystem()
    }

    private fun initEcosystem() {
        Log.e("TESTECO", "INIT ECO")
        ecosystemRepository =
            EcosystemDependencyFactory.provideEcosystemRepository(applicationContext)
        // The method reference is bound to this activity instance and is registered before
        // initPurchaseManager is called.
        ecosystemRepository?.setOfferAppearCallback(::handleOfferAppearCallback)
        ecosystemRepository?.initPurchaseManager(this)
    }

    private fun handleOfferAppearCallback(id: String) {
        Log.e("TESTECO", "ID CALLBACK: $id")
        // Ids are compared as exact strings; "2489" and any unmatched id fall through without
        // action.
        when (id) {
            "1875" -> {
                Log.e("TESTECO", "offerActivity")
                val offerActivity = Intent(this, OfferActivity::class.java)
                startActivity(offerActivity)
            }

            "1876" -> {
                Log.e("TESTECO", "startOfferActivity")
                val startOfferActivity = Intent(this, StartOfferActivity::class.java)
                startActivity(startOfferActivity)
            }

            "2489" -> {
            }

            else -> {

            }
        }
    }


}
