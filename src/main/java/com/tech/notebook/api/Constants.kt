package com.tech.notebook.api

import com.tech.notebook.util.AIManager
import com.tech.notebook.util.FileUtil

object Constants {
    // Base of the app's own API; the system property lets tests and the start point it at another server.
    val BASE_URL: String = System.getProperty("notebook.baseUrl") ?: "https://assets.cloudnote.example/api/v1/"

    // Folder of the picture last picked for cropping, with its trailing slash; until one is picked, a crop folder
    // in the app's own folder (the crops mkdir it inside FileUtil.YCHAT_DIR).
    var COVER_AFTER_SHEAR_DIR: String = ""
        get() = field.ifEmpty { FileUtil.YCHAT_DIR + "crop/" }

    // URLs of the AI sticker tutorial images, on the AI result host (the code names no file; these are the server's).
    val aiTutorialImages: MutableList<String> =
        mutableListOf(AIManager.AI_HOST + "uploads/course/course_1.jpg", AIManager.AI_HOST + "uploads/course/course_2.jpg")
}
