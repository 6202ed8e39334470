/*
 * Adapts four entity-specific DAOs to the generic CrudDao interface, so callers can fetch, upsert
 * and delete any of them by id through one type. Each factory method returns a new anonymous
 * object that holds the given DAO and forwards every call unchanged. It adds no state, caching or
 * validation of its own.
 */
package com.norveza.lazycat.model

import com.norveza.lazycat.bean.entity.Backlog
import com.norveza.lazycat.bean.entity.BacklogGroup
import com.norveza.lazycat.bean.entity.WorkHistory
import com.norveza.lazycat.bean.entity.WorkPerDay
import com.norveza.lazycat.model.dao.BacklogDao
import com.norveza.lazycat.model.dao.BacklogGroupDao
import com.norveza.lazycat.model.dao.WorkHistoryDao
import com.norveza.lazycat.model.dao.WorkPerDayDao

object CrudFactory {

    /**
     * Wraps a BacklogDao; getById hands back whatever the DAO returns for the id, null included.
     */
    fun getCurdBacklogDao(backlogDao: BacklogDao): CrudDao<Backlog> {
        return object : CrudDao<Backlog> {
            override fun getById(id: Long): Backlog? {
                return backlogDao.getById(id)
            }

            /**
             * Passes the whole template through, so whether this inserts or replaces is decided by
             * the DAO.
             */
            override fun upsert(template: Backlog) {
                backlogDao.upsert(template)
            }

            override fun deleteById(id: Long) {
                backlogDao.deleteById(id)
            }
        }
    }

    /**
     * Same pass-through as the backlog wrapper; the different member order has no effect because
     * overrides match by name.
     */
    fun getCurdBacklogGroupDao(backlogGroupDao: BacklogGroupDao): CrudDao<BacklogGroup> {
        return object : CrudDao<BacklogGroup> {
            override fun getById(id: Long): BacklogGroup? {
                return backlogGroupDao.getById(id)
            }

            override fun deleteById(id: Long) {
                backlogGroupDao.deleteById(id)
            }

            override fun upsert(template: BacklogGroup) {
                backlogGroupDao.upsert(template)
            }
        }
    }

    /**
     * Forwards each call to the given WorkHistoryDao.
     */
    fun getCurdWorkHistoryDao(workHistoryDao: WorkHistoryDao): CrudDao<WorkHistory> {
        return object : CrudDao<WorkHistory> {
            override fun getById(id: Long): WorkHistory? {
                return workHistoryDao.getById(id)
            }

            override fun deleteById(id: Long) {
                workHistoryDao.deleteById(id)
            }

            override fun upsert(template: WorkHistory) {
                workHistoryDao.upsert(template)
            }
        }
    }

    /**
     * Forwards each call to the given WorkPerDayDao.
     */
    fun getCurdWorkPerDayDao(workPerDayDao: WorkPerDayDao): CrudDao<WorkPerDay> {
        return object : CrudDao<WorkPerDay> {
            override fun getById(id: Long): WorkPerDay? {
                return workPerDayDao.getById(id)
            }

            override fun deleteById(id: Long) {
                workPerDayDao.deleteById(id)
            }

            override fun upsert(template: WorkPerDay) {
                workPerDayDao.upsert(template)
            }
        }
    }
}
