/*
 * Keeps three LiveData fields filled from a remote config. When the config manager reports an
 * update, the class rereads one provider's config, walks its items array, takes the first entry of
 * each of three types and parses each with Gson into a DTO. The fields keep their last values
 * until an update contains the items array. When a type is absent, its field is set to null.
 */
package com.brimetor.ecosystem.data.config

import android.content.res.AssetManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.obrinex.acsconfig.ACSConfigManager
import com.obrinex.acsconfig.ACSConfigManagerListener
import com.obrinex.acsconfig.ACSProvider
import com.obrinex.acsconfig.AcsConfig
import com.google.gson.Gson
import com.brimetor.ecosystem.data.config.dto.OfferConfigDto
import com.brimetor.ecosystem.data.config.dto.TextsContainerDto
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The instance registers itself as a listener when it is constructed, so updates arrive from then
 * on; the class never removes it.
 */
internal class ConfigDataSource(
    private val assetManager: AssetManager,
) : ACSConfigManagerListener {

    /**
     * Each field is null until the first usable update. After that it holds the parsed DTO, or
     * null when its type is missing.
     */
    val startOfferConfig = MutableLiveData<OfferConfigDto?>()
    val offerConfig =  MutableLiveData<OfferConfigDto?>()
    val textsContainer = MutableLiveData<TextsContainerDto?>()

    init {
        ACSConfigManager.addListener(this)
    }

    override fun didUpdateConfigForProviders(config: AcsConfig, providers: List<String>) {
        // The providers list is not inspected, so any applied update rereads the config under
        // KEY_PROVIDER.
        getConfigOptions(false)
    }

    override fun didFetchConfigForProviders(config: AcsConfig, providers: MutableList<ACSProvider>) {/*ignore*/}

    override fun didFailToFetchConfigWithErrorForProviders(errorMessage: String, providers: MutableList<ACSProvider>) {/*ignore*/}

    private fun getConfigOptions(isDebug: Boolean) {
        Log.d(TAG, "getConfigOptions")
        val options = getConfig(isDebug)
        // Returns early, keeping the last values, when the provider has no config or it lacks the
        // content or items key.
        val jsonArary = options?.optJSONObject(KEY_CONTENT_CONFIG)?.optJSONArray(KEY_ITEMS_CONFIG) ?: return
        val textsResult = getConfigForType(TYPE_TEXTS_CONTAINER, jsonArary)
        val startOfferResult = getConfigForType(TYPE_INTERNAL_START_OFFER, jsonArary)
        val offerResult = getConfigForType(TYPE_INTERNAL_OFFER, jsonArary)
        textsContainer.value = Gson().fromJson(textsResult, TextsContainerDto::class.java)
        Log.d(TAG, "textsContainer = ${textsContainer.value}")
        startOfferConfig.value = Gson().fromJson(startOfferResult, OfferConfigDto::class.java)
        Log.d(TAG, "startOffer = ${startOfferConfig.value}")
        offerConfig.value = Gson().fromJson(offerResult, OfferConfigDto::class.java)
        Log.d(TAG, "offer = ${offerConfig.value}")
    }

    @Throws(JSONException::class)
    private fun getConfig(isDebug: Boolean = false): JSONObject? = when(isDebug) {
        // If the asset cannot be read, getJsonFromAssets returns an empty string, and
        // JSONObject("") then throws JSONException.
        true -> JSONObject(getJsonFromAssets(assetManager = assetManager, fileName = TEST_CONFIG_FILE_NAME))
        // This is null when the current config has nothing under the provider key, which makes
        // getConfigOptions return early.
        false -> ACSConfigManager.currentConfig().getConfigForProvidersKeys(KEY_PROVIDER)?.config
    }

    @Throws(JSONException::class)
    private fun getConfigForType(inputType: String, items: JSONArray): String {
        for (i in 0 until items.length()) {
            // Entries that are not objects are skipped. An object without "type" reads as "" and
            // matches no type.
            val type = (items[i] as? JSONObject)?.optString(KEY_TYPE) ?: continue
            if (type == inputType) {
                // The whole matching object is returned as text, type key included, so Gson maps
                // its other keys at top level. The first match wins and later duplicates are
                // ignored. For example, items [{"type":"internal_offer","options":{...}}] with
                // inputType "internal_offer" returns that object's JSON.
                return items[i].toString()
            }
        }
        // An empty string means no match; Gson.fromJson turns it into null in getConfigOptions.
        return ""
    }

    private fun getJsonFromAssets(assetManager: AssetManager, fileName: String): String {
        val jsonString: String
        try {
            val inputStream = assetManager.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            jsonString = String(buffer, Charsets.UTF_8)
        } catch (ex: Exception) {
            // Any failure to open or read the asset is printed and turned into an empty result
            // instead of being thrown.
            ex.printStackTrace()
            return ""
        }
        return jsonString
    }

    private companion object {
        const val TEST_CONFIG_FILE_NAME = "test_config.json"
        const val KEY_CONTENT_CONFIG = "content_global_settings"
        const val KEY_ITEMS_CONFIG = "items"
        const val KEY_PROVIDER = "smartads_behaviour"
        const val KEY_TYPE = "type"

        const val TYPE_TEXTS_CONTAINER = "texts_container"
        const val TYPE_INTERNAL_START_OFFER = "internal_start_offer"
        const val TYPE_INTERNAL_OFFER = "internal_offer"

        const val TAG = "ConfigDataSource"
    }
}
