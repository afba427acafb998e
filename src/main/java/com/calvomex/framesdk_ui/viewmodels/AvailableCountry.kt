/*
 * Pairs a two-letter ISO region code with its human-readable country name.
 */
package com.calvomex.framesdk_ui.viewmodels

internal data class AvailableCountry(
    val alpha2Code: String,
    val displayName: String,
)
