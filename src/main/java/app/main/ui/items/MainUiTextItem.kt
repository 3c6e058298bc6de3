/*
 * Plain text list entry with its own color; its item type defaults to 2.
 */
package app.main.ui.items

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MainUiTextItem(
    val text: String?, val textColor: Int, override val itemType: Int = 2
) : MultiItemEntity
