/*
 * Defines the SQLite schema behind LotoDatabase, with three tables for draw results, coupons and
 * per-game statistics, and hands out one shared DAO instance per table. createOpenHelper wraps the
 * schema callbacks in a RoomOpenHelper at schema version 13, and RoomOpenHelper calls
 * createAllTables, onValidateSchema, onCreate and onOpen as the file is created, upgraded and
 * opened. The invalidation tracker watches the same three tables, so queries observing them learn
 * of writes. clearAllTables empties all three tables in one transaction and then compacts the
 * file.
 */
package com.jalronix.loto.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LotoDatabase_Impl extends LotoDatabase {
  /**
   * Created lazily by getCekilisSonucuDao; volatile so the unlocked null check sees a DAO only
   * after its constructor has finished inside the lock.
   */
  private volatile DaoCekilisSonucu _daoCekilisSonucu;

  private volatile DaoKupon _daoKupon;

  private volatile DaoLotoIstatistik _daoLotoIstatistik;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 13 is the schema version this code expects, so an older file on disk goes through
    // the configured migrations before it is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key order (lotoTuru, cekilisNo, yil) must match the key positions 1, 2 and 3 used
        // for these columns in onValidateSchema, or a freshly created table fails its own
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cekilis_sonuclari_yeni` (`cekilisNo` INTEGER NOT NULL, `cekilisTarihi` TEXT, `cikanSayilar` TEXT, `numberJolly` TEXT, `superstar` TEXT, `sonuclar` TEXT, `sonuclarSuperstar` TEXT, `lotoTuru` TEXT NOT NULL, `yil` INTEGER NOT NULL, `buyukIkramiye` REAL NOT NULL, `devirSayisi` INTEGER NOT NULL, PRIMARY KEY(`lotoTuru`, `cekilisNo`, `yil`))");
        // The id key autoincrements, so ids of deleted coupons are not handed out again.
        db.execSQL("CREATE TABLE IF NOT EXISTS `kuponlar` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lotoTuru` TEXT, `cekilisTarihi` TEXT, `cekilisNo` INTEGER NOT NULL, `cekilisYili` INTEGER NOT NULL, `kolonlar` TEXT, `sonuclandi` INTEGER NOT NULL, `bildirimAktif` INTEGER NOT NULL, `kazanc` REAL NOT NULL, `uuidBildirim` TEXT, `kuponAdi` TEXT, `barkod` TEXT, `basili` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `loto_istatistikleri_yeni` (`lotoTuru` TEXT NOT NULL, `toplamCekilisSayisi` INTEGER NOT NULL, `sonKayitliCekilisYYYYMMDD` TEXT, `enYuksekIkramiye` REAL NOT NULL, `enYuksekIkramiyeTarih` TEXT, `enFazlaKacHaftaDevretti` INTEGER NOT NULL, `cikanSayilarinOrtalamasi` REAL NOT NULL, `sayilar` TEXT, `ekstraSayilar` TEXT, `superstarSayilar` TEXT, PRIMARY KEY(`lotoTuru`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here must equal the first hash passed to RoomOpenHelper below;
        // on each later open the helper compares the stored row with it, and a mismatch stops the
        // open. INSERT OR REPLACE keeps this a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a25fd942b75bc5d278b17b05f912026')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped with IF EXISTS, so a partly built or empty file does not make the
        // destructive path fail.
        db.execSQL("DROP TABLE IF EXISTS `cekilis_sonuclari_yeni`");
        db.execSQL("DROP TABLE IF EXISTS `kuponlar`");
        db.execSQL("DROP TABLE IF EXISTS `loto_istatistikleri_yeni`");
        // mCallbacks stays null when no callbacks were registered, so every loop over it is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Listeners run only after all three tables are gone, so they see the empty file.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Listener onCreate runs only after createAllTables and the identity row, so listeners can
        // already insert seed rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker is initialized, because the tracker works on
        // this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Triggers are dropped before migrations run, so a migration that rebuilds a table does
        // not fail on a trigger that still refers to it.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what is on disk, returning at
      // the first table that differs; the open then fails with the Expected and Found text. The
      // numbers after the not-null flag are primary key positions, where 0 means the column is not
      // part of the key.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCekilisSonuclariYeni = new HashMap<String, TableInfo.Column>(11);
        // cekilisNo is the second part of the key, so one draw number can recur across game types
        // and years.
        _columnsCekilisSonuclariYeni.put("cekilisNo", new TableInfo.Column("cekilisNo", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("cekilisTarihi", new TableInfo.Column("cekilisTarihi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("cikanSayilar", new TableInfo.Column("cikanSayilar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("numberJolly", new TableInfo.Column("numberJolly", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("superstar", new TableInfo.Column("superstar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("sonuclar", new TableInfo.Column("sonuclar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("sonuclarSuperstar", new TableInfo.Column("sonuclarSuperstar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("lotoTuru", new TableInfo.Column("lotoTuru", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // For example, a row with lotoTuru set to a game type, cekilisNo 12 and yil 2 is unique
        // only as that triple.
        _columnsCekilisSonuclariYeni.put("yil", new TableInfo.Column("yil", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL and INTEGER columns here are not null, matching the NOT NULL in createAllTables; if
        // one side changes and the other does not, validation fails.
        _columnsCekilisSonuclariYeni.put("buyukIkramiye", new TableInfo.Column("buyukIkramiye", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCekilisSonuclariYeni.put("devirSayisi", new TableInfo.Column("devirSayisi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCekilisSonuclariYeni = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCekilisSonuclariYeni = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCekilisSonuclariYeni = new TableInfo("cekilis_sonuclari_yeni", _columnsCekilisSonuclariYeni, _foreignKeysCekilisSonuclariYeni, _indicesCekilisSonuclariYeni);
        // Builds the table's description from the file as it exists; a missing table gives a
        // description that does not match the expected one.
        final TableInfo _existingCekilisSonuclariYeni = TableInfo.read(db, "cekilis_sonuclari_yeni");
        if (!_infoCekilisSonuclariYeni.equals(_existingCekilisSonuclariYeni)) {
          return new RoomOpenHelper.ValidationResult(false, "cekilis_sonuclari_yeni(com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni).\n"
                  + " Expected:\n" + _infoCekilisSonuclariYeni + "\n"
                  + " Found:\n" + _existingCekilisSonuclariYeni);
        }
        // Thirteen columns are expected, the same count as the CREATE statement for kuponlar.
        final HashMap<String, TableInfo.Column> _columnsKuponlar = new HashMap<String, TableInfo.Column>(13);
        // id is the single key column, so it has position 1 and every other column has 0.
        _columnsKuponlar.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("lotoTuru", new TableInfo.Column("lotoTuru", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("cekilisTarihi", new TableInfo.Column("cekilisTarihi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("cekilisNo", new TableInfo.Column("cekilisNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("cekilisYili", new TableInfo.Column("cekilisYili", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("kolonlar", new TableInfo.Column("kolonlar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("sonuclandi", new TableInfo.Column("sonuclandi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("bildirimAktif", new TableInfo.Column("bildirimAktif", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("kazanc", new TableInfo.Column("kazanc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("uuidBildirim", new TableInfo.Column("uuidBildirim", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("kuponAdi", new TableInfo.Column("kuponAdi", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("barkod", new TableInfo.Column("barkod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKuponlar.put("basili", new TableInfo.Column("basili", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKuponlar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKuponlar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKuponlar = new TableInfo("kuponlar", _columnsKuponlar, _foreignKeysKuponlar, _indicesKuponlar);
        final TableInfo _existingKuponlar = TableInfo.read(db, "kuponlar");
        if (!_infoKuponlar.equals(_existingKuponlar)) {
          return new RoomOpenHelper.ValidationResult(false, "kuponlar(com.jalronix.loto.database.entity.kupon.Kupon).\n"
                  + " Expected:\n" + _infoKuponlar + "\n"
                  + " Found:\n" + _existingKuponlar);
        }
        // The only key is lotoTuru, so this table holds at most one statistics row per game type.
        final HashMap<String, TableInfo.Column> _columnsLotoIstatistikleriYeni = new HashMap<String, TableInfo.Column>(10);
        _columnsLotoIstatistikleriYeni.put("lotoTuru", new TableInfo.Column("lotoTuru", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("toplamCekilisSayisi", new TableInfo.Column("toplamCekilisSayisi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("sonKayitliCekilisYYYYMMDD", new TableInfo.Column("sonKayitliCekilisYYYYMMDD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("enYuksekIkramiye", new TableInfo.Column("enYuksekIkramiye", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("enYuksekIkramiyeTarih", new TableInfo.Column("enYuksekIkramiyeTarih", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("enFazlaKacHaftaDevretti", new TableInfo.Column("enFazlaKacHaftaDevretti", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("cikanSayilarinOrtalamasi", new TableInfo.Column("cikanSayilarinOrtalamasi", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("sayilar", new TableInfo.Column("sayilar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("ekstraSayilar", new TableInfo.Column("ekstraSayilar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotoIstatistikleriYeni.put("superstarSayilar", new TableInfo.Column("superstarSayilar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotoIstatistikleriYeni = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLotoIstatistikleriYeni = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLotoIstatistikleriYeni = new TableInfo("loto_istatistikleri_yeni", _columnsLotoIstatistikleriYeni, _foreignKeysLotoIstatistikleriYeni, _indicesLotoIstatistikleriYeni);
        final TableInfo _existingLotoIstatistikleriYeni = TableInfo.read(db, "loto_istatistikleri_yeni");
        if (!_infoLotoIstatistikleriYeni.equals(_existingLotoIstatistikleriYeni)) {
          return new RoomOpenHelper.ValidationResult(false, "loto_istatistikleri_yeni(com.jalronix.loto.database.entity.istatistik.LotoIstatistik).\n"
                  + " Expected:\n" + _infoLotoIstatistikleriYeni + "\n"
                  + " Found:\n" + _existingLotoIstatistikleriYeni);
        }
        // The file is accepted only when all three tables matched exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a25fd942b75bc5d278b17b05f912026", "7ad7ab943b91b9f2d015ead15d8d774d");
    // The helper is given the database name and the callback above; the factory from the
    // configuration decides which SQLite helper actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no shadow tables or views are declared, so only the three tables
    // below are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cekilis_sonuclari_yeni", "kuponlar", "loto_istatistikleri_yeni");
  }

  /**
   * Deletes every row of the three tables while keeping the schema and the identity row in
   * room_master_table.
   */
  @Override
  public void clearAllTables() {
    // Calling this on the main thread throws instead of blocking the UI with the deletes and the
    // VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, when a
      // delete throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cekilis_sonuclari_yeni`");
      _db.execSQL("DELETE FROM `kuponlar`");
      _db.execSQL("DELETE FROM `loto_istatistikleri_yeni`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even when a delete fails; without setTransactionSuccessful it rolls
      // back.
      super.endTransaction();
      // A full checkpoint moves the logged changes into the main file before it is compacted; the
      // cursor is closed at once because no rows are read from it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when an outer transaction is still open the
      // file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DaoCekilisSonucu.class, DaoCekilisSonucu_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoKupon.class, DaoKupon_Impl.getRequiredConverters());
    _typeConvertersMap.put(DaoLotoIstatistik.class, DaoLotoIstatistik_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations exist, so any upgrade to version 13 has to be covered by the migrations
    // or fallback given in the builder configuration.
    return Arrays.asList();
  }

  @Override
  public DaoCekilisSonucu getCekilisSonucuDao() {
    if (_daoCekilisSonucu != null) {
      return _daoCekilisSonucu;
    } else {
      synchronized(this) {
        if(_daoCekilisSonucu == null) {
          _daoCekilisSonucu = new DaoCekilisSonucu_Impl(this);
        }
        return _daoCekilisSonucu;
      }
    }
  }

  @Override
  public DaoKupon getKuponDao() {
    if (_daoKupon != null) {
      return _daoKupon;
    } else {
      synchronized(this) {
        if(_daoKupon == null) {
          _daoKupon = new DaoKupon_Impl(this);
        }
        return _daoKupon;
      }
    }
  }

  @Override
  public DaoLotoIstatistik getIstatistikDao() {
    if (_daoLotoIstatistik != null) {
      return _daoLotoIstatistik;
    } else {
      synchronized(this) {
        if(_daoLotoIstatistik == null) {
          _daoLotoIstatistik = new DaoLotoIstatistik_Impl(this);
        }
        return _daoLotoIstatistik;
      }
    }
  }
}
