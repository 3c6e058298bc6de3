/*
 * Uploads a local file to an Azure Blob Storage container through a single process-wide AzureOss.
 * The first upload parses the connection string into a CloudStorageAccount and derives a
 * CloudBlobClient from it. The string may use the development-storage form, the account-name form
 * with generated endpoints, or a list of explicit endpoints. Both objects are cached in fields and
 * reused by later uploads. Each upload then makes sure the container named by bucket exists,
 * creating it if needed, and streams the file into a block blob named from sign and the file's
 * extension.
 */
package app.upload.azure

import app.cargo.base.log.AppLog
import com.brarimex.glance.app.GlanceApp
import com.brarimex.glance.app.R
import com.microsoft.azure.storage.CloudStorageAccount
import com.microsoft.azure.storage.StorageCredentials
import com.microsoft.azure.storage.StorageCredentialsAccountAndKey
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature
import com.microsoft.azure.storage.StorageException
import com.microsoft.azure.storage.StorageUri
import com.microsoft.azure.storage.blob.BlobContainerPublicAccessType
import com.microsoft.azure.storage.blob.CloudBlobClient
import com.microsoft.azure.storage.core.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URI
import java.security.InvalidKeyException
import java.util.HashMap

/**
 * The constructor is private, so instances come only from instance().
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
  /**
   * Built from the connection string on the first successful upload; later changes to
   * connectionString do not rebuild it.
   */
  private var client: CloudStorageAccount? = null
  private var blobClient: CloudBlobClient? = null

  /**
   * Returns null when the key is missing; a present value that is not a valid URI makes the URI
   * constructor throw.
   */
  private fun settingUri(settings: Map<String, String>, key: String): URI? = settings[key]?.let { URI(it) }

  // A secondary endpoint is only valid together with its primary.
  private fun validPair(primary: URI?, secondary: URI?) = primary != null || secondary == null

  /**
   * The endpoints of one service: the ones given, or, in the account-name form, the default ones
   * built from the protocol, the account name and the endpoint suffix.
   */
  private fun storageUri(settings: Map<String, String>, service: String, endpoint: String, secondaryEndpoint: String, automatic: Boolean): StorageUri? {
    val primary = settingUri(settings, endpoint)
    // An endpoint given explicitly is used even in the account-name form, and its secondary may be
    // null.
    if (primary != null) return StorageUri(primary, settingUri(settings, secondaryEndpoint))
    // In the explicit-endpoint form, a service with no endpoint stays null.
    if (!automatic) return null
    // Example: AccountName=acct with no EndpointSuffix gives "acct.blob.core.windows.net" for
    // service "blob".
    val host = "${settings["AccountName"]}.$service.${settings["EndpointSuffix"] ?: "core.windows.net"}"
    // This key is always present here, because the account-name form sets it to https before this
    // method is called.
    val scheme = settings.getValue("DefaultEndpointsProtocol")
    // Only the first dot is replaced, so "acct.blob.core.windows.net" gives the secondary host
    // "acct-secondary.blob.core.windows.net".
    return StorageUri(URI("$scheme://$host"), URI("$scheme://" + host.replaceFirst(".", "-secondary.")))
  }

  /**
   * 上传文件到指定 bucket，返回 "bucket/文件名"
   */
  suspend fun upload(sign: String, fp: String, bucket: String): String {
    // Parsing and every network call run on the IO dispatcher, so callers may suspend from the
    // main thread.
    return withContext(Dispatchers.IO) {
      // The check reads through the getter, so it fails only when the field, the preference and
      // the resource all yield nothing; check throws IllegalStateException.
      check(connectionString != null) { "config oss before use!!!" }

      val file = File(fp)
      check(file.exists()) { "file is not exist" }
      // Example: sign "a1" with fp "/data/p.jpg" gives the blob name "a1.jpg"; a file without an
      // extension gives "a1.".
      val image = "${sign}.${file.extension}"
      // If parsing throws, client stays null and the next upload parses the string again.
      if(client == null) {
        client =
          if(connectionString == null || connectionString!!.isEmpty())
            throw IllegalArgumentException("Invalid connection string.")
          else {
            // 解析 key=value;key=value 形式的连接串
            val kvp = HashMap<String, String>()
            // Empty segments, such as the one after a trailing semicolon, are skipped.
            for(pair in connectionString!!.split(";")) {
              if(pair.isNotEmpty()) {
                // Only the first "=" splits the segment, so a value may itself contain "=":
                // "AccountKey=ab==" gives the key "AccountKey" and the value "ab==".
                val index = pair.indexOf("=")
                // Rejects a segment with no "=" (index -1) or with an empty key (index 0).
                if(index < 1)
                  throw IllegalArgumentException("Invalid connection string.")
                // A repeated key overwrites its earlier value.
                kvp[pair.substring(0, index)] = pair.substring(index + 1)
              }
            }

            for ((key, value) in kvp) {
              // One empty value, such as "AccountName=", rejects the whole string.
              if(value == null || value == "")
                throw IllegalArgumentException("Invalid connection string.")
            }
            if(kvp.containsKey("UseDevelopmentStorage"))
            {
              // toBoolean accepts only "true", in any letter case; any other value throws.
              if(!kvp["UseDevelopmentStorage"].toBoolean())
                throw IllegalArgumentException("Invalid connection string, the UseDevelopmentStorage key must always be paired with 'true'.  Remove the flag entirely otherwise.")

              val proxyUri =
                if(kvp.containsKey("DevelopmentStorageProxyUri")) URI(kvp.getValue("DevelopmentStorageProxyUri"))
                else null
              val scheme = if(proxyUri == null) "http" else proxyUri.scheme
              val host = if(proxyUri == null) "127.0.0.1" else proxyUri.host
              // The development storage form always uses this fixed account name and key.
              val credentials =
                StorageCredentialsAccountAndKey("devstoreaccount1", "Eby8goN10oKJsmZxbKiITIfsHxgDLOA0FRoCE41kOZN8DVlvVh6ZMNjUh0E7ry/U6MWNDDRjv/IDUAjawoQWQv==")
              // The blob, queue and table services use the fixed ports 10000, 10001 and 10002
              // under the account path.
              val baseUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10000", "devstoreaccount1"))
              val baseQueueUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10001", "devstoreaccount1"))
              val baseTableUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10002", "devstoreaccount1"))
              // Secondary endpoints use the same ports with "-secondary" appended to the account
              // path.
              val devStoreBaseUri = URI(
                java.lang.String.format(
                  "%s://%s:%s/%s-secondary",
                  scheme,
                  host,
                  "10000",
                  "devstoreaccount1"
                )
              )
              val devStoreBaseQueueUri = URI(
                java.lang.String.format(
                  "%s://%s:%s/%s-secondary",
                  scheme,
                  host,
                  "10001",
                  "devstoreaccount1"
                )
              )
              val devStoreBaseTableUri = URI(
                java.lang.String.format(
                  "%s://%s:%s/%s-secondary",
                  scheme,
                  host,
                  "10002",
                  "devstoreaccount1"
                )
              )
              val blobURIs = StorageUri(baseUri, devStoreBaseUri)
              val queueURIs = StorageUri(baseQueueUri, devStoreBaseQueueUri)
              val tableURIs = StorageUri(baseTableUri, devStoreBaseTableUri)
              // No file endpoint is given in the development storage form.
              CloudStorageAccount(credentials, blobURIs, queueURIs, tableURIs)
            }
            else {
              val optionalEndpoints = listOf(
                  "BlobEndpoint",
                  "BlobSecondaryEndpoint",
                  "QueueEndpoint",
                  "QueueSecondaryEndpoint",
                  "TableEndpoint",
                  "TableSecondaryEndpoint",
                  "FileEndpoint",
                  "FileSecondaryEndpoint"
                )
              val primaryEndpoints = listOf(
                  "BlobEndpoint",
                  "QueueEndpoint",
                  "TableEndpoint",
                  "FileEndpoint"
                )
              val secondaryEndpoints = listOf(
                  "BlobSecondaryEndpoint",
                  "QueueSecondaryEndpoint",
                  "TableSecondaryEndpoint",
                  "FileSecondaryEndpoint"
                )
              // 账号名 + (AccountKey 或 SAS) 的自动端点形式
              val automaticKeys = listOf("AccountName", "AccountKey", "SharedAccessSignature",
                "DefaultEndpointsProtocol", "EndpointSuffix") + optionalEndpoints
              // Every key must be a known one, so any unknown key makes this false. For example,
              // "AccountName=a;AccountKey=k;Foo=x" also fails the explicit form, so the string is
              // rejected.
              val automaticEndpoints = kvp.containsKey("AccountName") &&
                (kvp.containsKey("AccountKey") || kvp.containsKey("SharedAccessSignature")) &&
                kvp.keys.all { it in automaticKeys }
              // 显式给出端点的形式
              val explicitEndpoints = primaryEndpoints.any { kvp.containsKey(it) } &&
                kvp.keys.all { it in automaticKeys || it in secondaryEndpoints }
              // When neither form matches, this branch yields null and the elvis after it throws.
              if(automaticEndpoints || explicitEndpoints)
              {
                // Only the account-name form gets a default protocol; explicit endpoints carry
                // their own scheme.
                if(automaticEndpoints && !kvp.containsKey("DefaultEndpointsProtocol"))
                  kvp["DefaultEndpointsProtocol"] = "https"

                val blobUri =
                  settingUri(
                    kvp,
                    "BlobEndpoint"
                  )
                val queueUri =
                  settingUri(
                    kvp,
                    "QueueEndpoint"
                  )
                val tableUri =
                  settingUri(
                    kvp,
                    "TableEndpoint"
                  )
                val fileUri =
                  settingUri(
                    kvp,
                    "FileEndpoint"
                  )
                val blobSecondaryUri =
                  settingUri(
                    kvp,
                    "BlobSecondaryEndpoint"
                  )
                val queueSecondaryUri =
                  settingUri(
                    kvp,
                    "QueueSecondaryEndpoint"
                  )
                val tableSecondaryUri =
                  settingUri(
                    kvp,
                    "TableSecondaryEndpoint"
                  )
                val fileSecondaryUri =
                  settingUri(
                    kvp,
                    "FileSecondaryEndpoint"
                  )
                // A secondary endpoint given without its primary rejects the string.
                if(!validPair(blobUri, blobSecondaryUri) ||
                  !validPair(queueUri, queueSecondaryUri) ||
                  !validPair(tableUri, tableSecondaryUri) ||
                  !validPair(fileUri, fileSecondaryUri)
                )
                  throw IllegalArgumentException("Invalid connection string.")
                else {
                  val accountName =
                    kvp["AccountName"]
                  val accountKey = kvp["AccountKey"]
                  val sasToken =
                    kvp["SharedAccessSignature"]
                  // AccountName with AccountKey and no SharedAccessSignature builds account-and-key credentials. A
                  // signature alone builds SAS credentials. A key together with a signature, or a key without
                  // AccountName, leaves blobCheck null.
                  var blobCheck: StorageCredentials? = null
                  if(accountName == null || accountKey == null ||
                    sasToken != null
                  )
                    blobCheck =
                      if(accountKey != null || sasToken == null) null
                      else StorageCredentialsSharedAccessSignature(sasToken)
                  else {
                    // The key is checked as base64 only on the account-and-key path, and a bad key
                    // throws InvalidKeyException rather than IllegalArgumentException.
                    if(!Base64.validateIsBase64String(accountKey))
                      throw InvalidKeyException("Storage Key is not a valid base64 encoded string.")

                    blobCheck = StorageCredentialsAccountAndKey(accountName, accountKey)
                  }
                  // In the account-name form, every service gets generated endpoints unless some
                  // are given. In the explicit form, only services listed with an endpoint get
                  // one.
                  val primaryBlobUri =
                    storageUri(
                      kvp,
                      "blob",
                      "BlobEndpoint",
                      "BlobSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryQueueUri =
                    storageUri(
                      kvp,
                      "queue",
                      "QueueEndpoint",
                      "QueueSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryTableUri =
                    storageUri(
                      kvp,
                      "table",
                      "TableEndpoint",
                      "TableSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryFileUri =
                    storageUri(
                      kvp,
                      "file",
                      "FileEndpoint",
                      "FileSecondaryEndpoint",
                      automaticEndpoints
                    )
                  // blobCheck can be null here, for example with explicit endpoints and neither
                  // key nor signature, or with a key paired with a signature.
                  val account = CloudStorageAccount(
                    blobCheck,
                    primaryBlobUri,
                    primaryQueueUri,
                    primaryTableUri,
                    primaryFileUri
                  )
                  account
                }
              } else
                null
            }
          }
            ?: throw IllegalArgumentException("Invalid connection string.")
      }

      // Like client, the blob client is built once and then reused by later uploads.
      if(blobClient == null) {
        // Throws if the account yields no blob endpoint or no credentials.
        blobClient =
          CloudBlobClient(
            client!!.blobStorageUri ?: throw IllegalArgumentException("No blob endpoint configured."),
            client!!.credentials ?: throw IllegalArgumentException("No credentials provided.")
          )
      }

      // bucket is used as the container name as it stands.
      val container = blobClient!!.getContainerReference(bucket)
      val accessType = BlobContainerPublicAccessType.CONTAINER
      // exists() and create() are separate requests, so another client may create the container
      // between them; the catch below handles that case.
      val exists: Boolean = container.exists()
      // 容器不存在时创建，并发创建导致的 409 视为已存在
      val created =
        if(exists) false
        else {
          try {
            container.create(accessType, null, null)
            true
          } catch (ex: StorageException) {
            // Only a 409 whose error code is ContainerAlreadyExists is tolerated; any other
            // storage error propagates out of upload.
            if(ex.httpStatusCode != HttpURLConnection.HTTP_CONFLICT || "ContainerAlreadyExists" != ex.errorCode)
              throw ex
            false
          }
        }
      // The log entry is written only when this call created the container.
      if(created)
        AppLog.log(AppLog.tag, "oss $bucket container is new created success")
      // An upload to a name already in the container replaces that blob.
      val imgfile =
        container.getBlockBlobReference(image)

      // The length is read before the stream opens and is passed as the blob size, so the file
      // must not change size during the upload.
      val len = file.length()
      val impl = FileInputStream(file)
      val bis = BufferedInputStream(impl)

      // use closes the buffered stream, and with it the FileInputStream, whether the upload
      // succeeds or throws. The null arguments leave the access condition, request options and
      // operation context at their defaults.
      bis.use { imgfile.upload(it, len, null, null, null) }
      "$bucket/$image"
    }
  }
}
