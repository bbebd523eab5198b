package transition

/** Glide's Transition under the name PicturePicker uses. */
typealias ResourceTransition<R> = com.bumptech.glide.request.transition.Transition<R>
