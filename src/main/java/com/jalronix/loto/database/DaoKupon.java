/*
 * Declares the Kupon operations: insert returning a long, delete, update, reading all rows or one
 * by long id, lists filtered by a LotoYeni value, by the Basili variants or by a boolean sonuc,
 * and an int count for a YYYYMMDD date string.
 */
package com.jalronix.loto.database;

import com.jalronix.loto.database.entity.kupon.Kupon;
import com.jalronix.loto.lotoyeni.LotoYeni;

import java.util.List;

public interface DaoKupon {

    long insert(Kupon kupon);

    void delete(Kupon kupon);

    void update(Kupon kupon);

    List<Kupon> getKuponlar();

    Kupon getKuponById(long id);

    List<Kupon> getKuponlarByLoto(LotoYeni lotoTuru);

    List<Kupon> getKuponlarBasili();

    List<Kupon> getKuponlarByLotoBasili(LotoYeni lotoTuru);

    List<Kupon> getKuponlarByLotoBySonuc(LotoYeni lotoTuru, boolean sonuc);

    List<Kupon> getKuponlarBySonuc(boolean sonuc);

    int getAyniGunBildirimiOlanKuponSayisi(String tarihYYYYMMDD);
}
