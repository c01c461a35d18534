/*
 * Starts the activity that the manifest marks as the launcher entry, with native graphics so
 * drawing produces real pixels. It lets delayed work run, then draws every window's root view onto
 * one bitmap at each view's screen position, and saves the result as a PNG.
 */
package com.welterio.dorlarex

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.WindowManagerGlobal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a launcher would, by its MAIN/LAUNCHER intent, and saves its first screen:
 * mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Comes from the manifest's MAIN/LAUNCHER entry. `!!` fails the test if no such entry is
        // declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Loads the component's class and checks that it is an Activity, so it can be passed to
        // `buildActivity`.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Gives posted work, such as a popup that opens after a delay, one second to run before
        // capture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val decor = activity.window.decorView
        // The canvas takes its size from the activity's decor view. Any window reaching beyond it
        // is clipped.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Every window in the order it was added, so the agreement popup lies on the activity.
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.map { windows.getRootView(it) }.forEach { root ->
            val location = IntArray(2).also { root.getLocationOnScreen(it) }
            // `save` and `restore` keep each window's offset from adding onto the next window's
            // offset.
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        // Resolved against the working directory.
        val file = File("target/first-screen.png").absoluteFile
        // PNG is lossless, so the quality argument is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("First screen: $file")
    }
}
