/*
 * Builds the ffmpeg argument array that remuxes srcFile into targetFile with stream copy and
 * faststart.
 */
package app.util

object FfmpegArgsBuilder {

    fun buildFfmpegArgs(srcFile: String, targetFile: String): Array<String> {
        val rawComand = "ffmpeg -i %s -codec copy -movflags faststart %s"
        val cmd = String.format(rawComand, srcFile, targetFile)
        val list = cmd.split(" ".toRegex()).toMutableList()
        // Kotlin's split keeps trailing empty tokens, so an empty targetFile would leave a final
        // "" that this trims off.
        val lastIndex = list.indexOfLast { it.isNotEmpty() }
        if (lastIndex < 0) {
            return arrayOf()
        }
        return list.subList(0, lastIndex + 1).toTypedArray()
    }
}
