@file:JvmName("MainActivityKt")

package com.pelrovex.gpsspeedo

/**
 * Global unit flag read by VerticalLinesView on every draw; true means km/h.
 */
var isKmhSelected = true
