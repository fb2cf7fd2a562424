/*
 * Handles the remove-concern API reply by editing the shared topic item in place and redrawing its
 * row at the given position.
 */
package com.belvitix.tsc.fragment

import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.Bean.CopywritingTopicOper
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

// Resets the topic's concern state and refreshes its row once removal succeeds.
class RemoveTopicConcernObserver(
    val item: CopywritingTopicItem,
    val fragment: CopywritingSearchResultTopicFragment,
    val position: Int
) :
    ApiObserver<CopywritingTopicOper>() {
    override fun onSuccess(response: Response<CopywritingTopicOper>) {
        // This is set before notifying so the rebound row reads the new value; if adapterOf()
        // returns null, no row is refreshed.
        item.oper_type = 0
        fragment.adapterOf()?.notifyItemChanged(position)
    }

    /**
     * On failure, the item and row stay unchanged.
     */
    override fun onFailure(code: Int, msg: String?) {
    }

}
