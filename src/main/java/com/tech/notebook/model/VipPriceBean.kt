package com.tech.notebook.model

/**
 * days is 30, 365 or 10000 (lifetime); isSelect is local state.
 */
data class VipPriceBean(
    val id: Int? = null,
    val name: String? = null,
    val price: Double? = null,
    val promo: Double? = null,
    val days: Int = 0,
    var isSelect: Boolean? = false
)
