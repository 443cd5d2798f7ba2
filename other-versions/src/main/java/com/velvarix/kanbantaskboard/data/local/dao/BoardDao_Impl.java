/*
 * Implements the board data-access interface over a Room database, turning board rows into nested
 * board, column, task and employee objects. Writes go through prepared insert, delete and update
 * statements, each in its own transaction. Reads return a Flow that re-runs its query whenever any
 * of the five tables it reads changes. Each read runs the board query, then fills child lists
 * level by level: columns by parent board id, tasks by parent column id, and employees through the
 * task–employee junction. Each level collects its parent keys in one cursor pass and builds
 * objects in a second.
 */
package com.velvarix.kanbantaskboard.data.local.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velvarix.kanbantaskboard.data.local.entities.BoardEntity;
import com.velvarix.kanbantaskboard.data.local.entities.BoardWithColumns;
import com.velvarix.kanbantaskboard.data.local.entities.ColumnEntity;
import com.velvarix.kanbantaskboard.data.local.entities.ColumnWithTasks;
import com.velvarix.kanbantaskboard.data.local.entities.EmployeeEntity;
import com.velvarix.kanbantaskboard.data.local.entities.TaskEntity;
import com.velvarix.kanbantaskboard.data.local.entities.TaskWithEmployees;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardDao_Impl implements BoardDao {
  // Database shared by every adapter and statement below; it also supplies transactions and table
  // invalidation for the flows.
  private final RoomDatabase __db;

  // Inserts a whole board entity; used only by addNewBoard.
  private final EntityInsertionAdapter<BoardEntity> __insertionAdapterOfBoardEntity;

  // Deletes the row whose boardId equals the entity's boardId; no other field is bound.
  private final EntityDeletionOrUpdateAdapter<BoardEntity> __deletionAdapterOfBoardEntity;

  // Rewrites both columns of the row matched by the entity's own boardId.
  private final EntityDeletionOrUpdateAdapter<BoardEntity> __updateAdapterOfBoardEntity;

  // Reusable compiled delete-by-id statement; callers must acquire it and then release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoard;

  // Reusable compiled rename statement that changes only the name column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBoard;

  public BoardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoardEntity = new EntityInsertionAdapter<BoardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with boardId 0 is inserted without an
        // explicit key; with an integer primary key, SQLite then assigns one. OR ABORT makes a key
        // conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `BoardEntity` (`boardId`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardEntity entity) {
        // Bind positions follow the placeholders in createQuery: 1 is boardId and 2 is name, with
        // a null name stored as SQL NULL.
        statement.bindLong(1, entity.getBoardId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
      }
    };
    this.__deletionAdapterOfBoardEntity = new EntityDeletionOrUpdateAdapter<BoardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `BoardEntity` WHERE `boardId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardEntity entity) {
        statement.bindLong(1, entity.getBoardId());
      }
    };
    this.__updateAdapterOfBoardEntity = new EntityDeletionOrUpdateAdapter<BoardEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The same boardId is bound both as the new value and in the WHERE clause, so this update
        // can change the name but never the key.
        return "UPDATE OR ABORT `BoardEntity` SET `boardId` = ?,`name` = ? WHERE `boardId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BoardEntity entity) {
        statement.bindLong(1, entity.getBoardId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getBoardId());
      }
    };
    this.__preparedStmtOfDeleteBoard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BoardEntity WHERE boardId =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBoard = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE BoardEntity SET name = ? WHERE boardId = ?";
        return _query;
      }
    };
  }

  // Blocking insert; if the statement throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  public void addNewBoard(final BoardEntity boardEntity) {
    // Rejects use of this blocking method from inside a suspending Room transaction on the current
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBoardEntity.insert(boardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBoard(final BoardEntity boardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows were affected, but the count is ignored, so deleting a board
      // that does not exist is silently a no-op.
      __deletionAdapterOfBoardEntity.handle(boardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBoard(final BoardEntity boardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing boardId matches no row and is not reported.
      __updateAdapterOfBoardEntity.handle(boardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id alone, without building an entity first; this has the same effect as the entity
  // overload for that id.
  @Override
  public void deleteBoard(final long boardId) {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled statement; release in the finally block returns it
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoard.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBoard.release(_stmt);
    }
  }

  // Renames one board; binding order must match the statement text, with name first and boardId
  // second.
  @Override
  public void updateBoard(final long boardId, final String newBoardName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBoard.acquire();
    int _argIndex = 1;
    // A null name is written as SQL NULL rather than rejected.
    if (newBoardName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newBoardName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, boardId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBoard.release(_stmt);
    }
  }

  // Emits every board with its full column, task and employee tree, and emits again whenever any
  // table in the list below changes.
  @Override
  public Flow<List<BoardWithColumns>> getAllBoards() {
    final String _sql = "SELECT * FROM BoardEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag makes Room run the callable in a transaction, and the code also opens one
    // inside it so that all relation queries see one consistent snapshot.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"TaskEmployeeCrossRef",
        "EmployeeEntity", "TaskEntity", "ColumnEntity", "BoardEntity"}, new Callable<List<BoardWithColumns>>() {
      @Override
      @NonNull
      public List<BoardWithColumns> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Keys are board ids and values are empty lists; the relation fetch below fills these
            // same list objects in place.
            final LongSparseArray<ArrayList<ColumnWithTasks>> _collectionColumns = new LongSparseArray<ArrayList<ColumnWithTasks>>();
            // First pass: only collects distinct board ids. A repeated id reuses the existing
            // list, so each board's columns are fetched once.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfBoardId);
              ArrayList<ColumnWithTasks> _tmpColumnsCollection = _collectionColumns.get(_tmpKey);
              if (_tmpColumnsCollection == null) {
                _tmpColumnsCollection = new ArrayList<ColumnWithTasks>();
                _collectionColumns.put(_tmpKey, _tmpColumnsCollection);
              }
            }
            // Rewinds to before the first row so the second loop starts at row zero.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because the objects built there take these lists by
            // reference and the lists must already hold their columns.
            __fetchRelationshipColumnEntityAscomVelvarixKanbantaskboardDataLocalEntitiesColumnWithTasks(_collectionColumns);
            final List<BoardWithColumns> _result = new ArrayList<BoardWithColumns>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BoardWithColumns _item;
              final BoardEntity _tmpBoard;
              // The board is null only when both selected columns are NULL; otherwise a NULL name
              // becomes a null name on a real entity.
              if (_cursor.isNull(_cursorIndexOfBoardId) && _cursor.isNull(_cursorIndexOfName)) {
                _tmpBoard = null;
              } else {
                final long _tmpBoardId;
                _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _tmpBoard = new BoardEntity(_tmpBoardId,_tmpName);
              }
              // The fallback empty list covers a key missing from the map, so the columns list
              // passed to each board is never null.
              final ArrayList<ColumnWithTasks> _tmpColumnsCollection_1 = _collectionColumns.get(_cursor.getLong(_cursorIndexOfBoardId));
              final List<ColumnWithTasks> _tmpColumns;
              if (_tmpColumnsCollection_1 != null) {
                _tmpColumns = _tmpColumnsCollection_1;
              } else {
                _tmpColumns = new ArrayList<ColumnWithTasks>();
              }
              _item = new BoardWithColumns(_tmpBoard,_tmpColumns);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query object when the callable is garbage-collected, because the Flow
      // may re-run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits null when no board has this id, and emits again on any change to the listed tables.
  @Override
  public Flow<BoardWithColumns> getBoardById(final long boardId) {
    final String _sql = "SELECT * FROM BoardEntity WHERE boardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, boardId);
    // Unlike getAllBoards, the false flag means no transaction is opened, so the child queries run
    // one after another without a shared transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"TaskEmployeeCrossRef",
        "EmployeeEntity", "TaskEntity", "ColumnEntity", "BoardEntity"}, new Callable<BoardWithColumns>() {
      @Override
      @Nullable
      public BoardWithColumns call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfBoardId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final LongSparseArray<ArrayList<ColumnWithTasks>> _collectionColumns = new LongSparseArray<ArrayList<ColumnWithTasks>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfBoardId);
            ArrayList<ColumnWithTasks> _tmpColumnsCollection = _collectionColumns.get(_tmpKey);
            if (_tmpColumnsCollection == null) {
              _tmpColumnsCollection = new ArrayList<ColumnWithTasks>();
              _collectionColumns.put(_tmpKey, _tmpColumnsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          __fetchRelationshipColumnEntityAscomVelvarixKanbantaskboardDataLocalEntitiesColumnWithTasks(_collectionColumns);
          final BoardWithColumns _result;
          // Reads only the first row after the relation fetch; with a primary-key lookup there is
          // at most one row.
          if (_cursor.moveToFirst()) {
            final BoardEntity _tmpBoard;
            if (_cursor.isNull(_cursorIndexOfBoardId) && _cursor.isNull(_cursorIndexOfName)) {
              _tmpBoard = null;
            } else {
              final long _tmpBoardId;
              _tmpBoardId = _cursor.getLong(_cursorIndexOfBoardId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              _tmpBoard = new BoardEntity(_tmpBoardId,_tmpName);
            }
            final ArrayList<ColumnWithTasks> _tmpColumnsCollection_1 = _collectionColumns.get(_cursor.getLong(_cursorIndexOfBoardId));
            final List<ColumnWithTasks> _tmpColumns;
            if (_tmpColumnsCollection_1 != null) {
              _tmpColumns = _tmpColumnsCollection_1;
            } else {
              _tmpColumns = new ArrayList<ColumnWithTasks>();
            }
            _result = new BoardWithColumns(_tmpBoard,_tmpColumns);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every mapped field is a long, int, boolean or String
  // read directly from the cursor.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends each employee linked to a task into that task's list in the map, which is keyed by
  // task id.
  private void __fetchRelationshipEmployeeEntityAscomVelvarixKanbantaskboardDataLocalEntitiesEmployeeEntity(
      @NonNull final LongSparseArray<ArrayList<EmployeeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Splits oversized key sets into recursive calls of at most MAX_BIND_PARAMETER_CNT keys each,
    // because one statement cannot bind more parameters than that. For example, with 2,100 keys
    // and a limit of 999, calls are made for 999, 999 and then 102 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<EmployeeEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<EmployeeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map stores the caller's list objects, not copies, so results from the
        // recursive calls land in the original map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipEmployeeEntityAscomVelvarixKanbantaskboardDataLocalEntitiesEmployeeEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<EmployeeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipEmployeeEntityAscomVelvarixKanbantaskboardDataLocalEntitiesEmployeeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the junction table to employees and also selects the junction taskId as a fifth
    // column, which tells each row which task it belongs to.
    _stringBuilder.append("SELECT `EmployeeEntity`.`employeeId` AS `employeeId`,`EmployeeEntity`.`avatarPath` AS `avatarPath`,`EmployeeEntity`.`name` AS `name`,`EmployeeEntity`.`surname` AS `surname`,_junction.`taskId` FROM `TaskEmployeeCrossRef` AS _junction INNER JOIN `EmployeeEntity` ON (_junction.`employeeId` = `EmployeeEntity`.`employeeId`) WHERE _junction.`taskId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per map key, and nothing else, because the query has no other
    // placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.taskId
      final int _itemKeyIndex = 4;
      // Positions are fixed by the SELECT list: employeeId, avatarPath, name and surname come
      // first, and taskId is fifth at index 4.
      final int _cursorIndex = 0;
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<EmployeeEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows for keys outside this map are skipped. An employee linked to several requested
        // tasks comes back once per link, so each task gets its own copy.
        if (_tmpRelation != null) {
          final EmployeeEntity _item_1;
          final long _tmpEmployeeId;
          _tmpEmployeeId = _cursor.getLong(_cursorIndex);
          final String _tmpAvatarPath;
          if (_cursor.isNull(_cursorIndex_1)) {
            _tmpAvatarPath = null;
          } else {
            _tmpAvatarPath = _cursor.getString(_cursorIndex_1);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndex_2)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndex_2);
          }
          final String _tmpSurname;
          if (_cursor.isNull(_cursorIndex_3)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = _cursor.getString(_cursorIndex_3);
          }
          _item_1 = new EmployeeEntity(_tmpEmployeeId,_tmpAvatarPath,_tmpName,_tmpSurname);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills column-id-keyed lists with the tasks whose parentColumnId matches, each task carrying
  // its employees.
  private void __fetchRelationshipTaskEntityAscomVelvarixKanbantaskboardDataLocalEntitiesTaskWithEmployees(
      @NonNull final LongSparseArray<ArrayList<TaskWithEmployees>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<TaskWithEmployees>> _tmpInnerMap = new LongSparseArray<ArrayList<TaskWithEmployees>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipTaskEntityAscomVelvarixKanbantaskboardDataLocalEntitiesTaskWithEmployees(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<TaskWithEmployees>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipTaskEntityAscomVelvarixKanbantaskboardDataLocalEntitiesTaskWithEmployees(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here fixes the index constants below: taskId is 0 and parentColumnId is 6.
    _stringBuilder.append("SELECT `taskId`,`name`,`description`,`dueDate`,`status`,`isArchived`,`parentColumnId` FROM `TaskEntity` WHERE `parentColumnId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the cursor has no parentColumnId column, rows cannot be assigned to columns, so the
      // method returns and leaves every list empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentColumnId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndex = 0;
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      final int _cursorIndex_4 = 4;
      final int _cursorIndex_5 = 5;
      final int _cursorIndex_6 = 6;
      // Keyed by taskId from column 0; these lists get their employees before any task object is
      // built.
      final LongSparseArray<ArrayList<EmployeeEntity>> _collectionEmployees = new LongSparseArray<ArrayList<EmployeeEntity>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndex);
        ArrayList<EmployeeEntity> _tmpEmployeesCollection = _collectionEmployees.get(_tmpKey);
        if (_tmpEmployeesCollection == null) {
          _tmpEmployeesCollection = new ArrayList<EmployeeEntity>();
          _collectionEmployees.put(_tmpKey, _tmpEmployeesCollection);
        }
      }
      // Rewinds after collecting task ids so that the building loop sees every row again.
      _cursor.moveToPosition(-1);
      __fetchRelationshipEmployeeEntityAscomVelvarixKanbantaskboardDataLocalEntitiesEmployeeEntity(_collectionEmployees);
      while (_cursor.moveToNext()) {
        // The owning column is found through parentColumnId, while the employee list is found
        // through taskId.
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<TaskWithEmployees> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final TaskWithEmployees _item_1;
          final TaskEntity _tmpTask;
          // The task is null only if all seven columns are NULL.
          if (_cursor.isNull(_cursorIndex) && _cursor.isNull(_cursorIndex_1) && _cursor.isNull(_cursorIndex_2) && _cursor.isNull(_cursorIndex_3) && _cursor.isNull(_cursorIndex_4) && _cursor.isNull(_cursorIndex_5) && _cursor.isNull(_cursorIndex_6)) {
            _tmpTask = null;
          } else {
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndex_1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndex_1);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndex_2)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndex_2);
            }
            final long _tmpDueDate;
            _tmpDueDate = _cursor.getLong(_cursorIndex_3);
            final boolean _tmpStatus;
            final int _tmp;
            // Booleans are stored as integers, and any nonzero value reads as true; for example, a
            // status of 1 gives true.
            _tmp = _cursor.getInt(_cursorIndex_4);
            _tmpStatus = _tmp != 0;
            final boolean _tmpIsArchived;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndex_5);
            _tmpIsArchived = _tmp_1 != 0;
            final long _tmpParentColumnId;
            _tmpParentColumnId = _cursor.getLong(_cursorIndex_6);
            _tmpTask = new TaskEntity(_tmpTaskId,_tmpName,_tmpDescription,_tmpDueDate,_tmpStatus,_tmpIsArchived,_tmpParentColumnId);
          }
          // Looks up the employee list by this row's taskId, which the employee fetch above has
          // already filled.
          final ArrayList<EmployeeEntity> _tmpEmployeesCollection_1 = _collectionEmployees.get(_cursor.getLong(_cursorIndex));
          final List<EmployeeEntity> _tmpEmployees;
          if (_tmpEmployeesCollection_1 != null) {
            _tmpEmployees = _tmpEmployeesCollection_1;
          } else {
            _tmpEmployees = new ArrayList<EmployeeEntity>();
          }
          _item_1 = new TaskWithEmployees(_tmpTask,_tmpEmployees);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills board-id-keyed lists with the columns whose parentBoardId matches, each column carrying
  // its tasks and their employees, so one call loads the whole tree below a board.
  private void __fetchRelationshipColumnEntityAscomVelvarixKanbantaskboardDataLocalEntitiesColumnWithTasks(
      @NonNull final LongSparseArray<ArrayList<ColumnWithTasks>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<ColumnWithTasks>> _tmpInnerMap = new LongSparseArray<ArrayList<ColumnWithTasks>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipColumnEntityAscomVelvarixKanbantaskboardDataLocalEntitiesColumnWithTasks(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ColumnWithTasks>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipColumnEntityAscomVelvarixKanbantaskboardDataLocalEntitiesColumnWithTasks(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `columnId`,`name`,`color`,`parentBoardId` FROM `ColumnEntity` WHERE `parentBoardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the parentBoardId column is missing from the cursor, the method returns with all board
      // lists left empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentBoardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndex = 0;
      final int _cursorIndex_1 = 1;
      final int _cursorIndex_2 = 2;
      final int _cursorIndex_3 = 3;
      // Keyed by columnId from column 0, and passed to the task fetch before any column object is
      // built.
      final LongSparseArray<ArrayList<TaskWithEmployees>> _collectionTasks = new LongSparseArray<ArrayList<TaskWithEmployees>>();
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_cursorIndex);
        ArrayList<TaskWithEmployees> _tmpTasksCollection = _collectionTasks.get(_tmpKey);
        if (_tmpTasksCollection == null) {
          _tmpTasksCollection = new ArrayList<TaskWithEmployees>();
          _collectionTasks.put(_tmpKey, _tmpTasksCollection);
        }
      }
      _cursor.moveToPosition(-1);
      // This call in turn loads employees, so the full depth is filled before the loop below wraps
      // each column.
      __fetchRelationshipTaskEntityAscomVelvarixKanbantaskboardDataLocalEntitiesTaskWithEmployees(_collectionTasks);
      while (_cursor.moveToNext()) {
        final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
        final ArrayList<ColumnWithTasks> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final ColumnWithTasks _item_1;
          final ColumnEntity _tmpColumn;
          if (_cursor.isNull(_cursorIndex) && _cursor.isNull(_cursorIndex_1) && _cursor.isNull(_cursorIndex_2) && _cursor.isNull(_cursorIndex_3)) {
            _tmpColumn = null;
          } else {
            final long _tmpColumnId;
            _tmpColumnId = _cursor.getLong(_cursorIndex);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndex_1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndex_1);
            }
            final int _tmpColor;
            // color is read as a plain int with no conversion, and NULL reads as 0.
            _tmpColor = _cursor.getInt(_cursorIndex_2);
            final long _tmpParentBoardId;
            _tmpParentBoardId = _cursor.getLong(_cursorIndex_3);
            _tmpColumn = new ColumnEntity(_tmpColumnId,_tmpName,_tmpColor,_tmpParentBoardId);
          }
          // Missing keys fall back to a new empty list, so a column with no tasks still gets a
          // non-null list.
          final ArrayList<TaskWithEmployees> _tmpTasksCollection_1 = _collectionTasks.get(_cursor.getLong(_cursorIndex));
          final List<TaskWithEmployees> _tmpTasks;
          if (_tmpTasksCollection_1 != null) {
            _tmpTasks = _tmpTasksCollection_1;
          } else {
            _tmpTasks = new ArrayList<TaskWithEmployees>();
          }
          _item_1 = new ColumnWithTasks(_tmpColumn,_tmpTasks);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
