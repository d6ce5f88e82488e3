/*
 * Checks MainActivity through the same helpers the Launcher uses. The tests cover disclaimer
 * gating and persistence, the location-permission flow and GPS registration lifecycle, speed
 * conversion to km/h and mph, the scale view's drawing, and the intents the menu starts. Each test
 * builds a fresh activity with launch or a controller, drives it with act, then reads views,
 * shared preferences or shadow state. The helper properties are getters, so they query the current
 * application and location manager each time they are read.
 */
package com.pelrovex.gpsspeedo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.location.LocationManager
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.example.app.VerticalLinesView
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.pelrovex.gpsspeedo.Launcher.Companion.act
import com.pelrovex.gpsspeedo.Launcher.Companion.scrollDisclaimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The tests expect the app to keep its "disclaimer" and "is_kmh_selected" flags in this
     * preferences file.
     */
    private val prefs get() = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    /**
     * Lists the GPS-provider requests registered at the moment of reading, so an empty list means
     * nothing is listening.
     */
    private val gpsRequests get() =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLocationRequests(LocationManager.GPS_PROVIDER)

    private fun launch(granted: Boolean = false): MainActivity {
        // Granting before the activity is built lets it find the permission already held at
        // creation.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun MainActivity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Returns [progress, max] so one assertEquals checks both values.
     */
    private fun MainActivity.gauge() = findViewById<SeekBar>(R.id.seek_bar).let { listOf(it.progress, it.max) }

    @Test
    fun firstStartShowsDisclaimerAndAsksForLocation() {
        val activity = launch()
        assertTrue(activity.shows(R.id.card_container))
        assertEquals(disclaimerText, activity.text(R.id.textView2))
        for (id in listOf(R.id.speedTextViewKmh, R.id.seek_bar, R.id.toggleButton, R.id.vertical_lines_view)) {
            assertEquals(false, activity.shows(id))
        }
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun disclaimerIsAcceptedOnlyAtItsEndAndRemembered() {
        val activity = launch()
        scrollDisclaimer(activity, true)
        assertEquals("Accept", activity.text(R.id.confirmation_button))
        // Scrolling back to the top must take the button out of its accept state, and a click must
        // then leave the disclaimer showing.
        scrollDisclaimer(activity, false)
        assertEquals("Scroll to accept", activity.text(R.id.confirmation_button))
        activity.findViewById<View>(R.id.confirmation_card).performClick()
        assertTrue(activity.shows(R.id.card_container))

        act(activity, "accept")
        assertTrue(activity.shows(R.id.speedTextViewKmh) && !activity.shows(R.id.card_container))
        assertTrue(prefs.getBoolean("disclaimer", false))
        // A fresh activity reads the stored flag and skips the disclaimer.
        val next = launch()
        assertTrue(next.shows(R.id.speedTextViewKmh) && !next.shows(R.id.card_container))
    }

    @Test
    fun locationUpdatesFollowThePermissionAnswer() {
        val denied = launch()
        // A denied request must register no GPS listener, yet the disclaimer can still be accepted
        // afterwards.
        act(denied, "deny")
        assertTrue(gpsRequests.isEmpty())
        act(denied, "accept")
        assertTrue(denied.shows(R.id.speedTextViewKmh))

        // Kept as a controller so the same activity can later be recreated and destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        act(controller.get(), "grant")
        val request = gpsRequests.single()
        // A one-second interval with zero minimum distance means a fix is delivered even when the
        // device has not moved.
        assertEquals(1000L, request.intervalMillis)
        assertEquals(0f, request.minUpdateDistanceMeters)
        controller.recreate() // as on rotation: the old activity stops listening, the new one starts
        // A count of one shows that no listener was left behind by the old activity.
        assertEquals(1, gpsRequests.size)
        controller.destroy()
        // Destroying the last activity must leave no registration at all.
        assertTrue(gpsRequests.isEmpty())
    }

    @Test
    fun gpsFixShowsKmh() {
        val activity = launch(granted = true)
        act(activity, "accept")
        act(activity, "10")
        // 10 m/s × 3.6 = 36.0 km/h, and both speed views are expected to show the chosen unit's
        // value.
        assertEquals(listOf("36.0", "36.0", "km/h"),
            listOf(R.id.speedTextViewKmh, R.id.speedTextViewMph, R.id.button_measure_switch).map { activity.text(it) })
        // In km/h the gauge shows progress 36 out of a maximum of 240.
        assertEquals(listOf(36, 240), activity.gauge())
        val metrics = activity.resources.displayMetrics
        // The text size is expected to scale with screen width: density × 5% of widthPixels,
        // within 0.01 px.
        assertEquals(metrics.density * 0.05f * metrics.widthPixels,
            activity.findViewById<TextView>(R.id.speedTextViewKmh).textSize, 0.01f)
    }

    @Test
    fun unitCardSwitchesToMphAndIsRestored() {
        val activity = launch(granted = true)
        act(activity, "accept")
        act(activity, "10")
        act(activity, "unit")
        // 10 m/s × 2.23694 ≈ 22.37, shown as 22.4 mph, while the gauge shows 22 of 150.
        assertEquals(listOf("22.4", "22.4", "mph"),
            listOf(R.id.speedTextViewKmh, R.id.speedTextViewMph, R.id.button_measure_switch).map { activity.text(it) })
        assertEquals(listOf(22, 150), activity.gauge())
        assertEquals(false, prefs.getBoolean("is_kmh_selected", true))

        // Resets the in-memory unit flag, so the second launch can only get mph from the stored
        // preference.
        isKmhSelected = true // as in a new process
        val next = launch()
        assertEquals("mph", next.text(R.id.button_measure_switch))
        assertEquals(150, next.gauge()[1])
    }

    /**
     * Records only what the test checks: each line's start x, the colour of the last line's paint
     * and each label string.
     */
    private class RecordingCanvas : Canvas() {
        val lineXs = mutableListOf<Float>()
        val labels = mutableListOf<String>()
        var color = 0

        override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: Paint) {
            lineXs += startX
            color = paint.color
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            labels += text
        }
    }

    @Test
    fun scaleLinesAreSpacedAndLabelledForEachUnit() {
        val activity = launch()
        act(activity, "accept")
        val view = activity.findViewById<VerticalLinesView>(R.id.vertical_lines_view)
        // The first pass checks km/h (24 slots, labels 0 to 220 by 20); the toggle at the end of
        // the loop switches to mph for the second pass (15 slots, labels 0 to 140 by 10).
        for ((slots, labels) in listOf(24 to (0..220 step 20), 15 to (0..140 step 10))) {
            val canvas = RecordingCanvas()
            view.draw(canvas)
            // This is integer division: a 1080-pixel view gives 45 pixels per slot in km/h and 72
            // in mph.
            val spacing = view.width / slots
            assertEquals(labels.map { it.toString() }, canvas.labels)
            // A line sits label/10 slots from the left: in km/h on a 1080-pixel view, label 20 is
            // at 2 × 45 = 90 pixels.
            assertEquals(labels.map { it / 10 * spacing.toFloat() }, canvas.lineXs)
            assertEquals(0xFF6200EE.toInt(), canvas.color)
            act(activity, "unit")
        }
    }

    @Test
    fun menuOptionsOpenPolicyLicencesAndDisclaimer() {
        val activity = launch(granted = true)
        act(activity, "accept")
        // Each menu action is followed at once by popping the started intent, so the results line
        // up with menu1, menu2 and menu3.
        val started = listOf("menu1", "menu2", "menu3").map { act(activity, it); shadowOf(activity).nextStartedActivity }
        // menu2 opens the licences screen by explicit component, so its intent has no action and
        // no data.
        assertEquals(listOf(Intent.ACTION_VIEW, null, Intent.ACTION_VIEW), started.map { it.action })
        assertEquals(listOf("https://policy.example/privacy", null, "https://policy.example/disclaimer"),
            started.map { it.dataString })
        assertEquals(OssLicensesMenuActivity::class.java.name, started[1].component?.className)
    }
}
