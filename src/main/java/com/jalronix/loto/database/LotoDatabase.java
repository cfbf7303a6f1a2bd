/*
 * Defines the Room database for coupons, draw results and statistics at schema version 13, hands
 * out one shared instance, and supplies the migrations that bring an older file up to that
 * version. Each schema step lives in a private updateN helper, and the Migration objects only call
 * those helpers in ascending order. A one-step migration and a multi-step jump to 13 therefore run
 * the same SQL. Room chooses a chain from the registered migrations when the file is first opened,
 * then checks the resulting tables against the three entity classes.
 */
package com.jalronix.loto.database;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalronix.loto.activity.LotoApplication;
import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.database.entity.kupon.Kupon;

/**
 * Raising the version needs a Migration that ends at the new number and is added to the builder,
 * or Room cannot open an older file. A new updateN step should also be appended to every
 * multi-step migration that ends at the new target.
 */
@Database(entities = {Kupon.class, CekilisSonucuYeni.class, LotoIstatistik.class}, version = 13)
public abstract class LotoDatabase extends RoomDatabase {

    // Room keeps the data in a file under this name, so changing it makes Room start a new empty
    // file instead of migrating the existing one.
    public static final String DB_NAME = "lotodb.db";
    // volatile makes the reference written under the class lock visible to other threads, and
    // getInstance does all its reads while holding that lock.
    private static volatile LotoDatabase instance;

    // Room generates the bodies of these DAO getters, and callers reach each table through the
    // shared instance.
    abstract public DaoKupon getKuponDao();

    abstract public DaoCekilisSonucu getCekilisSonucuDao();

    abstract public DaoLotoIstatistik getIstatistikDao();

    // Builds the database lazily on the first call and returns the cached object after that. The
    // method is synchronized on the class, so two threads calling at once cannot create two Room
    // instances over the same file.
    public static synchronized LotoDatabase getInstance() {
        if (instance == null) {
            // build() does not open the file, so migrations run on the first real database access.
            // When several registered migrations start at the same version, Room takes the one
            // that reaches the highest version not above 13. For example, a file at 10 runs
            // MIGRATION_10_13 instead of MIGRATION_10_11, and a file at 7 goes 7→8 and then 8→13.
            instance = Room.databaseBuilder(LotoApplication.getContext(), LotoDatabase.class, DB_NAME)
                    .addMigrations(MIGRATION_7_8,
                            MIGRATION_8_9,
                            MIGRATION_9_10,
                            MIGRATION_10_11,
                            MIGRATION_8_13,
                            MIGRATION_9_13,
                            MIGRATION_10_13,
                            MIGRATION_11_13, MIGRATION_12_13)
                    .build();
        }
        return instance;
    }

