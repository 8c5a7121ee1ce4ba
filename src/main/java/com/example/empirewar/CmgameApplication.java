/*
 * Loads the native library "megjb" when the application process is created, before any activity
 * starts.
 */
package com.example.empirewar;

import android.app.Application;

public class CmgameApplication extends Application {
    @Override
    public void onCreate() {
        System.loadLibrary("megjb");
    }
}
