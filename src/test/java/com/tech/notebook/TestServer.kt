package com.tech.notebook

import com.tech.notebook.stub.StubServer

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

    fun start(): StubServer = server
}
