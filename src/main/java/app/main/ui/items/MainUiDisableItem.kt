/*
 * List entry with a name and icon but no target screen; its item type defaults to 1.
 */
package app.main.ui.items

import com.chad.library.adapter.base.entity.MultiItemEntity

data class MainUiDisableItem(
    val name: String?, val icon: Int,
    override val itemType: Int = 1
) : MultiItemEntity
