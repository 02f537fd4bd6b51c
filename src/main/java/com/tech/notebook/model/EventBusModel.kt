package com.tech.notebook.model

/**
 * Posted on EventBus; code names the event, the objects carry its data.
 */
data class EventBusModel(
    val code: String,
    val firstObject: Any? = null,
    val secondObject: Any? = null
)
