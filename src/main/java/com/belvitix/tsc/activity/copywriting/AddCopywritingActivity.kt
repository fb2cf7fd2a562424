/*
 * Builds the screen for composing and publishing a copywriting post: text with inline # topic and
 * @ user tags, one or more categories, and up to nine images. Tags chosen in picker screens are
 * inserted into the REditText and recorded in topicMap or atMap, and their comma-joined id strings
 * are rebuilt whenever a tag is deleted from the editor. Category tag views toggle entries in
 * cateSelected. Publishing checks length and category, posts the text with addCopywriting, and
 * then, under the returned id, uploads each image followed by its generated thumbnail. uploadedNum
 * and uploadFailNum count these steps, two per image, and finishWithResult closes the screen once
 * their sum reaches the threshold.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.donkingliang.imageselector.utils.ImageSelector
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.PreviewImgActivity
import com.belvitix.tsc.adapter.ImageSelectorAdapter
import com.belvitix.tsc.tools.BitmapUtils
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.MapUtils
import com.belvitix.tsc.tools.SoftKeyboardHider
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.view.topic.REditText
import com.belvitix.tsc.view.topic.TopicObject
import com.belvitix.video.base.BaseActivity

import java.io.File
import java.util.Objects

import kotlinx.android.synthetic.main.activity_copywriting_add.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements the remove listener so that deleting a # or @ tag in the editor also drops its id
 * from the pending id strings.
 */
class AddCopywritingActivity : BaseActivity(), REditText.RObjectsRemoveListener
{


    // Set on each publish to a random value from 500 to 2499.
    private var delayInterval: Int = 0
    private  var uploadedNum = 0//上传成功的图片数量
    private  var uploadFailNum = 0//上传失败的图片数量
    // Id the server returns for the newly added post. It is 0 while none exists, and every image
    // and thumbnail upload is keyed on it.
    private  var copywritingId = 0

