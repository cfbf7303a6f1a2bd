package com.jalronix.loto.database;

import android.content.Context;

import androidx.room.Room;

import com.jalronix.loto.utils.ExceptionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers that seed the Room database file from the bundled asset before Room first opens it.
 */
public class DBUtils {

    /**
     *
     * @param ctx : contexti
     * @return : basarili ise true, degilse false
     *
     * assets/lotodb.db dosyasini ilk kurulumda databases/lotodb.db dosyasina kopyalar ve room veritabanini olusturur
     *
     */
    public static boolean copyAttachedDatabase(Context ctx) {

        LotoDatabase db = null;
        // The copy must come first so the builder below finds the seeded file at the same path and
        // does not start from an empty database.
        boolean databaseCopiedAndCreated = copyProcess(ctx);

        if (databaseCopiedAndCreated) {
            try {
                db = Room.databaseBuilder(ctx, LotoDatabase.class, "lotodb.db")
                        .addMigrations(LotoDatabase.MIGRATION_START)
                        .build();
            } catch (Exception e) {
                ExceptionUtils.logException(e);
                return false;
            }
        }

        // build() only configures Room and opens nothing, so true here means the builder
        // succeeded, not that the file was opened or migrated.
        return db != null;
    }

    /**
     * this method will copy the database from the assets directory to
     * indicated folder in the phone
     */
    private static boolean copyProcess(Context ctx){
        // Must match both the asset name and the name passed to Room.databaseBuilder.
        final String DATABASE_NAME = "lotodb.db";
        OutputStream myOutput = null;
        int length;
        InputStream myInput = null;
        try {
            File databaseFile = ctx.getDatabasePath(DATABASE_NAME);

            // An existing file is never overwritten, so the asset is copied only once per install.
            if (databaseFile.exists()) {
                return true;
            }

            // check if databases folder exists, if not create one and its subfolders
            if (!databaseFile.getParentFile().exists()){
                databaseFile.getParentFile().mkdirs();
            }

            myInput = ctx.getAssets().open(DATABASE_NAME);
            // transfer byte to in empty database. The copy is written beside it and takes the
            // database's name only when complete, so a copy cut short is never taken for it.
            File databaseFileCopy = new File(databaseFile.getPath() + ".copy");
            myOutput = new FileOutputStream(databaseFileCopy);
            byte[] buffer = new byte[8192];
            while ((length = myInput.read(buffer, 0, buffer.length)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            return databaseFileCopy.renameTo(databaseFile);
        } catch (Exception e) {
            ExceptionUtils.logException(e);
        } finally {
            // close streams
            try {
                // Runs after both success and failure. A close error is only logged and does not
                // change the value already returned.
                if (myOutput != null) {
                    myOutput.flush();
                    myOutput.close();
                }
                if (myInput != null) {
                    myInput.close();
                }
            } catch (Exception e) {
                ExceptionUtils.logException(e);
            }
        }
        // Reached only when the copy threw.
        return false;
    }

}
