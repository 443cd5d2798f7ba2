/*
 * Keeps subscription, trial and viewed-screen counter values in a SharedPreferences instance and
 * lets one caller at a time observe changes. Setters write with apply(). registerPurchaseListener
 * forwards later changes of the subscription and trial keys to a PurchasedCallback until
 * unregisterPurchaseListener removes it.
 */
package com.brimetor.ecosystem.data

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.util.Log

class SharedPref(private val sharedPreferences: SharedPreferences) {
    /**
     * Reads false until a value has been written.
     */
    var subscriptionPurchased: Boolean
        get() = sharedPreferences.getBoolean(KEY_SUBSCRIPTION_PURCHASED, false)
        set(purchased) {
            sharedPreferences.edit().putBoolean(KEY_SUBSCRIPTION_PURCHASED, purchased)
                .apply()
        }

    fun registerPurchaseListener(callback: PurchasedCallback) {
        Log.d("TAG", "REGISTER")
        // The previous listener is removed first, so only the latest callback receives changes.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
        sharedPreferenceChangeListener =
            OnSharedPreferenceChangeListener { sharedPreferences, s ->
                Log.d("TAG", "s = $s")
                // The value is read from the preferences handed to the listener. Changes to
                // KEY_NUMBER_OF_VIEWED_STORY match neither check and are ignored.
                if (s == KEY_SUBSCRIPTION_PURCHASED) {
                    callback.subscriptionPurchased(
                        sharedPreferences.getBoolean(
                            KEY_SUBSCRIPTION_PURCHASED,
                            false
                        )
                    )
                }
                if (s == KEY_TRIAL_ACTIVE) {
                    Log.d("TAG1234", "isTrialActive() $isTrialActive")
                    callback.isTrialActive(isTrialActive)
                }
            }
        sharedPreferences.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    fun unregisterPurchaseListener() {
        Log.d("TAG", "UN REGISTER")
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener)
    }

    /**
     * Holding the listener in a field keeps it reachable, since SharedPreferences does not keep a
     * strong reference to registered listeners.
     */
    private var sharedPreferenceChangeListener: OnSharedPreferenceChangeListener? = null

    var isTrialActive: Boolean
        get() = sharedPreferences.getBoolean(KEY_TRIAL_ACTIVE, false)
        set(active) {
            sharedPreferences.edit().putBoolean(KEY_TRIAL_ACTIVE, active).apply()
        }

    /**
     * Defaults to 0 and is stored under KEY_NUMBER_OF_VIEWED_STORY; Java callers see the setter as
     * setNumberOfViewScreen.
     */
    var numberOfViewedScreen: Long
        get() = sharedPreferences.getLong(KEY_NUMBER_OF_VIEWED_STORY, 0)
        @JvmName("setNumberOfViewScreen")
        set(number) {
            sharedPreferences.edit().putLong(KEY_NUMBER_OF_VIEWED_STORY, number).apply()
        }

    companion object {
        private const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"
        private const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"
        private const val KEY_NUMBER_OF_VIEWED_STORY = "KEY_NUMBER_OF_VIEWED_STORY"
    }
}
