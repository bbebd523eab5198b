// Stands in for GSYVideoPlayer's PlayerFactory under an obfuscated name (not served): the player
// manager class the next player uses.
package b8

object PlayerManagerHolder {
    @JvmStatic
    var playerManagerClass: Class<*>? = null
}
