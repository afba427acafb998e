/*
 * Supplies country choices: a fixed default and a lazily built, name-sorted list of all ISO
 * regions.
 */
package com.calvomex.framesdk_ui.viewmodels

import java.util.Locale

internal class AvailableCountries {
    companion object {
        val defaultCountry: AvailableCountry = AvailableCountry(alpha2Code = "US", displayName = "United States")
        val allCountries by lazy {
            val regions = Locale.getISOCountries()
            regions.map {
                // Localized in the default display locale; the list is cached, so later locale
                // changes aren't reflected.
                AvailableCountry(alpha2Code = it, displayName = Locale.Builder().setRegion(it).build().displayCountry)
            }.sortedBy { it.displayName }
        }

    }
}
