/*
 * Registers Koin singletons: one Room database built from the application context, and DAOs
 * resolved from it, so every DAO shares that single database instance.
 */
package com.velvarix.kanbantaskboard.di

import android.app.Application
import androidx.room.Room
import com.velvarix.kanbantaskboard.data.local.KanbanDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val databaseModule = module {
    single { provideDatabase(androidApplication()) }
    single { get<KanbanDatabase>().boardDao() }
    single { get<KanbanDatabase>().columnDao() }
    single { get<KanbanDatabase>().taskDao() }
    single { get<KanbanDatabase>().employeeDao() }
}

private fun provideDatabase(application: Application): KanbanDatabase {
    // If no migration path exists for a schema version change, Room recreates the tables and the
    // stored rows are discarded.
    return Room.databaseBuilder(
        application,
        KanbanDatabase::class.java,
        "KanbanDB"
    )
        .fallbackToDestructiveMigration()
        .allowMainThreadQueries()
        .build()
}
