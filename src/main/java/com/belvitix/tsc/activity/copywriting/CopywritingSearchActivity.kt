/*
 * Runs a copywriting search screen whose layout holds three fragment panels (search words and
 * history, guide, result), switching between them by toggling their visibility. Typing in the
 * keyword box drives the switching: empty text shows the words panel and non-empty text shows the
 * guide. A search from either the button or the keyboard saves history, reloads the words panel
 * and shows the result panel. currentKeyword follows the box text, and lastSearchedKeyword holds
 * back a repeat search of the same word. History is kept as a comma-joined string in
 * SharedPreferences opened in onCreate.
 */
package com.belvitix.tsc.activity.copywriting

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.belvitix.tsc.R
import com.belvitix.tsc.R.id.clear_cpyIcon
import com.belvitix.tsc.R.id.imBack
import com.belvitix.tsc.R.id.keyword_cpy
import com.belvitix.tsc.R.id.searchCancel
import com.belvitix.tsc.R.id.searchGuide
import com.belvitix.tsc.R.id.searchResult
import com.belvitix.tsc.R.id.searchWords
import com.belvitix.tsc.fragment.CopywritingSearchGuideFragment
import com.belvitix.tsc.fragment.CopywritingSearchResultFragment
import com.belvitix.tsc.fragment.CopywritingSearchWordsFragment
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity
import kotlin.jvm.JvmStatic

class CopywritingSearchActivity : BaseActivity() {

    private var sharedPreferences: SharedPreferences? = null
    private var searchResultFragment: CopywritingSearchResultFragment? = null
    private var searchWordsFragment: CopywritingSearchWordsFragment? = null
    private var searchGuideFragment: CopywritingSearchGuideFragment? = null

    private val preSearchHistoryKey: String = "preCpyrtSearchHistory" // 之前的搜索历史
    private val searchHistoryKey: String = "cpyrtSearchHistory"

