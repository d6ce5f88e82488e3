/*
 * Shows the device's current GPS speed in km/h or mph, as text, on a disabled seek bar and against
 * a VerticalLinesView scale. onCreate restores the saved disclaimer and unit choices, keeps the
 * speed UI hidden until the disclaimer has been scrolled to its end and accepted, and requests
 * fine location permission before starting GPS updates. Each location fix stores its speed in
 * km/h. updateSpeedTextViews then converts that speed to the selected unit and resizes the scale,
 * and it also runs on every layout pass and on each unit toggle. Both choices persist in the
 * app_prefs SharedPreferences file.
 */
package com.pelrovex.gpsspeedo

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.pelrovex.gpsspeedo.databinding.ActivityMainBinding

/**
 * This top-level flag is read by both this activity and VerticalLinesView.onDraw, so flipping it
 * changes which labelling loop the scale uses on its next redraw. True means km/h.
 */
var isKmhSelected = true

class MainActivity : AppCompatActivity() {


    private lateinit var binding: ActivityMainBinding
    /**
     * Always held in km/h, and updateSpeedTextViews converts it to mph when that unit is selected.
     */
    private var currentSpeed: Double = 0.0
    private var scaledTextSize: Float = 0f
    var disclaimerAccepted: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        disclaimerAccepted = loadDisclaimer()
        if (!disclaimerAccepted) {
            hideUI()
        } else showUI()
        // The seek bar only displays speed, so dragging is turned off, and updateSpeedTextViews
        // sets its progress.
        binding.seekBar.isEnabled = false
        isKmhSelected = loadIsKmhSelected()

        // This runs after each layout pass, when verticalLinesView has a measured width. Before
        // layout, updateSpeedTextViews would compute a line interval of 0 and the scale would draw
        // nothing.
        binding.verticalLinesView.viewTreeObserver.addOnGlobalLayoutListener {
            updateSpeedTextViews()
        }

        binding.confirmationButton.text = "Scroll to accept"

        // Acceptance is armed only once the scroll view's bottom edge reaches the end of its
        // content. For content 2000 px tall in an 800 px view, scrollY must reach 1200. Scrolling
        // back up clears the click listener again.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val contentHeight = binding.scrollView.getChildAt(0).height
            val visibleBottom = binding.scrollView.height + binding.scrollView.scrollY

