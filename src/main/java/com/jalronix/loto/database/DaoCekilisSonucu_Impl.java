/*
 * Moves CekilisSonucuYeni records into and out of the cekilis_sonuclari_yeni table through Room.
 * The constructor builds three adapters that hold the INSERT, DELETE and UPDATE statements and
 * their binding order. insert, delete and update each wrap one adapter call in its own
 * transaction. Each read method binds the lotoTuru text (and sometimes a draw number or a date
 * string) into a SELECT, runs it through DBUtil.query, and rebuilds an object from every cursor
 * row, decoding list and result columns with the same converter classes the writers use to encode
 * them. Delete and update locate a row by the trio lotoTuru, cekilisNo and yil, while reads filter
 * on lotoTuru and order by the text in cekilisTarihi.
 */
package com.jalronix.loto.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.types.TypeConverterCekilisSonucuResults;
import com.jalronix.loto.database.types.TypeConverterListInteger;
import com.jalronix.loto.database.types.TypeConverterLotoTuru;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoCekilisSonucu_Impl implements DaoCekilisSonucu {
  // Every statement and query runs against this database, and each adapter is built on the same
  // instance, so the transactions opened in insert, delete and update cover the adapter
  // statements.
  private final RoomDatabase db;

  // Built once in the constructor and reused for every insert, so the INSERT text is prepared
  // through one shared statement rather than rebuilt on each call.
  private final EntityInsertionAdapter<CekilisSonucuYeni> __insertionAdapterOfCekilisSonucuYeni;

  // Deletes by the lotoTuru, cekilisNo and yil trio only; the other fields of the passed object
  // play no part.
  private final EntityDeletionOrUpdateAdapter<CekilisSonucuYeni> __deletionAdapterOfCekilisSonucuYeni;

  // Rewrites every column of the row whose lotoTuru, cekilisNo and yil equal those of the passed
  // object.
  private final EntityDeletionOrUpdateAdapter<CekilisSonucuYeni> __updateAdapterOfCekilisSonucuYeni;

  // The constructor only captures _db and builds the adapters; no SQL runs until one of the
  // methods below is called.
  public DaoCekilisSonucu_Impl(final RoomDatabase _db) {
    this.db = _db;
    this.__insertionAdapterOfCekilisSonucuYeni = new EntityInsertionAdapter<CekilisSonucuYeni>(_db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict makes SQLite abort the statement and throw. The
        // exception leaves insert before setTransactionSuccessful, so endTransaction rolls back.
        // The column order here fixes placeholders 1 to 11 used in bind.
        return "INSERT OR ABORT INTO `cekilis_sonuclari_yeni` (`cekilisNo`,`cekilisTarihi`,`cikanSayilar`,`numberJolly`,`superstar`,`sonuclar`,`sonuclarSuperstar`,`lotoTuru`,`yil`,`buyukIkramiye`,`devirSayisi`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CekilisSonucuYeni value) {
        // Binding positions must follow the column list in createQuery: 1 is cekilisNo and 11 is
        // devirSayisi. Reordering either side without the other would write values into the wrong
        // columns.
        stmt.bindLong(1, value.cekilisNo);
        // A null text field is bound as SQL NULL with bindNull instead of being passed to
        // bindString.
        if (value.cekilisTarihi == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cekilisTarihi);
        }
        // The three integer lists are stored as text from TypeConverterListInteger.toDBText, and a
        // null result is bound as NULL. The read methods decode that text with
        // TypeConverterListInteger.toList, so the two converter methods must stay inverse for a
        // row to read back as it was written.
        final String _tmp = TypeConverterListInteger.toDBText(value.cikanSayilar);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = TypeConverterListInteger.toDBText(value.numberJolly);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = TypeConverterListInteger.toDBText(value.superstar);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        // Result objects are stored as text from TypeConverterCekilisSonucuResults.toDBText. Every
        // read decodes them with toObject from the same class.
        final String _tmp_3 = TypeConverterCekilisSonucuResults.toDBText(value.sonuclar);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = TypeConverterCekilisSonucuResults.toDBText(value.sonuclarSuperstar);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // lotoTuru is stored as the text from toLotoTuruString. Every read method converts its
        // loto argument with the same function, so a row is found only when the two texts match
        // exactly.
        final String _tmp_5 = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        // yil, buyukIkramiye and devirSayisi are bound without a null check. buyukIkramiye goes in
        // as a double and the other two as longs.
        stmt.bindLong(9, value.yil);
        stmt.bindDouble(10, value.buyukIkramiye);
        stmt.bindLong(11, value.devirSayisi);
      }
    };
    this.__deletionAdapterOfCekilisSonucuYeni = new EntityDeletionOrUpdateAdapter<CekilisSonucuYeni>(_db) {
      @Override
      public String createQuery() {
        // If no row matches the trio, zero rows change and nothing is thrown. If toLotoTuruString
        // yields null, the bound NULL makes `lotoTuru = ?` unknown for every row, so nothing is
        // deleted.
        return "DELETE FROM `cekilis_sonuclari_yeni` WHERE `lotoTuru` = ? AND `cekilisNo` = ? AND `yil` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CekilisSonucuYeni value) {
        // Positions 1 to 3 follow the order of the WHERE clause: lotoTuru, cekilisNo, yil.
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.cekilisNo);
        stmt.bindLong(3, value.yil);
      }
    };
    this.__updateAdapterOfCekilisSonucuYeni = new EntityDeletionOrUpdateAdapter<CekilisSonucuYeni>(_db) {
      @Override
      public String createQuery() {
        // The SET part takes placeholders 1 to 11 in insert order, and the WHERE part takes 12 to
        // 14 for the key trio.
        return "UPDATE OR ABORT `cekilis_sonuclari_yeni` SET `cekilisNo` = ?,`cekilisTarihi` = ?,`cikanSayilar` = ?,`numberJolly` = ?,`superstar` = ?,`sonuclar` = ?,`sonuclarSuperstar` = ?,`lotoTuru` = ?,`yil` = ?,`buyukIkramiye` = ?,`devirSayisi` = ? WHERE `lotoTuru` = ? AND `cekilisNo` = ? AND `yil` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final CekilisSonucuYeni value) {
        // Positions 1 to 11 repeat the insert binding exactly, including the converter calls and
        // NULL handling.
        stmt.bindLong(1, value.cekilisNo);
        if (value.cekilisTarihi == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.cekilisTarihi);
        }
        final String _tmp = TypeConverterListInteger.toDBText(value.cikanSayilar);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1 = TypeConverterListInteger.toDBText(value.numberJolly);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2 = TypeConverterListInteger.toDBText(value.superstar);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = TypeConverterCekilisSonucuResults.toDBText(value.sonuclar);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4 = TypeConverterCekilisSonucuResults.toDBText(value.sonuclarSuperstar);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        final String _tmp_5 = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp_5 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_5);
        }
        stmt.bindLong(9, value.yil);
        stmt.bindDouble(10, value.buyukIkramiye);
        stmt.bindLong(11, value.devirSayisi);
        // Positions 12 to 14 read the key from the same object just written into SET, so the WHERE
        // clause uses the object's current key, not the key it was loaded with. Example: an object
        // loaded with cekilisNo 5 and changed to 6 updates the row keyed 6, if one exists, and
        // leaves row 5 untouched.
        final String _tmp_6 = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        stmt.bindLong(13, value.cekilisNo);
        stmt.bindLong(14, value.yil);
      }
    };
  }

  @Override
  public void insert(final CekilisSonucuYeni cekilisSonucu) {
    // Room checks here that this blocking call is not made inside a suspending transaction. The
    // single insert then runs inside its own transaction; endTransaction in finally always runs
    // and commits only if setTransactionSuccessful was reached.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The adapter's insert returns nothing here, so the new row id is not available to the
      // caller.
      __insertionAdapterOfCekilisSonucuYeni.insert(cekilisSonucu);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CekilisSonucuYeni cekilisSonucu) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle executes the DELETE, but its affected-row count is not returned, so the caller
      // cannot tell whether a row existed.
      __deletionAdapterOfCekilisSonucuYeni.handle(cekilisSonucu);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CekilisSonucuYeni cekilisSonucu) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A zero-row update, such as when the key trio matches nothing, passes silently, just like a
      // delete that matches nothing.
      __updateAdapterOfCekilisSonucuYeni.handle(cekilisSonucu);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns at most five rows for the given kind, newest cekilisTarihi text first. With fewer rows
  // stored it returns all of them, and with none it returns an empty list, never null.
  @Override
  public List<CekilisSonucuYeni> getSonBesCekilis(final LotoYeni loto) {
    // cekilisTarihi is compared as text, so the order is chronological only when the stored text
    // sorts like the date. "20240105" sorts above "20231231", but "10.01.2024" would sort below
    // "31.12.2023" because '1' < '3'. SQLite places NULL dates last under DESC.
    final String _sql = "SELECT * FROM cekilis_sonuclari_yeni WHERE lotoTuru = ? ORDER BY cekilisTarihi DESC LIMIT 5";
    // The statement comes from Room's shared pool, sized for one argument. It must go back with
    // release, which the finally block below does even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter yields null, the query binds NULL and `lotoTuru = NULL` matches no row,
    // giving an empty list.
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    db.assertNotSuspendingTransaction();
    // Passing false and null reads straight from the database cursor without copying it and with
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of these columns, so every SELECT * here
      // depends on all eleven being present.
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCikanSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilar");
      final int _cursorIndexOfNumberJolly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberJolly");
      final int _cursorIndexOfSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstar");
      final int _cursorIndexOfSonuclar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclar");
      final int _cursorIndexOfSonuclarSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclarSuperstar");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfYil = CursorUtil.getColumnIndexOrThrow(_cursor, "yil");
      final int _cursorIndexOfBuyukIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "buyukIkramiye");
      final int _cursorIndexOfDevirSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "devirSayisi");
      // The list is sized to the cursor's row count, at most five for this query, so adding rows
      // never grows it.
      final List<CekilisSonucuYeni> _result = new ArrayList<CekilisSonucuYeni>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits every row starting with the
      // first and stops returning true after the last.
      while(_cursor.moveToNext()) {
        final CekilisSonucuYeni _item;
        _item = new CekilisSonucuYeni();
        // cekilisNo, yil and devirSayisi are read with getInt as 32-bit values, even though the
        // writers bind them with bindLong.
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        // isNull is checked before getString so a NULL column maps to a null field explicitly.
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _item.cekilisTarihi = null;
        } else {
          _item.cekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        // A NULL column passes null to toList. What the field then holds depends on how that
        // converter treats null.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCikanSayilar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCikanSayilar);
        }
        _item.cikanSayilar = TypeConverterListInteger.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNumberJolly)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNumberJolly);
        }
        _item.numberJolly = TypeConverterListInteger.toList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuperstar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSuperstar);
        }
        _item.superstar = TypeConverterListInteger.toList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSonuclar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSonuclar);
        }
        // The result text is decoded with toObject, the reverse of the toDBText used by the insert
        // and update adapters.
        _item.sonuclar = TypeConverterCekilisSonucuResults.toObject(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSonuclarSuperstar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSonuclarSuperstar);
        }
        _item.sonuclarSuperstar = TypeConverterCekilisSonucuResults.toObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        // lotoTuru text is turned back into a LotoYeni by toLotoTuru, the reverse of the
        // toLotoTuruString used when writing and filtering.
        _item.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_6);
        _item.yil = _cursor.getInt(_cursorIndexOfYil);
        _item.buyukIkramiye = _cursor.getDouble(_cursorIndexOfBuyukIkramiye);
        _item.devirSayisi = _cursor.getInt(_cursorIndexOfDevirSayisi);
        _result.add(_item);
      }
      // The returned list holds only new objects and no references to the cursor, so it stays
      // usable after finally closes the cursor.
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool. Once release runs,
      // _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the single row with the highest cekilisTarihi text for the kind, or null when the kind
  // has no rows. The same text-ordering caveat applies here, and when rows tie on that text, which
  // one comes back is left to SQLite.
  @Override
  public CekilisSonucuYeni getKayitliSonCekilis(final LotoYeni loto) {
    final String _sql = "SELECT * FROM cekilis_sonuclari_yeni WHERE lotoTuru = ? ORDER BY cekilisTarihi DESC LIMIT 1";
    // This query has one placeholder, so the pooled statement is acquired for one argument,
    // matching the single bind below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCikanSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilar");
      final int _cursorIndexOfNumberJolly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberJolly");
      final int _cursorIndexOfSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstar");
      final int _cursorIndexOfSonuclar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclar");
      final int _cursorIndexOfSonuclarSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclarSuperstar");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfYil = CursorUtil.getColumnIndexOrThrow(_cursor, "yil");
      final int _cursorIndexOfBuyukIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "buyukIkramiye");
      final int _cursorIndexOfDevirSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "devirSayisi");
      final CekilisSonucuYeni _result;
      // On an empty cursor moveToFirst returns false and the method yields null, so callers must
      // check for null before use.
      if (_cursor.moveToFirst()) {
        _result = new CekilisSonucuYeni();
        _result.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _result.cekilisTarihi = null;
        } else {
          _result.cekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCikanSayilar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCikanSayilar);
        }
        _result.cikanSayilar = TypeConverterListInteger.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNumberJolly)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNumberJolly);
        }
        _result.numberJolly = TypeConverterListInteger.toList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuperstar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSuperstar);
        }
        _result.superstar = TypeConverterListInteger.toList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSonuclar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSonuclar);
        }
        _result.sonuclar = TypeConverterCekilisSonucuResults.toObject(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSonuclarSuperstar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSonuclarSuperstar);
        }
        _result.sonuclarSuperstar = TypeConverterCekilisSonucuResults.toObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _result.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_6);
        _result.yil = _cursor.getInt(_cursorIndexOfYil);
        _result.buyukIkramiye = _cursor.getDouble(_cursorIndexOfBuyukIkramiye);
        // With LIMIT 1, at most one row is read, so no loop is needed and only the first row is
        // mapped.
        _result.devirSayisi = _cursor.getInt(_cursorIndexOfDevirSayisi);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Matches on lotoTuru and cekilisNo but not yil. If rows from different years share a cekilisNo,
  // LIMIT 1 with no ORDER BY returns whichever of them SQLite reaches first. Returns null when
  // nothing matches.
  @Override
  public CekilisSonucuYeni getCekilis(final LotoYeni loto, final int cekilisNo) {
    final String _sql = "SELECT * FROM cekilis_sonuclari_yeni WHERE lotoTuru = ? AND cekilisNo = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The second placeholder takes the draw number, widened from int to long by bindLong.
    _argIndex = 2;
    _statement.bindLong(_argIndex, cekilisNo);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCikanSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilar");
      final int _cursorIndexOfNumberJolly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberJolly");
      final int _cursorIndexOfSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstar");
      final int _cursorIndexOfSonuclar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclar");
      final int _cursorIndexOfSonuclarSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclarSuperstar");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfYil = CursorUtil.getColumnIndexOrThrow(_cursor, "yil");
      final int _cursorIndexOfBuyukIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "buyukIkramiye");
      final int _cursorIndexOfDevirSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "devirSayisi");
      final CekilisSonucuYeni _result;
      // Mapping mirrors getKayitliSonCekilis: one row into a new object, or null for an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = new CekilisSonucuYeni();
        _result.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _result.cekilisTarihi = null;
        } else {
          _result.cekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCikanSayilar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCikanSayilar);
        }
        _result.cikanSayilar = TypeConverterListInteger.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNumberJolly)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNumberJolly);
        }
        _result.numberJolly = TypeConverterListInteger.toList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuperstar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSuperstar);
        }
        _result.superstar = TypeConverterListInteger.toList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSonuclar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSonuclar);
        }
        _result.sonuclar = TypeConverterCekilisSonucuResults.toObject(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSonuclarSuperstar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSonuclarSuperstar);
        }
        _result.sonuclarSuperstar = TypeConverterCekilisSonucuResults.toObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _result.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_6);
        _result.yil = _cursor.getInt(_cursorIndexOfYil);
        _result.buyukIkramiye = _cursor.getDouble(_cursorIndexOfBuyukIkramiye);
        _result.devirSayisi = _cursor.getInt(_cursorIndexOfDevirSayisi);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows of the kind whose cekilisTarihi text is strictly greater than the argument,
  // oldest first. With "20240105", a row dated "20240106" is kept and one dated "20240105" is left
  // out.
  @Override
  public List<CekilisSonucuYeni> getCekilislerVerilenTarihSonrasi(final LotoYeni loto,
      final String tarihYYYYMMDD) {
    // The comparison is textual, so the argument must use the same format as the stored dates. A
    // NULL cekilisTarihi never satisfies `>`, so such rows are never returned.
    final String _sql = "SELECT * FROM cekilis_sonuclari_yeni WHERE lotoTuru = ? AND cekilisTarihi>? ORDER BY cekilisTarihi ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // A null argument binds NULL, and `cekilisTarihi > NULL` is never true, so the result is an
    // empty list.
    if (tarihYYYYMMDD == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tarihYYYYMMDD);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCikanSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilar");
      final int _cursorIndexOfNumberJolly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberJolly");
      final int _cursorIndexOfSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstar");
      final int _cursorIndexOfSonuclar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclar");
      final int _cursorIndexOfSonuclarSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclarSuperstar");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfYil = CursorUtil.getColumnIndexOrThrow(_cursor, "yil");
      final int _cursorIndexOfBuyukIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "buyukIkramiye");
      final int _cursorIndexOfDevirSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "devirSayisi");
      // The list starts empty when no row is newer than the argument, and it is returned empty
      // rather than null.
      final List<CekilisSonucuYeni> _result = new ArrayList<CekilisSonucuYeni>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CekilisSonucuYeni _item;
        _item = new CekilisSonucuYeni();
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _item.cekilisTarihi = null;
        } else {
          _item.cekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCikanSayilar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCikanSayilar);
        }
        _item.cikanSayilar = TypeConverterListInteger.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNumberJolly)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNumberJolly);
        }
        _item.numberJolly = TypeConverterListInteger.toList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuperstar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSuperstar);
        }
        _item.superstar = TypeConverterListInteger.toList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSonuclar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSonuclar);
        }
        _item.sonuclar = TypeConverterCekilisSonucuResults.toObject(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSonuclarSuperstar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSonuclarSuperstar);
        }
        _item.sonuclarSuperstar = TypeConverterCekilisSonucuResults.toObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        // Each row's lotoTuru is decoded even though the WHERE clause already fixed it to the
        // requested kind.
        _item.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_6);
        _item.yil = _cursor.getInt(_cursorIndexOfYil);
        _item.buyukIkramiye = _cursor.getDouble(_cursorIndexOfBuyukIkramiye);
        _item.devirSayisi = _cursor.getInt(_cursorIndexOfDevirSayisi);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of the kind, oldest cekilisTarihi text first. Under ASC, SQLite puts rows
  // with a NULL date before all others.
  @Override
  public List<CekilisSonucuYeni> getCekilislerByLotoTuru(final LotoYeni loto) {
    final String _sql = "SELECT * FROM cekilis_sonuclari_yeni WHERE lotoTuru = ? ORDER BY cekilisTarihi ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    db.assertNotSuspendingTransaction();
    // With no LIMIT, every matching row is read into memory, so the list grows with the table.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCikanSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilar");
      final int _cursorIndexOfNumberJolly = CursorUtil.getColumnIndexOrThrow(_cursor, "numberJolly");
      final int _cursorIndexOfSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstar");
      final int _cursorIndexOfSonuclar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclar");
      final int _cursorIndexOfSonuclarSuperstar = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclarSuperstar");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfYil = CursorUtil.getColumnIndexOrThrow(_cursor, "yil");
      final int _cursorIndexOfBuyukIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "buyukIkramiye");
      final int _cursorIndexOfDevirSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "devirSayisi");
      // Unlike getSonBesCekilis, this list has no upper bound other than the number of rows stored
      // for the kind.
      final List<CekilisSonucuYeni> _result = new ArrayList<CekilisSonucuYeni>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CekilisSonucuYeni _item;
        _item = new CekilisSonucuYeni();
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _item.cekilisTarihi = null;
        } else {
          _item.cekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCikanSayilar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCikanSayilar);
        }
        _item.cikanSayilar = TypeConverterListInteger.toList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfNumberJolly)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfNumberJolly);
        }
        _item.numberJolly = TypeConverterListInteger.toList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSuperstar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSuperstar);
        }
        _item.superstar = TypeConverterListInteger.toList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSonuclar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSonuclar);
        }
        _item.sonuclar = TypeConverterCekilisSonucuResults.toObject(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfSonuclarSuperstar)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfSonuclarSuperstar);
        }
        _item.sonuclarSuperstar = TypeConverterCekilisSonucuResults.toObject(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _item.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_6);
        _item.yil = _cursor.getInt(_cursorIndexOfYil);
        _item.buyukIkramiye = _cursor.getDouble(_cursorIndexOfBuyukIkramiye);
        _item.devirSayisi = _cursor.getInt(_cursorIndexOfDevirSayisi);
        _result.add(_item);
      }
      // Rows come back in cursor order, so the ascending date order from the query is preserved in
      // the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this class needs no converter instances from the database, because every
  // converter here is called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
