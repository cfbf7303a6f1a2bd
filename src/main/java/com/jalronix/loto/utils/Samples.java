/*
 * Declares an empty class with no fields or methods.
 */
package com.jalronix.loto.utils;

public class Samples {

}
