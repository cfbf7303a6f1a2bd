/*
 * Groups the barcode, draw number and year of a printed coupon, the same three values that Kupon's
 * printed-ticket constructor takes.
 */
package com.jalronix.loto.database.entity.kupon;

import java.io.Serializable;

public class KuponBasiliParams implements Serializable
{
    public String barkod;
    public int cekilisNo;
    public int yil;

    public KuponBasiliParams(String barkod, int cekilisNo, int yil)
    {
        this.barkod = barkod;
        this.cekilisNo = cekilisNo;
        this.yil = yil;
    }
}
