/*
 * Shows a three-column grid of mask images and, when one is tapped, hands the chosen drawable and
 * its key to the listener registered by the host. maskDrawables and maskKeys are parallel lists
 * filled by loadMaskData during onCreate, so a grid position indexes both. The mode flag comes
 * from the arguments that newInstance writes, and it decides which activity type the listener is
 * cast to. setOnMaskClickListener must be called before a tap, or the tap does nothing.
 */
package com.belvitix.tsc.activity.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.GreetingMaskListQuickAdapter
import com.belvitix.tsc.tools.AverageGapItemDecoration

class GreetingMaskFragment : Fragment() {
    private var mTemplateAddMode = false

    /**
     * Parallel to maskKeys: index i in both lists describes the same grid cell, so entries must be
     * added in pairs and in the same order.
     */
    private val maskDrawables = mutableListOf<Int>()
    private val maskKeys = mutableListOf<Int>() // 与UI对应的Key值
    private var maskClickListener: OnMaskClickListener? = null

    private var adapter: GreetingMaskListQuickAdapter? = null

    interface OnMaskClickListener {
        fun onMaskClick()
    }

    private fun loadMaskData() {
        // Clearing first keeps repeated calls, such as those from maskResOf, from duplicating
        // entries. The first pair is the no-mask cell with key 0.
        maskDrawables.clear()
        maskKeys.clear()
        maskDrawables.add(R.drawable.greeting_mask_null)
        maskKeys.add(0)

        maskDrawables.add(R.drawable.greeting_mask_full)
        maskKeys.add(983040)

        maskDrawables.add(R.drawable.greeting_mask_left_bottom)
        maskKeys.add(589824)

        maskDrawables.add(R.drawable.greeting_mask_left)
        maskKeys.add(65536)

        maskDrawables.add(R.drawable.greeting_mask_left_top)
        maskKeys.add(196608)

        maskDrawables.add(R.drawable.greeting_mask_top)
        maskKeys.add(131072)

        maskDrawables.add(R.drawable.greeting_mask_right_top)
        maskKeys.add(393216)

        maskDrawables.add(R.drawable.greeting_mask_right)
        maskKeys.add(262144)

        maskDrawables.add(R.drawable.greeting_mask_right_bottom)
        maskKeys.add(786432)

        maskDrawables.add(R.drawable.greeting_mask_bottom)
        maskKeys.add(524288)
    }

    private fun initRecyclerView() {
        // 使用3列网格布局
        requireView().findViewById<RecyclerView>(R.id.rv_greetingTemplate).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_greetingTemplate).addItemDecoration(AverageGapItemDecoration(10f, 10f, 15f))
        // 禁用局部刷新时的闪烁动画效果
        (requireView().findViewById<RecyclerView>(R.id.rv_greetingTemplate).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The adapter is built from maskDrawables, so a tapped position maps back to both lists by
        // the same index in onTemplateItemClick.
        adapter = GreetingMaskListQuickAdapter(activity, maskDrawables)
        requireView().findViewById<RecyclerView>(R.id.rv_greetingTemplate).adapter = adapter

        // 设置点击事件
        adapter!!.setOnItemClickListener { adapter, view, position ->
            onTemplateItemClick(adapter, view, position)
        }
    }

    private fun onTemplateItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Taps are ignored until a listener is set. In either mode, setMask runs before
        // onMaskClick, so the host already has the drawable and key when the click is signalled.
        if (maskClickListener != null) {
            if (mTemplateAddMode) {
                // 添加模板模式，传递蒙版资源和键值
                (maskClickListener as GreetingTemplateAddActivity).setMask(maskDrawables[position], maskKeys[position])
                (maskClickListener as GreetingTemplateAddActivity).onMaskClick()
            } else {
                // 编辑模式，传递蒙版资源和键值
                (maskClickListener as GreetingEditActivity).setMask(maskDrawables[position], maskKeys[position])
                (maskClickListener as GreetingEditActivity).onMaskClick()
            }
        }
    }

    // 生命周期方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Reads the flag under the same "param1" key that newInstance writes. Without
            // arguments, the fragment stays in edit mode (false).
            mTemplateAddMode = it.getBoolean("param1")
        }

        // 加载蒙版数据
        loadMaskData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_greeting_mask, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化RecyclerView
        initRecyclerView()

        setupListeners()
    }

    private fun setupListeners() {
    }

    fun setOnMaskClickListener(listener: OnMaskClickListener) {
        this.maskClickListener = listener
    }

    /** The mask drawable of a template key's mask bits (0: none known), from this page's lists. */
    fun maskResOf(key: Int): Int {
        // The lists are rebuilt first, so the lookup also works before onCreate has run. For
        // example, key 0 is found at index 0 and returns greeting_mask_null, while an unlisted key
        // gives indexOf -1, which getOrElse turns into 0.
        loadMaskData()
        return maskDrawables.getOrElse(maskKeys.indexOf(key)) { 0 }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment GreetingMaskFragment.
         */
        @JvmStatic
        fun newInstance(param1: Boolean): GreetingMaskFragment {
            // The flag travels in the arguments Bundle so that onCreate can read it back.
            val fragment = GreetingMaskFragment()
            val args = Bundle()
            args.putBoolean("param1", param1)
            fragment.arguments = args
            return fragment
        }
    }
}
