package app.download.manager

/**
 *
 * 类描述：下载的信息
 */
data class DownloadInfo(

     var url: String? = "",
     var urlMd5: String? = "",

     var startOffset: Long  = 0,
     var endLocalFileLength: Long  = 0,
     var isCancelDownload: Boolean  = false,
     var endInputSize : Int  = 0,
     var fileMd5: String? = "",
     var responseCode: Int  = 0,
     var isRequestNull : Boolean  = false
)
