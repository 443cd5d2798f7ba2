/*
 * Registers a Koin singleton repository that the library's factory builds once from the
 * application context, so every injection of EcosystemRepository receives that same instance.
 */
package com.velvarix.kanbantaskboard.di

import android.content.Context
import com.brimetor.ecosystem.data.EcosystemRepository
import com.brimetor.ecosystem.di.EcosystemDependencyFactory
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val ecosystemModule = module {
    single { provideEcosystem(androidApplication()) }
}

private fun provideEcosystem(context: Context): EcosystemRepository {
    return EcosystemDependencyFactory.provideEcosystemRepository(context)
}
