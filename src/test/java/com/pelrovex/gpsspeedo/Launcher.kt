/*
 * Drives MainActivity headlessly under Robolectric from a space-separated script, either as a
 * JUnit test or through main. start builds the activity. For each token it calls act, which
 * simulates a permission answer, a tap or a GPS fix and then drains the main looper, and then it
 * prints screen's one-line summary of what is visible. act, scrollDisclaimer and screen sit in the
 * companion so MainActivityTest can reuse them, and each expects an activity that has already been
 * set up.
 */
package com.pelrovex.gpsspeedo

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command: runs the app in Robolectric, its host, and does in turn what each argument
 * (system property "args") says the user or the device does, printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {

    @Test
    fun start() {
        // setup() takes the activity through create, start and resume, so the first summary shows
        // what a user would first see.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("start: " + screen(activity))
        // Empty tokens are dropped, so doubled spaces or an absent property (default "") add no
        // steps; with no arguments only the start line is printed.
        for (arg in System.getProperty("args", "").split(" ").filter { it.isNotEmpty() }) {
            act(activity, arg)
            println("$arg: " + screen(activity))
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs start through JUnitCore and turns its outcome into the process exit code, 0 on
            // success and 1 on any failure, so a calling script can check it.
            exitProcess(if (JUnitCore.runClasses(Launcher::class.java).wasSuccessful()) 0 else 1)
        }

        /** Does what the user or the device does: grant, deny, accept, unit, menu1..3 or a fix in m/s. */
        fun act(activity: Activity, arg: String) {
            when (arg) {
                "grant", "deny" -> {
                    // Answers the most recent permission request the shadow recorded, giving every
                    // requested permission the same result.
                    val request = shadowOf(activity).lastRequestedPermission
                    val result = if (arg == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    // Granting in the shadow application first keeps later permission checks
                    // consistent with the answer delivered to the activity; on deny nothing is
                    // granted.
                    if (arg == "grant") shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { result })
                }
                "accept" -> {
                    scrollDisclaimer(activity, true)
                    activity.findViewById<View>(R.id.confirmation_card).performClick()
                }
                "unit" -> activity.findViewById<View>(R.id.toggleButton).performClick()
                "menu1", "menu2", "menu3" -> {
                    activity.findViewById<View>(R.id.spinnerIcon).performClick()
                    val popup = ShadowPopupMenu.getLatestPopupMenu()
                    // The token's last digit picks a zero-based item: '1' - '1' is 0, so menu3
                    // clicks item 2.
                    val item = popup.menu.getItem(arg.last() - '1')
                    shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
                }
                else -> {
                    // Fixes come a second apart, the interval that the app asks for.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                    // Any other token is read as a speed in m/s, and toFloat throws on text that
                    // is not a number.
                    val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        speed = arg.toFloat()
                        // The fix is stamped with the current wall-clock and boot-clock times, so
                        // it carries the moment it is delivered.
                        time = System.currentTimeMillis()
                        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    })
                }
            }
            // Runs whatever the action posted to the main looper, so screen reads the settled UI.
            shadowOf(Looper.getMainLooper()).idle()
        }

        /** Scrolls the disclaimer to its end or top and, as a frame's draw would, tells the app's scroll listener. */
        fun scrollDisclaimer(activity: Activity, end: Boolean) {
            val scrollView = activity.findViewById<ScrollView>(R.id.scroll_view)
            // The bottom offset is content height minus viewport height: a 1000-pixel child in a
            // 400-pixel view scrolls to 600.
            scrollView.scrollTo(0, if (end) scrollView.getChildAt(0).height - scrollView.height else 0)
            // dispatchOnScrollChanged is not public API, so it is called reflectively; no frame is
            // drawn here, so without this call the scroll listeners would not run.
            ReflectionHelpers.callInstanceMethod<Any>(scrollView.viewTreeObserver, "dispatchOnScrollChanged")
        }

        fun screen(activity: Activity): String {
            fun text(id: Int) = activity.findViewById<TextView>(id).text
            val seekBar = activity.findViewById<SeekBar>(R.id.seek_bar)
            // A visible card_container means the disclaimer covers the app; otherwise the summary
            // reports the speed text, the unit label and the gauge position.
            val shown = if (activity.findViewById<View>(R.id.card_container).visibility == View.VISIBLE)
                "disclaimer \"${text(R.id.textView1)}\", button \"${text(R.id.confirmation_button)}\""
            else "speed screen ${text(R.id.speedTextViewKmh)} ${text(R.id.button_measure_switch)}, gauge ${seekBar.progress} of ${seekBar.max}"
            // nextStartedActivity removes the intent it returns, so each started activity is
            // reported once; when there is none, the summary ends here.
            val started = shadowOf(activity).nextStartedActivity ?: return shown
            // Names the started activity by its data URI, else its component class, else its
            // action.
            return "$shown; started ${started.data ?: started.component?.className ?: started.action}"
        }
    }
}
