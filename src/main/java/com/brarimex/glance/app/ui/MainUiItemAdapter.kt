/*
 * Renders the main page list from three kinds of entries, each bound to its own layout by item
 * type. Normal and disabled entries show a name with an icon, and text entries show coloured text.
 * All three layouts are read through the same R.id.text view.
 */
package com.brarimex.glance.app.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.main.ui.items.MainUiDisableItem
import app.main.ui.items.MainUiNormalItem
import app.main.ui.items.MainUiTextItem
import com.brarimex.glance.app.R
import util.view.setIcon

/**
 * Starts with no data; the list arrives later through setNewInstance in MainUiPage.
 */
class MainUiItemAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(0, R.layout.item_main_normal)
        addItemType(1, R.layout.item_main_disable)
        addItemType(2, R.layout.item_main_text)
    }

    /**
     * Binds only when class and item type agree, so a MainUiNormalItem reporting type 1 leaves the
     * recycled view as it was.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when {
            item is MainUiNormalItem && item.itemType == 0 -> {
                holder.getView<TextView>(R.id.text).apply {
                    text = item.name
                    setIcon(item.icon)
                }
            }

            item is MainUiDisableItem && item.itemType == 1 -> {
                holder.getView<TextView>(R.id.text).apply {
                    text = item.name
                    setIcon(item.icon)
                }
            }

            item is MainUiTextItem && item.itemType == 2 -> {
                holder.getView<TextView>(R.id.text).apply {
                    text = item.text
                    setTextColor(item.textColor)
                }
            }
        }
    }
}
