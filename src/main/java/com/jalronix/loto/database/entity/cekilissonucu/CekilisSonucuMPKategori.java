/*
 * A category label paired with the list of winning series strings under it.
 */
package com.jalronix.loto.database.entity.cekilissonucu;

import java.io.Serializable;
import java.util.List;

public class CekilisSonucuMPKategori implements Serializable
{
    public String category;
    public List<String> winningSeries;
}
