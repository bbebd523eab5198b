package api

/** The message part's backend calls (MessageModel.messageService); this build makes none of them yet. */
interface MessageApi
