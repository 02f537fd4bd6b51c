/*
 * Holds a nullable File that callers can set or replace later.
 */
package com.tech.notebook.ktx

import java.io.File

internal class OutputFileTaker(var file: File? = null)
