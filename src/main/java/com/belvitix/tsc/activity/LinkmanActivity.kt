/*
 * Profile screen for the user whose id is passed in "user_id". initViews sets up the follow button
 * and a single copywriting tab. initData loads the profile, the follow state and the counts in
 * separate requests, and each request fills only its own views. The follow button sends follow or
 * unfollow depending on isFellow, takes the state the server returns, and reloads the counts. The
 * tab mediator is attached in initViews and detached in onDestroy.
 */
package com.belvitix.tsc.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.CopywritingSearchActivity
import com.belvitix.tsc.adapter.MineVP2FragmentAdapter
import com.belvitix.tsc.databinding.ActivityLinkmanBinding
import com.belvitix.tsc.fragment.LinkmanCopywritingFragment
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingTopicBean
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders
import java.util.Calendar

/**
 * A user's page (extras user_id, isFellow): header, avatar, nickname, intro, gender / area / age /
 * school, counts of liked, copywritings, topics and fans, follow, and the user's copywritings below.
 */
class LinkmanActivity : BaseActivity() {

    private lateinit var binding: ActivityLinkmanBinding
    /**
     * Stays 0 when the extra is missing. initData then shows an error and makes no requests.
     */
    private var userId = 0
    /**
     * Starts from the "isFellow" extra so the button has a label at once. The isFellow2 response
     * then replaces it.
     */
    private var isFellow = false
    private var mediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.activity_linkman

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun initViews() {
        binding = ActivityLinkmanBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        userId = intent.getIntExtra("user_id", 0)
        isFellow = intent.getBooleanExtra("isFellow", false)
        // one's own page has nothing to follow
        binding.viewFollowMe.visibility = if (userId == SpUtil.get("USER_ID", -1)) View.GONE else View.VISIBLE
        showFollow()
        // One page only, the user's copywritings, under the single tab "文案".
        val fragments = arrayListOf<Fragment>(LinkmanCopywritingFragment.newInstance("文案", userId))
        val pager = findViewById<ViewPager2>(R.id.linkmanVp2)
        pager.adapter = MineVP2FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        mediator = TabLayoutMediator(binding.tlLinkman, pager) { tab, _ -> tab.text = "文案" }
        mediator!!.attach()
    }

