/*
 * Declares insert, delete and update for LotoIstatistik records, plus removing and reading back
 * the single record stored for a given LotoYeni value.
 */
package com.jalronix.loto.database;

import com.jalronix.loto.database.entity.istatistik.LotoIstatistik;
import com.jalronix.loto.lotoyeni.LotoYeni;

public interface DaoLotoIstatistik {

    void insert(LotoIstatistik istatistikYeni);

    void delete(LotoIstatistik istatistikYeni);

    void update(LotoIstatistik istatistikYeni);

    void deleteByLotoTuru(LotoYeni lotoTuru);

    LotoIstatistik getLotoIstatistikByLotoTuru(LotoYeni lotoTuru);
}
