/*
 * Converts network responses and database rows into the app's data classes. Response mappers turn
 * absent text into empty strings and absent lists into empty lists, so the mapped fields are never
 * null. toPort and toDbSearchLocation move the same five fields across the database boundary in
 * both directions, and copyCost turns a Cost back into a CostResp. addSurcharge sorts one ocean
 * surcharge into one of three cost lists owned by the caller, which must pass them in basic,
 * origin, destination order.
 */
package app.ext

import com.brarimex.glance.app.data.GlanceUser
import com.brarimex.glance.app.http.data.resp.UserResp
import android.util.Base64
import app.search.dao.DBSearchLocation
import com.brarimex.glance.app.data.BookingSales
import com.brarimex.glance.app.data.Cost
import com.brarimex.glance.app.data.SearchLocation
import com.brarimex.glance.app.http.data.resp.BookingSalesResp
import com.brarimex.glance.app.http.data.resp.CostResp
import com.brarimex.glance.app.http.data.resp.OCRResp
import com.brarimex.glance.app.http.data.resp.SearchLocationResp
import com.brarimex.glance.app.data.LatLngStreetCode
import com.brarimex.glance.app.data.ProductType
import com.brarimex.glance.app.data.TruckCHBChild
import com.brarimex.glance.app.data.TruckCHBData
import com.brarimex.glance.app.data.TruckSurcharge
import com.brarimex.glance.app.http.data.resp.CategoryDataResp
import com.brarimex.glance.app.http.data.resp.LatLngStreetCodeResp
import com.brarimex.glance.app.http.data.resp.TruckCHBResp
import com.brarimex.glance.app.http.data.resp.TruckSurchargeResp

// ocean and location search
fun SearchLocationResp.toSearchLocation() =
    SearchLocation(id, parentLocationId, locationName ?: "", locationType ?: "", locationCode ?: "")

/**
 * Reads a stored recent search back as a SearchLocation; toDbSearchLocation below is its
 * field-for-field inverse.
 */
fun DBSearchLocation.toPort() = SearchLocation(id, parentLocationId, locationName, locationType, locationCode)

fun SearchLocation.toDbSearchLocation() = DBSearchLocation(id, parentLocationId, locationName, locationType, locationCode)

fun BookingSalesResp.toBookingSales() =
    BookingSales(id, name ?: "", locationId ?: "", productType ?: "", contact ?: "", dept ?: "", email)

/**
 * Inverse of toCost. toCost already turned a null currency into an empty string, so a round trip
 * gives back an empty currency, not null.
 */
fun Cost.copyCost() = CostResp(name, amount, costUnit, currency)

/**
 * Files the surcharge under origin or destination charges by its rate type; anything else (the
 * freight) goes with the basic charges.
 */
fun OCRResp.Surcharge.addSurcharge(bc: MutableList<Cost>, oc: MutableList<Cost>, dc: MutableList<Cost>) {
    // The cost row takes the description, the amount as text, the rate basis and the currency,
    // with a null currency stored as an empty string.
    val cost = Cost(chargeDescription, amount.toString(), rateBasis, currency ?: "")
    // Matching is exact and case-sensitive, so any other value, even lower-case "origin", lands in
    // bc.
    when (rateType) {
        "ORIGIN" -> oc.add(cost)
        "DESTINATION" -> dc.add(cost)
        else -> bc.add(cost)
    }
}

/**
 * Base64 text of the bytes, on one line unless base asks for the default (wrapped) form.
 */
fun ByteArray.encode(base: Boolean = false): String =
    Base64.encodeToString(this, if (base) Base64.DEFAULT else Base64.NO_WRAP)

// rail (ICR)
fun CostResp.toCost() = Cost(name, amount, costUnit, currency ?: "")

// customs broker (CHB)
fun TruckCHBResp.toTruckCHBData() = TruckCHBData(
    children.map { TruckCHBChild(it.unit, it.totalPrice, it.service, it.basicPrice, it.validityDate, it.vat) },
    serviceType, unit, totalPrice, service, basicPrice, validityDate, vat, available, productGUID.orEmpty(),
    surchargeResultList.orEmpty().map { it.toTruckSurcharge() },
    snapshootId.orEmpty(), uniqueId.orEmpty(), customerServiceContact.orEmpty(), customerServiceEmail.orEmpty()
)

/**
 * Each absent text becomes an empty string, so none of the six surcharge fields copied into
 * TruckCHBData is null.
 */
fun TruckSurchargeResp.toTruckSurcharge() = TruckSurcharge(
    surchargeID.orEmpty(), newID.orEmpty(), surchargeName.orEmpty(), tariff.orEmpty(), chargeBase.orEmpty(), remarks.orEmpty()
)

/**
 * Only the category id and name carry over; the four other text fields are empty strings.
 */
fun CategoryDataResp.toProductType() = ProductType(categoryID, "", "", categoryName.orEmpty(), "", "")

// truck (trucking, map); toTruckCHBData, toTruckSurcharge and toProductType above serve it too
fun LatLngStreetCodeResp.toLatLngStreetCode() = LatLngStreetCode(streetName ?: "", streetCode ?: "", fullName ?: "")

// user
fun UserResp.toGlanceUser(): GlanceUser = GlanceUser(
    id, userName, nickName, userAvatar, companyName, companyCode, mobile, email, wechatOpenId, jobTitle, state, regType
)
