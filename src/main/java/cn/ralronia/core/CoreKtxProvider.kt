package cn.ralronia.core

/**
 * Settings shared by the core helpers. DEBUG switches LogUtil's output on; it is read once, when
 * LogUtil is first used, so the application sets it at start.
 */
class CoreKtxProvider private constructor() {

    var DEBUG = false

    companion object {
        private val provider = CoreKtxProvider()

        fun get() = provider
    }
}
