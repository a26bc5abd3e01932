/*
 * Stores and queries image records in the ImageEntity table through the __db handle given to the
 * constructor. The constructor builds the insert binding and the fixed update and delete statement
 * objects once, and each method binds its own arguments into them or into a query object made per
 * call. Reads either copy matching rows into new ImageEntity objects or return a single count or
 * size sum. Each read closes its cursor and calls a() on its query object in a finally block.
 * Writes and the list read call __db.f() first, __db.i() only after the work succeeds, and
 * __db.g() in finally.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.e_2;
import androidx.i.h;
import androidx.i.i;
import androidx.j.a.f_2;

import com.sysabex.lifebox.transfer.client.database.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ImageDaoImpl extends ImageDao {
  private final e_2 __db;
  /**
   * Holds the INSERT OR REPLACE SQL and the per-entity binding that insertAll feeds its whole
   * iterable through.
   */
  private final b_2 insertAdapter;
  private final i updateDownloadedStatement;
  private final i deleteByIdStatement;
  private final i deleteAllStatement;

  public ImageDaoImpl(e_2 __db) {
    this.__db = __db;
    this.insertAdapter = new b_2<ImageEntity>(__db) {
      @Override
      public String a() {
        // nullif turns a bound id of 0 into NULL, and any other id is written as given. OR REPLACE
        // means a row that hits a uniqueness conflict is replaced instead of making the insert
        // fail.
        return "INSERT OR REPLACE INTO `ImageEntity`(`id`,`url`,`name`,`size`,`is_downloaded`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, ImageEntity value) {
        // Parameter numbers follow the column list in the SQL above, so the binding order here
        // must change along with that list.
        stmt.a(1, value.id);
        // A null url or name is bound as SQL NULL with the one-argument a(2) or a(3), and is not
        // bound as a string.
        if (value.url == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.url);
        }
        if (value.name == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.name);
        }
        stmt.a(4, value.size);
        final int _tmp;
        // The flag is stored as an integer, 1 for true and 0 for false, which is the same encoding
        // every query in this class binds against.
        _tmp = value.isDownloaded ? 1 : 0;
        stmt.a(5, _tmp);
      }
    };
    // The flag is parameter 1 and the id is parameter 2, and setDownloaded binds them in that
    // order.
    this.updateDownloadedStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("UPDATE ImageEntity SET is_downloaded=? WHERE id = ?");
        return _sb.toString();
      }
    };
    this.deleteByIdStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM ImageEntity WHERE id=?");
        return _sb.toString();
      }
    };
    // The statement has no WHERE clause, so running it removes every row of the table.
    this.deleteAllStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM ImageEntity");
        return _sb.toString();
      }
    };
  }

  @Override
  public int count() {
    // COUNT(*) yields exactly one row, so the else branch returning 0 is reached only if the
    // cursor somehow has no first row.
    final String _sql = "SELECT COUNT(*) FROM ImageEntity";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public List<ImageEntity> getDownloaded(boolean isDownloaded) {
    // The boolean argument is bound as 1 or 0, so getDownloaded(true) returns only rows whose
    // stored flag equals 1.
    final String _sql = "SELECT * FROM ImageEntity WHERE is_downloaded= ?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    // The read runs between f() and g(). i() is reached only after every row is copied, so an
    // exception while reading, such as a missing column, skips it, while g() still runs.
    __db.f();
    try {
      final Cursor _cursor = __db.a(_statement);
      try {
        // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
        // columns, and nothing is returned in that case.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
        final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("is_downloaded");
        // The list is presized to the cursor's row count, and an empty result gives an empty list,
        // not null.
        final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ImageEntity _item;
          _item = new ImageEntity();
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item.id = _tmpId;
          final String _tmpUrl;
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          _item.url = _tmpUrl;
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          _item.name = _tmpName;
          final long _tmpSize;
          _tmpSize = _cursor.getLong(_cursorIndexOfSize);
          _item.size = _tmpSize;
          final boolean _tmpIsDownloaded;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
          // Any nonzero stored value reads back as true, and 0 reads back as false.
          _tmpIsDownloaded = _tmp_1 != 0;
          _item.isDownloaded = _tmpIsDownloaded;
          _result.add(_item);
        }
        __db.i();
        return _result;
      } finally {
        _cursor.close();
        _statement.a();
      }
    } finally {
      __db.g();
    }
  }

  @Override
  public void setDownloaded(long fileId, boolean isDownloaded) {
    // The statement is fetched before the try block and handed back through a(_stmt) in finally,
    // after g(), whether or not the update succeeded.
    final f_2 _stmt = updateDownloadedStatement.c();
    __db.f();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isDownloaded ? 1 : 0;
      // For example, setDownloaded(42, true) binds 1 then 42 and runs UPDATE ImageEntity SET
      // is_downloaded=1 WHERE id = 42. An id with no row changes nothing and raises no error.
      _stmt.a(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.a(_argIndex, fileId);
      _stmt.a();
      __db.i();
    } finally {
      __db.g();
      updateDownloadedStatement.a(_stmt);
    }
  }

  @Override
  public void insertAll(Iterable<ImageEntity> entity) {
    // Every element of the iterable is written inside one f/i/g bracket. If any element fails, i()
    // is skipped. An empty iterable still runs the bracket and writes nothing.
    __db.f();
    try {
      insertAdapter.a(entity);
      __db.i();
    } finally {
      __db.g();
    }
  }

  @Override
  public int countDownloaded(boolean isDownloaded) {
    // Counts only rows whose flag equals the bound 1 or 0. For example, with two rows at 1 and one
    // at 0, countDownloaded(false) returns 1.
    final String _sql = "SELECT COUNT(*) FROM ImageEntity WHERE is_downloaded=?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(0);
        _result = _tmp_1;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public long totalSize() {
    // The total is read as a long because it adds every row's long size. For example, sizes 100
    // and 250 return 350.
    final String _sql = "SELECT SUM(size) FROM ImageEntity";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public long totalSizeDownloaded(boolean isDownloaded) {
    // Sums size only over rows whose flag matches the bound value. For example, sizes 100 at 1 and
    // 250 at 0 give 100 for true.
    final String _sql = "SELECT SUM(size) FROM ImageEntity WHERE is_downloaded=?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    final Cursor _cursor = __db.a(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.a();
    }
  }

  @Override
  public void deleteAll() {
    // Follows the same fetch, bracket and hand-back order as setDownloaded, but binds no
    // arguments.
    final f_2 _stmt = deleteAllStatement.c();
    __db.f();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.g();
      deleteAllStatement.a(_stmt);
    }
  }
}