    override fun initData() {
        if (userId == 0) {
            ToastUtils.showLongCenterToast(this, "用户状态异常！")
            return
        }
        val token = SpUtil.getString("TAG_TOKEN", "")
        ApiRequests.getLinkman(token, userId).observe(this, object : ApiObserver<UserBeanItem>() {
            override fun onSuccess(response: Response<UserBeanItem>) {
                // A null profile leaves the header views as the layout drew them.
                response.data?.let { showProfile(it) }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@LinkmanActivity, msg)
            }
        })
        ApiRequests.isFellow2(token, userId).observe(this, object : ApiObserver<Boolean>() {
            override fun onSuccess(response: Response<Boolean>) {
                // Anything but true, including null, counts as not following.
                isFellow = response.data == true
                showFollow()
            }

            // On failure the value from the intent stays in place.
            override fun onFailure(code: Int, msg: String?) {}
        })
        loadCounts(token)
    }

    private fun loadCounts(token: String) {
        ApiRequests.getFansNum(token, userId).observe(this, object : ApiObserver<Int>() {
            override fun onSuccess(response: Response<Int>) {
                // A null count shows 0.
                binding.fansNum.text = (response.data ?: 0).toString()
            }

            override fun onFailure(code: Int, msg: String?) {}
        })
        // one page of up to 100 gives the count and the likes they received
        ApiRequests.getCopywritingListOfMine(token, userId, 0, 1, 100)
            .observe(this, object : ApiObserver<CopywritingBean>() {
                override fun onSuccess(response: Response<CopywritingBean>) {
                    val data = response.data ?: return
                    binding.copywritingNum.text = data.count.toString()
                    // Example: likes of 3, 0 and 5 on the returned copywritings show 8. Only the
                    // copywritings in this page of up to 100 are summed, while the count shown
                    // above comes from data.count.
                    binding.beatedNum.text = (data.list ?: emptyList()).sumOf { it.like_times }.toString()
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
        ApiRequests.getCopywritingTopicsOfMine(token, userId, 1, 1)
            .observe(this, object : ApiObserver<CopywritingTopicBean>() {
                override fun onSuccess(response: Response<CopywritingTopicBean>) {
                    val data = response.data ?: return
                    // Example: one topic in the list with more equal to 12 shows 13. A null list
                    // counts as 0.
                    binding.topicNum.text = ((data.list?.size ?: 0) + data.more).toString()
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
    }

    private fun showProfile(user: UserBeanItem) {
        binding.viewUserName.text = user.nickname
        binding.viewUserName2.text = user.nickname
        binding.tvGeneralIntro.text = if (user.self_intro.isNullOrEmpty()) "这个人很懒，还没有写简介~" else user.self_intro
        loadImage(user.avatar, binding.ivLinkmanAvatar, true)
        loadImage(user.avatar, binding.ivAuthImg, true)
        loadImage(user.header_bg, binding.ivLinkmanHeader, false)
        binding.ivSexMale.visibility = if (user.sex == "男") View.VISIBLE else View.GONE
        binding.ivSexFemale.visibility = if (user.sex == "女") View.VISIBLE else View.GONE
        // The secret icon shows for any value other than 男 or 女, including null, so exactly one of
        // the three icons is visible.
        binding.ivSexSecret.visibility = if (user.sex != "男" && user.sex != "女") View.VISIBLE else View.GONE
        // A null or empty sex reads 保密. Any other value is shown as it is.
        binding.tvProfileGender.text = if (user.sex.isNullOrEmpty()) "保密" else user.sex
        binding.tvProfileCity.text = user.area ?: ""
        binding.tvProfileCity.visibility = if (user.area.isNullOrEmpty()) View.GONE else View.VISIBLE
        val age = ageOf(user.birthday)
        // A negative age hides the view rather than showing an empty label.
        binding.tvProfileOld.text = if (age < 0) "" else "${age}岁"
        binding.tvProfileOld.visibility = if (age < 0) View.GONE else View.VISIBLE
        binding.tvProfileSchool.text = user.school ?: ""
        binding.tvProfileSchool.visibility = if (user.school.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Whole years since a yyyy-MM-dd birthday, or -1 without one. */
    private fun ageOf(birthday: String?): Int {
        // A null birthday, a value without exactly three dash-separated parts, or a part that is
        // not a number gives -1.
        val parts = birthday?.split("-") ?: return -1
        if (parts.size != 3) return -1
        val year = parts[0].toIntOrNull() ?: return -1
        val month = parts[1].toIntOrNull() ?: return -1
        val day = parts[2].toIntOrNull() ?: return -1
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - year
        // Calendar.MONTH counts from 0, so 1 is added to compare with the birthday's month.
        val thisMonth = now.get(Calendar.MONTH) + 1
        // Example: a year difference of 24, with the current month equal to the birth month and
        // today before the birth day, gives 23.
        if (thisMonth < month || (thisMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) age--
        return if (age < 0) -1 else age
    }

    private fun loadImage(url: String?, view: ImageView, circle: Boolean) {
        // A null or empty URL leaves whatever image the view already has.
        if (url.isNullOrEmpty()) return
        val request = Glide.with(this).load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
        if (circle) request.apply(RequestOptions.circleCropTransform())
        request.into(view)
    }

    private fun showFollow() {
        binding.viewFollowMe.text = if (isFellow) "已关注" else "关注"
    }

    override fun initListeners() {
        binding.ivLinkmanBack.setOnClickListener { finish() }
        binding.ivLinkmanSearch.setOnClickListener { CopywritingSearchActivity.launch(this) }
        // the page's menu reports the user
        binding.ivLinkmanMore.setOnClickListener { FeedbackActivity.start(this, 4, userId) }
        binding.viewFollowMe.setOnClickListener { toggleFollow() }
    }

    private fun toggleFollow() {
        // Sends -1 to unfollow when currently following, and 1 to follow otherwise.
        ApiRequests.followLinkman(SpUtil.getString("TAG_TOKEN", ""), userId, if (isFellow) -1 else 1)
            .observe(this, object : ApiObserver<Boolean>() {
                override fun onSuccess(response: Response<Boolean>) {
                    // The server's reply decides the new state, not the request that was sent. A
                    // reply other than true shows 关注.
                    isFellow = response.data == true
                    showFollow()
                    ToastUtils.showShortCenterToast(this@LinkmanActivity, if (isFellow) "关注成功" else "已取消关注")
                    // The counts are reloaded so the fans number reflects the change.
                    loadCounts(SpUtil.getString("TAG_TOKEN", ""))
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@LinkmanActivity, msg)
                }
            })
    }

    override fun onDestroy() {
        // Detaches the tabs from the pager before the activity is torn down.
        mediator?.detach()
        super.onDestroy()
    }
}
