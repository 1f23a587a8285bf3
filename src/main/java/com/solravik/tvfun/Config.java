/*
 * Holds shared constants, the mutable user name and the ad unit IDs handed to each banner request.
 */
package com.solravik.tvfun;

import java.util.ArrayList;
import java.util.Arrays;

public class Config {
    public static final int SPLASH_TIMING = 4;
    public static String USER = "User";
    private static  String[] admob_ids = {"ca-app-pub-0000000000000000/0000000000",
    "ca-app-pub-0000000000000000/1111111111"};

    /**
     * Each call builds a fresh ArrayList of both IDs, so a caller that changes its list never
     * alters admob_ids.
     */
    public static ArrayList<String> getAds(){
        ArrayList<String> data = new ArrayList<>();
        data.addAll(Arrays.asList(admob_ids).subList(0, admob_ids.length));
        return data;
    }
}
