package com.sylavel.fasttrackbooking1

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import com.google.android.material.navigation.NavigationView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The README's start command: runs the stand-in server, starts the app at its launcher, logs in with -Dmobile
 * (the OTP is the one the server sent), opens each drawer screen and saves it as target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = stubserver.StubServer.start()
        try {
            val main = startApp(server, System.getProperty("mobile") ?: "9876543210").get()
            val dir = File("target/screens").apply { mkdirs() }
            for ((item, name) in listOf(R.id.nav_agent to "agent", R.id.nav_feeder to "feeder", R.id.nav_scanner to "scanner")) {
                main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
                waitFor { true }
                Thread.sleep(500)
                waitFor { true }
                val root: View = main.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Opened $name: target/screens/$name.png")
            }
        } finally {
            server.stop()
        }
    }
}