    /**
     * Mirrors the keyword box text; the text watcher sets it and resets it to empty when the box
     * is cleared.
     */
    private var currentKeyword = ""
    /**
     * Keyword of the last search that ran; clearing the box does not reset it, so clearing,
     * retyping "tea" and searching "tea" again only re-shows the result panel.
     */
    private var lastSearchedKeyword = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_copywriting_search
    }

    override fun onPermissionGranted() {}
    override fun initListeners() {
        findViewById<View>(imBack).setOnClickListener { finish() }
        findViewById<View>(searchCancel).setOnClickListener {
            // The label reads cancel while the box is empty and search otherwise, as set by the
            // text watcher and the clear icon.
            if (findViewById<TextView>(searchCancel).text == "取消") { // 取消
                // Cancel leaves the screen only from the words panel; from the guide or the result
                // panel it first returns to the words panel.
                if (findViewById<View>(searchWords).visibility == View.VISIBLE) {
                    finish()
                } else {
                    findViewById<View>(searchResult).visibility = View.GONE
                    findViewById<View>(searchGuide).visibility = View.GONE
                    findViewById<View>(searchWords).visibility = View.VISIBLE
                }
            } else { // 搜索
                if (findViewById<View>(searchResult).visibility == View.GONE) {
                    findViewById<View>(searchWords).visibility = View.GONE
                    findViewById<View>(searchGuide).visibility = View.GONE
                    findViewById<View>(searchResult).visibility = View.VISIBLE
                }
                // Same keyword as the last search: the result panel is shown, but nothing is saved
                // or reloaded.
                if (lastSearchedKeyword == currentKeyword) return@setOnClickListener
                saveSearchHistory(findViewById<EditText>(keyword_cpy).text.toString())
                // Reloads the words panel so the history entry just saved can appear there.
                searchWordsFragment!!.reload()
                // showSearchResult writes the word back into the box, which fires the text watcher
                // again.
                showSearchResult(currentKeyword)
                // Recorded after the search so the guard above skips an identical repeat.
                lastSearchedKeyword = currentKeyword
            }
        }
        findViewById<View>(clear_cpyIcon).setOnClickListener {
            // Setting empty text also fires onTextChanged with an empty string, which resets
            // currentKeyword.
            findViewById<EditText>(keyword_cpy).setText(null)
            findViewById<EditText>(keyword_cpy).isCursorVisible = false
            findViewById<View>(clear_cpyIcon).visibility = View.GONE
            findViewById<TextView>(searchCancel).text = "取消"
            findViewById<View>(searchResult).visibility = View.GONE
            findViewById<View>(searchGuide).visibility = View.GONE
            findViewById<View>(searchWords).visibility = View.VISIBLE
        }
        // The keyboard search action repeats the button's search branch but takes the word from
        // the view v rather than currentKeyword.
        findViewById<EditText>(keyword_cpy).setOnEditorActionListener { v, actionId, event -> //点击搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (findViewById<View>(searchResult).visibility == View.GONE) {
                    findViewById<View>(searchWords).visibility = View.GONE
                    findViewById<View>(searchGuide).visibility = View.GONE
                    findViewById<View>(searchResult).visibility = View.VISIBLE
                }
                if (lastSearchedKeyword == currentKeyword) return@setOnEditorActionListener true
                saveSearchHistory(v.text.toString())
                searchWordsFragment!!.reload()
                showSearchResult(v.text.toString())
                lastSearchedKeyword = currentKeyword
                return@setOnEditorActionListener true
            }
            // Other editor actions are left unconsumed so the EditText handles them normally.
            false
        }
    }

    override fun initViews() {
        // Adds the words fragment at startup, which gives the search paths an instance to call
        // reload() on.
        showSearchWords()
    }

    override fun initData() {
        findViewById<EditText>(keyword_cpy).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) // 内容变化前
            {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) // 内容变化时
            {
                // Each text change switches panels: empty text shows the words panel, while
                // non-empty text refreshes the guide with the new keyword and shows it.
                if (findViewById<EditText>(keyword_cpy).text.toString() == "") {
                    findViewById<View>(clear_cpyIcon).visibility = View.GONE
                    findViewById<TextView>(searchCancel).text = "取消"
                    currentKeyword = ""
                    findViewById<View>(searchResult).visibility = View.GONE
                    findViewById<View>(searchGuide).visibility = View.GONE
                    findViewById<View>(searchWords).visibility = View.VISIBLE
                } else {
                    findViewById<View>(clear_cpyIcon).visibility = View.VISIBLE
                    findViewById<TextView>(searchCancel).text = "搜索"
                    currentKeyword = findViewById<EditText>(keyword_cpy).text.toString()
                    showSearchGuide()
                    findViewById<View>(searchResult).visibility = View.GONE
                    findViewById<View>(searchWords).visibility = View.GONE
                    findViewById<View>(searchGuide).visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) // 内容变化后
            {
            }
        })
        // On touch-down the cursor is made visible again after the clear icon hid it.
        findViewById<EditText>(keyword_cpy).setOnTouchListener { v, event -> //点击EditText直接激活光标，不需要点两次
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                findViewById<EditText>(keyword_cpy).isCursorVisible = true
            }
            // Returning false lets the EditText still process the touch for focus and cursor
            // placement.
            false
        }
    }

    /**
     * 显示【搜索指南】
     */
    fun showSearchGuide() {
        findViewById<View>(searchResult).visibility = View.GONE
        findViewById<View>(searchWords).visibility = View.GONE
        findViewById<View>(searchGuide).visibility = View.VISIBLE
        // The guide fragment is created once with the first keyword; later calls only pass the new
        // keyword to that instance.
        if (searchGuideFragment == null) {
            searchGuideFragment = CopywritingSearchGuideFragment.newInstance(currentKeyword)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.searchGuide, searchGuideFragment!!)
            // The back key is consumed in onKeyDown, so pressing back switches panels instead of
            // reaching these back stack entries.
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            searchGuideFragment!!.setKeyword(currentKeyword)
        }
    }

    /**
     * 显示【搜索结果】
     *
     * @param word
     */
    fun showSearchResult(word: String) {
        // setText fires the text watcher, which shows the guide panel; the visibility lines below
        // then switch to the result panel, so they must stay after this call.
        findViewById<EditText>(keyword_cpy).setText(word)
        findViewById<View>(searchWords).visibility = View.GONE
        findViewById<View>(searchGuide).visibility = View.GONE
        findViewById<View>(searchResult).visibility = View.VISIBLE
        // The result fragment is created once; later searches hand the new word to the existing
        // instance.
        if (searchResultFragment == null) {
            searchResultFragment = CopywritingSearchResultFragment.newInstance(word)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.searchResult, searchResultFragment!!)
            transaction.addToBackStack(null)
            transaction.commit()
        } else {
            searchResultFragment!!.setWord(word)
        }
    }

    /**
     * 显示【搜索栏和历史】
     */
    fun showSearchWords() {
        // Only the first call adds the fragment; later calls just switch panel visibility.
        if (searchWordsFragment == null) {
            searchWordsFragment = CopywritingSearchWordsFragment.newInstance()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.searchWords, searchWordsFragment!!)
            transaction.addToBackStack(null)
            transaction.commit()
        }
        findViewById<View>(searchResult).visibility = View.GONE
        findViewById<View>(searchGuide).visibility = View.GONE
        findViewById<View>(searchWords).visibility = View.VISIBLE
    }

    /**
     * Prepends the word to a comma-separated history string, newest first with a trailing comma:
     * stored "b,a," plus word "c" gives "c,b,a,", and an empty store plus "a" gives "a,".
     */
    fun saveSearchHistory(searchWord: String) {
        // Blank or empty words are never stored.
        if (searchWord.isNullOrBlank()) {
            return
        }
        val oldHistoryStr: String = sharedPreferences!!.getString(searchHistoryKey, "")!!
        val newHistoryStr = StringBuilder(searchWord)
        val idxStart = oldHistoryStr.indexOf(",$searchWord,")
        val idxEnd = oldHistoryStr.indexOf(",$searchWord")
        // Saves only when neither ",word," nor ",word" occurs in the stored string; otherwise the
        // stored string, including its order, stays unchanged.
        if (idxStart < 0 && idxEnd < 0) {
            newHistoryStr.append(",").append(oldHistoryStr)
            val editor = sharedPreferences!!.edit()
            editor.putString(searchHistoryKey, newHistoryStr.toString())
            // commit writes synchronously, so the reload() that follows in both search paths comes
            // after the write.
            editor.commit()
        }
    }

    /**
     * 设置【搜索框】默认文字
     *
     * @param word
     */
    fun setSearchHint(word: String) {
        // Changes only the placeholder text and fires no text change.
        findViewById<EditText>(keyword_cpy).setHint(word)
    }

    /**
     * 设置【搜索框】搜索文字
     *
     * @param word
     */
    fun setSearchText(word: String) {
        // Unlike setSearchHint, this fires the text watcher and switches to the guide panel when
        // the word is non-empty.
        findViewById<EditText>(keyword_cpy).setText(word)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the window is already marked secure, which blocks
        // screenshots, before content is attached.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        StatusBarUtil.setStatusBarMode(this, false, false)
        // The preferences file is named by preSearchHistoryKey, and the history string sits under
        // searchHistoryKey inside it.
        sharedPreferences = App.getInstance()?.getSharedPreferences(preSearchHistoryKey, Context.MODE_PRIVATE)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen only when neither the guide nor the result panel is visible;
            // otherwise it returns to the words panel, and it is consumed either way.
            if (findViewById<View>(searchResult).visibility != View.VISIBLE && findViewById<View>(searchGuide).visibility != View.VISIBLE) {
                finish()
            } else {
                findViewById<View>(searchGuide).visibility = View.GONE
                findViewById<View>(searchResult).visibility = View.GONE
                findViewById<View>(searchWords).visibility = View.VISIBLE
            }
            return true
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Starts the search screen from any context; the intent carries no extras.
         */
        @JvmStatic fun launch(context:Context) {
            val bundle = Bundle()

            val intent = Intent(context, CopywritingSearchActivity::class.java)

            context.startActivity(intent)
        }
    }
}
