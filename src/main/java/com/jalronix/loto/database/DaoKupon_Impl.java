/*
 * Stores, changes, removes and looks up coupon rows (Kupon) in the `kuponlar` SQLite table through
 * a Room database. The constructor builds one insert, one delete and one update adapter, each
 * holding its own SQL and a bind routine that copies Kupon fields into numbered parameters, and
 * insert, delete and update each run their adapter inside a transaction. The list and single-row
 * queries share one path: acquire a pooled RoomSQLiteQuery, bind the arguments, run it with
 * DBUtil.query, look up column indexes once, turn each row into a new Kupon, then close the cursor
 * and release the statement in a finally block. The lottery type and the column list pass through
 * TypeConverterLotoTuru and TypeConverterListKolon in both directions, and booleans are stored as
 * 1 or 0.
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

import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.database.types.TypeConverterListKolon;
import com.jalronix.loto.database.types.TypeConverterLotoTuru;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All four fields are final and set only in the constructor, so one instance can serve every call
 * against the same database.
 */
public final class DaoKupon_Impl implements DaoKupon {
  /**
   * The database every method runs against; writes open transactions on it and reads hand it to
   * DBUtil.query.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and binds all 13 columns; only insert uses it.
   */
  private final EntityInsertionAdapter<Kupon> __insertionAdapterOfKupon;

  /**
   * Holds the DELETE statement, which needs nothing from a Kupon but its id.
   */
  private final EntityDeletionOrUpdateAdapter<Kupon> __deletionAdapterOfKupon;

