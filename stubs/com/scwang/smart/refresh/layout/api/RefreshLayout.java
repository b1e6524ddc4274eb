// Stand-in for the refresh layout library's (com.scwang.smart 2.1.0) RefreshLayout, which is not served.
package com.scwang.smart.refresh.layout.api;

/** The refresh layout's switches, chained. */
public interface RefreshLayout {

    /** Pull down to refresh. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Pull up to load more. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Load more when the list is scrolled to its end. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Over-scroll drag beyond the content. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Load more while the content does not fill the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);
}
