/*
 * Declares CekilisSonucuYeni operations: insert, delete and update, plus reads that all take a
 * LotoYeni value and return either a list or a single row, narrowed further by a YYYYMMDD date
 * string or an int cekilisNo in two of them.
 */
package com.jalronix.loto.database;

import com.jalronix.loto.database.entity.cekilissonucu.CekilisSonucuYeni;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.List;

public interface DaoCekilisSonucu {

    void insert(CekilisSonucuYeni cekilisSonucu);

    void delete(CekilisSonucuYeni cekilisSonucu);

    void update(CekilisSonucuYeni cekilisSonucu);

    List<CekilisSonucuYeni> getCekilislerByLotoTuru(LotoYeni lotoTuru);

    List<CekilisSonucuYeni> getCekilislerVerilenTarihSonrasi(LotoYeni lotoTuru, String fromDateYYYYMMDD);

    CekilisSonucuYeni getKayitliSonCekilis(LotoYeni lotoTuru);

    List<CekilisSonucuYeni> getSonBesCekilis(LotoYeni lotoTuru);

    CekilisSonucuYeni getCekilis(LotoYeni lotoTuru, int cekilisNo);
}
