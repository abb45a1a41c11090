/*
 * Runs one of many small actions picked by an integer kind, casting the two untyped operands first
 * and second to whatever types that branch needs. The branches cover UI state updates (animated
 * positions, text edit values, the selection magnifier position, anchors, the layout placement
 * pass), job handling, a lazily created slot, reflection descriptors, serialization shapes and
 * JSON alternate names. An invocation keeps no state of its own: all effects land on the objects
 * passed in, and the result is the branch's value, or Unit when the branch only has side effects.
 * If an operand has the wrong type for the kind, the cast throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lazy

import builtinlookup.ContainingDeclarationLookup
import cache.LazySlot
import callbacks.DispatchCallback
import caret.CaretGeometry
import collection.IdentitySet
import collection.NodeVector
import config.Settings
import drag.AnchorState
import drag.OffsetAnimator
import drag.ScaleHolder
import editor.EditorIcons
import editor.EditorState
import editor.HandleKind
import event.Event
import event.EventSource
import feed.FeedSection
import geometry.Bounds
import geometry.PackedPoint
import host.HostNode
import input.ActionCode
import input.ActionSource
import input.EditValue
import jobrunner.JobRunner
import jobs.JobRegistry
import jobs.JobToken
import json.AlternateNames
import json.JsonEngine
import jsonnaming.NameRules
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.internal.KFunctionImpl
import kotlin.reflect.jvm.internal.KPackageImpl
import kotlin.reflect.jvm.internal.impl.builtins.jvm.CloneableClassScope
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlinx.serialization.json.internal.JsonException
import layout.Coordinates
import layoutnode.AlignmentVisitors
import layoutnode.Coordinator
import layoutnode.MeasureDelegate
import layoutnode.UsageKind
import listing.ListUpdates
import motion.PositionSource
import motion.PositionSpec
import pointer.IconRequester
import reflectformat.EntryFormatter
import runtime.FloatCell
import runtime.StateCell
import runtime.TrackedComposition
import selection.SelectionController
import serial.EnumCodec
import serial.EnumShape
import serial.GeneratedShape
import shape.ElementShape
import shape.KindValues
import shape.StructureKinds
import shapebuilder.ShapeBuilders
import text.AnnotatedText
import text.Span
import unit.PackedSize
import unit.Scale
import java.util.LinkedHashMap

/**
 * first and second carry no fixed type; each branch of invoke decides what they must be, so the
 * constructing code must pair each kind with the matching operand types.
 */
