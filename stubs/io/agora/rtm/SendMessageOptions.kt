// Stands in for Agora RTM 1.x's SendMessageOptions (io.agora.rtm:rtm-sdk, not served): the default
// options (no offline or historical messaging).
package io.agora.rtm

class SendMessageOptions
