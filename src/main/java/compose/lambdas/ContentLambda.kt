/*
 * Bundles many small two-argument callbacks into one function class: the constructor stores a kind
 * and two captured values, and invoke casts them to the types that kind expects and runs one body.
 * Most kinds take a Composer as scope and an Int of flags as argument, and either skip or forward
 * the captured values to a render call. Other kinds compare descriptors, run an item measure
 * block, build a map of provided locals, or launch a scroll animation. A captured value of the
 * wrong type fails with ClassCastException only when invoke runs, not at construction.
 */
package compose.lambdas

import animation.AnimatedScope
import animation.ComposerCalls
import com.google.common.util.concurrent.r_2
import com.google.common.util.concurrent.s_2
import components.BoxedContent
import composables.PairedContent
import composables.StateContentLambda
import composenav.ComposableDestination
import composenav.DialogDestination
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import launching.TaskLauncher
import app.compose.lazy.ItemContentFactory
import app.compose.lazy.ItemMeasureScope
import layout.StateHolderWrapper
import layoutmodifiers.LayoutModifiers
import lists.ItemsHost
import measure.MeasureOutcome
import measure.NodeState
import measure.SubcomposeScope
import modifiers.EmptyModifier
import modifiers.UiModifier
import navigation.BackStackEntry
import node.NodeSetters
import platform.ComposeOwnerView
import platform.CompositionLocalsProvider
import popup.PopupLambdas
import popup.PopupMeasurePolicy
import popup.PopupPositionCallback
import popup.PopupView
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.LocalsMap
import runtime.ProvidedValue
import runtime.ValueState
import runtimeinternal.ComposableBlock
import runtimeinternal.PersistentLocals
import saveable.StateHolder
import kotlinx.coroutines.CoroutineScope
import scrolling.AnimateScrollTask
import scrolling.ScrollTarget
import semantics.SemanticsModifiers
import units.PackedConstraints
import vectors.VectorGroupNode
import vectors.VectorPainterHolder
import vectors.VectorRendering

