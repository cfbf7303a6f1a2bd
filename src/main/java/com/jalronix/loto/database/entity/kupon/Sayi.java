/*
 * Represents one played number with two hit flags. Ordering is by value, which Kolon relies on to
 * keep its columns sorted, and toString formats the value through Utils.sayiToDDText.
 */
package com.jalronix.loto.database.entity.kupon;

import com.jalronix.loto.utils.Utils;

import java.io.Serializable;

public class Sayi implements Comparable<Sayi>, Serializable, Cloneable
{
    public int sayi;
    public boolean tuttu;
    public boolean tuttuAsJolly;

    public Sayi(int sayi)
    {
        this.sayi = sayi;
    }

    public Sayi(int sayi, boolean tuttu, boolean tuttuAsJolly)
    {
        this.sayi = sayi;
        this.tuttu = tuttu;
        this.tuttuAsJolly = tuttuAsJolly;
    }


    @Override
    protected Object clone()    //The method clone() is protected in Object so should also be protected
    {
        // Copies the value and both flags into a new object; every field is a primitive, so this
        // is a complete copy.
        return new Sayi(this.sayi, this.tuttu, this.tuttuAsJolly);
    }

    @Override
    public int compareTo(Sayi o)
    {
        // Integer.compare avoids the overflow that subtracting two extreme values could cause.
        return Integer.compare(this.sayi, o.sayi);
    }

    @Override
    public String toString()
    {
        return Utils.sayiToDDText(sayi);
    }
}
