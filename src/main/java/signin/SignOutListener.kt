package signin

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Hears the end of a Google sign-out. */
class SignOutListener : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        Log.i("GoogleLoginManager", "signed out: ${task.isSuccessful}")
    }
}
