/*
 * Runs a one-shot skin refresh on an IO thread as a single RxJava chain. It first reapplies the
 * recorded skin if that record is marked loaded, then asks the server for the current skin info
 * and chooses by status whether to load, clear, keep or download. A download is saved under its
 * content MD5, verified, and then applied and recorded. An empty SkinBean between stages means
 * nothing more to do. SkinRecordManager keeps the record that links an md5 to a local file, and
 * SkinManager applies or clears skins.
 */
package app.skin.load

import app.download.manager.AppDownloadManager
import app.util.FileIOUtils
import app.util.FileUtils
import app.util.LogUtils
import com.dalsalor.skin.SkinManager
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.base.BaseDataModel
import com.dalsalor.zero.bean.skin.SkinBean
import com.dalsalor.zero.bean.skin.SkinRecordBean
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.io.File
import okhttp3.ResponseBody

/**
 * 皮肤加载管理器
 * 负责管理皮肤包的下载、验证和应用流程
 */
object SkinLoadManager {
    private val TAG: String = SkinLoadManager::class.java.simpleName

    fun loadSkin(defaultParams: MutableMap<String, Any>) {
        // The seed string is ignored by getLastSkinRecord; subscribeOn(Schedulers.io()) moves the
        // record lookup, the network calls and the file writes off the caller's thread.
        Observable.just("")
            //获取上一次加载皮肤包信息
            .map(createRecordMapper())
            //发起网络请求获取皮肤包信息
            .flatMap { recordBean ->
                requestSkinInfo(defaultParams, recordBean)
            }
            //开始下载皮肤包
            .flatMap { skinBean ->
                startSkinDownload(defaultParams, skinBean)
            }
            .subscribeOn(Schedulers.io())
            .subscribe(SkinLoadSubscriber())
    }

    /**
     * 创建记录映射器
     */
    private fun createRecordMapper(): Function<String, SkinRecordBean> {
        return Function { SkinLoadManager.getLastSkinRecord(it) }
    }

    /**
     * 获取上次皮肤加载记录
     */
    private fun getLastSkinRecord(@Suppress("UNUSED_PARAMETER") param: String): SkinRecordBean {
        LogUtils.d(TAG, "获取上一次加载皮肤")
        // A null record becomes SkinRecordBean.empty(), so the later md5 comparisons always get a
        // non-null record.
        var lastRecord: SkinRecordBean? = SkinRecordManager.getRecentSkinRecord()
        if (lastRecord == null) {
            LogUtils.d(TAG, "无皮肤包记录, 开始获取皮肤包信息")
            lastRecord = SkinRecordBean.empty()
        } else if (lastRecord.isLoadSkin) {
            // The stored skin is applied before the network request, so it stays in effect even if
            // that request fails.
            LogUtils.d(TAG, "加载上一次皮肤, 开始获取皮肤包信息")
            // 加载上次记录的皮肤包
            SkinManager.instance.loadSkinForced(lastRecord.filePath, lastRecord.md5)
        }
        return lastRecord
    }

    /**
     * 请求皮肤包信息
     */
    private fun requestSkinInfo(
        defaultParams: MutableMap<String, Any>,
        recordBean: SkinRecordBean
    ): ObservableSource<SkinBean> {
        // An error from this request goes straight to SkinLoadSubscriber.onError; the
        // skin-clearing doOnError is only attached in downloadSkin.
        return BTApp.getInstances().httpServer.appThemeSkin(defaultParams)
                .map(createSkinInfoMapper(recordBean))
    }

    /**
     * 创建皮肤信息映射器
     */
    private fun createSkinInfoMapper(
        recordBean: SkinRecordBean
    ): Function<BaseDataModel<SkinBean?>, SkinBean> {
        return Function { model ->
            handleSkinInfoResponse(recordBean, model)
        }
    }

