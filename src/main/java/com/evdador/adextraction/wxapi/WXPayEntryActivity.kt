package com.evdador.adextraction.wxapi

/** Started by WeChat with the result of a payment; WXEntryActivity handles it. */
class WXPayEntryActivity : WXEntryActivity()
