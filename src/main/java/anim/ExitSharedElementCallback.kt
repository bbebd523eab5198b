package anim

import android.app.SharedElementCallback

/** The shared-element callback of a page that leaves with a transition; the platform maps the elements. */
class ExitSharedElementCallback : SharedElementCallback()
