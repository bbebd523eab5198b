package u8

typealias ImageLoader = image.ImageLoader
