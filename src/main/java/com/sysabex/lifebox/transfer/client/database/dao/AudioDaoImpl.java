/*
 * Implements AudioDao with SQL against the AudioEntity table, mapping MediaEntity fields to the
 * id, url, name, size and is_downloaded columns, with the downloaded flag stored as 1 or 0. The
 * constructor creates the SQL-holding objects once and the write methods reuse them, while each
 * query obtains a fresh h from h.a with a literal and its placeholder count. Writes and the
 * row-list query run between database.f() and database.g(), reaching database.i() only when every
 * earlier step succeeded, and each cursor is closed in finally.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.e_2;
import androidx.i.h;
import androidx.i.i;
import androidx.j.a.f_2;

import com.sysabex.lifebox.transfer.client.database.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

public final class AudioDaoImpl extends AudioDao {
  /**
   * The one database every method uses; the constructor also passes it to each of the four
   * SQL-holding objects.
   */
  private final e_2 database;

  private final b_2<MediaEntity> insertionAdapter;

  /**
   * These i objects only supply an SQL string through a(); setDownloaded and deleteAll take an f_2
   * from c() and pass it back through a(stmt).
   */
  private final i updateStatement;

  private final i deleteByIdStatement;

  private final i deleteAllStatement;

  public AudioDaoImpl(e_2 database) {
    this.database = database;
    this.insertionAdapter = new b_2<MediaEntity>(database) {
      public String a() {
        // nullif(?, 0) stores NULL where the id is 0, and OR REPLACE makes a row that conflicts on
        // a unique key replace the stored one instead of failing.
        return "INSERT OR REPLACE INTO `AudioEntity`(`id`,`url`,`name`,`size`,`is_downloaded`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Binds by position: indices 1 to 5 follow the column list in the INSERT above, so changing
      // one side without the other puts values in the wrong columns.
      public void a(f_2 stmt, MediaEntity value) {
        stmt.a(1, value.id);
        // A null url or name takes the one-argument a(index) rather than being passed as a value.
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
        // getDownloaded reads this back as true for any non-zero value.
        final int _tmp = value.isDownloaded ? 1 : 0;
        stmt.a(5, _tmp);
      }
    };
    this.updateStatement = new i(database) {
      public String a() {
        return "UPDATE AudioEntity SET is_downloaded=? WHERE id = ?";
      }
    };
    this.deleteByIdStatement = new i(database) {
      public String a() {
        return "DELETE FROM AudioEntity WHERE id=?";
      }
    };
    this.deleteAllStatement = new i(database) {
      public String a() {
        return "DELETE FROM AudioEntity";
      }
    };
  }

  @Override
  public void insertAll(Iterable<MediaEntity> audioList) {
    // i() comes after the last element, so an exception from any element skips it and control goes
    // straight to g(); the whole list shares one f()/g() bracket.
    this.database.f();
    try {
      this.insertionAdapter.a(audioList);
      this.database.i();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void setDownloaded(long id, boolean downloaded) {
    // c() is called before f(), and the f_2 goes back through updateStatement.a(stmt) in finally
    // whether or not the update threw.
    final f_2 stmt = this.updateStatement.c();
    this.database.f();
    try {
      int _argIndex = 1;
      final int _tmp = downloaded ? 1 : 0;
      // Example: setDownloaded(42, true) binds 1 at index 1 and 42 at index 2, giving UPDATE
      // AudioEntity SET is_downloaded=1 WHERE id = 42.
      stmt.a(_argIndex, _tmp);
      _argIndex = 2;
      stmt.a(_argIndex, id);
      stmt.a();
      this.database.i();
    } finally {
      this.database.g();
      this.updateStatement.a(stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM AudioEntity";
    // The 0 is the number of ? placeholders in the SQL; the filtered queries below pass 1.
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = this.database.a(_statement);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, where it holds 0; the else branch only
      // covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement goes to a(), on both the return and exception
      // paths.
      _statement.a();
    }
  }

  @Override
  public int countDownloaded(boolean downloaded) {
    // Example: with three rows inserted, one of them later set by setDownloaded(id, true),
    // countDownloaded(false) returns 2.
    final String _sql = "SELECT COUNT(*) FROM AudioEntity WHERE is_downloaded=?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp = downloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    final Cursor _cursor = this.database.a(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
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
  public List<MediaEntity> getDownloaded(boolean downloaded) {
    final String _sql = "SELECT * FROM AudioEntity WHERE is_downloaded= ?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp = downloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    // Unlike the counts, this read runs inside the f()/g() bracket, and i() is reached only after
    // every row has been mapped.
    this.database.f();
    try {
      final Cursor _cursor = this.database.a(_statement);
      try {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column before any
        // row is read; looking indices up once keeps name searches out of the loop.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfSize = _cursor.getColumnIndexOrThrow("size");
        final int _cursorIndexOfIsDownloaded = _cursor.getColumnIndexOrThrow("is_downloaded");
        // Presized from getCount(); no matching rows gives an empty list, not null.
        final List<MediaEntity> _result = new ArrayList<MediaEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final MediaEntity _item;
          _item = new MediaEntity();
          _item.id = _cursor.getLong(_cursorIndexOfId);
          _item.url = _cursor.getString(_cursorIndexOfUrl);
          _item.name = _cursor.getString(_cursorIndexOfName);
          _item.size = _cursor.getLong(_cursorIndexOfSize);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
          _item.isDownloaded = _tmp_1 != 0;
          _result.add(_item);
        }
        this.database.i();
        return _result;
      } finally {
        _cursor.close();
        _statement.a();
      }
    } finally {
      this.database.g();
    }
  }

  @Override
  public long totalSize() {
    // With no rows SUM still returns one row holding NULL, so moveToFirst succeeds and the value
    // comes from getLong on that NULL, not from the else branch.
    final String _sql = "SELECT SUM(size) FROM AudioEntity";
    final h _statement = h.a(_sql, 0);
    final Cursor _cursor = this.database.a(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public long totalSizeDownloaded(boolean downloaded) {
    // Example: sizes 100 and 250 with only the 250 row downloaded give totalSizeDownloaded(true) =
    // 250 and totalSizeDownloaded(false) = 100.
    final String _sql = "SELECT SUM(size) FROM AudioEntity WHERE is_downloaded=?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp = downloaded ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    final Cursor _cursor = this.database.a(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public void deleteAll() {
    // The DELETE has no placeholders, so the f_2 from c() is run without binding and passed back
    // through a(stmt) in finally.
    final f_2 stmt = this.deleteAllStatement.c();
    this.database.f();
    try {
      stmt.a();
      this.database.i();
    } finally {
      this.database.g();
      this.deleteAllStatement.a(stmt);
    }
  }
}
