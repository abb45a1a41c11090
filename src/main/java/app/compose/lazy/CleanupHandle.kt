/*
 * Undoes one registration when the handle is disposed. The integer kind picks one of ten teardown
 * actions. any1 holds the object something was registered with and any2 holds what was registered;
 * only the branch that kind selects casts them back. Kinds 0 to 8 each remove or queue one kind of
 * entry: a pending saveable value, an observer, item registrations, animations, transitions or
 * component callbacks. Any other kind decrements a shared attach counter and clears the view's
 * listeners only when that counter reaches zero. The caller must pair each kind with the argument
 * types its branch casts to, or dispose throws ClassCastException.
 */
package app.compose.lazy

import android.content.Context
import android.view.View
import animation.AnimatedValueHolder
import animation.AnimationHost
import animation.AnimationSpec
import animation.DeferredAnimation
import animation.DeferredAnimationData
import animation.TransitionScope
import interaction.Observed
import interaction.ObservedWrapper
import interaction.ObserverRegistry
import interaction.Registrar
import modifiers.ViewAttachTracker
import navhost.ItemObserver
import navhost.ItemProvider
import navigation.Item2
import platform.ConfigurationCallbacks
import runtime.DisposableHandle
import runtime.MutableState
import runtime.StateReader
import views.ViewDelegates
import views.ViewSupport

class CleanupHandle(@JvmField val kind: Int, @JvmField val any1: Any?, @JvmField val any2: Any?) :
    DisposableHandle {
    /**
     * Nothing here marks the handle as disposed, so a second call runs the branch again. For kind
     * 0 that queues any2 a second time, and for the last branch it decrements childCount again.
     */
    override fun dispose() {
        val any2 = this.any2
        val any1 = this.any1
        when (this.kind) {
            // Kind 0 removes nothing itself: it queues any2 on the entry, and StateSaverLambda
            // later removes every queued value from the registry when the entry is saved.
            0 -> {
                (any1 as SaveableEntry).pendingValues.add(any2)
            }

            // Kind 1 acts only when the state holds a value. It clears the state to null whether
            // or not a registrar was given, so a repeat dispose finds null and does nothing.
            1 -> {
                val state = any1 as MutableState<Observed?>
                val value = state.value
                if (value != null) {
                    val wrapper = ObservedWrapper(value)
                    val registrar = any2 as Registrar?
                    if (registrar != null) {
                        (registrar as ObserverRegistry).remove(wrapper)
                    }
                    state.value = null
                }
            }

            2 -> {
                (any1 as Item2).lifecycle.removeObserver(any2 as ItemObserver)
            }

            // The list is read from the state at dispose time, so items added after registration
            // are removed too. Items already dropped from the list stay in the registry.
            3 -> {
                for (item in (any1 as StateReader<*>).value as List<Item2>) {
                    (any2 as ItemProvider).registry().remove(item)
                }
            }

            4 -> {
                val host = any1 as AnimationHost
                val animation = any2 as AnimationSpec
                host.animations.remove(animation)
            }

            5 -> {
                val transitionScope = any1 as TransitionScope
                val transition = any2 as TransitionScope
                transitionScope.transitions.remove(transition)
            }

            // If the deferred data was never set, its value is null and there is no animation to
            // remove.
            6 -> {
                val transitionScope = any1 as TransitionScope
                val deferred = any2 as DeferredAnimation
                val valueOrNull = deferred.data.value as DeferredAnimationData?
                if (valueOrNull != null) {
                    transitionScope.animations.remove(valueOrNull.animation)
                }
            }

            7 -> {
                val transitionScope = any1 as TransitionScope
                val animation = any2 as AnimatedValueHolder<*>
                transitionScope.animations.remove(animation)
            }

            // The unregister goes through the application context, so it matches a registration
            // made on the application context.
            8 -> {
                (any1 as Context).applicationContext
                    .unregisterComponentCallbacks(any2 as ConfigurationCallbacks)
            }

            else -> {
                // Any kind above 8, or a negative kind, lands here. With two users, the first
                // dispose drops childCount from 2 to 1 and leaves the listeners. The second drops
                // it to 0 and clears them.
                val scrollListener = any1 as ViewAttachTracker
                val view = any2 as View
                // the last user detaches the view's listeners
                if (--scrollListener.childCount == 0) {
                    val viewMap = ViewSupport.viewMap
                    ViewDelegates.setCallback(view, null)
                    ViewSupport.setListener(view, null)
                    view.removeOnAttachStateChangeListener(scrollListener.listener)
                }
            }
        }
    }
}
