package com.net.httpworker.entity.anchor

/** The answer of a UserApi call that no screen of this build reads. */
class LikeMeResponse
