package com.velvarix.kanbantaskboard.domain

import com.velvarix.kanbantaskboard.domain.model.Board
import kotlinx.coroutines.flow.Flow

interface BoardRepository {

    fun getAllBoards(): Flow<List<Board>>

    fun getBoardById(boardId: Long): Flow<Board>

    /**
     * Returns nothing, so no generated id reaches the caller.
     */
    fun addNewBoard(board: Board)

    /**
     * Only the name changes; columns are not passed.
     */
    fun updateBoard(id: Long, newName: String)

    fun deleteBoard(id: Long)
}
