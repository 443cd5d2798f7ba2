package com.velvarix.kanbantaskboard.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velvarix.kanbantaskboard.data.local.entities.BoardEntity
import com.velvarix.kanbantaskboard.data.local.entities.BoardWithColumns
import kotlinx.coroutines.flow.Flow

/**
 * DAO Abstraction class for accessing the data in room db
 */
@Dao
interface BoardDao {

    /**
     * Loads the board rows and their nested columns, tasks and employees in one transaction, so
     * each emitted list is consistent.
     */
    @Transaction
    @Query("SELECT * FROM boards ORDER BY boardId")
    fun getAllBoards(): Flow<List<BoardWithColumns>>

    /**
     * Emits null while no board has this id, as after it is deleted.
     */
    @Transaction
    @Query("SELECT * FROM boards WHERE boardId = :boardId")
    fun getBoardById(boardId: Long): Flow<BoardWithColumns?>

    /**
     * boardId 0 gets a generated id; an existing id has its row replaced. Returns the row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addNewBoard(boardEntity: BoardEntity): Long

    @Query("UPDATE boards SET name = :name WHERE boardId = :id")
    fun updateBoard(id: Long, name: String)

    @Update
    fun updateBoard(boardEntity: BoardEntity)

    @Delete
    fun deleteBoard(boardEntity: BoardEntity)

    /**
     * Deletes by key alone; an unknown id changes nothing.
     */
    @Query("DELETE FROM boards WHERE boardId = :id")
    fun deleteBoard(id: Long)

}
