/*
 * Application class that exposes itself through a static instance and serves Dagger activity
 * injection. At startup it initializes Fresco and AppInitializer, then runs the com.onesignal
 * setup calls, one of which receives a OneSignalNotificationHandler.
 */
package com.melmezo.nasehatulama.base

import android.app.Activity

import androidx.multidex.MultiDexApplication

import com.facebook.drawee.backends.pipeline.Fresco
import com.onesignal.z0
import com.melmezo.nasehatulama.R
import com.melmezo.nasehatulama.job.OneSignalNotificationHandler

import app.di.component.DaggerAppComponent
import core.shared.app.util.AppInitializer

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

class BaseApplication : MultiDexApplication(), HasActivityInjector {

    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    companion object {
        private var instance: BaseApplication? = null
        // The cast throws if no instance has been constructed yet; the init block sets the
        // instance when the framework creates the application.
        fun getInstance() = instance as BaseApplication
    }

    init {
        instance = this

    }

    override fun activityInjector(): AndroidInjector<Activity> = activityDispatchingAndroidInjector

    fun getAppKey(): String = applicationContext.getString(R.string.app_key)

    /**
     * Builds a new Gson on each call.
     */
    fun provideGson() = com.google.gson.Gson()

    override fun onCreate() {
        super.onCreate()
        // Injection runs first; activityInjector() throws until this sets the lateinit
        // activityDispatchingAndroidInjector.
        DaggerAppComponent.builder().application(this).build().inject(this)
        Fresco.initialize(this)
        AppInitializer.init(this)
        val oneSignal = z0.c1(this)
        oneSignal.a(z0.y.Notification)
        oneSignal.d(false)
        oneSignal.c(OneSignalNotificationHandler())
        oneSignal.b()

    }
}
