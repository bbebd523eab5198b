package com.net.httpworker.entity

/** An upload's answer: where the backend keeps the file. */
data class UploadData(val uploadPath: String?)
