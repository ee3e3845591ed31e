/*
 * Abstract Application base whose onCreate only calls the platform implementation.
 */
package com.melnorel.dxrepository.viewmodel

import android.app.Application

abstract class DataApplication : Application() {

    override fun onCreate() {
        super.onCreate()
    }
}
