// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder under its other obfuscated name (not served):
// the same builder as ga.VideoOptionBuilder.
package videooption

class VideoOptionBuilder : ga.VideoOptionBuilder()
