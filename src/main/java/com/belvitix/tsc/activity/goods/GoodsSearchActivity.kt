/*
 * Runs a goods search screen. Once ApiRequests.getAppIndex succeeds, the screen shows
 * SearchwordFragment in mainBody. Submitting a keyword with the right-hand button or the keyboard
 * search action saves it to a comma-joined history string in SharedPreferences, then swaps in
 * SearchResultFragment. A text watcher toggles the clear button and switches that button's label
 * between "取消" and "搜索", and the click handler reads the label to choose between finishing and
 * searching. sharePreference is only assigned in onCreate, so saveSearchHistory depends on that
 * having run.
 */
package com.belvitix.tsc.activity.goods

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.HomeBgBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.belvitix.tsc.R
import com.belvitix.tsc.fragment.SearchResultFragment
import com.belvitix.tsc.fragment.SearchwordFragment
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity

class GoodsSearchActivity : BaseActivity() {
    private var homeBgBean:HomeBgBean?=null
    private var searchKeys = ""
    private var sharePreference: SharedPreferences? = null
    /**
     * Name of the private preferences file, and below it the key whose single string value holds
     * the whole history.
     */
    private val preSearchHistory = "pre_search_history"
    private val SEARCH_HISTORY = "search_history"

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_search
    }

    override fun onPermissionGranted() {
    }

    override fun initData() {
    }

    override fun initViews() {
        // The keyword fragment appears only after this request succeeds; onFailure does nothing,
        // so on failure mainBody keeps whatever the layout put there.
        ApiRequests.getAppIndex().observe(this, object : ApiObserver<HomeBgBean>() {
            override fun onSuccess(response: Response<HomeBgBean>) {
                homeBgBean=response.data!!
                showSearchWordFragment()
            }
            override fun onFailure(code: Int, msg: String?) {

            }
        })
    }

    /**
     * Each call replaces mainBody and pushes a back-stack entry, so switching between the two
     * fragments stacks entries that Back pops one at a time.
     */
    fun showSearchWordFragment() {
        val fragment:Fragment = SearchwordFragment.newInstance(0)
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.mainBody, fragment)
            it.addToBackStack(null)
            it.commit()
        }
    }

    fun showSearchResult(key: String) {
        // Setting the text fires the text watcher, which shows the clear button and sets the "搜索"
        // label.
        findViewById<EditText>(R.id.keyword).setText(key)
        val fragment:Fragment = SearchResultFragment.newInstance(key)
        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.mainBody, fragment)
            it.addToBackStack(null)
            it.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is set before super.onCreate so the window is created with it, blocking
        // screenshots and display on non-secure screens.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        sharePreference = App.getInstance()?.getSharedPreferences(preSearchHistory, Context.MODE_PRIVATE)
    }

    /**
     * Prepends the key to the stored string, so the newest entry comes first: with history "b,a"
     * and key "c" the result is "c,b,a", and with an empty history it is "c,". Nothing is written
     * when ",key," or ",key" already occurs in the string.
     */
    fun saveSearchHistory(key: String) {
        if (key.isBlank()) {
            return
        }
        val history = sharePreference!!.getString(SEARCH_HISTORY, "")
        val curLine = StringBuilder(key)
        var findIt = history!!.indexOf(",$key,")
        var findIt2 = history.indexOf(",$key")
        if (findIt < 0 && findIt2 < 0) {
            history.let { curLine.append(",$it") }
            val editor = sharePreference!!.edit()
            editor.putString(SEARCH_HISTORY, curLine.toString())
            // commit writes synchronously, so the new history is stored before the result fragment
            // is shown.
            editor.commit()
        }
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.searchCancelBtn).setOnClickListener {
            // The label is set only by the text watcher and the clear button, so "取消" means the
            // field is empty.
            if (findViewById<TextView>(R.id.searchCancelBtn).text == "取消") {
                finish()
            } else {
                saveSearchHistory(findViewById<EditText>(R.id.keyword).text.toString())
                showSearchResult(findViewById<EditText>(R.id.keyword).text.toString())
            }
        }
        findViewById<ImageView>(R.id.clearBtn).setOnClickListener {
            findViewById<EditText>(R.id.keyword).setText(null)
            findViewById<EditText>(R.id.keyword).setCursorVisible(false)
            findViewById<ImageView>(R.id.clearBtn).visibility = View.GONE
            findViewById<TextView>(R.id.searchCancelBtn).text = "取消"
            showSearchWordFragment()
        }
        // requestCode is the IME action id, and 3 is EditorInfo.IME_ACTION_SEARCH. Returning true
        // consumes the action; other actions return false and keep their default behaviour.
        findViewById<EditText>(R.id.keyword).setOnEditorActionListener { _, requestCode, _ ->
            when(requestCode) {
                3 -> {
                    // A blank query falls back to the hint set through setSearchHint, so a search
                    // always has a non-blank keyword when a hint has been set.
                    if (findViewById<EditText>(R.id.keyword).text.toString().isBlank()) {
                        findViewById<EditText>(R.id.keyword).setText(findViewById<EditText>(R.id.keyword).hint)
                    }
                    saveSearchHistory(findViewById<EditText>(R.id.keyword).text.toString())
                    showSearchResult(findViewById<EditText>(R.id.keyword).text.toString())
                    return@setOnEditorActionListener true
                }
                else -> {

                }
            }
            return@setOnEditorActionListener false
        }
        findViewById<EditText>(R.id.keyword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every edit, including setText calls from showSearchResult and the clear
                // button, which keeps the button state in step with the field.
                if (findViewById<EditText>(R.id.keyword).text.toString() == "") {
                    findViewById<ImageView>(R.id.clearBtn).visibility = View.GONE
                    findViewById<TextView>(R.id.searchCancelBtn).text = "取消"
                    searchKeys = ""
                } else {
                    findViewById<ImageView>(R.id.clearBtn).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.searchCancelBtn).text = "搜索"
                    searchKeys = findViewById<EditText>(R.id.keyword).text.toString()
                }
            }

        })
    }

    /**
     * The hint becomes the search keyword when the user submits an empty field.
     */
    fun setSearchHint(hint:String){
        findViewById<EditText>(R.id.keyword).hint=hint
    }

    companion object{
        @JvmStatic
        fun startActivity(context:Context){
           val bundle=Bundle()
            context.startActivity(Intent(context, GoodsSearchActivity::class.java))
        }
    }

}
