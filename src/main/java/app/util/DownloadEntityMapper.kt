/*
 * Builds a new download record for a game from its detail result, copying the URL, icon, checksum,
 * name and package name and setting status to 0.
 */
package app.util

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.zero.bean.details.GameInfoResult

object DownloadEntityMapper {

    fun buildDownloadEntity(gameId: Int, gameInfoResult: GameInfoResult): DownloadEntity {
        return DownloadEntity().apply {
            this.gameId = gameId
            this.url = gameInfoResult.getDownloadUrl()
            this.icon = gameInfoResult.gameIcon
            this.status = 0
            this.md5 = gameInfoResult.md5code
            this.gameName = gameInfoResult.gameName
            this.packageName = gameInfoResult.packageName
        }
    }
}
