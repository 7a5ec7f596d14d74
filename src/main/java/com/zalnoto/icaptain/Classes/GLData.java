package com.zalnoto.icaptain.Classes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalnoto.icaptain.Models.Members;

/**
 * App-wide state and the settings that point the app at its servers.
 */
public class GLData {
    public static int selectedCurrency;
    public static String LocalLang;
    public static Members CurrentMember;
    /**
     * Set after the language changes, so the next load fetches every row again.
     */
    public static boolean LANG_CHANGE = false;

    /**
     * Base URL of the restaurant's REST API.
     */
    public static String HubUrl = "https://rest.orderhub.example/webapis/v1/";
    /**
     * Prefix of the live update feed; the member's No is appended to it.
     */
    public static String Signalr = "https://rest.orderhub.example/signalr/";
    /**
     * Base URL of the reverse-geocoding service.
     */
    public static String OpenStreetMapUrl = "https://nominatim.openstreetmap.org/";

    private static final int MAX_IMAGE_SIZE = 512;

    /**
     * Decodes a local image file, scaled down by powers of two until both sides fit
     * MAX_IMAGE_SIZE.
     */
    public static Bitmap resizeImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight; no pixels are decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: a 2000x1500 file gives sample 4 (500x375); a side of exactly 512 already fits.
        // An unreadable file never enters the loop, and the second decode then returns null.
        while (options.outWidth / sample > MAX_IMAGE_SIZE || options.outHeight / sample > MAX_IMAGE_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // Only powers of two are tried, which matches how the decoder applies inSampleSize.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
