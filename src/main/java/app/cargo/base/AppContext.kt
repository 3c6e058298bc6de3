/*
 * Holds one nullable Context, which CargoViewModel.getString falls back to.
 */
package app.cargo.base

import android.content.Context

object AppContext {

    var appContext: Context? = null

}
