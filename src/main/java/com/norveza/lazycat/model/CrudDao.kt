/*
 * Generic contract for saving, deleting and fetching entities by Long id.
 */
package com.norveza.lazycat.model

interface CrudDao<T> {

    fun upsert(template: T)

    fun deleteById(id: Long)

    fun getById(id: Long): T?

}
