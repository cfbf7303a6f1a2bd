/*
 * One prize row: the matched-number label, the prize per winner, and the count of winners.
 */
package com.jalronix.loto.database.entity.cekilissonucu;

import java.io.Serializable;

public class CekilisSonucuResult implements Serializable
{
    public String numbersMatched;
    public double prizeWinner;
    public long totalWinners;
}