    /**
     * 检索到的上传至的话题
     */
    private var topicId = 0
    /**
     * 文案内容输入框的文本长度
     */
    private  var textLength = 0
    /**
     * 九宫格相册适配器
     */
    private var adapter: ImageSelectorAdapter? = null
    // Topic handed in by the caller; when it is not empty, initData puts it into the editor as the
    // first # tag.
    private var topicName = ""
    /**
     * 传递过来的文案分类ID和分类标题的数组
     */
    private var listTitles: ArrayList<String> = ArrayList()
    // Parallel to listTitles: the id at index i belongs to the title at index i.
    private var listIds: ArrayList<Int> = ArrayList()
    // Paths of the picked images in grid order. Its size times two is the number of upload steps a
    // publish waits for.
    private var imageSelected: ArrayList<String> = ArrayList()
    // Scratch list that is handed to the picker as the preselection, replaced by the picker's
    // result and cleared after the merge.
    private var newSelected: ArrayList<String> = ArrayList()
    // Thumbnail files made during one publish. The list is cleared before each publish and its
    // files are deleted in finishWithResult.
    private val thumbnailPath: ArrayList<String> = ArrayList()
    // Filled and read only by uploadTopicImages.
    private var imageFiles: ArrayList<File> = ArrayList()
    private var cateMap: HashMap<Int, String> = HashMap()//获取分类id=>分类名称的Map
    private var cateSelected: HashMap<Int, String> = HashMap()//获取已被选中的分类id=>分类名称的Map
    private var cateIdsSelected = ""//已选分类的ID逗号格式连接的字符串
    private var topicMap: HashMap<Int, String> = HashMap()//记录已添加的话题
    private var topicIdsSelected = ""//待提交的话题的ID的逗号连接格式
    private var atMap: HashMap<Int, String> = HashMap()//记录已添加的用户ID
    private var atIdsSelected = ""//待提交的用户ID的逗号连接格式
    private var listTopics: ArrayList<String> = ArrayList()
    /**
     * 类型
     */
    public var type :String? = ""
    // First of the two steps for one image: sends the full-size file, and on success chains the
    // thumbnail upload under the image id the server returns.
    private fun uploadImage(id: Int, filePath: String, thumbnailPath: String, thumbnailWidth: Int, thumbnailHeight: Int) {
        // Bad input counts as one failed step, and the finish check uses size*2-1, so for 2 images
        // the screen closes once 3 steps are counted.
        if (id == 0 || filePath == "" || thumbnailPath == "") {
            uploadFailNum++
            if (uploadedNum + uploadFailNum >= imageSelected.size * 2 - 1) finishWithResult()
            return
        }

        val file = File(filePath)
        val thumbFile = File(thumbnailPath)
        if (!file.exists() || !thumbFile.exists()) return//当无法找到文件时

        //上传全尺寸图片
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        // The multipart field is named "copywriting" and keeps the local file name.
        val body = MultipartBody.Part.createFormData("copywriting", file.name, requestFile)

        // The auth token is read from SpUtil under TAG_TOKEN on every request.
        ApiRequests.uploadCopywritingImage(SpUtil.getString("TAG_TOKEN", ""), id, body)
                .observe(this, object : ApiObserver<CopywritingItem>() {
                    override fun onSuccess(response: Response<CopywritingItem>) {
                        // Counts the full-size step before deciding whether the thumbnail can
                        // follow.
                        uploadedNum++
                        if (response.getData() == null || (response.getData()?.getId() == 0)) {
                            // Without an image id there is nothing to attach the thumbnail to, so
                            // only the size*2-1 check runs.
                            if (uploadedNum + uploadFailNum >= imageSelected.size * 2 - 1) finishWithResult()
                        } else {
                            //上传图片缩略图
                            uploadImageFile(thumbnailPath, response.getData().getId(), thumbnailWidth, thumbnailHeight)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        // Adds 2 because the thumbnail for this image is never sent, so 3 images
                        // that all fail here reach 6, which meets the size*2 threshold.
                        uploadFailNum += 2
                        if (uploadedNum + uploadFailNum >= imageSelected.size * 2) finishWithResult()
                    }
                })
    }

    // Sends the text, the category id string and every picked image in one multipart request. It
    // closes with RESULT_OK on success and shows a network toast on failure.
    private fun uploadTopicImages() {
        val imagesBody = ArrayList<RequestBody>()
        val imagesBodyMap = HashMap<String, RequestBody>()
        for (i in 0 until imageSelected.size) {
            //创建要上传的文件名
            imageFiles[i] = File(imageSelected[i])
            if (imageFiles[i].exists()) {
                imagesBody[i] = RequestBody.create(MediaType.parse("multipart/form-data"), imageFiles[i])
            }
            // The map key closes the part name after topic[] and appends a filename attribute, so
            // each part carries the image's own file name.
            imagesBodyMap["topic[]\"; filename=\"" + imageFiles[i].name] = imagesBody[i]
        }

        ApiRequests.addCopywritingWithImages(SpUtil.getString("TAG_TOKEN", ""), ev_cpyrtInput.getText().toString()
                , cateIdsSelected, imagesBodyMap)
                .observe(this, object : ApiObserver<CopywritingItem>() {
                    override fun onSuccess(response: Response<CopywritingItem>) {
                        dismissUploadingDialog()
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        dismissUploadingDialog()

                        ToastUtils.showLongCenterToast(this@AddCopywritingActivity, "网络不给力，请稍后再试")
                    }
                })

    }

    // Wraps the text in a TopicObject: type 1 gets the # prefix as a topic and type 2 the @ prefix
    // as a mention. Any other type is inserted with neither text nor prefix.
    private fun insertObjectTag(type: Int, text: String) {
        val mTopicObject = TopicObject()
        mTopicObject.setType(type)
        when (type) {
            1 -> {
                mTopicObject.setText(text)
                mTopicObject.setPrefix("#")
            }
            2 -> {
                mTopicObject.setText(text)
                mTopicObject.setPrefix("@")
            }
            else -> {
            }
        }
        ev_cpyrtInput.insertObject(mTopicObject)
    }


    // Runs once every upload step has been counted. It deletes the picked images that lie inside
    // the temp folder (never the user's own pictures) and every generated thumbnail file, then
    // closes with RESULT_OK.
    private fun finishWithResult() {
        FileUtils.deleteFilesOutsideTemp(imageSelected)
        FileUtils.deletePaths(thumbnailPath)
        dismissUploadingDialog()
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Reads the category lists and the preset topic from the launching intent, then pairs
    // categories into cateMap for renderCategoryTags.
    private fun loadIntentExtras() {
        listIds = intent.getIntegerArrayListExtra("cate_ids")
        listTitles = intent.getStringArrayListExtra("cate_titles")
        //获取传递过来的话题名称
        topicName = intent.getStringExtra("topic_name")
        //获取传递过来的话题ID
        topicId = intent.getIntExtra("topic_id", 0)

        //构造分类id=>分类名称的Map
        if (listIds == null || listTitles == null || listIds.size == 0 || listTitles.size == 0) return
        // Iterates by the length of listTitles, so listIds must be at least as long. A repeated id
        // keeps the last title.
        for (i in 0 until listTitles.size) cateMap[listIds[i]] = listTitles[i]
    }


    /**
     * 展示当前的占位对象列表
     */
    private fun showObjectsOfType(type: Int) {
        // Lists every editor object of the given type into tv_test. "no data" appears only when
        // the editor has no objects at all, and matching none leaves the view empty.
        val tags = ev_cpyrtInput.getObjects()
        if (tags.isEmpty()) {
            tv_test.setText("no data")
            return
        }
        val sb = StringBuffer()
        for (rTopicObject in tags) {
            if (rTopicObject.getType() == type) {
                sb.append("type= ").append(rTopicObject.getType()).append("    text= ").append(rTopicObject.getText()).append('\n')
            }
        }
        tv_test.setText(sb.toString())
    }

    /**
     * 合并两个数组且去除重复的值
     */
    private fun mergeLists(listSource: ArrayList<String>, listNewer: ArrayList<String>): ArrayList<String> {
        val listMerged = ArrayList<String>()
        if (listSource.size == 0)
            listMerged.addAll(listNewer)
        else if (listNewer.size == 0)
            listMerged.addAll(listSource)
        else {
            // Keeps source order and appends the new entries left over. Each source path removes
            // one equal entry from listNewer in place, so the caller's list is changed: source
            // [a,b] with new [b,c] gives [a,b,c].
            for (i in listSource.indices) {
                for (j in listNewer.indices) {
                    if (listSource[i] == listNewer[j]) {
                        listNewer.removeAt(j)
                        break
                    }
                }
                listMerged.add(listSource[i])
            }
            for (i in listNewer.indices) listMerged.add(listNewer[i])//添加新图片路径
        }
        return listMerged
    }

    // Posts an update for the given post id and ignores both the result and any error.
    private fun updateCopywritingImages(id: Int) {
        ApiRequests.updateCopywritingImages(SpUtil.getString("TAG_TOKEN", ""), id)
                .observe(this, object : ApiObserver<CopywritingItem>() {
                    override fun onSuccess(response: Response<CopywritingItem>) {
                    }

                    override fun onFailure(code: Int, msg: String?) {
                    }
                })
    }

    // Second step for one image: sends the thumbnail with its width and height under the image id
    // from uploadImage.
    private fun uploadImageFile(imagePath: String, id: Int, thumbnailWidth: Int, thumbnailHeight: Int) {
        // A bad id or path counts one failure. If that completes the count, only the dialog is
        // dismissed; otherwise the method continues to the file check below.
        if (id == 0 || imagePath == "") {
            uploadFailNum++
            if (uploadedNum + uploadFailNum >= imageSelected.size * 2) {
                dismissUploadingDialog()
                return
            }
        }

        //上传缩略图 创建要上传的文件名
        val imageFile = File(imagePath)
        if (imageFile.exists()) {
            //使用RequestBody创建请求数据  MediaType.parse("image/*") 指定类型
            val requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile)

            val body = MultipartBody.Part.createFormData("copywriting", imageFile.name, requestFile)
            ApiRequests.uploadCopywritingThumbnail(SpUtil.getString("TAG_TOKEN", ""), id, thumbnailWidth, thumbnailHeight, body)
                    .observe(this, object : ApiObserver<CopywritingItem>() {
                        override fun onSuccess(response: Response<CopywritingItem>) {
                            // The last of the size*2 steps to arrive, whether success or failure,
                            // triggers finishWithResult.
                            uploadedNum++
                            if (uploadedNum + uploadFailNum >= imageSelected.size * 2)
                            {
                                finishWithResult()
                            }
                        }

                        override fun onFailure(code: Int, msg: String) {
                            uploadFailNum++
                            if (uploadedNum + uploadFailNum >= imageSelected.size * 2) finishWithResult()
                        }
                    })
        }
    }

    // Posts the text with the topic, @ and category id strings. On success, each picked image is
    // turned into a thumbnail and the upload chain starts under the returned post id.
    private fun submitCopywriting() {
        //完成文案文本内容的保存
        copywritingId = 0
        ApiRequests.addCopywriting(SpUtil.getString("TAG_TOKEN", ""), ev_cpyrtInput.getText().toString(), topicIdsSelected, atIdsSelected, cateIdsSelected)
                .observe(this, object : ApiObserver<CopywritingItem>() {
                    override fun onSuccess(response: Response<CopywritingItem>) {
                        if (imageSelected.size == 0) {

                            // With no images the post is complete, and the screen closes after 200
                            // ms.
                            val handler = Handler()
                            handler.postDelayed({
                                dismissUploadingDialog()
                                val intent = Intent()
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }, 200.toLong())

                            return
                        }
                        //上传图片文件
                        if (response.getData() == null || (response.getData()?.getId() == 0)) {
                            // Without a post id, no image uploads start and the counters stay
                            // unchanged.
                            copywritingId = 0
                            return
                        } else copywritingId = response.getData().getId()
                        for (i in 0 until imageSelected.size) {
                            // Empty or literal "null" paths cannot be uploaded, so each counts as
                            // one failed step.
                            if (imageSelected[i] == "" || imageSelected[i] == "null") {
                                uploadFailNum++
                                if (uploadedNum + uploadFailNum >= imageSelected.size * 2 - 1) finishWithResult()
                                continue
                            }
                            //将待上传图片压缩成缩略图
                            val bitmap: Bitmap
                            var thumbnailWidth: Int
                            var thumbnailHeight: Int
                            // A lone image gets a 540 px wide thumbnail that keeps its aspect
                            // ratio. With several images, each gets a 216 x 216 grid thumbnail.
                            if (imageSelected.size == 1) {
                                bitmap = BitmapUtils.decodeScaledByWidth(imageSelected[i], 540, Bitmap.Config.RGB_565)
                                thumbnailWidth = 540
                                thumbnailHeight = bitmap.height
                            } else {
                                thumbnailWidth = 216
                                thumbnailHeight = 216
                                bitmap = BitmapUtils.decodeThumbnail(imageSelected[i], 216f, 216f, Bitmap.Config.RGB_565)
                            }

                            val tempPath = FileUtils.saveBitmap(bitmap)//先压缩图片，再保存
                            // An empty path means the bitmap was not saved, and this image starts
                            // no upload.
                            if (tempPath != "") {
                                // Recorded so the temp file is deleted when the upload finishes.
                                thumbnailPath.add(tempPath)
                                uploadImage(copywritingId, imageSelected[i], tempPath, thumbnailWidth, thumbnailHeight)
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        copywritingId = 0
                        dismissUploadingDialog()
                        ToastUtils.showLongCenterToast(this@AddCopywritingActivity, msg)
                    }
                })
    }

    // Wires the editor, the tag buttons, the category panel, the publish button and the image
    // grid. Request codes 17, 600, 606 and 609 tie each launched screen to its branch in
    // onActivityResult.
    override fun initListeners() {
        //隐藏分类
        ev_cpyrtInput.setOnClickListener {
            // Tapping the text collapses the category panel and shows the open icon again.
            iv_openCategoryList.visibility = View.VISIBLE
            iv_closeCategoryList.visibility = View.GONE
            viewCpyrtCategory.visibility = View.GONE
        }

        //添加话题
        viewSelectTopic.setOnClickListener {
            val intent = Intent(this, SelectCopywritingTopicActivity::class.java)
            startActivityForResult(intent, 606)
        }

        //添加图片
        tip_addpic.setOnClickListener {
            // Already-picked paths are passed as the preselection, so the picker result contains
            // old and new paths, which onActivityResult then merges.
            if (imageSelected.size != 0) newSelected.addAll(imageSelected)
            ImageSelector.builder()
                    .useCamera(true)
                    .setSingle(false)
                    .canPreview(true)
                    .setMaxSelectCount(9)
                    .setSelected(newSelected)
                    .start(this, 17)
        }

        //添加话题
        tip_topic.setOnClickListener {
            val intent = Intent(this, SelectCopywritingTopicActivity::class.java)
            startActivityForResult(intent, 606)
        }

        //添加@
        tip_at.setOnClickListener {
            val intent = Intent(this, SelectCopywritingAtActivity::class.java)
            startActivityForResult(intent, 609)
        }

        //添加分类
        tip_cate.setOnClickListener {
            SoftKeyboardHider.hideKeyboard(this)
            // The open icon being GONE is what marks the panel as open, so this toggles between
            // the two states.
            if (iv_openCategoryList.visibility == View.GONE) {
                iv_openCategoryList.visibility = View.VISIBLE
                iv_closeCategoryList.visibility = View.GONE
                viewCpyrtCategory.visibility = View.GONE
            } else {
                iv_openCategoryList.visibility = View.GONE
                iv_closeCategoryList.visibility = View.VISIBLE
                viewCpyrtCategory.visibility = View.VISIBLE
                ToastUtils.showLongCenterToast(this@AddCopywritingActivity, "请选择文案所属分类！")
            }
        }

        //返回
        imAddCpyrtBack.setOnClickListener { finish() }

        //发表文案
        tv_cpyrtPublish.setOnClickListener {
            // Publishing needs 5 to 512 characters and at least one category; each check stops
            // with its own toast.
            if (textLength < 5) {
                ToastUtils.showLongCenterToast(this@AddCopywritingActivity, "文案内容要求至少5个字以上！")
                return@setOnClickListener
            }
            if (textLength > 512) {
                ToastUtils.showLongCenterToast(this@AddCopywritingActivity, "请精简文案内容至512字以内！")
                return@setOnClickListener
            }
            if (cateSelected.size == 0) {
                ToastUtils.showLongCenterToast(this@AddCopywritingActivity, "请选择文案分类！")
                return@setOnClickListener
            }

            delayInterval = (Math.random() * 2000).toInt() + 500
            showUploadingDialog("文案上传中...")
            // The category string is rebuilt from cateSelected at submit time, so toggles made
            // after the last publish are included.
            cateIdsSelected = MapUtils.joinValues(cateSelected)
            // Clears thumbnails left from an earlier attempt so finishWithResult deletes only this
            // run's files.
            thumbnailPath.clear()
            submitCopywriting()
        }

        //显示分类列表
        iv_openCategoryList.setOnClickListener {
            SoftKeyboardHider.hideKeyboard(this)
            iv_openCategoryList.visibility = View.GONE
            iv_closeCategoryList.visibility = View.VISIBLE
            viewCpyrtCategory.visibility = View.VISIBLE
        }

        //隐藏分类列表
        iv_closeCategoryList.setOnClickListener {
            SoftKeyboardHider.hideKeyboard(this)
            iv_openCategoryList.visibility = View.VISIBLE
            iv_closeCategoryList.visibility = View.GONE
            viewCpyrtCategory.visibility = View.GONE
        }

        // adapter is created in initViews; if that has not run yet, these ?. calls register
        // nothing.
        adapter?.setOnImageItemAddClickListener(object : ImageSelectorAdapter.OnImageAddClickListener {
            override fun onAddClick(pos: Int) {
                // A position equal to the image count is the trailing add cell; any lower position
                // opens the preview at that image.
                if (pos == imageSelected.size) {
                    if (imageSelected.size != 0) newSelected.addAll(imageSelected)
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .canPreview(true)
                            .setMaxSelectCount(9)
                            .setSelected(newSelected)
                            .start(this@AddCopywritingActivity, 17)
                } else {
                    val intent = Intent(this@AddCopywritingActivity, PreviewImgActivity::class.java)
                    intent.putExtra("img_pos", pos)
                    intent.putStringArrayListExtra("img_selected", imageSelected)
                    startActivityForResult(intent, 600)
                }
            }
        })
        adapter?.setOnImageItemDelClickListener(object : ImageSelectorAdapter.OnImageDelClickListener {
            override fun onDelClick(pos: Int) {
                if (imageSelected.isNotEmpty()) {
                    // Removes the tapped path and pushes the new list to the grid, keeping both in
                    // the same order.
                    imageSelected.removeAt(pos)
                    adapter?.setImages(imageSelected)
                }
            }
        })
    }

    override fun onPermissionGranted() {
    }

    // Sets up a three-column image grid and loads the intent extras, which initData then needs for
    // the preset topic and the categories.
    override fun initViews() {

        //绑定定义好的适配器到滚动项中
        rv_CpyrtImage.layoutManager = GridLayoutManager(this, 3)
        adapter = ImageSelectorAdapter(this)
        rv_CpyrtImage.adapter = adapter
        loadIntentExtras()

        //检测选择器
        openImageSelectorIfGranted()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_copywriting_add
    }

    // Inserts the preset topic tag, starts the length counter and builds the category tags from
    // cateMap.
    override fun initData() {

        /**
         * 获取传递的话题并添加tag
         */
        if (topicName != "") {
            // Also registers the topic in topicMap so removing its tag later clears its id.
            insertObjectTag(1, topicName)

            //登记已添加的话题
            topicMap[topicId] = topicName
            //记录已选择的话题
            topicIdsSelected = if (topicIdsSelected == "") (topicIdsSelected + topicId).toString() else topicIdsSelected + "," + topicId

            //更新计数
            textLength = topicName.length + 3
            // For a two-character topic the counter starts at 2+3 = 5, the minimum for publishing.
            tv_cpyrtLen.setText(textLength.toString() + "/512")

        }
        ev_cpyrtInput.requestFocus()
        ev_cpyrtInput.setmRObjectsRemoveListener(this)
        ev_cpyrtInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Counts the whole editor text including tag prefixes, and this count is what the
                // publish checks use.
                textLength = Objects.requireNonNull<Editable>(ev_cpyrtInput.getText()).toString().length
                // At exactly 512 the tip reads as the limit reached, and above 512 as over the
                // limit. Publishing still accepts 512.
                if (textLength >= 512) {
                    if (textLength > 512) tv_cpyrtTip.setText("已超过最大字数限制") else tv_cpyrtTip.setText("已达最大字数")
                    tv_cpyrtTip.setVisibility(View.VISIBLE)
                } else {
                    if (textLength < 5) {
                        tv_cpyrtTip.setText("要求至少5个字")
                        tv_cpyrtTip.setTextColor(resources.getColor(R.color.colorGray))
                        tv_cpyrtTip.setVisibility(View.VISIBLE)
                        tv_cpyrtPublish.setTextColor(resources.getColor(R.color.colorGray))
                    } else {
                        tv_cpyrtTip.setVisibility(View.INVISIBLE)
                        tv_cpyrtPublish.setTextColor(resources.getColor(R.color.colorAccent))
                    }
                }
                tv_cpyrtLen.setText(textLength.toString() + "/512")

            }
        })
        //获取文案分类列表
        renderCategoryTags()
    }

