/*
 * Tracks open activities through the application's lifecycle callbacks. Each activity is appended
 * to a list when it is created and removed when it is destroyed, so latestActivity gives the most
 * recently created one that is still alive, or null when there is none. The other callbacks do
 * nothing.
 */
package com.tech.notebook

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the open activities in the order they were created; MyApp registers it.
 */
object AppLifecycle : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    fun latestActivity(): Activity? = activities.lastOrNull()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }
}
