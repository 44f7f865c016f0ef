package com.garmetra.okg_driver.controller.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.garmetra.okg_driver.controller.utility.Constants;

/**
 * The app's Application: opens the session preferences that every screen reads through
 * {@link #shardPref}.
 */
public class Application extends android.app.Application {

    public static SharedPreferences shardPref;

    @Override
    public void onCreate() {
        super.onCreate();
        shardPref = getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
    }
}
