/*
 * Process-wide TruckContainer list holder; stays null until some code assigns it.
 */
package app.di

import com.brarimex.glance.app.data.TruckContainer

object TruckContainerList {
    var truckContainers: List<TruckContainer>? = null
}
