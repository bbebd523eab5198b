package com.net.httpworker.entity.ad

/** A page's ad view config as the backend sends it; the app passes it on whole. */
class ViewConfig
