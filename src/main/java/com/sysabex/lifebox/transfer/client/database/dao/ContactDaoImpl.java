/*
 * Implements ContactDao with SQL against the ContactEntity table, writing each TransferSnapshot as
 * one row of 22 columns and rebuilding snapshots from such rows. List-valued fields pass through
 * TransferJsonConverter as Strings in both directions, the inserted flag is stored as 1 or 0, and
 * the Name and Organization objects are spread over their own columns. The constructor creates the
 * SQL-holding objects once and the write methods reuse them, while each query obtains a fresh h
 * from h.a. Writes and the row-list query run between database.f() and database.g(), reaching
 * database.i() only when every earlier step succeeded.
 */
package com.sysabex.lifebox.transfer.client.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.e_2;
import androidx.i.h;
import androidx.i.i;
import androidx.j.a.f_2;

import com.sysabex.lifebox.transfer.client.database.entity.TransferSnapshot;
import com.sysabex.lifebox.transfer.client.database.entity.converter.TransferJsonConverter;
import com.sysabex.lifebox.transfer.contact.Name;
import com.sysabex.lifebox.transfer.contact.Organization;

import java.util.ArrayList;
import java.util.List;

public final class ContactDaoImpl extends ContactDao {
  /**
   * The one database every method uses; the constructor also passes it to each SQL-holding object.
   */
  private final e_2 database;

  /**
   * Its a(f_2, TransferSnapshot) override supplies one snapshot's values for the INSERT below;
   * insertAll hands it the whole list through a(Iterable).
   */
  private final b_2<TransferSnapshot> insertionAdapter;

  private final i updateStatement;

  private final i deleteAllStatement;

  private final i deleteByIdStatement;

