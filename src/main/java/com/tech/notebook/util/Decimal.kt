package com.tech.notebook.util

import java.math.BigDecimal

/**
 * Exact decimal arithmetic on numbers written as text.
 */
object Decimal {

    /**
     * The exact product of two decimal strings, for example mul("400", "0.25") gives 100.0.
     */
    fun mul(v1: String, v2: String): Double = BigDecimal(v1).multiply(BigDecimal(v2)).toDouble()
}
