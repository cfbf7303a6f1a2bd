/*
 * Stores and loads LotoIstatistik rows in the loto_istatistikleri_yeni table through a
 * RoomDatabase. The constructor prepares adapters for insert, entity delete and entity update,
 * plus a shared delete statement, and each public write wraps one of them in its own transaction
 * so that a failure rolls the change back. Every statement writes or matches lotoTuru as text
 * produced by TypeConverterLotoTuru, while the three number lists travel as text through
 * TypeConverterListSayiIstatistik in both directions. The read binds the same key, maps the first
 * matching row back into a new object, and returns null when nothing matches.
 */
package com.jalronix.loto.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.types.TypeConverterListSayiIstatistik;
import com.jalronix.loto.database.types.TypeConverterLotoTuru;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DaoLotoIstatistik_Impl implements DaoLotoIstatistik {
  // Database every statement below runs against; its transactions wrap each write and it owns the
  // pooled statements.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LotoIstatistik> __insertionAdapterOfLotoIstatistik;

  private final EntityDeletionOrUpdateAdapter<LotoIstatistik> __deletionAdapterOfLotoIstatistik;

  private final EntityDeletionOrUpdateAdapter<LotoIstatistik> __updateAdapterOfLotoIstatistik;

  // Single compiled statement reused across calls; each use must acquire it and hand it back with
  // release, or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByLotoTuru;

  // Builds all four statement holders once, so each later call only binds values and runs.
  public DaoLotoIstatistik_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLotoIstatistik = new EntityInsertionAdapter<LotoIstatistik>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a row that clashes with an existing key,
        // throw instead of replacing it; the transaction in insert then rolls back.
        return "INSERT OR ABORT INTO `loto_istatistikleri_yeni` (`lotoTuru`,`toplamCekilisSayisi`,`sonKayitliCekilisYYYYMMDD`,`enYuksekIkramiye`,`enYuksekIkramiyeTarih`,`enFazlaKacHaftaDevretti`,`cikanSayilarinOrtalamasi`,`sayilar`,`ekstraSayilar`,`superstarSayilar`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LotoIstatistik value) {
        // Placeholders are bound in the order of the column list above; a converter result of null
        // is stored as SQL NULL rather than skipped, so the column count always matches.
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Primitive fields cannot be null, so they are bound directly.
        stmt.bindLong(2, value.toplamCekilisSayisi);
        if (value.sonKayitliCekilisYYYYMMDD == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sonKayitliCekilisYYYYMMDD);
        }
        stmt.bindDouble(4, value.enYuksekIkramiye);
        if (value.enYuksekIkramiyeTarih == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.enYuksekIkramiyeTarih);
        }
        stmt.bindLong(6, value.enFazlaKacHaftaDevretti);
        stmt.bindDouble(7, value.cikanSayilarinOrtalamasi);
        // The three number lists are flattened to text here and rebuilt with toObject on read, so
        // both directions must agree on the same text format.
        final String _tmp_1 = TypeConverterListSayiIstatistik.toDBText(value.sayilar);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = TypeConverterListSayiIstatistik.toDBText(value.ekstraSayilar);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = TypeConverterListSayiIstatistik.toDBText(value.superstarSayilar);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
      }
    };
    this.__deletionAdapterOfLotoIstatistik = new EntityDeletionOrUpdateAdapter<LotoIstatistik>(__db) {
      @Override
      public String createQuery() {
        // Only lotoTuru identifies the row to delete; every other field of the passed object is
        // ignored, and a value matching no row deletes nothing without error.
        return "DELETE FROM `loto_istatistikleri_yeni` WHERE `lotoTuru` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LotoIstatistik value) {
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfLotoIstatistik = new EntityDeletionOrUpdateAdapter<LotoIstatistik>(__db) {
      @Override
      public String createQuery() {
        // lotoTuru appears twice: once in SET and once in WHERE.
        return "UPDATE OR ABORT `loto_istatistikleri_yeni` SET `lotoTuru` = ?,`toplamCekilisSayisi` = ?,`sonKayitliCekilisYYYYMMDD` = ?,`enYuksekIkramiye` = ?,`enYuksekIkramiyeTarih` = ?,`enFazlaKacHaftaDevretti` = ?,`cikanSayilarinOrtalamasi` = ?,`sayilar` = ?,`ekstraSayilar` = ?,`superstarSayilar` = ? WHERE `lotoTuru` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LotoIstatistik value) {
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.toplamCekilisSayisi);
        if (value.sonKayitliCekilisYYYYMMDD == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.sonKayitliCekilisYYYYMMDD);
        }
        stmt.bindDouble(4, value.enYuksekIkramiye);
        if (value.enYuksekIkramiyeTarih == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.enYuksekIkramiyeTarih);
        }
        stmt.bindLong(6, value.enFazlaKacHaftaDevretti);
        stmt.bindDouble(7, value.cikanSayilarinOrtalamasi);
        final String _tmp_1 = TypeConverterListSayiIstatistik.toDBText(value.sayilar);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        final String _tmp_2 = TypeConverterListSayiIstatistik.toDBText(value.ekstraSayilar);
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        final String _tmp_3 = TypeConverterListSayiIstatistik.toDBText(value.superstarSayilar);
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        // The WHERE key comes from the same field as the SET value, so for lotoTuru X the
        // statement reads SET lotoTuru = X ... WHERE lotoTuru = X; an update can therefore never
        // move a row to another lotoTuru, which needs a delete and an insert instead.
        final String _tmp_4 = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteByLotoTuru = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity delete, but it takes a bare LotoYeni, so callers need no
        // loaded object.
        final String _query = "DELETE FROM loto_istatistikleri_yeni WHERE lotoTuru = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LotoIstatistik istatistikYeni) {
    // Room check that refuses to run this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction per call: if the adapter throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLotoIstatistik.insert(istatistikYeni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LotoIstatistik istatistikYeni) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected; it is ignored here, so deleting a row that
      // does not exist passes silently.
      __deletionAdapterOfLotoIstatistik.handle(istatistikYeni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LotoIstatistik istatistikYeni) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an object whose lotoTuru matches no row updates nothing and raises no
      // error.
      __updateAdapterOfLotoIstatistik.handle(istatistikYeni);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByLotoTuru(final LotoYeni lotoTuru) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement out of its holder; it is handed back in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLotoTuru.acquire();
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(lotoTuru);
    // A null key binds NULL, and in SQL lotoTuru = NULL is never true, so no row is deleted.
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    // Values are bound before the transaction starts; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned only once the transaction
      // is closed.
      __preparedStmtOfDeleteByLotoTuru.release(_stmt);
    }
  }

  @Override
  public LotoIstatistik getLotoIstatistikByLotoTuru(final LotoYeni lotoTuru) {
    final String _sql = "SELECT * FROM loto_istatistikleri_yeni WHERE lotoTuru = ?";
    // Borrows a query object sized for one argument from Room's pool; it is returned by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(lotoTuru);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as is rather than a copied one, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order SELECT * returns does not matter; a missing
      // column throws instead of reading the wrong one.
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfToplamCekilisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "toplamCekilisSayisi");
      final int _cursorIndexOfSonKayitliCekilisYYYYMMDD = CursorUtil.getColumnIndexOrThrow(_cursor, "sonKayitliCekilisYYYYMMDD");
      final int _cursorIndexOfEnYuksekIkramiye = CursorUtil.getColumnIndexOrThrow(_cursor, "enYuksekIkramiye");
      final int _cursorIndexOfEnYuksekIkramiyeTarih = CursorUtil.getColumnIndexOrThrow(_cursor, "enYuksekIkramiyeTarih");
      final int _cursorIndexOfEnFazlaKacHaftaDevretti = CursorUtil.getColumnIndexOrThrow(_cursor, "enFazlaKacHaftaDevretti");
      final int _cursorIndexOfCikanSayilarinOrtalamasi = CursorUtil.getColumnIndexOrThrow(_cursor, "cikanSayilarinOrtalamasi");
      final int _cursorIndexOfSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "sayilar");
      final int _cursorIndexOfEkstraSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "ekstraSayilar");
      final int _cursorIndexOfSuperstarSayilar = CursorUtil.getColumnIndexOrThrow(_cursor, "superstarSayilar");
      final LotoIstatistik _result;
      // Only the first row is read; any further matches are ignored, and an empty result gives
      // null, as does a null key, since lotoTuru = NULL matches nothing.
      if(_cursor.moveToFirst()) {
        _result = new LotoIstatistik();
        final String _tmp_1;
        // Nullable text columns are checked first, so the converters receive null rather than a
        // failed string read.
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _result.lotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_1);
        _result.toplamCekilisSayisi = _cursor.getInt(_cursorIndexOfToplamCekilisSayisi);
        if (_cursor.isNull(_cursorIndexOfSonKayitliCekilisYYYYMMDD)) {
          _result.sonKayitliCekilisYYYYMMDD = null;
        } else {
          _result.sonKayitliCekilisYYYYMMDD = _cursor.getString(_cursorIndexOfSonKayitliCekilisYYYYMMDD);
        }
        _result.enYuksekIkramiye = _cursor.getDouble(_cursorIndexOfEnYuksekIkramiye);
        if (_cursor.isNull(_cursorIndexOfEnYuksekIkramiyeTarih)) {
          _result.enYuksekIkramiyeTarih = null;
        } else {
          _result.enYuksekIkramiyeTarih = _cursor.getString(_cursorIndexOfEnYuksekIkramiyeTarih);
        }
        _result.enFazlaKacHaftaDevretti = _cursor.getInt(_cursorIndexOfEnFazlaKacHaftaDevretti);
        _result.cikanSayilarinOrtalamasi = _cursor.getDouble(_cursorIndexOfCikanSayilarinOrtalamasi);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSayilar)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfSayilar);
        }
        // Each list column is rebuilt by the converter from the text stored by toDBText.
        _result.sayilar = TypeConverterListSayiIstatistik.toObject(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfEkstraSayilar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfEkstraSayilar);
        }
        _result.ekstraSayilar = TypeConverterListSayiIstatistik.toObject(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfSuperstarSayilar)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfSuperstarSayilar);
        }
        _result.superstarSayilar = TypeConverterListSayiIstatistik.toObject(_tmp_4);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when a column lookup or a converter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list: every converter here is called through static methods, so this DAO
  // needs no converter instances supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