    /**
     * 处理皮肤信息响应
     */
    private fun handleSkinInfoResponse(
        recordBean: SkinRecordBean,
        model: BaseDataModel<SkinBean?>
    ): SkinBean {
        LogUtils.d(TAG, "请求皮肤包信息接口成功")
        // A failed response leaves the current skin and record untouched, unlike the empty-data
        // case below, which clears both.
        if (!model.isSuccess) {
            LogUtils.d(TAG, "获取皮肤包信息失败")
            return SkinBean.empty()
        }

        val skinBean = model.data
        // A successful response with no data or an empty contentMd5 counts as no published skin,
        // so the applied skin and the record are both cleared.
        if (skinBean == null || skinBean.contentMd5.isEmpty()) {
            LogUtils.d(TAG, "皮肤包信息获取为空")
            SkinManager.instance.clearSkin()
            SkinRecordManager.clearRecentSkinRecord()
            return SkinBean.empty()
        }

        LogUtils.d(TAG, "皮肤包信息获取成功")
        // The branches are tested in order, so a bean with isLoadSkin set takes the load path even
        // if other flags are also set.
        return when {
            skinBean.isLoadSkin -> handleLoadSkinStatus(recordBean, skinBean)
            skinBean.isRemoveSkin -> handleRemoveSkinStatus()
            skinBean.isPrepare -> handlePrepareSkinStatus(recordBean, skinBean)
            else -> handleUnknownSkinStatus(recordBean, skinBean)
        }
    }

    /**
     * 处理加载皮肤状态
     */
    private fun handleLoadSkinStatus(recordBean: SkinRecordBean, skinBean: SkinBean): SkinBean {
        LogUtils.d(TAG, "上架皮肤包")
        // Example: with record md5 "a1" and server "a1", the local filePath is loaded and no
        // download starts; with server "b2", a record with an empty path is saved and the bean is
        // returned for download.
        return if (recordBean.md5 == skinBean.contentMd5) {
            LogUtils.d(TAG, "皮肤包已存在, 直接加载")
            SkinManager.instance.loadSkin(recordBean.filePath, recordBean.md5)
            SkinRecordManager.updateRecentSkinStatus(skinBean, recordBean)
            SkinBean.empty()
        } else {
            SkinRecordManager.saveRecentSkinRecord(skinBean, "")
            LogUtils.d(TAG, "皮肤包不存在, 下载皮肤包")
            skinBean
        }
    }

    /**
     * 处理移除皮肤状态
     */
    private fun handleRemoveSkinStatus(): SkinBean {
        LogUtils.d(TAG, "下架皮肤包")
        SkinManager.instance.clearSkin()
        SkinRecordManager.clearRecentSkinRecord()
        return SkinBean.empty()
    }

    /**
     * 处理预发布皮肤状态
     */
    private fun handlePrepareSkinStatus(recordBean: SkinRecordBean, skinBean: SkinBean): SkinBean {
        LogUtils.d(TAG, "预发布皮肤包")
        // A pre-release skin is downloaded but never shown, because applySkin only loads beans
        // whose isLoadSkin is true.
        SkinManager.instance.clearSkin()
        return if (recordBean.md5 == skinBean.contentMd5) {
            SkinRecordManager.updateRecentSkinStatus(skinBean, recordBean)
            SkinBean.empty()
        } else {
            SkinRecordManager.saveRecentSkinRecord(skinBean, "")
            LogUtils.d(TAG, "皮肤包不存在, 下载皮肤包")
            skinBean
        }
    }

    /**
     * 处理未知皮肤状态
     */
    private fun handleUnknownSkinStatus(recordBean: SkinRecordBean, skinBean: SkinBean): SkinBean {
        LogUtils.d(TAG, "未知的状态")
        // An unknown status keeps the current skin only when its md5 matches the server's.
        if (recordBean.md5 != skinBean.contentMd5) {
            SkinManager.instance.clearSkin()
            SkinRecordManager.clearRecentSkinRecord()
        }
        return SkinBean.empty()
    }

    /**
     * 开始皮肤下载
     */
    private fun startSkinDownload(
        defaultParams: Map<String, Any>,
        skinBean: SkinBean
    ): ObservableSource<String> {
        // An empty bean yields Observable.empty(), so the subscriber gets onComplete without
        // onNext.
        return if (skinBean.isNotEmpty) {
            downloadSkin(skinBean, defaultParams)
        } else {
            Observable.empty()
        }
    }

