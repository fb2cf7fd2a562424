/*
 * Listens for one image download started from CopywritingDetailsActivity. Each completion raises
 * the activity's shared downloadedCount. It then has MediaScanner register the file on the UI
 * thread and refreshes the save button's progress text. Once the count equals the number of image
 * URLs, the button becomes a finished, clickable state and loadDesTimes is called. A download
 * error marks the button as failed and shows a toast.
 */
package com.belvitix.tsc.activity.copywriting

import com.brameza.core.tools.MediaScanner
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.view.ProgressButton
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener

class ImageSaveCallback(
    private val index: Int?,
    private val activity: CopywritingDetailsActivity,
    private val imgSavePath: String
) : DownloadListener {

    override fun onDownloadComplete() {
        activity.run {
            // The count is raised before the UI post, so the progress text shown afterwards
            // already includes this image. The !! throws if the count was never set.
            downloadedCount = downloadedCount!! + 1

            runOnUiThread {
                saveImage(activity, index, imgSavePath)
            }
        }
    }

    override fun onError(error: ANError?) {
        activity.runOnUiThread {
            showSaveFailed(activity)
        }
    }

    private fun showSaveFailed(activity: CopywritingDetailsActivity) {
        activity.findViewById<ProgressButton>(R.id.viewSave_).run {
            setText("下载失败~")
        }
        ToastUtils.showShortCenterToast(activity, "下载失败！")
    }

    companion object {
        private fun saveImage(
            activity: CopywritingDetailsActivity,
            index: Int?,
            imgSavePath: String
        ) {
            // The path joins the download directory, the index and imgSavePath with no separator
            // between the last two. For example, index 2 with ".jpg" gives "<dir>/2.jpg", and a
            // null index is written as "null".
            MediaScanner(activity, "${AppContextHolder.getDownloadDir()}/$index$imgSavePath") {
                refreshProgress(activity)
            }
        }

        private fun refreshProgress(activity: CopywritingDetailsActivity) {
            activity.run {
                findViewById<ProgressButton>(R.id.viewSave_).run {
                    setText("图片下载中...$downloadedCount/$totalCount")

                    post {
                        if (downloadedCount == imageUrls.size) {
                            setText("图片已保存至相册")
                            setBackgroundResource(R.drawable.greeting_background_blue)
                            isClickable = true
                            isSaved = true

                            activity.loadDesTimes()
                        }
                    }
                }
            }
        }
    }

}
