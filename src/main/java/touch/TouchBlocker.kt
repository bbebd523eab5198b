package touch

import android.view.MotionEvent
import android.view.View

/** Dims the view while it is pressed; the touch still goes on to the click. */
class TouchBlocker : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.6f else 1f
        return false
    }
}
