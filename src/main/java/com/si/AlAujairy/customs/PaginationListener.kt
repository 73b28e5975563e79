package com.si.AlAujairy.customs

import androidx.recyclerview.widget.RecyclerView

/**
 * Paging lists load the next page only once at least PAGE_SIZE rows are shown, i.e. one full
 * page from the server.
 */
abstract class PaginationListener : RecyclerView.OnScrollListener() {

    companion object {
        const val PAGE_SIZE = 10
    }
}
