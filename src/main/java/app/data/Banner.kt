/*
 * Data holder for one banner: image URL, optional link, remark and state.
 */
package app.data

data class Banner(
    val id: String,
    val bannerUrl: String,
    var webUrl: String?,
    val remark: String?,
    val state: Int
)
