// Stands in for an obfuscated coroutines internal (not served): n0_2.b is the background dispatcher.
package fd

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object n0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.Default
}
