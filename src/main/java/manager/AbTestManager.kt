package manager

/** The A/B test modes the backend picks. */
class AbTestManager {
    /** "a" shows the double list, "b" the single one. */
    var indexTestMode: String = "b"
        private set

    fun setIndexTestMode(mode: String) {
        indexTestMode = mode
    }

    companion object {
        val instance by lazy { AbTestManager() }
    }
}
