/*
 * Runs on its own thread and hands the response's share link, title, intro and image to
 * WeChatShareUtil.shareWebpage with the given share type. The topic activity itself is the share
 * context.
 */
package com.belvitix.tsc.activity.copywriting

import com.solvatec.net.Bean.shareBean
import com.solvatec.net.net.Response
import com.belvitix.tsc.tools.WeChatShareUtil

class CopywritingTopicShareThread(
    private val activity: CopywritingTopicActivity,
    private val response: Response<shareBean>,
    private val shareType: Int
) : Thread() {

    override fun run() {
        super.run()

        WeChatShareUtil.shareWebpage(
            activity, response.data!!.app_share_link,
            response.data!!.app_share_title, response.data!!.app_share_intro,
            response.data!!.app_share_image, shareType
        )
    }
}