    /**
     * Bos gecis (1 -> 12), hicbir degisiklik yapmaz.
     */
    public static final Migration MIGRATION_START = new Migration(1, 12) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The parentheses make the type test bind before AND. Without them, AND binds tighter
            // than OR, so every sanstopu row would be deleted whatever its cekilisTarihi.
            // cekilisTarihi is compared as text, so rows are ordered character by character
            // against the literal.
            String sql = "DELETE FROM cekilis_sonuclari_yeni" +
                    " WHERE (lotoTuru='onnumara'" +
                    " OR lotoTuru='sanstopu')" +
                    " AND cekilisTarihi>'20201015';";
            database.execSQL(sql);
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update9(database);
        }
    };

    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update10(database);
        }
    };

    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update11(database);
        }
    };

    // Runs steps 9 through 13 in the same order as one-by-one upgrades. Each helper runs once,
    // which matters because SQLite rejects an ALTER that adds a column that already exists.
    private static final Migration MIGRATION_8_13 = new Migration(8, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update9(database);
            update10(database);
            update11(database);
            update12(database);
            update13(database);
        }
    };

    // Starts one step later than MIGRATION_8_13, because a version-9 file has already been through
    // update9.
    private static final Migration MIGRATION_9_13 = new Migration(9, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update10(database);
            update11(database);
            update12(database);
            update13(database);
        }
    };

    private static final Migration MIGRATION_10_13 = new Migration(10, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update11(database);
            update12(database);
            update13(database);
        }
    };

    private static final Migration MIGRATION_11_13 = new Migration(11, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update12(database);
            update13(database);
        }
    };

    private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            update13(database);
        }
    };

    // Deletes every statistics row but keeps the table and its columns. update10 issues the same
    // statement, so an 8→13 chain empties the table twice.
    private static void update9(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DELETE FROM loto_istatistikleri_yeni;");
    }

    private static void update10(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("DELETE FROM loto_istatistikleri_yeni;");
    }

    // Adds a coupon name column that allows NULL, so every existing coupon gets NULL.
    private static void update11(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE kuponlar" +
                " ADD COLUMN kuponAdi TEXT");
    }

    // Each UPDATE here must come after the ALTER that creates its column, because the column has
    // to exist before it can be filled. Filling gives existing rows a value instead of NULL.
    private static void update12(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE loto_istatistikleri_yeni" +
                " ADD COLUMN superstarSayilar TEXT");
        // 1..90 arasi her sayi icin sifirlanmis superstar istatistigi
        String superStarIstatistikSql = "UPDATE loto_istatistikleri_yeni" +
                " SET superstarSayilar='[{\"sayi\":1,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":2,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":3,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":4,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":5,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":6,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":7,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":8,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":9,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":10,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":11,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":12,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":13,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":14,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":15,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":16,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":17,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":18,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":19,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":20,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":21,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":22,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":23,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":24,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":25,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":26,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":27,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":28,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":29,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":30,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":31,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":32,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":33,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":34,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":35,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":36,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":37,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":38,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":39,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":40,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":41,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":42,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":43,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":44,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":45,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":46,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":47,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":48,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":49,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":50,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":51,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":52,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":53,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":54,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":55,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":56,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":57,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":58,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":59,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":60,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":61,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":62,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":63,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":64,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":65,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":66,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":67,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":68,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":69,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":70,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":71,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":72,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":73,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":74,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":75,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":76,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":77,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":78,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":79,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":80,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":81,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":82,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":83,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":84,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":85,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":86,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":87,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":88,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":89,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0},{\"sayi\":90,\"kacKez\":0,\"enSon\":\"\",\"ustUste\":0}]'";
        // The UPDATE has no WHERE clause, so every existing statistics row gets the same 90-entry
        // array.
        database.execSQL(superStarIstatistikSql);
        database.execSQL("ALTER TABLE cekilis_sonuclari_yeni ADD COLUMN superstar TEXT");
        // Existing draw rows get an empty JSON array instead of NULL in both new superstar
        // columns.
        database.execSQL("UPDATE cekilis_sonuclari_yeni SET superstar='[]'");
        database.execSQL("ALTER TABLE cekilis_sonuclari_yeni ADD COLUMN sonuclarSuperstar TEXT");
        database.execSQL("UPDATE cekilis_sonuclari_yeni SET sonuclarSuperstar='[]'");
        String bogusData = "DELETE FROM cekilis_sonuclari_yeni" +
                " WHERE lotoTuru='sayisalloto'" +
                " AND cekilisNo>125";
        // Removes sayisalloto draws whose cekilisNo is above 125, so rows numbered 125 or lower
        // stay. Draws of other types are not touched.
        database.execSQL(bogusData);
    }

    private static void update13(@NonNull SupportSQLiteDatabase database) {
        // IF EXISTS stops these drops from failing on files where the older tables were never
        // created or were already removed.
        database.execSQL("DROP TABLE IF EXISTS loto_istatistikleri");
        database.execSQL("DROP TABLE IF EXISTS cekilis_sonuclari");

        String alterTable = "ALTER TABLE kuponlar ADD COLUMN ";
        // SQLite allows adding a NOT NULL column only with a non-null default, so DEFAULT 0 is
        // required, and every existing coupon gets basili 0. The type and nullability must match
        // the Kupon field, because Room compares the migrated schema with the entity and refuses
        // to open the database when they differ.
        database.execSQL(alterTable + "basili INTEGER NOT NULL DEFAULT 0");
        // barkod allows NULL, so existing coupons keep NULL until the app writes a value.
        database.execSQL(alterTable + "barkod TEXT");
    }
}
