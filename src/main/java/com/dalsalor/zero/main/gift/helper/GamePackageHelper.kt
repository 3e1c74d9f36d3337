/*
 * Resolves a game's package name from its id and checks whether that game is installed, keeping
 * names in a concurrent map owned by one shared instance. isGameInstall tries the cache, then the
 * DownloadCenter record, then getGamePackageName, which fetches the game detail and caches it.
 * cachePackageNameFromModel fills the map from a detail response the caller already holds.
 */
package com.dalsalor.zero.main.gift.helper

import app.download.manager.DownloadCenter
import app.util.StringUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.details.GameInfoResult
import com.dalsalor.zero.http.repository.GameDetailRepository
import java.util.concurrent.ConcurrentHashMap

class GamePackageHelper {

    /**
     * Only non-empty names under non-zero ids are stored, and entries are never removed.
     */
    private val packageNameCache = ConcurrentHashMap<Int, String>()

    suspend fun getGamePackageName(gameId: Int): String? {
        if (gameId == 0) {
            return null
        }
        val cachePackageName = packageNameCache[gameId]
        if (StringUtils.isNotEmpty(cachePackageName)) {
            return cachePackageName
        }

        // On a cache miss the name comes from the network; an empty or null result is returned
        // uncached, so the next call fetches again.
        val model = GameDetailRepository.getGameDetail(gameId)
        val packageName = model.data?.packageName
        if (StringUtils.isNotEmpty(packageName)) {
            cachePackageName(gameId, packageName)
        }
        return packageName
    }

    fun cachePackageNameFromModel(gameId: Int, model: BaseDataModel<GameInfoResult>?) {
        val packageName = model?.data?.packageName
        cachePackageName(gameId, packageName)
    }

    private fun cachePackageName(gameId: Int, packageName: String?) {
        if (gameId == 0 || StringUtils.isEmpty(packageName)) {
            return
        }
        // The !! holds because the isEmpty check above already returned on null.
        packageNameCache[gameId] = packageName!!
    }

    suspend fun isGameInstall(gameId: Int): Boolean {
        if (gameId == 0) {
            return false
        }
        var packageName = packageNameCache[gameId]
        if (StringUtils.isEmpty(packageName)) {
            packageName = DownloadCenter.getInstance(BTApp.getContext())?.findByGameId(gameId)?.packageName
        } else {
            cachePackageName(gameId, packageName)
        }

        if (StringUtils.isEmpty(packageName)) {
            packageName = getGamePackageName(gameId)
        }

        if (StringUtils.isEmpty(packageName)) {
            return false
        } else {
            return DownloadCenter.isAppInstalled(BTApp.getContext(), packageName!!)
        }
    }


    companion object {
        fun getInstance(): GamePackageHelper {
            return SingletonHolder.helper
        }
    }

    /**
     * The holder defers creating the instance until getInstance first touches it.
     */
    private class SingletonHolder {
        companion object {
            val helper = GamePackageHelper()
        }
    }
}
