/*
 * Keeps one record of the most recently used skin file, holding its content MD5, file path and
 * status, as JSON in SpUtils storage under the key skin_recently_record. Saving overwrites that
 * single record. Reading returns it only while the file on disk still matches. Updating changes
 * the status of a given record and writes it back. Clearing deletes both the file and the stored
 * entry.
 */
package app.skin.load

import app.util.FileUtils
import app.util.SpUtils
import com.dalsalor.zero.app.BTApp
import com.dalsalor.zero.bean.skin.SkinBean
import com.dalsalor.zero.bean.skin.SkinRecordBean
import com.dalsalor.zero.utils.GsonUtils
import java.io.File

object SkinRecordManager {
    fun getRecentSkinRecord() :SkinRecordBean?{
       return SpUtils.getString3(BTApp.getContext(),"skin_recently_record")?.run {
           GsonUtils.fromJson2(this,SkinRecordBean::class.java)
       }?.run {
           val file = File(filePath)
           // A missing file, or one whose MD5 differs from the recorded md5, yields null, but the
           // stored entry is left as it is.
           if(file.exists()&& FileUtils.getFileMd5(file) == md5){
               return@run this
           }else{
               return@run null
           }

       }
    }

    fun clearRecentSkinRecord(){
        // Any Throwable from reading, parsing, deleting or removing is caught, so this call never
        // throws.
        try {
            SpUtils.getString3(BTApp.getContext(),"skin_recently_record")?.run {
                GsonUtils.fromJson2(this,SkinRecordBean::class.java)
            }?.run {
                val file = File(filePath)
                if(file.exists()){
                    file.delete()
                }
                SpUtils.remove(BTApp.getContext(),"skin_recently_record")
            }
        }catch (e:Throwable){
        }

    }

    fun saveRecentSkinRecord(skinBean: SkinBean,filePath:String){
        SkinRecordBean(skinBean.contentMd5,filePath,skinBean.status).let {
            GsonUtils.toJson2(it)
        }.also {
            SpUtils.putString(BTApp.getContext(),"skin_recently_record",it)
        }
    }

    fun updateRecentSkinStatus(skinBean: SkinBean,oldSkinRecord:SkinRecordBean){
        // Writes only when the skin's contentMd5 matches the record, so a status from another skin
        // never lands on it. Note that oldSkinRecord itself is changed in place.
        if(skinBean.contentMd5 == oldSkinRecord.md5){
            oldSkinRecord.apply {
                status = skinBean.status
            }.let {
                GsonUtils.toJson2(it)
            }.also {
                SpUtils.putString(BTApp.getContext(),"skin_recently_record",it)
            }
        }
    }
}
