/*
 * Declares an empty public class with no fields or methods.
 */
package com.garmetra.okg_driver.media;

public class sda {
}
