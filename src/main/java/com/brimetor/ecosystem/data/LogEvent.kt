package com.brimetor.ecosystem.data

import android.util.Log

const val ANALYTICS_TAG = "Analytics"

/**
 * Logs an analytics event; keysAndValues alternate, e.g. logEvent("go_to_screen", "name", "board")
 * logs "go_to_screen {name=board}".
 */
fun logEvent(event: String, vararg keysAndValues: String) {
    val parameters = keysAndValues.toList().chunked(2).associate { it[0] to it.getOrNull(1) }
    Log.i(ANALYTICS_TAG, if (parameters.isEmpty()) event else "$event $parameters")
}
