package signin

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/** Google sign-in of the app: the client the sign-in flow set, none while no one signed in with Google. */
class GoogleLoginManager private constructor() {
    var signInClient: GoogleSignInClient? = null

    companion object {
        private val manager by lazy { GoogleLoginManager() }

        @JvmStatic
        fun get(context: Context?): GoogleLoginManager = manager
    }
}
