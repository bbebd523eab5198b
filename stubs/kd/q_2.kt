// Stands in for an obfuscated coroutines internal (not served): q_2.a is the main-thread dispatcher.
package kd

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object q_2 {
    @JvmField
    val a: MainCoroutineDispatcher = Dispatchers.Main
}
