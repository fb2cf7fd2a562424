package com.solvatec.net.Bean

import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * Equality compares all six lists, and copy() shares the same mutable list instances rather than
 * duplicating them.
 */
data class SynthBean(
    val topicTipList: MutableList<CopywritingTopicItem>,
    val topicList: MutableList<CopywritingTopicItem>,
    val goodsList: MutableList<GoodBeanItem>,
    val clipsList: MutableList<GoodBeanItem>,
    val copywritingList: MutableList<CopywritingMultiItemEntity>,
    val adList: MutableList<NativeExpressADView>
)
