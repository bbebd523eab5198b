package converter

/** The JSON converter GsonUtils wraps: Gson. */
typealias IndentingJsonWriter = com.google.gson.Gson
