/*
 * Handles the category-list request behind the add button in CopywritingTopicActivity. On success,
 * each category's name and id are appended to the activity's title and id lists. If the id list
 * then holds any entries, AddCopywritingActivity is started for a result with both lists and the
 * topic name and id. An empty list or a failed request shows a Snackbar on the add button instead.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.Intent
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.belvitix.tsc.R

class OpenAddCopywritingObserver(private val activity: CopywritingTopicActivity) :
    ApiObserver<List<CopywritingCategoryBean>?>() {
    override fun onFailure(code: Int, msg: String?) {
        Snackbar.make(
            activity.findViewById<FloatingActionButton>(R.id.fab_addCpyrtInTopic),
            "网络不给力，请确认后再试！",
            0
        )
            .setAction("Action", null).show()
    }

    override fun onSuccess(response: Response<List<CopywritingCategoryBean>?>) {
        // A null payload returns silently, with no Snackbar and no navigation.
        if (response.data == null) return
        // Title and id are added from the same item, so the two lists stay index-aligned.
        for (i in 0..response.data!!.size - 1) {
            activity.getCateTitles()
                .add(response.data!![i].name)
            activity.getCateIds()
                .add(response.data!![i].id)
        }
        if (activity.getCateIds().size > 0) {
            val intent = Intent(activity, AddCopywritingActivity::class.java)
            intent.putIntegerArrayListExtra("cate_ids", activity.getCateIds())
            intent.putStringArrayListExtra("cate_titles", activity.getCateTitles())
            intent.putExtra("topic_name", activity.getTopicName())
            intent.putExtra("topic_id", activity.getTopicId())
            activity.startActivityForResult(intent, CopywritingTopicActivity.REQUEST_ADD_COPYWRITING)
        } else {
            Snackbar.make(
                activity.findViewById<FloatingActionButton>(R.id.fab_addCpyrtInTopic),
                "状态异常，请稍后再试！",
                0
            )
                .setAction("Action", null).show()
        }

    }
}
