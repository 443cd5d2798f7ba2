/*
 * Application entry point that forces light mode and starts Koin with the app's four modules when
 * the process starts.
 */
package com.velvarix.kanbantaskboard

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.velvarix.kanbantaskboard.di.appModule
import com.velvarix.kanbantaskboard.di.databaseModule
import com.velvarix.kanbantaskboard.di.ecosystemModule
import com.velvarix.kanbantaskboard.di.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Applies to every AppCompat activity created afterwards, so the system dark setting is
        // ignored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        startKoin{
            androidContext(this@App)
            modules(ecosystemModule, databaseModule, repositoryModule, appModule)
        }
    }
}
