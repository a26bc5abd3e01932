/*
 * Persists and reads VideoEntity records in the VideoEntity table using the __db handle from the
 * constructor. Statement objects for insert, flag update and deletes are built once per instance.
 * Each query method creates its own query object, binds the downloaded flag as 1 or 0 where it
 * takes one, and closes the cursor and calls a() on that object in finally. Writing methods and
 * the list read call __db.f() before their work, __db.i() only after it succeeds, and __db.g() in
 * finally.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.e_2;
import androidx.i.h;
import androidx.i.i;
import androidx.j.a.f_2;

import com.sysabex.lifebox.transfer.client.database.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class VideoDaoImpl extends VideoDao {
  private final e_2 __db;
  /**
   * Used only by insertVideos, which passes its whole iterable to a(entity) so each element goes
   * through the binding below.
   */
  private final b_2 insertAdapter;
  private final i updateDownloadedStatement;
  private final i deleteByIdStatement;
  private final i deleteAllStatement;

  public VideoDaoImpl(e_2 __db) {
    this.__db = __db;
    this.insertAdapter = new b_2<VideoEntity>(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        // An id of 0 is bound through nullif and becomes NULL in the row. A uniqueness conflict
        // replaces the existing row because of OR REPLACE.
        _sb.append("INSERT OR REPLACE INTO `VideoEntity`(`id`,`url`,`name`,`size`,`is_downloaded`) VALUES (nullif(?, 0),?,?,?,?)");
        return _sb.toString();
      }

      @Override
      public void a(f_2 stmt, VideoEntity value) {
        // Slots 1 to 5 match id, url, name, size and is_downloaded in the column list, in that
        // order.
        stmt.a(1, value.id);
        // Null strings are bound with the one-argument form so the column receives SQL NULL.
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
        // true is bound as 1 and false as 0, which matches what the flag queries compare against.
        _tmp = value.isDownloaded ? 1 : 0;
        stmt.a(5, _tmp);
      }
    };
    this.updateDownloadedStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        // Flag first, then id, the order updateDownloaded uses for _argIndex 1 and 2.
        _sb.append("UPDATE VideoEntity SET is_downloaded=? WHERE id = ?");
        return _sb.toString();
      }
    };
    this.deleteByIdStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM VideoEntity WHERE id=?");
        return _sb.toString();
      }
    };
    this.deleteAllStatement = new i(__db) {
      @Override
      public String a() {
        final StringBuilder _sb = new StringBuilder();
        // With no WHERE clause, this empties the VideoEntity table.
        _sb.append("DELETE FROM VideoEntity");
        return _sb.toString();
      }
    };
  }

  @Override
  public int countVideos() {
    // An aggregate COUNT always produces one row, so the 0 fallback below only covers a cursor
    // with no first row.
    final String _sql = "SELECT COUNT(*) FROM VideoEntity";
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
  public List<VideoEntity> getVideosByDownloaded(boolean isDownloaded) {
    // For example, getVideosByDownloaded(false) binds 0 and returns only rows stored with 0.
    final String _sql = "SELECT * FROM VideoEntity WHERE is_downloaded= ?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isDownloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    // i() sits after the copy loop, so it is skipped if a column lookup or read throws, and g() in
    // the outer finally runs either way.
    __db.f();
    try {
      final Cursor _cursor = __db.a(_statement);
      try {
        // Columns are looked up by name once before the loop. A missing column throws
        // IllegalArgumentException.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
        final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("is_downloaded");
        // Capacity comes from getCount(), and no matching rows yields an empty list.
        final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final VideoEntity _item;
          _item = new VideoEntity();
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
          // Decodes the flag so that any nonzero integer becomes true.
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
  public void updateDownloaded(long fileId, boolean isDownloaded) {
    // The statement from c() is returned with a(_stmt) in finally, after g(), even when the update
    // throws.
    final f_2 _stmt = updateDownloadedStatement.c();
    __db.f();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isDownloaded ? 1 : 0;
      _stmt.a(_argIndex, _tmp);
      _argIndex = 2;
      // For example, updateDownloaded(7, false) runs UPDATE VideoEntity SET is_downloaded=0 WHERE
      // id = 7. It has no effect if id 7 is absent.
      _stmt.a(_argIndex, fileId);
      _stmt.a();
      __db.i();
    } finally {
      __db.g();
      updateDownloadedStatement.a(_stmt);
    }
  }

  @Override
  public void insertVideos(Iterable<VideoEntity> entity) {
    // All inserts share one f/i/g bracket. A failure on any element skips i(), and an empty
    // iterable inserts nothing.
    __db.f();
    try {
      insertAdapter.a(entity);
      __db.i();
    } finally {
      __db.g();
    }
  }

  @Override
  public int countByDownloaded(boolean isDownloaded) {
    // Counts only rows whose flag equals the bound value. For example, rows flagged 1, 1 and 0
    // give 2 for true.
    final String _sql = "SELECT COUNT(*) FROM VideoEntity WHERE is_downloaded=?";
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
  public long sumSize() {
    // Adds size over every row into a long. For example, sizes 500 and 1500 return 2000.
    final String _sql = "SELECT SUM(size) FROM VideoEntity";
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
  public long sumSizeByDownloaded(boolean isDownloaded) {
    // Restricts the sum to the bound flag. For example, sizes 500 at 0 and 1500 at 1 return 500
    // for false.
    final String _sql = "SELECT SUM(size) FROM VideoEntity WHERE is_downloaded=?";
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
    // Uses the same fetch, bracket and hand-back sequence as updateDownloaded, with no parameters
    // to bind.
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
