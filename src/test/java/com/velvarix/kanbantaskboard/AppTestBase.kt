package com.velvarix.kanbantaskboard

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimetor.ecosystem.data.ANALYTICS_TAG
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import com.obrinex.acsconfig.ACSConfigManager
import com.obrinex.sadmanager.SadManager
import com.obrinex.sadpurchase.PurchaseManager
import com.obrinex.sadpurchase.structs.PurchaseStatus
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Runs each test in the app as its host starts it: Robolectric creates App (which starts Koin) and
 * tests launch MainActivity. Koin, the ecosystem's shared repository and the stand-ins' process-wide
 * state are reset after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @After
    fun resetProcess() {
        stopKoin()
        resetStatic(EcosystemDependencyFactory::class.java, "ecosystemRepository")
        resetStatic(PurchaseManager::class.java, "instance")
        resetStatic(SadManager::class.java, "internalContentHandler")
        resetStatic(SadManager::class.java, "shownContentId")
        (staticField(SadManager::class.java, "listeners") as MutableList<*>).clear()
        (staticField(ACSConfigManager::class.java, "listeners") as MutableList<*>).clear()
        System.clearProperty("sadpurchase.price.1week")
    }

    /** What the store knows the user owns; only test code can give the billing stand-in a purchase. */
    fun storeOwns(vararg statuses: PurchaseStatus) {
        val field = PurchaseManager::class.java.getDeclaredField("owned").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(PurchaseManager.getInstance(null)) as MutableList<PurchaseStatus>).addAll(statuses)
    }

    fun status(state: PurchaseStatus.State, trial: Boolean = false, errorId: Int = 2) =
        PurchaseStatus(state, trial, if (state == PurchaseStatus.State.PURCHASED) null else PurchaseStatus.Error(errorId))

    inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Runs the main looper until the condition holds, letting Room's background work finish. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    /** Runs what is due on the main looper within the next frame, layout passes included. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** The analytics events logged so far, as "event {key=value}". */
    fun events(): List<String> = ShadowLog.getLogsForTag(ANALYTICS_TAG).map { it.msg }

    /** The innermost resumed fragment of the activity (the screen the user sees). */
    fun FragmentActivity.currentScreen(): Fragment {
        var fragment: Fragment = supportFragmentManager.primaryNavigationFragment!!
        while (true) {
            fragment = fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } ?: return fragment
        }
    }

    fun <T : View> FragmentActivity.view(id: Int): T = currentScreen().requireView().findViewById(id)

    private fun staticField(type: Class<*>, name: String): Any? =
        type.getDeclaredField(name).apply { isAccessible = true }.get(null)

    private fun resetStatic(type: Class<*>, name: String) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
}
