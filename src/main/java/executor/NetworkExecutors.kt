package executor

import com.library.common.handler.ThreadPool
import java.util.concurrent.ExecutorService

/** The shared thread pool that network work runs on: ThreadPool's cached pool. */
object NetworkExecutors {
    @JvmStatic
    val threadPool: ExecutorService
        get() = ThreadPool.cachedThreadPool
}
