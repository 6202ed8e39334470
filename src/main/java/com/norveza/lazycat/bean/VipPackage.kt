package com.norveza.lazycat.bean

/**
 * Only description2 is optional and defaults to null, so readers must handle it missing.
 */
data class VipPackage(
    val id: Int,                // 套餐唯一标识
    val title: String,          // 套餐标题
    val price: Float,           // 套餐价格
    val description: String,    // 套餐描述
    val description2: String? = null,  // 扩展描述
    val period: Int             // 会员时长
)
