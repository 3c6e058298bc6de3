/*
 * Transport products; label is a plain constructor parameter, not a property, so only code can be
 * read from a constant.
 */
package app.data

enum class TransportProduct(val code: String, label: String) {
    PRODUCT_TRANSPORT_TRUCK(
        "PRODUCT_TRANSPORT_TRUCK", "Truck"
    ),
    PRODUCT_TRANSPORT_ICR(
        "PRODUCT_TRANSPORT_ICR", "ICR"
    ),
    PRODUCT_TRANSPORT_CHB(
        "PRODUCT_TRANSPORT_CHB", "CHB"
    ),
    PRODUCT_TRANSPORT_OCEAN(
        "PRODUCT_TRANSPORT_OCEAN", "Ocean"
    )
}
