/*
 * Adapts the column DAO to the domain repository, converting columns to database form on writes
 * and back to domain form on reads, and provides a parsed color palette.
 */
package com.velvarix.kanbantaskboard.data.local.repo

import android.graphics.Color
import com.velvarix.kanbantaskboard.data.local.colors
import com.velvarix.kanbantaskboard.data.local.toDatabase
import com.velvarix.kanbantaskboard.data.local.toUi
import com.velvarix.kanbantaskboard.data.local.dao.ColumnDao
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.model.Column
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ColumnRepositoryImpl(
    private val columnDao: ColumnDao
) : ColumnRepository {

    override fun addNewColumn(column: Column) = columnDao.addNewColumn(column.toDatabase())

    override fun deleteColumn(id: Long) = columnDao.deleteColumn(id)

    /**
     * Each value the DAO flow emits is converted with toUi; nothing is queried until the returned
     * flow is collected.
     */
    override fun getColumnById(columnId: Long): Flow<Column> =
        columnDao.getColumnById(columnId).map { it.toUi() }

    override fun updateColumn(column: Column) = columnDao.updateColumn(column.toDatabase())

    /**
     * Emits a single list on each collection, parsing every color string with Color.parseColor,
     * which throws IllegalArgumentException for an unrecognised string and so fails the collector.
     */
    override fun getColors(): Flow<List<Int>> = flow { emit(colors.map { Color.parseColor(it) }) }
}
