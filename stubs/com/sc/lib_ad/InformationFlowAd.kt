// Stand-in for the ad SDK wrapper com.sc.lib_ad (not served): shows no ad; the ad container stays empty.
package com.sc.lib_ad

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/** Would load an information-flow ad into [ad] for this Activity or Fragment; shows none. */
@JvmName("loadInformationFlowAdHere")
fun LifecycleOwner.loadInformationFlowAd(ad: ViewGroup) = loadInformationFlowAd(this, ad)

/** Would load an information-flow ad into [ad] for [owner]; shows none. */
@Suppress("UNUSED_PARAMETER")
fun loadInformationFlowAd(owner: LifecycleOwner, ad: ViewGroup) {
}

/** Would release this Activity's or Fragment's ad; there is none. */
@JvmName("destroyInformationFlowAdHere")
fun LifecycleOwner.destroyInformationFlowAd() = destroyInformationFlowAd(this)

/** Would release [owner]'s ad; there is none. */
@Suppress("UNUSED_PARAMETER")
fun destroyInformationFlowAd(owner: LifecycleOwner) {
}
