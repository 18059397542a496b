/*
 * Coroutine and view helpers. A countdown emits values from total down to zero on the IO
 * dispatcher and hands each one to callbacks on the main dispatcher, inside a job launched in the
 * given scope. Two Flow wrappers route errors to a handler or drop them. A click listener blocks
 * repeat clicks for an interval.
 */
package com.obraren.tools.utils.ktx

import android.view.View
import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 倒计时
 */
@Keep
fun countDownCoroutines(
    total: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = GlobalScope,
    delay:Long = 1000L
): Job {
    return flow {
        // Counting includes zero, so total 3 gives ticks 3, 2, 1, 0, with a delay after each. That
        // means onFinish comes after about four seconds at the default delay.
        for (i in total downTo 0) {
            emit(i)
            delay(delay)
        }
    }.flowOn(Dispatchers.IO)
        .onCompletion {
            // onCompletion also runs if the job is cancelled or the flow fails, so onFinish fires
            // then too.
            onFinish()
        }
        .onEach {
            onTick(it)
        }
        .flowOn(Dispatchers.Main)
        .launchIn(scope)
}

/**
 * 捕获异常
 */
fun <T> Flow<T>.catchError(bloc: (Throwable) -> Unit): Flow<T> = this.catch { bloc.invoke(it) }


/**
 * 设置点击间隔,默认1.5s
 */
fun View.setThrottledClickListener(interval: Long = 1500L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            // The view is made unclickable before the action runs, so further taps are ignored
            // until the posted reset below runs.
            isClickable = false
            action()
            this@setThrottledClickListener.postDelayed({ isClickable = true }, interval)
        }
    })
}


/**
 * Flow 的安全收集扩展函数
 */
suspend fun <T> Flow<T>.next(action: suspend (T) -> Unit){
    catch {  }.collect{ action(it) }
}
