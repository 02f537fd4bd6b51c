package com.tech.notebook

import com.tech.notebook.stub.StubServer
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment

/**
 * The stand-in server every test talks to: started once per test JVM on a free loopback port, and the app's host
 * settings (system properties) pointed at it before any app code reads them. Call [start] first in each test class.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer().apply {
            start(0)
            useAsSystemProperties()
            Runtime.getRuntime().addShutdownHook(Thread { stop() })
        }
    }

    private var application: Any? = null

    fun start(): StubServer {
        // The first call of each test (a new Application) gives it a new EventBus, so that screens an earlier test
        // left open no longer answer this test's events.
        val current = RuntimeEnvironment.getApplication()
        if (current !== application) {
            application = current
            EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        }
        return server
    }
}
