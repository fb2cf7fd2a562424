/*
 * Immutable record of an item's id, name, image, prices, category, type codes, VIP flag and sales
 * count.
 */
package com.solvatec.net.Bean

data class TuiJianBeanItem(
    val card_type: Int,
    val first_category_id: String,
    val id: Int,
    val image: String,
    val is_vip: Int,
    val market_price: String,
    val mini_type: Int,
    val name: String,
    val price: String,
    val sales_sum: Int
)
