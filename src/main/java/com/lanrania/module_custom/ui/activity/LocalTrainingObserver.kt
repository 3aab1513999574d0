/*
 * Bridges a Kotlin function to an androidx Observer, passing each changed value straight to that
 * function.
 */
package com.lanrania.module_custom.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LocalTrainingObserver : FunctionAdapter, Observer<Any?> {

    private val function: (Any?) -> Unit

    constructor(function: (Any?) -> Unit) {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun onChanged(t: Any?) = function
        .invoke(t)

    /**
     * Equality and hashing follow the wrapped function rather than the wrapper instance, so two
     * adapters around one function compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

}
