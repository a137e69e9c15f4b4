package com.lansadex.baseproject

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lansadex.standin.StandInServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: `mvn -q test -Dtest=AppStart` boots the app under Robolectric (the host)
 * and prints what its first screen shows. Left out of the normal test run (pom.xml, surefire excludes).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // StandInServer is started first, because setup() runs the activity's create and resume
        // before returning.
        StandInServer.start(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs work posted to the main looper, so content filled in after resume is on screen
        // before printing.
        ShadowLooper.idleMainLooper()
        println("== ${activity.title}: first screen ==")
        print(activity.window.decorView, 0)
    }

    private fun print(view: View, depth: Int) {
        // A hidden view skips its whole subtree, both INVISIBLE and GONE.
        if (view.visibility != View.VISIBLE) return
        // Two spaces of indent per level of nesting.
        if (view is TextView && view.text.isNotBlank()) println("  ".repeat(depth) + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
