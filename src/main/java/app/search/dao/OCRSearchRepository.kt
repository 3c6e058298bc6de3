/*
 * Suspend load-all, delete and batch save operations over OCRSearchEntity records.
 */
package app.search.dao

interface OCRSearchRepository {
    suspend fun loadAll(): List<OCRSearchEntity>
    suspend fun delete(entity: OCRSearchEntity)
    suspend fun saveAll(list: Array<OCRSearchEntity>)
}
