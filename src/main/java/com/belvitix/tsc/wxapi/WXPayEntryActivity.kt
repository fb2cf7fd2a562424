package com.belvitix.tsc.wxapi

/**
 * 微信支付回调页（包名.wxapi.WXPayEntryActivity 是微信的约定）：与 WXEntryActivity 同一处理
 */
class WXPayEntryActivity : WXEntryActivity()
