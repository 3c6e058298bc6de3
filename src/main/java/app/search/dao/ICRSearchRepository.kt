/*
 * Suspend load-all, batch save and delete operations over ICRSearchEntity records.
 */
package app.search.dao

interface ICRSearchRepository {
    suspend fun loadAll(): List<ICRSearchEntity>
    suspend fun saveAll(list: Array<ICRSearchEntity>)
    suspend fun delete(entity: ICRSearchEntity)
}
