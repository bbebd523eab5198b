// Stands in for Agora RTM 1.x's ErrorInfo (io.agora.rtm:rtm-sdk, not served): the error code.
package io.agora.rtm

class ErrorInfo(val errorCode: Int)
