/*
 * Forwards each permission request to the wrapped rationale's dialog method, so that method can be
 * passed as a function value.
 */
package app.trucking.dialog

import permissions.dispatcher.PermissionRequest

class LocationRationaleReference(private val target: LocationPermissionRationale) :
    (PermissionRequest) -> Unit {
    override operator fun invoke(p1: PermissionRequest) {
        target.onLocationShowRationale(p1)
    }
}
