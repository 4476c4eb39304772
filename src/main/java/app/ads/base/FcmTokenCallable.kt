package app.ads.base

import java.util.concurrent.Callable

/**
 * Fills the token store's task when it is not complete yet and returns it
 */
class FcmTokenCallable<V>(val store: FcmTokenStore):Callable<Task<String>>{
    /**
     * Only an incomplete task is filled, so a completed token task is never requested again.
     */
    override fun call(): Task<String> {
        if (! store.tokenTask.isComplete){
            store.tokenTask.result = store.requestToken()
        }
        return store.tokenTask
    }
}