    /**
     * 下载皮肤包
     */
    private fun downloadSkin(
        skinBean: SkinBean,
        params: Map<String, Any>
    ): ObservableSource<String> {
        LogUtils.d(TAG, "准备下载皮肤包")
        // retry(3) resubscribes to the whole download on any error, including a save or MD5
        // failure, for up to three more attempts. applySkin comes after retry, so it runs only on
        // a verified file. doOnError fires only once the retries are used up.
        return BTApp.getInstances()
            .httpServer
            .download(skinBean.fileUrl, params.toMutableMap())
            .map { body -> saveSkinFile(skinBean, body) }
            .map { path -> verifySkinMd5(skinBean, path) }
            .retry(3)
            .map { path -> applySkin(skinBean, path) }
            .doOnError { removeSkinOnError(it) }
    }

    /**
     * 保存皮肤文件
     */
    private fun saveSkinFile(skinBean: SkinBean, body: ResponseBody): String {
        LogUtils.d(TAG, "开始下载皮肤包")
        // The file is named after contentMd5, so downloading the same package again overwrites the
        // same file.
        val filePath = AppDownloadManager.downloadPath + File.separator + skinBean.contentMd5 + ".skin"
        // An empty string marks a failed write; verifySkinMd5 turns it into an exception so that
        // retry runs.
        return if (FileIOUtils.writeFileFromIS(filePath, body.byteStream())) {
            filePath
        } else {
            ""
        }
    }

    /**
     * 验证皮肤MD5
     */
    private fun verifySkinMd5(skinBean: SkinBean, filePath: String): String {
        if (filePath.isEmpty()) {
            throw IllegalStateException("Save skin file failed")
        }

        LogUtils.d(TAG, "保存成功")
        val md5 = FileUtils.getFileMD5ToString(filePath)
        // A file whose MD5 does not match is deleted before throwing, so a corrupt package is
        // never kept on disk.
        if (md5 != skinBean.contentMd5) {
            LogUtils.d(TAG, "MD5不正确, 皮肤包可能损坏")
            File(filePath).delete()
            throw IllegalStateException("Skin MD5 verification failed, Required: ${skinBean.contentMd5}, Found: $md5")
        }

        LogUtils.d(TAG, "MD5正确")
        return filePath
    }

    /**
     * 应用皮肤
     */
    private fun applySkin(skinBean: SkinBean, filePath: String): String {
        // Only load-status skins are applied; a prepare-status file is still recorded below, but
        // it is not shown.
        if (filePath.isNotEmpty() && skinBean.isLoadSkin) {
            LogUtils.d(TAG, "加载新皮肤包")
            SkinManager.instance.loadSkin(filePath, skinBean.contentMd5)
        }
        // The record now holds the real path, so a later run with the same md5 can load it without
        // downloading.
        SkinRecordManager.saveRecentSkinRecord(skinBean, filePath)
        return filePath
    }

    /**
     * 发生错误时移除皮肤
     */
    private fun removeSkinOnError(throwable: Throwable) {
        LogUtils.d(TAG, "发生错误, 移除皮肤包: ${throwable.message}")
        // Reached only after the download chain fails for good, so a failed download leaves no
        // skin applied.
        SkinManager.instance.clearSkin()
    }

    /**
     * 皮肤加载订阅者
     */
    private class SkinLoadSubscriber : Observer<String> {

        override fun onSubscribe(d: Disposable) {
            LogUtils.d(TAG, "开始加载皮肤包")
        }

        override fun onComplete() {
            LogUtils.d(TAG, "加载皮肤包结束")
        }

        override fun onNext(path: String) {
            LogUtils.d(TAG, "加载皮肤包成功")
        }

        /**
         * Errors end the chain here and are only logged; nothing is retried from the subscriber.
         */
        override fun onError(e: Throwable) {
            LogUtils.d(TAG, "加载皮肤包失败: ${e.message}")
            e.printStackTrace()
        }
    }
}
