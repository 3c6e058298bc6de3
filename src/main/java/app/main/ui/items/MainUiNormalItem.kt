/*
 * List entry naming the activity to open and an optional bundle; its item type defaults to 0,
 * apart from the other two entry classes.
 */
package app.main.ui.items

import android.app.Activity
import android.os.Bundle
import com.chad.library.adapter.base.entity.MultiItemEntity

data class MainUiNormalItem(
    val name: String?, val icon: Int,
    val clazz: Class<out Activity>?, val bundle: Bundle? = null,
    override val itemType: Int = 0
) : MultiItemEntity
