/*
 * Serves Board data by delegating every call to BoardDao, converting database boards to domain
 * Boards with toUi on reads and Boards to database form with toDatabase on insert. Reads return
 * Flows whose values are converted on each emission. Delete and rename pass ids and names through
 * unchanged.
 */
package com.velvarix.kanbantaskboard.data.local.repo

import com.velvarix.kanbantaskboard.data.local.dao.BoardDao
import com.velvarix.kanbantaskboard.data.local.toDatabase
import com.velvarix.kanbantaskboard.data.local.toUi
import com.velvarix.kanbantaskboard.domain.BoardRepository
import com.velvarix.kanbantaskboard.domain.model.Board
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BoardRepositoryImpl(private val boardDao: BoardDao): BoardRepository {
    override fun getAllBoards(): Flow<List<Board>> {
        // Each element is converted in order, so an empty list from the DAO stays an empty list.
        return boardDao.getAllBoards().map { databaseBoards ->
            databaseBoards.map { databaseBoard ->
                databaseBoard.toUi()
            }
        }
    }

    override fun getBoardById(boardId: Long): Flow<Board?> {
        // Every board the DAO emits is converted with toUi, one result per emission; a missing
        // board stays null.
        return boardDao.getBoardById(boardId).map { it?.toUi() }
    }

    override fun deleteBoard(id: Long) {
        boardDao.deleteBoard(id)
    }

    override fun addNewBoard(board: Board): Long {
        // Returns the id the DAO reports for the insert, unchanged.
        return boardDao.addNewBoard(board.toDatabase())
    }

    override fun updateBoard(id: Long, newName: String) {
        boardDao.updateBoard(id, newName)
    }
}
