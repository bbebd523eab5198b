package target

/** Glide's CustomTarget under the name PicturePicker uses. */
typealias ImageTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>