            if (contentHeight <= visibleBottom) {
                binding.confirmationCard.visibility = View.VISIBLE
                binding.confirmationButton.text = "Accept"
                // Tapping the card saves the acceptance, so on later launches loadDisclaimer
                // returns true and onCreate goes straight to showUI.
                binding.confirmationCard.setOnClickListener {
                    disclaimerAccepted = true
                    saveDisclaimer(disclaimerAccepted)
                    showUI()
                }

            } else {
                binding.confirmationButton.text = "Scroll to accept"
                binding.confirmationCard.setOnClickListener(null)
            }
        }


        // Flips and saves the unit, then recomputes the texts and the scale at once instead of
        // waiting for the next location fix.
        binding.toggleButton.setOnClickListener {
            isKmhSelected = !isKmhSelected
            saveIsKmhSelected(isKmhSelected)
            updateSpeedTextViews()
        }
        binding.seekBar.thumb = ContextCompat.getDrawable(this, R.drawable.seekbar_thumb)

        binding.spinnerIcon.setOnClickListener { view ->
            showPopupMenu(view)
        }


        // Only fine location is requested here. If it is already granted, updates start at once;
        // otherwise onRequestPermissionsResult starts them after the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_LOCATION_PERMISSION
            )
        } else {
            startLocationUpdates()
        }


    }

    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(applicationContext, view)
        val inflater: MenuInflater = popupMenu.menuInflater
        inflater.inflate(R.menu.popup_menu, popupMenu.menu)

        // Returning true marks the item as handled, and any other id returns false.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.option1 -> {
                    val i= Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy"))
                    startActivity(i)
                    true
                }
                R.id.option2 -> {
                    val intent = Intent(this, OssLicensesMenuActivity::class.java)
                    startActivity(intent)
                    true
                }
                R.id.option3 -> {
                    val i=Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/disclaimer"))
                    startActivity(i)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun saveIsKmhSelected(isKmhSelected: Boolean) {
        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("is_kmh_selected", isKmhSelected)
        editor.apply()
    }

    private fun loadIsKmhSelected(): Boolean {
        val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Defaults to km/h when nothing has been saved yet.
        return sharedPreferences.getBoolean("is_kmh_selected", true)
    }


    private fun saveDisclaimer(accepted: Boolean) {
        val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean("disclaimer", accepted)
        editor.apply()
    }

    private fun loadDisclaimer(): Boolean {
        val sharedPreferences = getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Defaults to not accepted, so a first launch shows the disclaimer card.
        return sharedPreferences.getBoolean("disclaimer", false)
    }

    private fun startLocationUpdates() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // Returns without registering when neither fine nor coarse location is granted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Asks the GPS provider for fixes at intervals of about 1000 ms with no minimum distance,
        // delivered to locationListener.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            1000,
            0f,
            locationListener
        )
    }

    override fun onDestroy() {
        // Unregisters the listener so the location manager stops calling into this activity after
        // it is destroyed.
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(locationListener)
    }

    private val locationListener = object : LocationListener {
        override fun onProviderDisabled(provider: String) {

        }

        override fun onProviderEnabled(provider: String) {

        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

        }

        override fun onLocationChanged(location: Location) {
            // Location speed is in metres per second, and multiplying by 3.6 gives km/h, so 10 m/s
            // becomes 36.0.
            currentSpeed = location.speed * 3.6
            updateSpeedTextViews()





        }
    }

    private fun updateSpeedTextViews() {

        val displayMetrics = resources.displayMetrics
        var interval = 1
        // interval is the number of label slots across the scale and equals the seek bar maximum
        // divided by 10. 24 slots of 10 reach 240 km/h, and 15 slots reach 150 mph.
        val speedText = if (isKmhSelected) {
            interval = 24
            binding.seekBar.max = 240
            binding.seekBar.progress = currentSpeed.toInt()
            binding.buttonMeasureSwitch.text = "km/h"
            String.format("%.1f", currentSpeed)
        } else {
            interval = 15
            binding.seekBar.max = 150
            // Converts km/h to mph: 36 km/h gives about 22.37 mph, shown as 22.4, with the
            // progress truncated to 22.
            binding.seekBar.progress = (currentSpeed * 0.621371).toInt()
            binding.buttonMeasureSwitch.text = "mph"
            String.format("%.1f", currentSpeed * 0.621371)
        }

        binding.textView2.text= disclaimerText
        binding.speedTextViewKmh.text = speedText
        binding.speedTextViewMph.text = speedText



        val scaleFactor = 0.05f
        // Text size scales with both density and screen width. A density of 2.625 on a screen 1080
        // px wide gives 2.625 × 0.05 × 1080 = 141.75 px.
        val textSize = displayMetrics.density * scaleFactor * displayMetrics.widthPixels

        binding.speedTextViewKmh.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        binding.speedTextViewMph.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)


        val canvasWidth = binding.verticalLinesView.measuredWidth
        // Integer division gives pixels per slot: 1080 / 24 = 45 for km/h and 1080 / 15 = 72 for
        // mph. A width of 0 yields 0, which VerticalLinesView treats as nothing to draw.
        val lineInterval = canvasWidth / interval
        binding.verticalLinesView.setLineInterval(lineInterval)

        binding.verticalLinesView.setLineThickness(4f) // Set line thickness

    }

    /**
     * Leaves only the disclaimer card container visible and hides every speed control. showUI
     * reverses each of these same visibility changes.
     */
    fun hideUI() {
        binding.seekBar.visibility = View.GONE
        binding.speedTextViewMph.visibility = View.GONE
        binding.speedTextViewKmh.visibility = View.GONE
        binding.toggleButton.visibility = View.GONE
        binding.verticalLinesView.visibility = View.GONE
        binding.spinnerIcon.visibility = View.GONE
        binding.cardContainer.visibility = View.VISIBLE
    }

    fun showUI() {
        binding.cardContainer.visibility = View.GONE
        binding.seekBar.visibility = View.VISIBLE
        binding.speedTextViewMph.visibility = View.VISIBLE
        binding.speedTextViewKmh.visibility = View.VISIBLE
        binding.toggleButton.visibility = View.VISIBLE
        binding.verticalLinesView.visibility = View.VISIBLE
        binding.spinnerIcon.visibility = View.VISIBLE
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts updates only when the first result, for fine location, was granted. An empty
        // result array means the request was interrupted, and nothing starts.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                startLocationUpdates()
            }
        }
    }

    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult to
         * recognise this activity's own request.
         */
        private const val REQUEST_LOCATION_PERMISSION = 123
    }
}
