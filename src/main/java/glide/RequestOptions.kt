package glide

/** Glide's request options, under the name the match pages import. */
typealias RequestOptions = com.bumptech.glide.request.RequestOptions
