package progress

/** Where a rolling column was on the previous frame. */
class PreviousProgress
