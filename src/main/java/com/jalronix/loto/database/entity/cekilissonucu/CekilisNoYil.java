/*
 * Holds a draw number and a year as a plain mutable pair, and toString prints both fields in a
 * brace-wrapped form.
 */
package com.jalronix.loto.database.entity.cekilissonucu;

public class CekilisNoYil
{
    public int cekilisNo;
    public int yil;

    public CekilisNoYil(int cekilisNo, int yil)
    {
        this.cekilisNo = cekilisNo;
        this.yil = yil;
    }

    @Override
    public String toString()
    {
        return "CekilisNoYil{" +
                "cekilisNo=" + cekilisNo +
                ", yil=" + yil +
                '}';
    }
}
