/*
 * Loads rows page by page. refresh fetches page 0 and replaces the list, and binding the last row
 * fetches the next page and appends it. isLoading, isMore and pageIndex are shared by both paths.
 */
package com.norveza.lazycat.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class PagingAdapter<T, BD: ViewDataBinding>(layoutId: Int) : BaseBindingAdapter<T, BD>(layoutId) {

    private var isLoading = false
    /**
     * Resolved on first use from genPageSize, which gives 20.
     */
    protected val pageSize: Int by lazy {
        genPageSize()
    }
    protected var pageIndex = 0
    protected var isMore = true

    protected abstract fun refreshOnInit(): Boolean

    protected fun genPageSize(): Int {
        return 20
    }

    /**
     * Attaching to a RecyclerView starts the first load when the subclass asks for it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (refreshOnInit())
            refresh()
    }

    override fun bindingConvert(position: Int, dataBinding: BD, item: T) {
        // Binding the last row loads the next page, unless a request is running or the previous
        // page came back short. A footer view comes after the last row.
        if (position >= (itemCount - 1 - footerLayoutCount)
            && isMore
            && !isLoading
        ) {
            loadMoreData()
        }
        binding(position, dataBinding, item)
    }

    protected abstract fun binding(position: Int, binding: BD, item: T)

    protected abstract fun requestData(
        pageIndex: Int,
        pageSize: Int,
        callback: (List<T>) -> Unit
    )

    private fun requestNextPage(requestPageIndex: Int) {
        requestData(
            requestPageIndex, pageSize
        ) { result ->
            if (result.size < pageSize) {
                isMore = false
            }

            // The list change is posted to the RecyclerView's queue, so isLoading is cleared below
            // before the rows appear.
            recyclerView.post {
                if (requestPageIndex == 0) {
                    setList(result)
                } else {
                    addData(result)
                }
            }
            isLoading = false
        }
    }

    fun refresh() {
        isLoading = true
        isMore = true
        pageIndex = 0
        requestNextPage(pageIndex)
    }

    fun loadMoreData() {
        isLoading = true
        // pageIndex is advanced before the request, so page 1 follows the first refresh.
        requestNextPage(++pageIndex)
    }

}
