// Stands in for GSYVideoPlayer's Exo2PlayerManager (not served): only its class is named.
package tv.danmaku.ijk.media.exo2

class Exo2PlayerManager
