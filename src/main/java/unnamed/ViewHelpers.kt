/*
 * Kotlin helpers for views: Rx click streams, ending a stream when the hosting activity is
 * destroyed, and reaching the FragmentActivity behind a Context for lifecycle, fragment manager
 * and ViewModel lookups. Every lookup goes through findActivity, so a context with no
 * FragmentActivity behind it yields null, or a stream left unbound.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable

/** Clicks on this view as an Observable. */
fun View.clicks(): Observable<Any> = RxClicks.clicks(this)

/** Disposes the subscription when the lifecycle owner of the view's context is destroyed. */
fun <T : Any> Observable<T>.bindLifecycle(view: View): Observable<T> {
    // Without a FragmentActivity the original Observable is returned, so nothing ends it on
    // destroy.
    val owner = getLifecycleOwner(view.context) ?: return this
    // Each subscription subscribes upstream once and forwards its events. ON_DESTROY completes the
    // wrapper, which runs the cancellable that disposes upstream and removes the observer.
    return Observable.create { emitter ->
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) emitter.onComplete()
        }
        val disposable = subscribe({ emitter.onNext(it) }, { emitter.onError(it) }, { emitter.onComplete() })
        // The observer is registered after subscribing, so events emitted synchronously during
        // subscribe are forwarded before the lifecycle is watched.
        owner.lifecycle.addObserver(observer)
        emitter.setCancellable {
            disposable.dispose()
            owner.lifecycle.removeObserver(observer)
        }
    }
}

private fun findActivity(context: Context?): FragmentActivity? {
    var current = context
    // Walks the baseContext chain of wrappers and returns null at the first context that is not a
    // wrapper, such as the base of an Application.
    while (current is ContextWrapper) {
        if (current is FragmentActivity) return current
        current = current.baseContext
    }
    return null
}

fun getLifecycleOwner(context: Context?): LifecycleOwner? = findActivity(context)

fun getFragmentManager(context: Context?): FragmentManager? = findActivity(context)?.supportFragmentManager

fun <T : ViewModel> getViewModel(context: Context?, viewModelClass: Class<T>): T? {
    val activity = findActivity(context) ?: return null
    // Scoped to the activity, so every caller with the same activity and class gets the same
    // instance; the Android factory can also build AndroidViewModel subclasses.
    return ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)).get(viewModelClass)
}

/**
 * "42" gives 42, while "4 2", "" or a value beyond the Int range give null.
 */
fun String.parseOrNull(): Int? = toIntOrNull()
