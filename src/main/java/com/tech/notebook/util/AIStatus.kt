/*
 * Status values passed to HandleAIImageListener.updateStatus; four are declared.
 */
package com.tech.notebook.util

enum class AIStatus {
    spliting,
    moveBackgournding,
    done,
    failed
}
