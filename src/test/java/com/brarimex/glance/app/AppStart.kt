/*
 * Drives the app end to end in one Robolectric test. It launches the manifest's launcher activity
 * and applies each semicolon-separated step to whichever activity is on top. After every step it
 * calls follow, which lets work settle, prints and captures the screen, and moves to the next
 * activity. A private stack of activity controllers, each paired with its starting intent, mirrors
 * the back stack so a finishing screen can return its result. View lookup, text dumping and tap
 * matching all walk the activity window plus the windows of any showing DialogFragment.
 */
package com.brarimex.glance.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.umeng.cconfig.UMRemoteConfig
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start command: runs the app from its manifest (GlanceApp, then the launcher) against
 * the backend stand-in, follows every activity that is started, prints each screen's visible texts
 * and writes a PNG of it under target/screens/. Optional input, -Dsteps="type:phoneInputView=138...;
 * click:btnSend;code:verificationInputView=138...;wait:2000;back", acts on the screen on top, by view
 * id name; code: types the verification code the stand-in last sent to that phone or e-mail; config:key=value
 * sets a remote config value, fix:lat,lng,country,province,city,cityCode the device's location,
 * grant:ACCESS_FINE_LOCATION,... grants permissions, get:path prints the stand-in's answer, restart
 * starts the launcher again; tap:Text clicks the shown text (a list row, a dialog item) through its
 * nearest clickable parent; click:id#n clicks the n-th view with that id. When the screen on top
 * finishes, its result goes to the screen below, which is shown next.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Numbers the PNGs so that file names sort in the order the screens were shown, for example
     * 1-LoginActivity.png first.
     */
    private var shown = 0

    @Test
    fun start() {
        Backend.use(app)
        println("backend: ${Backend.url}")
        var top = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // With no steps property, the launcher screen is still shown. Blank entries left by stray
        // semicolons are dropped.
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("> $step")
            // Resolved per step because top changes as follow moves between activities. A missing
            // id stops the run, naming the screen that lacked it.
            val view = { id: String -> find(top, id) ?: error("no view $id on ${top.javaClass.simpleName}") }
            when {
                // limit = 2 keeps any "=" inside the value. A step with no "=" gives a one-element
                // list, and the destructuring then throws.
                step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (id, text) ->
                    (view(id) as EditText).setText(text)
                }
                step.startsWith("code:") -> step.removePrefix("code:").split('=', limit = 2).let { (id, to) ->
                    (view(id) as EditText).setText(JSONObject(Backend.call("__test/code?to=$to")).getString("code"))
                }
                // A suffix such as "#2" picks the second view with that id, through find.
                step.startsWith("click:") -> view(step.removePrefix("click:")).performClick()
                step.startsWith("tap:") -> step.removePrefix("tap:").let { text ->
                    var row = roots(top).firstNotNullOfOrNull { shownText(it, text) } ?: error("no text $text on ${top.javaClass.simpleName}")
                    // Climbs to the nearest clickable ancestor. If no ancestor is clickable, the
                    // climb reaches the window root and ends the run with an exception.
                    while (!row.isClickable) row = row.parent as View
                    row.performClick()
                }
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                step == "back" -> top.onBackPressed()
                // Pushes a fresh launcher activity on top, while the earlier entries stay on the
                // stack below it.
                step == "restart" -> top = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
                step.startsWith("config:") -> step.removePrefix("config:").split('=', limit = 2).let { (key, value) ->
                    UMRemoteConfig.getInstance().putConfigValue(key, value)
                }
                // Expects exactly six comma-separated fields in this order, and latitude and
                // longitude must parse as doubles.
                step.startsWith("fix:") -> step.removePrefix("fix:").split(',').let { f ->
                    AMapLocationClient.fix = AMapLocation(f[0].toDouble(), f[1].toDouble(), f[2], f[3], f[4], f[5])
                }
                // Short names get the "android.permission." prefix, so grant:CAMERA grants
                // android.permission.CAMERA.
                step.startsWith("grant:") -> shadowOf(app).grantPermissions(
                    *step.removePrefix("grant:").split(',').map { "android.permission.$it" }.toTypedArray())
                step.startsWith("get:") -> println("   " + Backend.call(step.removePrefix("get:")))
            }
            // Every step ends in follow, even one that changed nothing, so each step prints and
            // captures the screen left on top.
            top = follow(top)
        }
    }

    private fun launch(intent: Intent): Activity {
        // Only intents with an explicit component can be launched: the class is loaded by name and
        // must be an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The controller is pushed before follow runs, so follow can look up the intent that
        // started this activity.
        stack.add(Robolectric.buildActivity(type, intent).setup() to intent)
        return follow(stack.last().first.get())
    }

    /** The activities still open, each with the intent that started it. */
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Intent>>()

    /**
     * Lets the app work, shows the screen, then moves on to any activity it started, or, when it
     * finished, back to the one below it with its result.
     */
    private fun follow(activity: Activity): Activity {
        settle(3000)
        show(activity)
        // Read before a finishing activity is removed from the stack, because receiveResult uses
        // this intent to match the request that the screen below made.
        val started = stack.firstOrNull { it.first.get() === activity }?.second
        if (activity.isFinishing) stack.removeAll { it.first.get() === activity }
        var next = shadowOf(app).nextStartedActivity
        // Intents without a component are printed and skipped, since launch needs a class name.
        while (next != null && next.component == null) next = shadowOf(app).nextStartedActivity.also { println("   [started] $next") }
        if (next != null) return launch(next)
        // A screen that is still open, or the last one finishing with nothing below it, stays on
        // top.
        if (!activity.isFinishing || stack.isEmpty()) return activity
        val below = stack.last().first
        // The screen below is paused around receiveResult, matching the lifecycle in which a
        // result is delivered. runCatching swallows the failure for screens that never asked for a
        // result.
        below.pause()
        runCatching { shadowOf(below.get()).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
        below.resume()
        // Recursion stops at the first screen that is still open, so a chain of finishing screens
        // unwinds in a single call.
        return follow(below.get())
    }

    private fun show(activity: Activity) {
        val name = activity.javaClass.simpleName
        println("== screen: $name${if (activity.isFinishing) " (finishing)" else ""}")
        texts(activity.window.decorView).forEach { println("   $it") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
            ?.mapNotNull { it.dialog?.window?.decorView }?.forEach { dialog ->
                println("   [dialog] " + texts(dialog).joinToString(" | "))
            }
        ShadowToast.getTextOfLatestToast()?.let { println("   [toast] $it") }
        val root = activity.window.decorView
        // A window not yet laid out has zero size, and createBitmap would throw, so no PNG is
        // written in that case.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory, and mkdirs creates target/screens on
            // first use.
            val file = File("target/screens/${++shown}-$name.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   png: $file")
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false if any ancestor is hidden, so whole hidden subtrees are skipped.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
            ?.let { if (view.id != View.NO_ID) "${view.resources.getResourceEntryName(view.id)}: $it" else it })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** id, or id#n for the n-th view (from 1) with that id, e.g. a list's rows. */
    private fun find(activity: Activity, id: String): View? {
        // getIdentifier returns 0 for an unknown name; no view then matches, so find returns null.
        val res = activity.resources.getIdentifier(id.substringBefore('#'), "id", activity.packageName)
        // Dialog windows are searched before the activity window, so id#1 prefers a view in a
        // showing dialog. An n out of range returns null, and a non-numeric suffix throws.
        return roots(activity).flatMap { all(it, res) }.getOrNull(id.substringAfter('#', "1").toInt() - 1)
    }

    private fun roots(activity: Activity): List<View> = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
        ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }.orEmpty() + activity.window.decorView

    /**
     * Collects matches depth-first, parent before children, and this order fixes the numbering
     * that id#n uses.
     */
    private fun all(view: View, res: Int): List<View> = (if (view.id == res) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it), res) } } ?: emptyList())

    private fun shownText(view: View, text: String): View? = when {
        !view.isShown -> null
        // Requires an exact, case-sensitive match on the whole text, and the first match in
        // depth-first order wins.
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownText(view.getChildAt(it), text) }
        else -> null
    }
}
