package com.net.httpworker.entity.account

/** Whether the phone-binding row shows, and the bound number. */
class BindPhoneStatus(val is_show_entrance: Boolean = false, val phone_num: String? = null)
