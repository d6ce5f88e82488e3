/*
 * Stand-in for play-services-oss-licenses' OssLicensesMenuActivity, which no registry here serves.
 * It lists the libraries named in the app's raw/third_party_license_metadata ("offset:length name"
 * a line) and shows, for the one tapped, its part of raw/third_party_licenses.
 */
package com.google.android.gms.oss.licenses

import android.app.AlertDialog
import android.app.ListActivity
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

class OssLicensesMenuActivity : ListActivity() {

    private lateinit var licenses: List<Pair<String, String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Open-source licences"
        val texts = readRaw("third_party_licenses")
        licenses = String(readRaw("third_party_license_metadata")).lines().filter { it.isNotBlank() }.map {
            val (span, name) = it.split(' ', limit = 2)
            val (offset, length) = span.split(':').map(String::toInt)
            name to String(texts, offset, length)
        }
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, licenses.map { it.first })
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        AlertDialog.Builder(this).setTitle(licenses[position].first)
            .setMessage(licenses[position].second).show()
    }

    private fun readRaw(name: String): ByteArray =
        resources.openRawResource(resources.getIdentifier(name, "raw", packageName)).use { it.readBytes() }
}