    // Keeps the pending id strings in line with the tags still in the editor.
    override fun onObjectRemoved(type: Int, text: String?) {
        when (type) {
            1 -> {
                // Strips the first and last character, so "#abc#" looks up "abc" in topicMap.
                MapUtils.removeValue(topicMap, text?.substring(1, text.length - 1))
                topicIdsSelected = MapUtils.joinValues(topicMap)}

            2 -> {
                // Strips only the leading @ before the lookup in atMap.
                MapUtils.removeValue(atMap, text?.substring(1))
                atIdsSelected = MapUtils.joinValues(atMap)}

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT//竖屏显示
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without data change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            17//继续添加图片
            -> {

                // Returning from the picker records the storage permission as granted if it was
                // not already.
                if (!isGrantedStorage()) markStorageGranted()

                newSelected = data.getStringArrayListExtra("select_result")
                // Without a select_result list the current selection is kept.
                if (newSelected == null) return
                //merge新选图片地址至已选列表
                var listMerged: ArrayList<String> = ArrayList()

                // Merging drops paths the picker returned again, so an image never appears twice
                // in the grid.
                listMerged = mergeLists(imageSelected, newSelected)
                newSelected.clear()
                imageSelected.clear()
                imageSelected.addAll(listMerged)

                //获取选择器是否拍照标志
                val isCameraImage = data.getBooleanExtra("is_camera_image", false)

                adapter?.setImages(imageSelected)
            }

            // The preview screen returns the whole remaining list, which replaces the current one.
            600 -> {
                //预览页返回的图片列表
                imageSelected = data.getStringArrayListExtra("preview_result")
                adapter?.setImages(imageSelected)
            }

            606 -> {
                //话题
                val topicName = data.getStringExtra("topic_name")
                // The topic id defaults to 0 if the picker sends none; the id is appended to the
                // string, giving "12" and then "12,7".
                val topicId = data.getIntExtra("topic_id", 0)
                insertObjectTag(1, topicName)
                //登记已添加的话题
                topicMap[topicId] = topicName
                //记录已选择的话题
                topicIdsSelected = if (topicIdsSelected == "") (topicIdsSelected + topicId).toString() else topicIdsSelected + "," + topicId
            }

            // Handled the same way as 606.
            607 -> {
                //话题-备选
                val topicName = data.getStringExtra("topic_name")
                val topicId = data.getIntExtra("topic_id", 0)
                insertObjectTag(1, topicName)
                //登记已添加的话题
                topicMap[topicId] = topicName
                //记录已选择的话题
                topicIdsSelected = if (topicIdsSelected == "") topicIdsSelected + topicId else topicIdsSelected + "," + topicId
            }

            // Handled like a topic, with the nickname shown as an @ tag and the user id appended
            // to atIdsSelected.
            609 -> {
                //AT
                val copywritingAtId = data.getIntExtra("at_id", 0)
                val copywritingAtName = data.getStringExtra("nickname")
                insertObjectTag(2, copywritingAtName)
                //登记已添加的用户ID
                atMap[copywritingAtId] = copywritingAtName
                //记录已选择的用户
                atIdsSelected = if (atIdsSelected == "") atIdsSelected + copywritingAtId else atIdsSelected + "," + copywritingAtId
            }

            else -> {
            }
        }
    }