// kind selects which body invoke runs
class ContentLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Lambda<Any?>(2), kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    /**
     * Takes the captured values first and the kind last, and drops the third Int, so
     * ContentLambda(a, b, 0, 7) equals ContentLambda(7, a, b).
     */
    constructor(first: Any?, second: Any?, ignored: Int, kind: Int) : this(kind, first, second)

    /**
     * The result type depends on kind: a Boolean for kind 0 and the default branch, a
     * MeasureOutcome for kind 1, the built locals for kind 5, and Unit otherwise.
     */
    override fun invoke(scope: Any?, argument: Any?): Any? {
        when (kind) {
            0 -> {
                val descriptor1 = scope as DeclarationDescriptor
                val descriptor2 = argument as DeclarationDescriptor
                // True only when scope equals first and argument equals second; the cast on first
                // always runs, while the cast on second runs only when the first comparison holds.
                return descriptor1 == first as CallableDescriptor && descriptor2 == second as CallableDescriptor
            }
            1 -> {
                val owner1 = scope as SubcomposeScope
                // The packed value is unwrapped and put in a new PackedConstraints, so second gets
                // a fresh wrapper holding the same bits.
                val data1 = (argument as PackedConstraints).packed
                val argumentType = ItemMeasureScope(first as ItemContentFactory, owner1)
                val data = PackedConstraints(data1)
                @Suppress("UNCHECKED_CAST")
                return (second as Function2<Any?, Any?, Any?>).invoke(argumentType, data) as MeasureOutcome
            }
            2 -> {
                val composer = scope as Composer
                // This is the skip test that many Composer kinds share: when argument masked with
                // 0xb equals 2 and canSkip is true, the body is skipped to the group end. For
                // example, argument 2 with canSkip true skips, and argument 3 runs because 3 and
                // 0xb is 3.
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val context = r_2.J(composer)
                    val allState = first as StateHolderWrapper
                    // The value is stored in the wrapper before the block runs, so the block sees
                    // the value computed for this composer.
                    allState.wrappedHolder.value = context
                    (second as ComposableBlock).invoke(allState, composer, 56)
                }
                return Unit
            }
            3 -> {
                val composer = scope as Composer
                // Kinds 3, 4, 8, 14 and 15 ignore argument, have no skip test of their own and
                // always pass fixed flags to their renderer.
                BoxedContent.render(first as UiModifier, second as ComposableBlock, composer, ComposerUtils.changedFlags(49))
                return Unit
            }
            4 -> {
                val composer = scope as Composer
                PairedContent.render(first as ComposableBlock, second as ComposableBlock, composer, ComposerUtils.changedFlags(7))
                return Unit
            }
            5 -> {
                val composer = scope as Composer
                val composerImpl = composer as ComposerImpl
                // Three nested replaceable groups open here and close in reverse order through the
                // three endGroup calls. Each loop pass opens and closes its own group, so the
                // group tree stays balanced for any array length, including an empty one.
                composerImpl.startReplaceableGroup(-948105361)
                @Suppress("UNCHECKED_CAST")
                val providerValues = first as Array<ProvidedValue>
                val parentScope = second as LocalsMap
                composerImpl.startReplaceableGroup(-300354947)
                val builder = PersistentLocals.empty.builder()
                for (value in providerValues) {
                    composerImpl.startReplaceableGroup(680845765)
                    val key = value.key
                    // A value is added when it may override, or when the parent lacks its key. For
                    // example, if the parent holds key A, a non-overriding value for A is dropped,
                    // while a value for a new key B is added.
                    if (value.canOverride || !parentScope.containsKey(key))
                        builder.put(key, key.provided(value.value, composerImpl))
                    composerImpl.endGroup(false)
                }
                val result = builder.build()
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                return result
            }
            6 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val popupView = first as PopupView
                    // The float argument is 1f only when the popup can calculate its position, and
                    // 0f otherwise.
                    val m = r_2.g(LayoutModifiers.withPositionCallback(SemanticsModifiers.semantics(EmptyModifier.instance, false, PopupLambdas.semanticsBlock), PopupPositionCallback(popupView, 1)), if (popupView.canCalculatePosition) 1f else 0f)
                    val g = com.bumptech.glide.c_2.t(composer, 606497925, StateContentLambda(second as ValueState, 3))
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceableGroup(1406149896)
                    val measurePolicy = PopupMeasurePolicy.instance
                    composerImpl.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = ComposerUtils.currentKeyHash(composer)
                    val locals = composerImpl.currentLocals()
                    val factory = NodeSetters.factory
                    val content = r_2.E(m)
                    composerImpl.startNode()
                    // The first composition creates the node from the factory, and recomposition
                    // reuses the existing node; after that the measure policy and locals are
                    // applied to it.
                    if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
                    ComposerUtils.applyUpdate(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerUtils.applyUpdate(composer, locals, NodeSetters.setLocals)
                    val keyHashSetter = NodeSetters.setKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs, so an unchanged hash costs no update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
                        ComposerCalls.updateKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, keyHashSetter)
                    }
                    content.invoke(ComposerCalls.wrapUpdater(composer, "composer", composer), composer, 0)
                    composerImpl.startReplaceableGroup(2058660585)
                    g.invoke(composer, 6)
                    // Closes the group opened above together with the node and the groups started
                    // earlier in this branch, so each start must keep a matching end.
                    ComposerCalls.endNodeGroups(composerImpl, false, true, false, false)
                }
                return Unit
            }
            7 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = (first as DialogDestination).content
                    item.invoke(second as BackStackEntry, composer, 8)
                }
                return Unit
            }
            8 -> {
                val composer = scope as Composer
                com.bumptech.glide.d_2.h(first as ItemsHost, second as Collection<*>, composer, ComposerUtils.changedFlags(65))
                return Unit
            }
            9 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    r_2.e(first as StateHolder, second as ComposableBlock, composer, 56)
                }
                return Unit
            }
            10 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val item = first as BackStackEntry
                    // The entry's destination must be a ComposableDestination; any other
                    // destination throws here.
                    val itemDef = item.destination as ComposableDestination
                    itemDef.content.invoke(second as AnimatedScope, item, composer, 72)
                }
                return Unit
            }
            11 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val holder = second as VectorPainterHolder
                    val width = holder.image.width
                    val height = holder.image.height
                    (first as ComposableBlock).invoke(width, height, composer, 0)
                }
                return Unit
            }
            12 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val providerMap = second as Map<*, *>
                    VectorRendering.renderGroup(first as VectorGroupNode, providerMap, composer, 64, 0)
                }
                return Unit
            }
            13 -> {
                val composer = scope as Composer
                if (((argument as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).canSkip()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // activeState must hold a Boolean; null or any other type throws on this cast.
                    val shouldDisplay = (first as NodeState).activeState.value as Boolean
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReusableGroup(shouldDisplay)
                    // changed is read before the branch so that deactivateToEndGroup knows whether
                    // the flag differs from the last composition. The reusable group is keyed by
                    // the same flag.
                    val changed = composerImpl.changed(shouldDisplay)
                    if (shouldDisplay) {
                        @Suppress("UNCHECKED_CAST")
                        val content = second as Function2<Composer, Int, Any?>
                        content(composer, 0)
                    } else {
                        composerImpl.deactivateToEndGroup(changed)
                    }
                    composerImpl.endReusableGroup()
                }
                return Unit
            }
            14 -> {
                val composer = scope as Composer
                CompositionLocalsProvider.provide(first as ComposeOwnerView, second as ComposableBlock, composer, ComposerUtils.changedFlags(9))
                return Unit
            }
            15 -> {
                val composer = scope as Composer
                s_2.b(first as UiModifier, second as Function1<*, *>, composer, ComposerUtils.changedFlags(1))
                return Unit
            }
            else -> {
                // This branch is reached for any kind above 15. Here scope is the target value and
                // argument is the velocity, both as Numbers, and first must be a CoroutineScope.
                val targetValue = (scope as Number).toFloat()
                val velocity = (argument as Number).toFloat()
                // The constructor takes velocity before the target value, which is the reverse of
                // invoke's argument order.
                val task = AnimateScrollTask(second as ScrollTarget, velocity, targetValue, null)
                TaskLauncher.launch(first as CoroutineScope, null, task, 3)
                // Returns true as soon as the task is launched, without waiting for the scroll to
                // finish.
                return true
            }
        }
    }
}
