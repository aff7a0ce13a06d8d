package com.elteren.aim

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elteren.aim.presentation.owner.activity.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README), kept out of the normal test run: starts the app's launcher with the
 * server stand-in behind the server URL setting, follows it to the screen it opens (the login
 * screen, as there is no session) and writes a screenshot and the visible texts to target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher : AppTest() {

    @Test
    fun start() {
        // With no session, the launcher starts the next screen instead of showing one itself.
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<android.app.Activity>
        // visible() attaches the window so the decor view gets a size; createBitmap throws on a
        // width or height of 0.
        val screen = Robolectric.buildActivity(type, next).setup().visible().get()
        waitFor("the screen") { true }
        val root = screen.window.decorView
        // At w360dp-h640dp and xhdpi (2x), the decor view comes out about 720x1280 px; NATIVE
        // graphics mode makes draw() produce real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // target/start is resolved against the working directory of the test run.
        val out = File("target/start").apply { mkdirs() }
        // PNG is lossless, so the quality value 100 is ignored.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf(screen.javaClass.simpleName)
        fun collect(view: View) {
            // A view that is not VISIBLE is skipped along with all its children.
            if (view.visibility != View.VISIBLE) return
            // A hint is appended in brackets, so an empty field with a hint is listed as "
            // [hint]".
            if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) texts += "${view.text}${view.hint?.let { " [$it]" } ?: ""}"
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(root)
        File(out, "texts.txt").writeText(texts.joinToString("\n"))
        println("Started ${screen.javaClass.name} against ${server.baseUrl()}; wrote ${out.absolutePath}/screen.png and texts.txt:\n" + texts.joinToString("\n"))
    }
}
