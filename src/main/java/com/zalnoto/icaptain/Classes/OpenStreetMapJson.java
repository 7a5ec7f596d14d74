/*
 * Holds the only field the app reads from a reverse-geocoding reply: the place's display text.
 */
package com.zalnoto.icaptain.Classes;

/**
 * Reverse-geocoding answer.
 */
public class OpenStreetMapJson {
    public String display_name;
}