  /**
   * Holds the UPDATE statement, which binds every column and then the id again for its WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<Kupon> __updateAdapterOfKupon;

  /**
   * Only builds the three write adapters against the given database; no SQL runs until insert,
   * delete or update is called.
   */
  public DaoKupon_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKupon = new EntityInsertionAdapter<Kupon>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used by bind, 1 for id through 13 for
        // basili, so adding or moving a column means changing both together. nullif(?, 0) turns an
        // id of 0 into NULL, so a Kupon whose id is still 0 gets a key chosen by SQLite when id is
        // a rowid key. OR ABORT makes a constraint clash undo this statement and throw.
        return "INSERT OR ABORT INTO `kuponlar` (`id`,`lotoTuru`,`cekilisTarihi`,`cekilisNo`,`cekilisYili`,`kolonlar`,`sonuclandi`,`bildirimAktif`,`kazanc`,`uuidBildirim`,`kuponAdi`,`barkod`,`basili`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1, as SQLite binding requires, and each number must match
      // the column at the same position in the INSERT list.
      @Override
      public void bind(SupportSQLiteStatement stmt, Kupon value) {
        // The id goes in as a plain long; the nullif in the SQL, not this line, decides whether 0
        // becomes NULL.
        stmt.bindLong(1, value.id);
        // The lottery type is stored as the text the converter returns; a null result is written
        // as SQL NULL instead of being passed to bindString.
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The draw date is read through its getter and stored as text, so every ORDER BY
        // cekilisTarihi in the queries compares strings, not dates.
        if (value.getCekilisTarihi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCekilisTarihi());
        }
        stmt.bindLong(4, value.cekilisNo);
        stmt.bindLong(5, value.cekilisYili);
        // The whole column list becomes one text value; the queries rebuild it with
        // TypeConverterListKolon.toObject, so the two converter methods have to stay inverses of
        // each other.
        final String _tmp_1 = TypeConverterListKolon.toDBText(value.kolonlar);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; every reader in this
        // class turns any nonzero value back into true.
        final int _tmp_2 = value.sonuclandi ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.bildirimAktif ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // The winnings amount is stored as a double, with no rounding applied here.
        stmt.bindDouble(9, value.kazanc);
        // The three optional text fields are each bound as NULL when absent, which is what lets
        // uuidBildirim IS NOT NULL in the count query separate coupons that have a value from
        // those that do not.
        if (value.uuidBildirim == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uuidBildirim);
        }
        if (value.kuponAdi == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.kuponAdi);
        }
        if (value.barkod == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.barkod);
        }
        final int _tmp_4 = value.basili ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
      }
    };
    this.__deletionAdapterOfKupon = new EntityDeletionOrUpdateAdapter<Kupon>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; the other fields of the Kupon passed in play no part, so
        // an outdated copy still removes the row with that id.
        return "DELETE FROM `kuponlar` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kupon value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfKupon = new EntityDeletionOrUpdateAdapter<Kupon>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 13 set the columns in the same order as the insert, and parameter 14 is
        // the id in the WHERE clause; since both carry value.id, the row keeps its key and every
        // other column is overwritten with the object's current values.
        return "UPDATE OR ABORT `kuponlar` SET `id` = ?,`lotoTuru` = ?,`cekilisTarihi` = ?,`cekilisNo` = ?,`cekilisYili` = ?,`kolonlar` = ?,`sonuclandi` = ?,`bildirimAktif` = ?,`kazanc` = ?,`uuidBildirim` = ?,`kuponAdi` = ?,`barkod` = ?,`basili` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Kupon value) {
        // Binding mirrors the insert adapter step for step; a column added to one bind method has
        // to be added to the other at the same position.
        stmt.bindLong(1, value.id);
        final String _tmp = TypeConverterLotoTuru.toLotoTuruString(value.lotoTuru);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getCekilisTarihi() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCekilisTarihi());
        }
        stmt.bindLong(4, value.cekilisNo);
        stmt.bindLong(5, value.cekilisYili);
        final String _tmp_1 = TypeConverterListKolon.toDBText(value.kolonlar);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final int _tmp_2 = value.sonuclandi ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3 = value.bildirimAktif ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindDouble(9, value.kazanc);
        if (value.uuidBildirim == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.uuidBildirim);
        }
        if (value.kuponAdi == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.kuponAdi);
        }
        if (value.barkod == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.barkod);
        }
        final int _tmp_4 = value.basili ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        // The WHERE clause uses the same id as parameter 1; a Kupon whose id has no row changes
        // nothing and raises no error.
        stmt.bindLong(14, value.id);
      }
    };
  }

  /**
   * Writes one new coupon row in its own transaction and returns the row id SQLite reports for it.
   */
  @Override
  public long insert(final Kupon kupon) {
    // Fails fast if this blocking call is made inside a suspending Room transaction, before any
    // transaction of its own is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the returned id carries the new key; the Kupon object keeps the id it was passed
      // with, so a caller that passed 0 must store this value on it before update or delete can
      // find the row.
      long _result = __insertionAdapterOfKupon.insertAndReturnId(kupon);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in the finally block rolls the change back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose id matches the given Kupon, in its own transaction.
   */
  @Override
  public void delete(final Kupon kupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this Kupon; the affected-row count it returns is dropped,
      // so deleting an id that has no row passes silently.
      __deletionAdapterOfKupon.handle(kupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id as the given Kupon, in its own transaction.
   */
  @Override
  public void update(final Kupon kupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as delete: a failure in the UPDATE, such as an OR ABORT constraint clash,
      // skips setTransactionSuccessful and the change is rolled back.
      __updateAdapterOfKupon.handle(kupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every coupon, fully mapped, ordered by draw-date text from highest to lowest.
   */
  @Override
  public List<Kupon> getKuponlar() {
    // The order is newest first only as far as the stored text sorts that way, since cekilisTarihi
    // is compared as a string; rows with a NULL date come last, because SQLite ranks NULL below
    // every other value.
    final String _sql = "SELECT * FROM kuponlar ORDER BY cekilisTarihi DESC";
    // acquire takes a statement with zero arguments from Room's shared pool; release in the
    // finally block hands it back, so it must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first and null means no cancellation
    // signal; the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, so each row needs only positional
      // reads; a missing column throws IllegalArgumentException here, before any Kupon is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      // Presized with the row count; an empty table gives an empty list, never null.
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kupon _item;
        // A new Kupon is built for each row, so changing a returned object does not touch the
        // database until it is passed to update.
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp;
        // isNull is checked before getString so that a NULL column reaches the converter as null;
        // whatever the converter returns for null becomes lotoTuru.
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        // The date goes in through the setter, matching the getter used when binding.
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        // Rebuilds the column list from the text written by TypeConverterListKolon.toDBText; a
        // NULL column is handed to toObject as null.
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_1);
        final boolean _tmpSonuclandi;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSonuclandi);
        // Reverses the 1/0 encoding: 0 reads as false and any other integer, such as 1 or 2, as
        // true.
        _tmpSonuclandi = _tmp_2 != 0;
        _item.sonuclandi = _tmpSonuclandi;
        final boolean _tmpBildirimAktif;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBildirimAktif);
        _tmpBildirimAktif = _tmp_3 != 0;
        _item.bildirimAktif = _tmpBildirimAktif;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBasili);
        _tmpBasili = _tmp_4 != 0;
        _item.basili = _tmpBasili;
        // Rows are appended in cursor order, so the list keeps the ORDER BY order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here runs even when a column lookup or a
      // converter throws, so the pooled statement is never lost.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the coupons whose basili column is 1, mapped and ordered the same way as getKuponlar.
   */
  @Override
  public List<Kupon> getKuponlarBasili() {
    // Because this class writes basili only as 1 or 0, basili=1 matches exactly the coupons whose
    // basili was true when saved.
    final String _sql = "SELECT * FROM kuponlar WHERE basili=1 ORDER BY cekilisTarihi DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      // Each matching row becomes one Kupon, field by field in the same order as getKuponlar.
      while(_cursor.moveToNext()) {
        final Kupon _item;
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_1);
        final boolean _tmpSonuclandi;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSonuclandi);
        _tmpSonuclandi = _tmp_2 != 0;
        _item.sonuclandi = _tmpSonuclandi;
        final boolean _tmpBildirimAktif;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBildirimAktif);
        _tmpBildirimAktif = _tmp_3 != 0;
        _item.bildirimAktif = _tmpBildirimAktif;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfBasili);
        _tmpBasili = _tmp_4 != 0;
        _item.basili = _tmpBasili;
        _result.add(_item);
      }
      // No match gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the coupons of one lottery type, newest draw-date text first.
   */
  @Override
  public List<Kupon> getKuponlarByLoto(final LotoYeni loto) {
    // The filter compares the converter's text for the type, so the argument has to convert to the
    // same string that insert or update stored.
    final String _sql = "SELECT * FROM kuponlar WHERE lotoTuru = ? ORDER BY cekilisTarihi DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // If the converter yields null, NULL is bound, and lotoTuru = NULL is never true in SQL, so
    // the result is an empty list rather than the rows whose type is NULL.
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are read from this cursor by name, so they stay correct whatever column
      // order SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kupon _item;
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_1);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_2);
        // The booleans are read inline here with the same rule as elsewhere: nonzero means true.
        _item.sonuclandi = _cursor.getInt(_cursorIndexOfSonuclandi) != 0;
        _item.bildirimAktif = _cursor.getInt(_cursorIndexOfBildirimAktif) != 0;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        _tmpBasili = _cursor.getInt(_cursorIndexOfBasili) != 0;
        _item.basili = _tmpBasili;
        _result.add(_item);
      }
      // The list holds rows of the one type only, in draw-date text order from highest to lowest.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the coupons of one lottery type whose basili column is 1.
   */
  @Override
  public List<Kupon> getKuponlarByLotoBasili(final LotoYeni loto) {
    // Both conditions must hold for a row to be returned; a type with no basili rows gives an
    // empty list.
    final String _sql = "SELECT * FROM kuponlar WHERE lotoTuru = ? AND basili=1 ORDER BY cekilisTarihi DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null rule as getKuponlarByLoto: a null converter result binds NULL and matches no row.
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      // Mapping is the same as in the other list queries, so a column change must be made in each
      // of them.
      while(_cursor.moveToNext()) {
        final Kupon _item;
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_1);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_2);
        _item.sonuclandi = _cursor.getInt(_cursorIndexOfSonuclandi) != 0;
        _item.bildirimAktif = _cursor.getInt(_cursorIndexOfBildirimAktif) != 0;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        _tmpBasili = _cursor.getInt(_cursorIndexOfBasili) != 0;
        _item.basili = _tmpBasili;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the coupons of one lottery type whose sonuclandi flag equals the given boolean.
   */
  @Override
  public List<Kupon> getKuponlarByLotoBySonuc(final LotoYeni loto, final boolean sonuclanmis) {
    // The two parameters are bound in the order they appear in the SQL: 1 is the type text and 2
    // is sonuclandi as 1 or 0.
    final String _sql = "SELECT * FROM kuponlar WHERE lotoTuru = ? AND sonuclandi = ? ORDER BY cekilisTarihi DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp = TypeConverterLotoTuru.toLotoTuruString(loto);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The index is set to 2 so the boolean lands on the second placeholder; putting it on 1 would
    // compare lotoTuru with 0 or 1.
    _argIndex = 2;
    // true binds 1 and false binds 0, matching how sonuclandi is written, so for example false
    // returns the rows of that type whose sonuclandi was saved as false.
    final int _tmp_1 = sonuclanmis ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Kupon _item;
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_2);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_3);
        _item.sonuclandi = _cursor.getInt(_cursorIndexOfSonuclandi) != 0;
        _item.bildirimAktif = _cursor.getInt(_cursorIndexOfBildirimAktif) != 0;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        _tmpBasili = _cursor.getInt(_cursorIndexOfBasili) != 0;
        _item.basili = _tmpBasili;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns coupons of every lottery type, split only by the sonuclandi flag.
   */
  @Override
  public List<Kupon> getKuponlarBySonuc(final boolean sonuclanmis) {
    final String _sql = "SELECT * FROM kuponlar WHERE sonuclandi = ? ORDER BY cekilisTarihi DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag uses the same 1/0 encoding as the writers, so true and false together cover every
    // row this class has stored.
    final int _tmp = sonuclanmis ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final List<Kupon> _result = new ArrayList<Kupon>(_cursor.getCount());
      // Each row is mapped the same way as in getKuponlarByLotoBySonuc.
      while(_cursor.moveToNext()) {
        final Kupon _item;
        _item = new Kupon();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp_1);
        _item.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _item.setCekilisTarihi(_tmpCekilisTarihi);
        _item.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _item.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _item.kolonlar = TypeConverterListKolon.toObject(_tmp_2);
        _item.sonuclandi = _cursor.getInt(_cursorIndexOfSonuclandi) != 0;
        _item.bildirimAktif = _cursor.getInt(_cursorIndexOfBildirimAktif) != 0;
        _item.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _item.uuidBildirim = null;
        } else {
          _item.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _item.kuponAdi = null;
        } else {
          _item.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _item.barkod = null;
        } else {
          _item.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        _tmpBasili = _cursor.getInt(_cursorIndexOfBasili) != 0;
        _item.basili = _tmpBasili;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single coupon by its key, or returns null when there is none.
   */
  @Override
  public Kupon getKuponById(final long kuponId) {
    // No ORDER BY is needed, because only the first row is ever read.
    final String _sql = "SELECT * FROM kuponlar WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, the same way the writers bind it.
    _statement.bindLong(_argIndex, kuponId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLotoTuru = CursorUtil.getColumnIndexOrThrow(_cursor, "lotoTuru");
      final int _cursorIndexOfCekilisTarihi = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisTarihi");
      final int _cursorIndexOfCekilisNo = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisNo");
      final int _cursorIndexOfCekilisYili = CursorUtil.getColumnIndexOrThrow(_cursor, "cekilisYili");
      final int _cursorIndexOfKolonlar = CursorUtil.getColumnIndexOrThrow(_cursor, "kolonlar");
      final int _cursorIndexOfSonuclandi = CursorUtil.getColumnIndexOrThrow(_cursor, "sonuclandi");
      final int _cursorIndexOfBildirimAktif = CursorUtil.getColumnIndexOrThrow(_cursor, "bildirimAktif");
      final int _cursorIndexOfKazanc = CursorUtil.getColumnIndexOrThrow(_cursor, "kazanc");
      final int _cursorIndexOfUuidBildirim = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBildirim");
      final int _cursorIndexOfKuponAdi = CursorUtil.getColumnIndexOrThrow(_cursor, "kuponAdi");
      final int _cursorIndexOfBarkod = CursorUtil.getColumnIndexOrThrow(_cursor, "barkod");
      final int _cursorIndexOfBasili = CursorUtil.getColumnIndexOrThrow(_cursor, "basili");
      final Kupon _result;
      // Only the first row is mapped; if no row has this id the method returns null, so callers
      // must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new Kupon();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final LotoYeni _tmpLotoTuru;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfLotoTuru)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfLotoTuru);
        }
        _tmpLotoTuru = TypeConverterLotoTuru.toLotoTuru(_tmp);
        _result.lotoTuru = _tmpLotoTuru;
        final String _tmpCekilisTarihi;
        if (_cursor.isNull(_cursorIndexOfCekilisTarihi)) {
          _tmpCekilisTarihi = null;
        } else {
          _tmpCekilisTarihi = _cursor.getString(_cursorIndexOfCekilisTarihi);
        }
        _result.setCekilisTarihi(_tmpCekilisTarihi);
        _result.cekilisNo = _cursor.getInt(_cursorIndexOfCekilisNo);
        _result.cekilisYili = _cursor.getInt(_cursorIndexOfCekilisYili);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfKolonlar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfKolonlar);
        }
        _result.kolonlar = TypeConverterListKolon.toObject(_tmp_1);
        _result.sonuclandi = _cursor.getInt(_cursorIndexOfSonuclandi) != 0;
        _result.bildirimAktif = _cursor.getInt(_cursorIndexOfBildirimAktif) != 0;
        _result.kazanc = _cursor.getDouble(_cursorIndexOfKazanc);
        if (_cursor.isNull(_cursorIndexOfUuidBildirim)) {
          _result.uuidBildirim = null;
        } else {
          _result.uuidBildirim = _cursor.getString(_cursorIndexOfUuidBildirim);
        }
        if (_cursor.isNull(_cursorIndexOfKuponAdi)) {
          _result.kuponAdi = null;
        } else {
          _result.kuponAdi = _cursor.getString(_cursorIndexOfKuponAdi);
        }
        if (_cursor.isNull(_cursorIndexOfBarkod)) {
          _result.barkod = null;
        } else {
          _result.barkod = _cursor.getString(_cursorIndexOfBarkod);
        }
        final boolean _tmpBasili;
        _tmpBasili = _cursor.getInt(_cursorIndexOfBasili) != 0;
        _result.basili = _tmpBasili;
      } else {
        // Reached when the cursor has no rows, which is the only way this method returns null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the coupons that share a draw-date text and have a uuidBildirim value.
   */
  @Override
  public int getAyniGunBildirimiOlanKuponSayisi(final String cekilisTarihi) {
    // COUNT(id) counts rows whose date text equals the argument exactly and whose uuidBildirim is
    // set; for example, three coupons on that date, two of them with a uuidBildirim, give 2.
    final String _sql = "SELECT COUNT(id) FROM kuponlar WHERE cekilisTarihi = ? AND uuidBildirim IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and cekilisTarihi = NULL is never true, so the count is 0 rather
    // than the number of coupons with no date.
    if (cekilisTarihi == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cekilisTarihi);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY yields one row, so the count is read from column 0 of that
      // row; 0 is returned only if no row comes back.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here, just as in the list queries.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Room asks for the converter classes whose instances it must supply; the converters in this
   * class are called through static methods, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
