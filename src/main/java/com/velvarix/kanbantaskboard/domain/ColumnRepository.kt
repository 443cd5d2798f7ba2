/*
 * Column storage contract: lookups and the Int color list come back as Flows, while add, update
 * and delete are plain non-suspending calls.
 */
package com.velvarix.kanbantaskboard.domain

import com.velvarix.kanbantaskboard.domain.model.Column
import kotlinx.coroutines.flow.Flow

interface ColumnRepository {

    fun getColumnById(columnId: Long): Flow<Column>

    fun addNewColumn(column: Column): Long

    fun updateColumn(column: Column)

    fun deleteColumn(id: Long)

    fun getColors() : Flow<List<Int>>
}
