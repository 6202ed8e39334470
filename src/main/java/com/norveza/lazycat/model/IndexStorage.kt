/*
 * Keeps an ordered list of ids for one group in a JSON file named after the group id under the
 * backlog sort directory, and serves that list in pages. The list is loaded on first use; from
 * then on the in-memory copy is what gets read, and each add, delete or move rewrites the whole
 * file from it.
 */
package com.norveza.lazycat.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norveza.lazycat.util.FileManager

import java.io.File
import kotlin.math.min

/**
 * 一个超小项目的自定义索引实现，持久化到文件。
 */
class IndexStorage(
    private val groupId: Long
) {

    /**
     * Copied into an ArrayList because adds, removes and moves change it in place.
     */
    private val idList by lazy { ArrayList(getAllIndex()) }
    private fun getIndexFile(): File {
        return File(FileManager.getBacklogSortDir(), "$groupId.json")
    }

    private fun getAllIndex(): List<Long> {
        val indexFile = getIndexFile()
        if (!indexFile.exists()) {
            return emptyList()
        }
        val indexContent = indexFile.readText()
        return Gson().fromJson<List<Long>>(
            indexContent,
            object : TypeToken<List<Long>>() {}.type
        )
    }

    fun getIndexByPage(page: Int, size: Int): List<Long> {
        // Example: with 25 ids, page 2 and size 10 give start 20 and end 30; end is clamped to 25,
        // so five ids come back.
        val start = page * size
        val end = start + size
        if (start >= idList.size) {
            return emptyList()
        }
        return idList.subList(start, min(end, idList.size))
    }

    fun addIndex(id: Long) {
        // New ids go to the front.
        idList.add(0, id)
        saveIndexList(idList)
    }

    /**
     * Writes the given list to the file without changing the in-memory list.
     */
    fun saveIndexList(list: List<Long>) {
        getIndexFile().writeText(Gson().toJson(list))
    }

    fun deleteIndex(id: Long) {
        idList.remove(id)
        saveIndexList(idList)
    }

    // 移动id
    fun moveIndexFromId(id: Long, toIndex: Int) {
        val fromIndex = idList.indexOfFirst { it == id }
        if (fromIndex == -1) {
            return
        }
        moveIndex(fromIndex, toIndex)
    }

    // 移动索引
    fun moveIndex(fromIndex: Int, toIndex: Int) {
        // 先移除原位置的元素，后面的下标会前移一位，所以向后移动时需要减 1
        // 当把 a 拖到 d 下层时，toIndex = 4，再处理成 3
        val useToIndex = if (toIndex > fromIndex) {
            toIndex - 1
        } else {
            toIndex
        }
        val fromId = idList.removeAt(fromIndex)
        idList.add(useToIndex, fromId)
        saveIndexList(idList)
    }

}
