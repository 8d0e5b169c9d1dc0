/*
 * Drives the app's launch path under Robolectric: the manifest's launcher activity is built and
 * set up, the activity it moves on to is taken from Media.next, and that screen is checked.
 * Backend.start in setUp points ServerConfig at the local test backend before any activity runs,
 * so launch-time requests reach it. One test covers a first start, where a consent dialog must be
 * confirmed before the home screen opens and the first-start flag is cleared. The other presets
 * the preferences for a later start and checks that fetched settings overwrite the free-use count
 * and show the VIP view.
 */
package com.evdador.adextraction

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evdador.adextraction.testutil.Backend
import com.evdador.adextraction.testutil.Media
import com.evdador.adextraction.ui.activity.MainActivity
import com.evdador.adextraction.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app as the launcher does (the manifest's application and launcher activity), against the backend
 * stand-in. `scripts/start.sh` runs this and shows what it writes: target/start/screen.png and texts.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    /**
     * Robolectric's application; its package manager resolves the launcher intent from the merged
     * manifest.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
    }

    /** Launches the manifest's launcher activity and follows it to the screen it opens. */
    private fun launch(): Activity {
        // The !! fails the test here if the manifest declares no launcher activity for the
        // package.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() drives the activity through create, start, resume and visible, so work the
        // splash screen begins in those callbacks is already under way.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun next(from: Activity): Activity {
        // The intent returned by Media.next, called with a 20_000 limit, names the next activity,
        // which is then built and set up the same way as in launch.
        val intent = Media.next(from, 20_000)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Collects the texts of visible, non-blank TextViews depth-first in child order. isShown is
     * tested first, so a hidden group drops its whole subtree, and Buttons count because they
     * extend TextView.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView && v.text.isNotBlank() -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun record(activity: Activity) {
        val dir = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        // Needs a laid-out decor view, since a zero width or height makes createBitmap throw; the
        // @Config qualifiers fix the screen at 360x640dp, which is 720x1280 pixels at xhdpi.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The first line names the activity, so texts.txt records which screen was captured.
        val lines = listOf(activity.javaClass.simpleName) + texts(root)
        File(dir, "texts.txt").writeText(lines.joinToString("\n") + "\n")
        println(lines.joinToString("\n"))
    }

    @Test
    fun firstStartAsksConsentThenOpensHome() {
        val splash = launch()
        // The splash activity shows the consent dialog while it is set up, so that dialog is
        // already the latest one here.
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        consent.findViewById<View>(R.id.dialog_confirm)!!.performClick()
        val home = next(splash)
        assertEquals(MainActivity::class.java, home.javaClass)
        // Confirming must have stored false under the first-start key; the default of true makes
        // the check fail if nothing was stored.
        assertEquals(false, SpUtils.getBoolean("spKeyFirstSplash", true))
        record(home)
    }

    @Test
    fun laterStartGoesStraightHomeWithTheFetchedSwitches() {
        // Marking the first start as done skips the consent dialog, and 9 is a count that the
        // settings fetched from the backend must overwrite.
        SpUtils.put("spKeyFirstSplash", false)
        SpUtils.put("spKeyFreeCount", 9)
        val home = next(launch())
        assertEquals(MainActivity::class.java, home.javaClass)
        // the stand-in's settings.properties: times=2, VIP dialog on
        assertEquals(2, SpUtils.getInt("spKeyFreeCount", 0))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.iv_vip)!!.visibility)
    }
}