  public ContactDaoImpl(e_2 database) {
    this.database = database;
    this.insertionAdapter = new b_2<TransferSnapshot>(database) {
      public String a() {
        // 22 columns and 22 placeholders: nullif(?, 0) stores NULL where the id is 0, and OR
        // REPLACE makes a row that conflicts on a unique key replace the stored one instead of
        // failing.
        return "INSERT OR REPLACE INTO `ContactEntity`(`id`,`phone_numbers`,`addresses`,`email_addresses`,`web_sites`,`relations`,`events`,`note`,`nickname`,`is_inserted`,`prefix`,`displayName`,`givenName`,`middleName`,`familyName`,`suffix`,`phoneticGivenName`,`phoneticMiddleName`,`phoneticFamilyName`,`company`,`department`,`title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      public void a(f_2 stmt, TransferSnapshot value) {
        // Positions follow the column list: 1 id, 2 to 7 the converted lists, 8 note, 9 nickname,
        // 10 is_inserted, 11 to 19 the name parts, 20 to 22 the organization; a new column means
        // changing the SQL, this method and getInserted together.
        stmt.a(1, value.id);
        final String _tmp;
        // The converter's result is checked for null rather than the field itself, so whenever a
        // converter returns null that position takes the one-argument a(index).
        _tmp = TransferJsonConverter.fromPhoneNumbers(value.phoneNumbers);
        if (_tmp == null) {
          stmt.a(2);
        } else {
          stmt.a(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TransferJsonConverter.fromAddresses(value.addresses);
        if (_tmp_1 == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TransferJsonConverter.fromEmailAddresses(value.emailAddresses);
        if (_tmp_2 == null) {
          stmt.a(4);
        } else {
          stmt.a(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = TransferJsonConverter.fromWebSites(value.webSites);
        if (_tmp_3 == null) {
          stmt.a(5);
        } else {
          stmt.a(5, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = TransferJsonConverter.fromRelations(value.relations);
        if (_tmp_4 == null) {
          stmt.a(6);
        } else {
          stmt.a(6, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = TransferJsonConverter.fromEvents(value.events);
        if (_tmp_5 == null) {
          stmt.a(7);
        } else {
          stmt.a(7, _tmp_5);
        }
        // Note and nickname are plain Strings and get the same null check without conversion.
        if (value.note == null) {
          stmt.a(8);
        } else {
          stmt.a(8, value.note);
        }
        if (value.nickname == null) {
          stmt.a(9);
        } else {
          stmt.a(9, value.nickname);
        }
        final int _tmp_6;
        // getInserted maps any non-zero stored value back to true.
        _tmp_6 = value.isInserted ? 1 : 0;
        stmt.a(10, _tmp_6);
        // Name and organization are stored as embedded columns; a missing object binds all of them as null
        final Name _tmpName = value.name;
        // Each of the nine parts is checked on its own, so a Name with only givenName set binds
        // that value and takes a(index) for the other eight.
        if (_tmpName != null) {
          if (_tmpName.getPrefix() == null) {
            stmt.a(11);
          } else {
            stmt.a(11, _tmpName.getPrefix());
          }
          if (_tmpName.getDisplayName() == null) {
            stmt.a(12);
          } else {
            stmt.a(12, _tmpName.getDisplayName());
          }
          if (_tmpName.getGivenName() == null) {
            stmt.a(13);
          } else {
            stmt.a(13, _tmpName.getGivenName());
          }
          if (_tmpName.getMiddleName() == null) {
            stmt.a(14);
          } else {
            stmt.a(14, _tmpName.getMiddleName());
          }
          if (_tmpName.getFamilyName() == null) {
            stmt.a(15);
          } else {
            stmt.a(15, _tmpName.getFamilyName());
          }
          if (_tmpName.getSuffix() == null) {
            stmt.a(16);
          } else {
            stmt.a(16, _tmpName.getSuffix());
          }
          if (_tmpName.getPhoneticGivenName() == null) {
            stmt.a(17);
          } else {
            stmt.a(17, _tmpName.getPhoneticGivenName());
          }
          if (_tmpName.getPhoneticMiddleName() == null) {
            stmt.a(18);
          } else {
            stmt.a(18, _tmpName.getPhoneticMiddleName());
          }
          if (_tmpName.getPhoneticFamilyName() == null) {
            stmt.a(19);
          } else {
            stmt.a(19, _tmpName.getPhoneticFamilyName());
          }
        } else {
          // These nine calls must cover exactly positions 11 to 19, the ones the branch above
          // fills.
          stmt.a(11);
          stmt.a(12);
          stmt.a(13);
          stmt.a(14);
          stmt.a(15);
          stmt.a(16);
          stmt.a(17);
          stmt.a(18);
          stmt.a(19);
        }
        // Example: an Organization whose company, department and title are all null produces the
        // same three a(index) calls as no Organization at all, so getInserted reads both back as a
        // null organization.
        final Organization _tmpOrganization = value.organization;
        if (_tmpOrganization != null) {
          if (_tmpOrganization.getCompany() == null) {
            stmt.a(20);
          } else {
            stmt.a(20, _tmpOrganization.getCompany());
          }
          if (_tmpOrganization.getDepartment() == null) {
            stmt.a(21);
          } else {
            stmt.a(21, _tmpOrganization.getDepartment());
          }
          if (_tmpOrganization.getTitle() == null) {
            stmt.a(22);
          } else {
            stmt.a(22, _tmpOrganization.getTitle());
          }
        } else {
          stmt.a(20);
          stmt.a(21);
          stmt.a(22);
        }
      }
    };
    // Placeholder 1 is the flag and 2 the id, the order setInserted binds them in.
    this.updateStatement = new i(database) {
      public String a() {
        return "UPDATE ContactEntity SET is_inserted=? WHERE id = ?";
      }
    };
    this.deleteAllStatement = new i(database) {
      public String a() {
        return "DELETE FROM ContactEntity";
      }
    };
    this.deleteByIdStatement = new i(database) {
      public String a() {
        return "DELETE FROM ContactEntity WHERE id=?";
      }
    };
  }

  @Override
  public void insertAll(Iterable<TransferSnapshot> contactList) {
    // i() comes after the last element, so an exception from any element or converter skips it and
    // control goes straight to g(); the whole list shares one f()/g() bracket.
    this.database.f();
    try {
      this.insertionAdapter.a(contactList);
      this.database.i();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void setInserted(long id, boolean value) {
    // c() is called before f(), and the f_2 goes back through updateStatement.a(stmt) in finally
    // whether or not the update threw.
    final f_2 stmt = this.updateStatement.c();
    this.database.f();
    try {
      int _argIndex = 1;
      final int _tmp = value ? 1 : 0;
      // Example: setInserted(7, false) binds 0 at index 1 and 7 at index 2, giving UPDATE
      // ContactEntity SET is_inserted=0 WHERE id = 7.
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
    final String _sql = "SELECT COUNT(*) FROM ContactEntity";
    // The 0 is the number of ? placeholders; countInserted and getInserted pass 1.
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
      _statement.a();
    }
  }

  @Override
  public int countInserted(boolean inserted) {
    // Example: five rows inserted with false, two later set by setInserted(id, true), give
    // countInserted(true) = 2 and countInserted(false) = 3.
    final String _sql = "SELECT COUNT(*) FROM ContactEntity WHERE is_inserted=?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp = inserted ? 1 : 0;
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
  public List<TransferSnapshot> getInserted(boolean inserted) {
    final String _sql = "SELECT * FROM ContactEntity WHERE is_inserted= ?";
    final h _statement = h.a(_sql, 1);
    int _argIndex = 1;
    final int _tmp = inserted ? 1 : 0;
    _statement.a(_argIndex, _tmp);
    // Unlike the counts, this read runs inside the f()/g() bracket, and i() is reached only after
    // every row has become a snapshot.
    this.database.f();
    try {
      final Cursor _cursor = this.database.a(_statement);
      try {
        // All 22 indices are looked up once before the loop; getColumnIndexOrThrow throws
        // IllegalArgumentException for a missing column before any row is read.
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfPhoneNumbers = _cursor.getColumnIndexOrThrow("phone_numbers");
        final int _cursorIndexOfAddresses = _cursor.getColumnIndexOrThrow("addresses");
        final int _cursorIndexOfEmailAddresses = _cursor.getColumnIndexOrThrow("email_addresses");
        final int _cursorIndexOfWebSites = _cursor.getColumnIndexOrThrow("web_sites");
        final int _cursorIndexOfRelations = _cursor.getColumnIndexOrThrow("relations");
        final int _cursorIndexOfEvents = _cursor.getColumnIndexOrThrow("events");
        final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
        final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
        final int _cursorIndexOfIsInserted = _cursor.getColumnIndexOrThrow("is_inserted");
        final int _cursorIndexOfPrefix = _cursor.getColumnIndexOrThrow("prefix");
        final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("displayName");
        final int _cursorIndexOfGivenName = _cursor.getColumnIndexOrThrow("givenName");
        final int _cursorIndexOfMiddleName = _cursor.getColumnIndexOrThrow("middleName");
        final int _cursorIndexOfFamilyName = _cursor.getColumnIndexOrThrow("familyName");
        final int _cursorIndexOfSuffix = _cursor.getColumnIndexOrThrow("suffix");
        final int _cursorIndexOfPhoneticGivenName = _cursor.getColumnIndexOrThrow("phoneticGivenName");
        final int _cursorIndexOfPhoneticMiddleName = _cursor.getColumnIndexOrThrow("phoneticMiddleName");
        final int _cursorIndexOfPhoneticFamilyName = _cursor.getColumnIndexOrThrow("phoneticFamilyName");
        final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
        final int _cursorIndexOfDepartment = _cursor.getColumnIndexOrThrow("department");
        final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
        // Presized from getCount(); no matching rows gives an empty list, not null.
        final List<TransferSnapshot> _result = new ArrayList<TransferSnapshot>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TransferSnapshot _item;
          final String _tmpNote;
          // Plain columns are read first, then the embedded objects, and the snapshot is assembled
          // only once all of them exist.
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
          final String _tmpNickname;
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          final boolean _tmpIs_inserted;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsInserted);
          _tmpIs_inserted = _tmp_6 != 0;
          // An embedded object stays null when all of its columns are null
          final Name _tmpName;
          // One non-null column is enough: a row with only familyName set yields a Name whose
          // other eight parts are null.
          if (! (_cursor.isNull(_cursorIndexOfPrefix) && _cursor.isNull(_cursorIndexOfDisplayName) && _cursor.isNull(_cursorIndexOfGivenName) && _cursor.isNull(_cursorIndexOfMiddleName) && _cursor.isNull(_cursorIndexOfFamilyName) && _cursor.isNull(_cursorIndexOfSuffix) && _cursor.isNull(_cursorIndexOfPhoneticGivenName) && _cursor.isNull(_cursorIndexOfPhoneticMiddleName) && _cursor.isNull(_cursorIndexOfPhoneticFamilyName))) {
            _tmpName = new Name();
            _tmpName.setPrefix(_cursor.getString(_cursorIndexOfPrefix));
            _tmpName.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
            _tmpName.setGivenName(_cursor.getString(_cursorIndexOfGivenName));
            _tmpName.setMiddleName(_cursor.getString(_cursorIndexOfMiddleName));
            _tmpName.setFamilyName(_cursor.getString(_cursorIndexOfFamilyName));
            _tmpName.setSuffix(_cursor.getString(_cursorIndexOfSuffix));
            _tmpName.setPhoneticGivenName(_cursor.getString(_cursorIndexOfPhoneticGivenName));
            _tmpName.setPhoneticMiddleName(_cursor.getString(_cursorIndexOfPhoneticMiddleName));
            _tmpName.setPhoneticFamilyName(_cursor.getString(_cursorIndexOfPhoneticFamilyName));
          } else {
            _tmpName = null;
          }
          final Organization _tmpOrganization;
          // The same rule applies to the three organization columns.
          if (! (_cursor.isNull(_cursorIndexOfCompany) && _cursor.isNull(_cursorIndexOfDepartment) && _cursor.isNull(_cursorIndexOfTitle))) {
            _tmpOrganization = new Organization();
            _tmpOrganization.setCompany(_cursor.getString(_cursorIndexOfCompany));
            _tmpOrganization.setDepartment(_cursor.getString(_cursorIndexOfDepartment));
            _tmpOrganization.setTitle(_cursor.getString(_cursorIndexOfTitle));
          } else {
            _tmpOrganization = null;
          }
          _item = new TransferSnapshot();
          _item.id = _cursor.getLong(_cursorIndexOfId);
          // Each stored String goes through the to* method paired with the from* call used for
          // that column on insert.
          _item.phoneNumbers = TransferJsonConverter.toPhoneNumbers(_cursor.getString(_cursorIndexOfPhoneNumbers));
          _item.addresses = TransferJsonConverter.toAddresses(_cursor.getString(_cursorIndexOfAddresses));
          _item.emailAddresses = TransferJsonConverter.toEmailAddresses(_cursor.getString(_cursorIndexOfEmailAddresses));
          _item.webSites = TransferJsonConverter.toWebSites(_cursor.getString(_cursorIndexOfWebSites));
          _item.relations = TransferJsonConverter.toRelations(_cursor.getString(_cursorIndexOfRelations));
          _item.events = TransferJsonConverter.toEvents(_cursor.getString(_cursorIndexOfEvents));
          _item.note = _tmpNote;
          _item.nickname = _tmpNickname;
          _item.isInserted = _tmpIs_inserted;
          _item.name = _tmpName;
          _item.organization = _tmpOrganization;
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
  public void deleteAll() {
    // The DELETE has no placeholders, so the f_2 from c() is run without binding inside f()/g()
    // and passed back through a(stmt) in finally.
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
