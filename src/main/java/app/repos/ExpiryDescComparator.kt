/*
 * Orders search entities by rowId, highest first, by comparing o2 against o1.
 */
package app.repos

import app.search.dao.OCRSearchEntity

class ExpiryDescComparator : Comparator<OCRSearchEntity> {
    override fun compare(o1: OCRSearchEntity, o2: OCRSearchEntity): Int {
        return o2.rowId.compareTo(o1.rowId)
    }

}
