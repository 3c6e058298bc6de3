package app.upload.azure

import app.cargo.base.log.AppLog
import f.h.a.a.a0_2
import f.h.a.a.c
import f.h.a.a.c0_2
import f.h.a.a.d
import f.h.a.a.e
import f.h.a.a.g
import f.h.a.a.g0
import f.h.a.a.h
import f.h.a.a.i
import f.h.a.a.j
import f.h.a.a.j0
import f.h.a.a.m
import f.h.a.a.z_2
import f.h.a.a.k0.f_2
import f.h.a.a.k0.n_2
import f.h.a.a.k0.q
import f.h.a.a.k0.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.net.URI
import java.security.InvalidKeyException
import java.util.HashMap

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

  var connectionString: String? = null
  private var client: j? = null
  private var blobClient: n_2? = null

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
      if(client == null) {
        client =
          if(connectionString == null || connectionString!!.isEmpty())
            throw IllegalArgumentException("Invalid connection string.")
          else {
            // 解析 key=value;key=value 形式的连接串
            val kvp = HashMap<String, String>()
            // Empty segments are skipped, so a trailing ";" is accepted. A segment with no "=" or
            // an empty key throws. Splitting stops at the first "=", so values may contain "=", as
            // base64 keys do. For a repeated key, the last one wins.
            for(pair in connectionString!!.split(";")) {
              if(pair.isNotEmpty()) {
                val index = pair.indexOf("=")
                if(index < 1)
                  throw IllegalArgumentException("Invalid connection string.")
                kvp[pair.substring(0, index)] = pair.substring(index + 1)
              }
            }

            // A key with an empty value, e.g. "AccountKey=", rejects the whole string.
            for ((key, value) in kvp) {
              if(value == null || value == "")
                throw IllegalArgumentException("Invalid connection string.")
            }
            if(j.d(kvp, *arrayOf<j.a>(
                c(arrayOf("UseDevelopmentStorage")),
                d(arrayOf("DevelopmentStorageProxyUri"))
              )))
            {
              // toBoolean is true only for "true" in any case. Any other value throws.
              if(!kvp["UseDevelopmentStorage"].toBoolean())
                throw IllegalArgumentException("Invalid connection string, the UseDevelopmentStorage key must always be paired with 'true'.  Remove the flag entirely otherwise.")

              val proxyUri =
                if(kvp.containsKey("DevelopmentStorageProxyUri")) URI(kvp.getValue("DevelopmentStorageProxyUri"))
                else null
              val scheme = if(proxyUri == null) "http" else proxyUri.scheme
              val host = if(proxyUri == null) "127.0.0.1" else proxyUri.host
              val credentials =
                a0_2("devstoreaccount1", "Eby8djF68fZOymErkQaUDKoiSdiMVHT9EHtVF86pTJU9HHzoVc5UWYiRs5R4dw/L4HSREFDoq/CQRLkqfkJDOg==")
              val baseUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10000", "devstoreaccount1"))
              val baseQueueUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10001", "devstoreaccount1"))
              val baseTableUri =
                URI(java.lang.String.format("%s://%s:%s/%s", scheme, host, "10002", "devstoreaccount1"))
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
              val blobURIs = j0(baseUri, devStoreBaseUri)
              val queueURIs = j0(baseQueueUri, devStoreBaseQueueUri)
              val tableURIs = j0(baseTableUri, devStoreBaseTableUri)
              j(credentials, blobURIs, queueURIs, tableURIs, null).apply {
                l = true
              }
            }
            else {
              val optionalEndpoints = d(
                arrayOf(
                  "BlobEndpoint",
                  "BlobSecondaryEndpoint",
                  "QueueEndpoint",
                  "QueueSecondaryEndpoint",
                  "TableEndpoint",
                  "TableSecondaryEndpoint",
                  "FileEndpoint",
                  "FileSecondaryEndpoint"
                )
              )
              val primaryEndpoints = e(
                arrayOf(
                  "BlobEndpoint",
                  "QueueEndpoint",
                  "TableEndpoint",
                  "FileEndpoint"
                )
              )
              val secondaryEndpoints = d(
                arrayOf(
                  "BlobSecondaryEndpoint",
                  "QueueSecondaryEndpoint",
                  "TableSecondaryEndpoint",
                  "FileSecondaryEndpoint"
                )
              )
              // 账号名 + (AccountKey 或 SAS) 的自动端点形式
              val automaticSpec = i(
                g(
                  arrayOf<j.a>(
                    h(
                      arrayOf<j.a>(
                        g(arrayOf<j.a>(c(arrayOf("AccountKey")))),
                        c(arrayOf("SharedAccessSignature"))
                      )
                    ),
                    c(arrayOf("AccountName")),
                    optionalEndpoints,
                    d(arrayOf("DefaultEndpointsProtocol", "EndpointSuffix"))
                  )
                )
              )
              // 显式给出端点的形式
              val explicitSpec = i(
                g(
                  arrayOf<j.a>(
                    j.m_2,
                    primaryEndpoints,
                    secondaryEndpoints
                  )
                )
              )
              val automaticEndpoints = j.d(kvp, automaticSpec)
              val explicitEndpoints = j.d(kvp, explicitSpec)
              // When neither form matches, the null result reaches the elvis after this block and
              // throws "Invalid connection string."
              if(automaticEndpoints || explicitEndpoints)
              {
                // Only the account-name form gets https as the default when
                // DefaultEndpointsProtocol is absent; the explicit-endpoint form keeps whatever it
                // gives.
                if(automaticEndpoints && !kvp.containsKey("DefaultEndpointsProtocol"))
                  kvp["DefaultEndpointsProtocol"] = "https"

                val blobUri =
                  j.e(
                    kvp,
                    "BlobEndpoint"
                  )
                val queueUri =
                  j.e(
                    kvp,
                    "QueueEndpoint"
                  )
                val tableUri =
                  j.e(
                    kvp,
                    "TableEndpoint"
                  )
                val fileUri =
                  j.e(
                    kvp,
                    "FileEndpoint"
                  )
                val blobSecondaryUri =
                  j.e(
                    kvp,
                    "BlobSecondaryEndpoint"
                  )
                val queueSecondaryUri =
                  j.e(
                    kvp,
                    "QueueSecondaryEndpoint"
                  )
                val tableSecondaryUri =
                  j.e(
                    kvp,
                    "TableSecondaryEndpoint"
                  )
                val fileSecondaryUri =
                  j.e(
                    kvp,
                    "FileSecondaryEndpoint"
                  )
                if(!j.c(blobUri, blobSecondaryUri) ||
                  !j.c(queueUri, queueSecondaryUri) ||
                  !j.c(tableUri, tableSecondaryUri) ||
                  !j.c(fileUri, fileSecondaryUri)
                )
                  throw IllegalArgumentException("Invalid connection string.")
                else {
                  val accountName =
                    kvp["AccountName"]
                  val accountKey = kvp["AccountKey"]
                  val sasToken =
                    kvp["SharedAccessSignature"]
                  // AccountName with AccountKey and no SharedAccessSignature builds a0_2. A
                  // signature alone builds c0_2. A key together with a signature, or a key without
                  // AccountName, leaves blobCheck null.
                  var blobCheck: z_2? = null
                  if(accountName == null || accountKey == null ||
                    sasToken != null
                  )
                    blobCheck =
                      if(accountKey != null || sasToken == null) null
                      else c0_2(sasToken)
                  else {
                    // The key is checked for valid base64 before it is used, otherwise
                    // InvalidKeyException is thrown.
                    if(!f.h.a.a.l0.a.b(accountKey))
                      throw InvalidKeyException("Storage Key is not a valid base64 encoded string.")

                    blobCheck = a0_2(accountName, accountKey)
                  }
                  val primaryBlobUri =
                    j.b(
                      kvp,
                      "blob",
                      "BlobEndpoint",
                      "BlobSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryQueueUri =
                    j.b(
                      kvp,
                      "queue",
                      "QueueEndpoint",
                      "QueueSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryTableUri =
                    j.b(
                      kvp,
                      "table",
                      "TableEndpoint",
                      "TableSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val primaryFileUri =
                    j.b(
                      kvp,
                      "file",
                      "FileEndpoint",
                      "FileSecondaryEndpoint",
                      automaticEndpoints
                    )
                  val account = j(
                    blobCheck,
                    primaryBlobUri,
                    primaryQueueUri,
                    primaryTableUri,
                    primaryFileUri
                  )
                  account.h = blobUri == null
                  account.i = fileUri == null
                  account.j = queueUri == null
                  account.k = tableUri == null
                  account.a = j.e(kvp, "EndpointSuffix")
                  account.g = j.e(
                    kvp,
                    "AccountName"
                  )
                  account
                }
              } else
                null
            }
          }
            ?: throw IllegalArgumentException("Invalid connection string.")
      }

      // Built once and reused. It throws if the parsed client lacks a blob endpoint or
      // credentials.
      if(blobClient == null) {
        blobClient =
          n_2(
            client!!.b ?: throw IllegalArgumentException("No blob endpoint configured."),
            client!!.f_4 ?: throw IllegalArgumentException("No credentials provided.")
          )
      }

      val container = q(bucket, blobClient)
      val `object` = f.h.a.a.k0.c.CONTAINER
      val parent = f_2.b(null, f.h.a.a.k0.g.UNSPECIFIED, container.d)
      val options = m()
      options.b.clear()
      val dir = f_2.b(
        parent,
        f.h.a.a.k0.g.UNSPECIFIED,
        container.d
      )
      val exists: Boolean = f.h.a.a.l0.f_2.a(
        container.d,
        container,
        f.h.a.a.k0.p(
          container,
          dir,
          container.c_4,
          true,
          dir,
          null
        ),
        dir.a,
        options
      )
      // 容器不存在时创建，并发创建导致的 409 视为已存在
      val created =
        if(exists) false
        else {
          try {
            container.a(`object`, parent, null)
            true
          } catch (ex: g0) {
            if(ex.c != 409 || "ContainerAlreadyExists" != ex.a)
              throw ex
            false
          }
        }
      if(created)
        AppLog.log(AppLog.tag, "oss $bucket container is new created success")
      val imgfile =
        u_2(image, null, container)

      // The length is taken before the stream is opened, and the upload is told that many bytes.
      val len = file.length()
      val impl = FileInputStream(file)
      val bis = BufferedInputStream(impl)

      imgfile.f(bis, len, null, null, null)
      bis.close()
      "$bucket/$image"
    }
  }
}
