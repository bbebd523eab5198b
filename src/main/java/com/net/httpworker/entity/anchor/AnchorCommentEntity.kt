package com.net.httpworker.entity.anchor

/** The answer of UserApi.getProfileMarks, which nothing calls: it holds no fields. */
class AnchorCommentEntity