    // Creates one toggleable tag view per category, skipping the category titled 推荐. Selection
    // state lives in each view's view_selected tag and is mirrored in cateSelected.
    private fun renderCategoryTags() {
        for (entry in cateMap.entries)  //遍历所有元素
        {
            if (entry.value == "推荐") continue
            val tagView = LayoutInflater.from(this)?.inflate(R.layout.search_label_tv, cpyrtCategory, false) as TextView
            tagView.text = entry.value
            val label = tagView.text.toString()

            //分类点击监听器
            val listener = View.OnClickListener {
                // The tag starts unset, so the first tap always takes the select branch.
                if (tagView.getTag(R.id.view_selected) == true) {
                    cateSelected.remove(entry.key)
                    tagView.setTag(R.id.view_selected, false)
                    tagView.setTextColor(resources.getColor(R.color.colorText33))
                    tagView.setBackgroundResource(R.drawable.textview_style)
                } else {
                    //记录当前分类至待提交列表中
                    cateSelected[entry.key] = entry.value
                    tagView.setTag(R.id.view_selected, true)
                    tagView.setTextColor(resources.getColor(R.color.white))  //这个方法已过时
                    tagView.setBackgroundResource(R.drawable.textview_style_light_red)
                }
            }
            tagView.setOnClickListener(listener)
            cpyrtCategory.addView(tagView)

        }
    }



}
