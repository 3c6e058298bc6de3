package app.upload.azure

import app.cargo.base.log.AppLog
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.blob.BlobContainerPublicAccessType
import com.microsoft.azure.storage.blob.CloudBlobClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

/**
 * Process-wide singleton. connectionString must be set before upload. The parsed client and blob
 * client are built once and cached, so later changes to connectionString do not reach them.
 */
class AzureOss private constructor() {
  companion object {
    @Volatile
    private var instance: AzureOss? = null
    fun instance(): AzureOss = instance ?: synchronized(this) {
      instance ?: AzureOss().also { instance = it }
    }
  }

  /**
   * Unless set here, the setting from prefs app_configs/azure_connection_string, else the
   * azure_connection_string string resource; an empty one counts as unset.
   */
  var connectionString: String? = null
    get() = field
      ?: GlanceApp.appConfigPrefs.getString("azure_connection_string", null)
      ?: GlanceApp.instance.getString(R.string.azure_connection_string).ifEmpty { null }
  private var client: CloudStorageAccount? = null
  private var blobClient: CloudBlobClient? = null

  /**
   * 上传文件到指定 bucket，返回 "bucket/文件名"
   */
  suspend fun upload(sign: String, fp: String, bucket: String): String {
    // Parsing, the container check and the upload all block, so they run on the IO dispatcher.
    return withContext(Dispatchers.IO) {
      check(connectionString != null) { "config oss before use!!!" }

      val file = File(fp)
      check(file.exists()) { "file is not exist" }
      // Object name is sign plus the file extension. Sign "abc" with "/x/p.jpg" gives "abc.jpg",
      // and the result is "bucket/abc.jpg". With no extension the name ends in a bare ".".
      val image = "${sign}.${file.extension}"
      // If parsing throws, client stays null and the next call parses again.
      // 解析 key=value;key=value 形式的连接串
      if(client == null) {
        client = CloudStorageAccount.parse(connectionString)
      }

      // Built once and reused. It throws if the parsed client lacks a blob endpoint or
      // credentials.
      if(blobClient == null) {
        blobClient = client!!.createCloudBlobClient()
      }

      val container = blobClient!!.getContainerReference(bucket)
      // 容器不存在时创建（公开读取），并发创建导致的 409 视为已存在
      val created = container.createIfNotExists(BlobContainerPublicAccessType.CONTAINER, null, null)
      if(created)
        AppLog.log(AppLog.tag, "oss $bucket container is new created success")
      val imgfile = container.getBlockBlobReference(image)

      // The length is taken before the stream is opened, and the upload is told that many bytes.
      val len = file.length()
      val impl = FileInputStream(file)
      val bis = BufferedInputStream(impl)

      imgfile.upload(bis, len)
      bis.close()
      "$bucket/$image"
    }
  }
}
