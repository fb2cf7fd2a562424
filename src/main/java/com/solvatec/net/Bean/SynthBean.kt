/*
 * Bundles topic, copywriting, goods, clip and native ad view lists into one value holder.
 */
package com.solvatec.net.Bean

import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * The lists stay mutable, so the generated equals and hashCode change whenever their contents
 * change.
 */
data class SynthBean(
    val topicTipList: MutableList<CopywritingTopicItem>,
    val copywritingList: MutableList<CopywritingMultiItemEntity>,
    val goodsList: MutableList<GoodBeanItem>,
    val clipsList: MutableList<GoodBeanItem>,
    val topicList: MutableList<CopywritingTopicItem>,
    val adList: MutableList<NativeExpressADView>
)
