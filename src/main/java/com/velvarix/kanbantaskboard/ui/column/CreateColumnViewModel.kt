/*
 * Passes column reads and writes from the column screen straight to the repository. Its flows are
 * exposed as LiveData, collected on the IO dispatcher within the view model's scope.
 */
package com.velvarix.kanbantaskboard.ui.column

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velvarix.kanbantaskboard.domain.ColumnRepository
import com.velvarix.kanbantaskboard.domain.model.Column
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

class CreateColumnViewModel(
    private val columnRepository: ColumnRepository
) : ViewModel() {

    private var _colors: Flow<List<Int>> = columnRepository.getColors()

    fun addNewColumn(column: Column){
        columnRepository.addNewColumn(column)
    }

    fun getColumnById(columnId: Long): LiveData<Column> = columnRepository.getColumnById(columnId)
        .asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

    fun updateColumn(column: Column){
        columnRepository.updateColumn(column)
    }

    val colors: LiveData<List<Int>>
        get() = _colors.asLiveData(Dispatchers.IO + viewModelScope.coroutineContext)

}
