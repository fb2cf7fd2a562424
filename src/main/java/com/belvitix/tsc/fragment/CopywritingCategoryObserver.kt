/*
 * Handles the reply to a copywriting-category request for MineFragment. It appends each category's
 * name and id to the fragment's two parallel lists. It then opens the add-copywriting flow only
 * when both lists are non-empty and of equal length. Otherwise, and on request failure, it shows a
 * centered toast.
 */
package com.belvitix.tsc.fragment

import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils

class CopywritingCategoryObserver(private val fragment: MineFragment) : ApiObserver<List<CopywritingCategoryBean>?>() {
    override fun onFailure(code: Int, msg: String?) {
        ToastUtils.showLongCenterToast(fragment.activity, msg)
    }

    override fun onSuccess(response: Response<List<CopywritingCategoryBean>?>) {
        val list = response.data
        if (list?.isNotEmpty() == true) {
            for (i in list.indices) {
                fragment.mListTiles.add(list[i].name)
                fragment.mListIds.add(list[i].id)
            }

            // The check covers the whole lists, including entries that were there before this
            // reply: 2 earlier plus 3 new on each side gives 5 and 5, which passes.
            if (fragment.mListIds.isNotEmpty()
                && fragment.mListTiles.isNotEmpty()
                && fragment.mListTiles.size == fragment.mListIds.size
            ) {
                fragment.invokeOpenAddCopywriting()
            } else {
                ToastUtils.showLongCenterToast(fragment.context, "文案分类数据异常！")
            }
        } else {
            ToastUtils.showLongCenterToast(fragment.context, "获取文案分类数据失败！")
        }
    }
}
