package com.dalsalor.zero.utils

import app.util.AppContextHolder
import java.io.File

/**
 * Opens the system installer for this APK file.
 */
fun File.installApk() {
    AppContextHolder.installFile(this)
}
