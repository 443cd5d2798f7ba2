package com.brimetor.ecosystem.di

import android.content.Context
import com.brimetor.ecosystem.data.EcosystemRepository

/**
 * Hands out the one EcosystemRepository of the process, built from the application context whatever
 * context the first caller passes.
 */
object EcosystemDependencyFactory {
    private var ecosystemRepository: EcosystemRepository? = null

    fun provideEcosystemRepository(context: Context): EcosystemRepository =
        ecosystemRepository ?: EcosystemRepository(context.applicationContext).also {
            ecosystemRepository = it
        }
}
