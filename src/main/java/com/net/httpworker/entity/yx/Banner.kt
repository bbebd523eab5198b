package com.net.httpworker.entity.yx

/** The banner entities under the package the home tab imports. */
typealias Banner = com.net.httpworker.entity.Banner
typealias BannerResponse = com.net.httpworker.entity.BannerResponse
