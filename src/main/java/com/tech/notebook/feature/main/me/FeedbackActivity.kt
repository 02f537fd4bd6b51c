package com.tech.notebook.feature.main.me

import androidx.appcompat.app.AppCompatActivity

/**
 * Opened from the settings' question entry. The first commit holds no layout and no request for
 * feedback, so the screen has nothing to show.
 */
class FeedbackActivity : AppCompatActivity()
