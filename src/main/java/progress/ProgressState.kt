package progress

/** Where a rolling column is on this frame. */
class ProgressState
