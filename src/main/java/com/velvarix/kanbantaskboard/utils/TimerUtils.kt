/*
 * Launches a coroutine that waits a delay (by default 500 ms on the main dispatcher) and then runs
 * the block once. When onRepeat is true, it repeats the wait-and-run until the returned Job is
 * cancelled.
 */
package com.velvarix.kanbantaskboard.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun delay(
    coroutineScope: CoroutineScope,
    durationInMillis: Long = 500L,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    onRepeat: Boolean = true,
    block: () -> Unit
): Job = coroutineScope.launch(dispatcher) {
    if (!onRepeat) {
        delay(durationInMillis)
        block()
    }
    while (onRepeat) {
        delay(durationInMillis)
        block()
    }
}
