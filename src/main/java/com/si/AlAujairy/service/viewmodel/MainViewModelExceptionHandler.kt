/*
 * Forwards uncaught coroutine exceptions to the view model's onError as a prefixed message.
 */
package com.si.AlAujairy.service.viewmodel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key must be CoroutineExceptionHandler.Key so that the coroutine context finds this element
 * as its exception handler.
 */
class MainViewModelExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: MainViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null localizedMessage appears as the text null.
        model.onError("Exception handled: ${exception.localizedMessage}")
    }

}