class DispatchTask(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Fixes kind 10, so invoking calls registry.handle(token); the Boolean argument is not stored
     * anywhere.
     */
    constructor(registry: JobRegistry, token: JobToken, flag: Boolean) : this(10, registry, token)

    /**
     * Kinds 0 to 28 have their own branches; any other value falls to the else branch, which runs
     * a layout placement pass with first cast to MeasureDelegate.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val position = (first as KProperty0<*>)() as PositionSource
            val spec = second as PositionSpec
            val offset: Float
            val base: Float
            // When idle, the result is the current position plus 1, so a current value of 3.5
            // yields 4.5. Otherwise the base is read from the state's float holder and the offset
            // is rawOffset divided by 100000.
            if (spec.state.isIdle()) {
                offset = position.current()
                base = 1.0f
            } else {
                val state = spec.state
                base = (state.holder.value as FloatCell).floatValue()
                offset = state.rawOffset() / 100000.0f
            }
            offset + base
        }

        1 -> {
            // A non-null previous Bounds is returned unchanged. Otherwise a value is built from
            // PackedPoint.ORIGIN and a size derived from the host node's coordinates, or null when
            // the node has no coordinates yet.
            val previous = first as Bounds?
            if (previous == null) {
                val coordinates = (second as HostNode).coordinates()
                if (coordinates != null) {
                    val size = com.bumptech.glide.d_2.c0(coordinates.size())
                    com.bumptech.glide.d_2.i(PackedPoint.ORIGIN, size)
                } else {
                    null
                }
            } else {
                previous
            }
        }

        2 -> {
            val incoming = first as EditValue
            val cell = second as StateCell<Any?>
            val selection = (cell.value as EditValue).selection
            // The cell is written only when the selection differs, or when the selection matches
            // but the composition differs, so an incoming value equal in both parts leaves the
            // cell untouched.
            if (Span.same(incoming.selection, selection)) {
                val composition = (cell.value as EditValue).composition
                if (incoming.composition != composition) {
                    cell.value = incoming
                }
            } else {
                cell.value = incoming
            }
            Unit
        }

        3 -> {
            val editorState = first as EditorState
            // The action is wrapped in ActionCode and passed to the editor's callback, and the
            // branch always reports true.
            val action = ActionCode((second as ActionSource).action)
            editorState.onAction.invoke(action)
            true
        }

        4 -> {
            // Only the high 32 bits of the packed size are used below, as the width for the
            // distance check.
            val sizePacked = ((second as StateCell<*>).value as PackedSize).packed
            val manager = first as SelectionController
            val position = run compute@{
                // Every early return yields PackedPoint.NONE: empty text, no handle being dragged,
                // or any missing layout, text, coordinates or drag position.
                if (manager.value().text.raw.length == 0) return@compute PackedPoint.NONE
                // Cursor and start handles follow the selection start, the end handle its end.
                val handleOffset = when (manager.draggingHandle.value as HandleKind?) {
                    null -> return@compute PackedPoint.NONE
                    // The selection packs its start into the high 32 bits and its end into the low
                    // 32 bits. For start 2 and end 7, shr 32 gives 2 and the mask gives 7.
                    HandleKind.CURSOR, HandleKind.SELECTION_START -> manager.value().selection shr 32
                    HandleKind.SELECTION_END -> manager.value().selection and 0xffffffffL
                }
                var transformed = manager.offsetMapping.originalToTransformed(handleOffset.toInt())
                val layout = manager.state?.layoutResult()?.layout ?: return@compute PackedPoint.NONE
                val text = manager.state?.textHolder?.value as AnnotatedText? ?: return@compute PackedPoint.NONE
                // Clamps the mapped offset to a valid index in the displayed text, so offset 10 in
                // a 5-character text becomes 4.
                transformed = transformed.coerceIn(text.indices)
                val center = layout.boundsOf(transformed).center()
                val state = manager.state
                val coordinates: Coordinates = state?.coordinates ?: return@compute PackedPoint.NONE
                val inner: Coordinates = state.layoutResult()?.innerCoordinates ?: return@compute PackedPoint.NONE
                val dragPosition = manager.dragPosition.value as PackedPoint? ?: return@compute PackedPoint.NONE
                // The drag position is converted from the outer coordinates into the inner layout
                // coordinates, and only its x is kept.
                val x = PackedPoint.x(inner.convertFrom(coordinates, dragPosition.packed))
                val line = layout.lineOf(transformed)
                val lineStart = layout.lineStart(line)
                val lineEnd = layout.lineEnd(line, true)
                // The selection counts as reversed when its start lies after its end; the caret
                // offsets for the line's edges depend on this.
                val reversed = (manager.value().selection shr 32).toInt() >
                    (manager.value().selection and 0xffffffffL).toInt()
                val startX = CaretGeometry.horizontalOffset(layout, lineStart, true, reversed)
                val endX = CaretGeometry.horizontalOffset(layout, lineEnd, false, reversed)
                // min and max let the clamp work whichever edge is further left. With startX 40,
                // endX 10 and x 55, clampedX is 40.
                val clampedX = x.coerceIn(min(startX, endX), max(startX, endX))
                // Too far from the line: no magnifier position.
                if (abs(x - clampedX) > (sizePacked shr 32).toInt() / 2) {
                    PackedPoint.NONE
                } else {
                    // The point pairs the clamped x with the vertical center of the character's
                    // bounds and is mapped back from inner to outer coordinates.
                    coordinates.convertFrom(inner, com.bumptech.glide.c_2.e(clampedX, PackedPoint.y(center)))
                }
            }
            PackedPoint(position)
        }

        5 -> {
            val anchorState = first as AnchorState
            val animator = anchorState.animator
            // The anchor is looked up by the target value itself; a target with no anchor skips
            // the jump.
            val anchor = anchorState.anchors().get(second) as Float?
            if (anchor != null) {
                // The animator jumps straight to the anchor and any pending target is cleared,
                // while the current target is set below in every case.
                OffsetAnimator.jumpTo(animator, anchor)
                anchorState.pendingTarget.value = null
            }
            anchorState.currentTarget.value = second
            Unit
        }

        6 -> {
            (first as ScaleHolder).scale = second as Scale
            Unit
        }

        7 -> {
            // Forces the lazy type's computation and then refines the computed type with the
            // refiner in first.
            val marker = (second as LazyWrappedType).computation.invoke() as KotlinTypeMarker
            (first as KotlinTypeRefiner).refineType(marker)
        }

        // Returns a new list with each supertype of the captured type constructor refined by the
        // refiner passed as second.
        8 -> {
            (first as NewCapturedTypeConstructor).supertypes.map { type ->
                type.refine(second as KotlinTypeRefiner)
            }
        }

        9 -> {
            // Only the first size slots of the backing array are read; each must be non-null, or
            // the cast to Any fails.
            val set = first as IdentitySet<*>
            val values = set.values
            val size = set.size
            for (index in 0 until size) {
                val value = values[index] as Any
                (second as TrackedComposition).record(value)
            }
            Unit
        }

        10 -> {
            (first as JobRegistry).handle(second as JobToken)
            Unit
        }

        11 -> {
            (first as JobRunner).stop(second as JobToken, false)
            Unit
        }

        12 -> {
            // Hands the whole list to the section's adapter in a single submit call.
            ListUpdates.submit((first as FeedSection).adapter, second as List<*>)
            Unit
        }

        13 -> {
            val slot = first as LazySlot
            // The instance is created at most once: a later call with different Settings keeps the
            // first instance.
            if (slot.instance == null) {
                slot.instance = slot.create(second as Settings)
            }
            Unit
        }

        14 -> {
            (first as EventSource).listener.invoke(second as Event)
            Unit
        }

        15 -> {
            val function = first as KFunctionImpl
            // Looks up the descriptor in the function's container using the name from second and
            // the function's own signature.
            function.container.findFunctionDescriptor(second as String, function.signature)
        }

        16 -> {
            val data = first as KPackageImpl.Data
            // Any missing piece in the chain (the class, its header or the multifile class name)
            // gives null.
            val kotlinClass = data.kotlinClass as ReflectKotlinClass?
            val facadeName = kotlinClass?.classHeader?.multifileClassName
            if (facadeName != null && facadeName.length > 0) {
                (second as KPackageImpl).jClass.classLoader.loadClass(facadeName.replace('/', '.'))
            } else {
                null
            }
        }

        // Produces "@", the class's canonical name, then the map entries in parentheses joined by
        // ", ", so an empty map gives "@pkg.Name()".
        17 -> buildString {
            append('@')
            append((first as Class<*>).canonicalName)
            (second as Map<*, *>).entries.joinTo(
                this,
                ", ",
                "(",
                ")",
                transform = EntryFormatter.INSTANCE as (Map.Entry<*, *>) -> CharSequence
            )
        }

        18 -> {
            val codec = first as EnumCodec
            // The codec's own shape wins; only when it has none is a shape built, named by second,
            // with one entry per enum constant name, in declaration order.
            var shape: GeneratedShape? = codec.customShape as EnumShape?
            if (shape == null) {
                val constants = codec.constants as Array<Enum<*>>
                val created = EnumShape(second as String, constants.size)
                for (constant in constants) {
                    created.addEntry(constant.name, false)
                }
                shape = created
            }
            shape
        }

        19 -> {
            val structureKind = StructureKinds.PRIMARY
            val typeParameters = arrayOf<ElementShape>()
            // The shape is built with the name in first, the PRIMARY kind and no type parameters,
            // using a callback made from the codec.
            val builder = DispatchCallback(second as EnumCodec, 13)
            ShapeBuilders.build(first as String, structureKind, typeParameters, builder)
        }

        20 -> {
            val factory = first as JvmBuiltInClassDescriptorFactory
            val module = factory.moduleDescriptor
            val containingDeclaration = ContainingDeclarationLookup.INSTANCE.invoke(module) as DeclarationDescriptor
            val storageManager = second as LockBasedStorageManager
            // Builds an abstract interface named CLONEABLE_NAME whose only supertype is the
            // built-in Any type and which has no source element.
            val cloneable = ClassDescriptorImpl(
                containingDeclaration,
                JvmBuiltInClassDescriptorFactory.CLONEABLE_NAME,
                Modality.ABSTRACT,
                ClassKind.INTERFACE,
                listOf(module.builtIns.anyType), SourceElement.NO_SOURCE, false,
                storageManager
            )
            // Initialized with a CloneableClassScope, no constructors and no primary constructor
            // before being returned.
            cloneable.initialize(CloneableClassScope(storageManager, cloneable), emptySet(), null)
            cloneable
        }

        // Copies the lazy Java class descriptor using the empty resolver cache and the descriptor
        // passed as second.
        21 -> {
            (first as LazyJavaClassDescriptor).`copy$descriptors_jvm`(JavaResolverCache.EMPTY, second as ClassDescriptor)
        }

        22 -> {
            // Maps each alternate name to the index of the element that declares it; the
            // LinkedHashMap keeps the order in which names were found.
            val names: MutableMap<String, Int> = LinkedHashMap()
            val format = second as JsonEngine
            val shape = first as ElementShape
            NameRules.check(shape, format)
            val count = shape.elementCount()
            for (index in 0 until count) {
                // singleOrNull means an element with two or more AlternateNames annotations
                // contributes no aliases.
                val alternate = shape.elementAnnotations(index).filterIsInstance<AlternateNames>().singleOrNull()
                val aliases = alternate?.names
                if (aliases != null) {
                    for (alias in aliases) {
                        val what = if (shape.kind() == KindValues.ENUM) "enum value" else "property"
                        // Any repeated alias throws, even one repeated within a single element. If
                        // elements 0 and 2 both list "a", the message names both elements.
                        if (names.containsKey(alias)) {
                            throw JsonException(
                                "The suggested name '" + alias + "' for " + what + " " + shape.elementName(index) +
                                    " is already one of the names for " + what + " " +
                                    shape.elementName(names.getValue(alias)) + " in " + shape
                            )
                        }
                        names[alias] = index
                    }
                }
            }
            // Only the aliases are collected, never the elements' own names, and a shape without
            // aliases returns emptyMap().
            if (names.isEmpty()) emptyMap() else names
        }

        23 -> {
            val requester = first as IconRequester
            val icon = EditorIcons.DEFAULT
            val onSetIcon = second as DispatchCallback
            // The callback fires at once only if the icon differs and the requester is active and
            // not suppressed, but it is stored in every case.
            if (requester.icon != icon && requester.active && !requester.suppressed) {
                onSetIcon.invoke(icon)
            }
            requester.onSetIcon = onSetIcon
            Unit
        }

        // Resolves the annotation's fully qualified name to a built-in class and returns its
        // default type.
        24 -> {
            (first as LazyJavaResolverContext).module.builtIns
                .getBuiltInClassByFqName((second as JavaAnnotationDescriptor).fqName).defaultType
        }

        // Default type qualifiers are computed from the annotations on the class or package
        // fragment in second.
        25 -> {
            val annotations = (second as ClassOrPackageFragmentDescriptor).annotations
            ContextKt.computeNewDefaultTypeQualifiers(first as LazyJavaResolverContext, annotations)
        }

        26 -> {
            ContextKt.computeNewDefaultTypeQualifiers(first as LazyJavaResolverContext, second as Annotations)
        }

        27 -> {
            // Builds a new package fragment from the provider's resolver context and the Java
            // package in second.
            LazyJavaPackageFragment((first as LazyJavaPackageFragmentProvider).c, second as JavaPackage)
        }

        28 -> {
            val components = (first as LazyJavaResolverContext).components
            // Asks the finder for the class names it knows in the package of the scope's owner.
            components.finder.knownClassNamesInPackage((second as LazyJavaPackageScope).ownerDescriptor.fqName)
        }

        else -> {
            val delegate = first as MeasureDelegate
            val layoutDelegate = delegate.layoutDelegate
            // Resets the child index counter before any child is visited in this pass.
            layoutDelegate.nextChildIndex = 0
            val children: NodeVector = layoutDelegate.node.u()
            val count = children.size
            if (count > 0) {
                val content = children.content
                var index = 0
                // Remember the previous order and mark every child as not yet placed.
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).L.measureDelegate!!
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    // Children that were used in the layout block start this pass as NotUsed.
                    if (child.usage == UsageKind.InLayoutBlock) {
                        child.usage = UsageKind.NotUsed
                    }
                } while (++index < count)
            }
            // Alignment lines are visited before and after placeChildren, so the two loops bracket
            // the placement call.
            delegate.visitAlignmentLines(AlignmentVisitors.BEFORE_PLACEMENT)
            (second as Coordinator).measureResult().placeChildren()
            // The child vector is read again after placement, so the second loop covers the
            // children the node has at that point.
            val placedChildren: NodeVector = delegate.layoutDelegate.node.u()
            val placedCount = placedChildren.size
            if (placedCount > 0) {
                val content = placedChildren.content
                var index = 0
                // Children that were not placed in this pass get marked as such.
                do {
                    val child = (content[index] as androidx.compose.ui.node.a_2).L.measureDelegate!!
                    val previousOrder = child.previousPlaceOrder
                    val order = child.placeOrder
                    // A child is marked only when its order moved to Int.MAX_VALUE during this
                    // pass: previous 3 and current MAX_VALUE is marked, while MAX_VALUE in both is
                    // skipped.
                    if (previousOrder != order && order == Int.MAX_VALUE) {
                        child.markNotPlaced()
                    }
                } while (++index < placedCount)
            }
            delegate.visitAlignmentLines(AlignmentVisitors.AFTER_PLACEMENT)
            Unit
        }
    }
}
