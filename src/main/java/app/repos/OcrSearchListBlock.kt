/*
 * Loads saved OCR searches and deletes any whose rowId, read as an expiry time in epoch
 * milliseconds, is already past. It returns the rest as requests, latest expiry first.
 */
package app.repos

import app.ext.toPort
import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchRequest

suspend fun OCRRepository.querySearchList(): List<OCRSearchRequest> {
    val now = System.currentTimeMillis()
    return searchDao.loadAll().filter { dao ->
        val expire = dao.rowId
        // A rowId equal to now still counts as live.
        if (now <= expire) {
            return@filter true
        } else {
            // expired entry
            searchDao.delete(dao)
        }
        return@filter false
    }.sortedWith(ExpiryDescComparator()).map {
        OCRSearchRequest(
            it.fromPort.toPort(),
            it.toPort.toPort(), it.container, it.brand,
        )
    }
}
