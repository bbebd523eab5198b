package com.net.httpworker.entity.account

/** A country's phone area code, e.g. "India" and "+91". */
data class PhoneAreaCode(val name: String = "", val code: String = "")
