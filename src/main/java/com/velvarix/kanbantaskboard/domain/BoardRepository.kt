package com.velvarix.kanbantaskboard.domain

import com.velvarix.kanbantaskboard.domain.model.Board
import kotlinx.coroutines.flow.Flow

interface BoardRepository {

    fun getAllBoards(): Flow<List<Board>>

    fun getBoardById(boardId: Long): Flow<Board?>

    /**
     * Returns the board's id, generated for a new board.
     */
    fun addNewBoard(board: Board): Long

    /**
     * Only the name changes; columns are not passed.
     */
    fun updateBoard(id: Long, newName: String)

    fun deleteBoard(id: Long)
}
