package com.jalronix.loto.database.types;

import androidx.room.TypeConverter;

import com.jalronix.loto.lotoyeni.LotoFactory;
import com.jalronix.loto.lotoyeni.LotoYeni;

public class TypeConverterLotoTuru {
    /**
     * Database'den çekilen "LotoYeni" nesnesinin string karşılığını asıl sınıf karşılığına dönüştürür
     */
    @TypeConverter
    public static LotoYeni toLotoTuru(String lotoTuruString) {
        // Must accept every id that toLotoTuruString writes. Otherwise stored rows cannot be
        // mapped back.
        return LotoFactory.getLotoTuruById(lotoTuruString);
    }

    /**
     * Database'e kaydedilecek olan "LotoYeni" nesnesini string bir değere dönüştürür
     */
    @TypeConverter
    public static String toLotoTuruString(LotoYeni lotoTuru) {
        // A null lotoTuru throws here. Changing getId values orphans rows that are already stored.
        return lotoTuru.getId();
    }
}
