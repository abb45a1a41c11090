/*
 * Packs many small callbacks into one class. The integer kind picks a branch of invoke, and the
 * three untyped fields carry that branch's captured values, cast back only inside it. Placement
 * branches place Placeables at offsets worked out from density and layout params. Graphics-layer
 * branches copy animated values into scale, alpha and shape. Effect branches register something
 * and return an ItemEffect or DisposeHandle. The rest handle scroll-to-index, text field edits,
 * text drawing with a selection highlight, scroll deltas and lifecycle observer removal. Kinds
 * from 17 up, and negative kinds, all take the row/column placement branch.
 */
package app.compose.lazy

import alignment.Arrangement
import android.graphics.Path
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.G0_2
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import animation.AnimatedValueHolder
import app.ui.LayoutState
import app.ui.RangeMessages
import androidx.activity.OnBackPressedCallback
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.common.util.concurrent.s_2
import kotlinx.coroutines.Job
import coroutines.CoroutineLaunchUtils
import defaults.SpacingDefaults
import kotlinx.coroutines.CoroutineDispatcher
import drawing.DrawScope
import drawing.DrawStyleDefaults
import flags.FlagUtils
import geometry.PackedOffset
import graphics.Canvas2
import graphics.ColorSpec
import graphics.GraphicsLayerState
import graphics.GraphicsScope
import graphics.PathFactory
import graphics.PathShape
import graphics.ShapeHolder
import graphics.TextShadowSpec
import input.OffsetMapping
import input.TextFieldValue
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import layout.LayoutDensity
import layout.Measurable
import layout.Placeable
import layout.PlaceableScope
import lazylayout.ItemCountProvider
import A.ScaleSpec
import measurement.MeasureResult
import modifiers.AlignmentLayoutParams
import modifiers.CellOverride
import modifiers.OffsetLayoutParams
import modifiers.Orientation
import modifiers.ScrollableLayoutParams
import modifiers.SpacingDp
import modifiers.SpacingParams
import navhost.ItemEffect
import navhost.ItemTreeEditor
import navigation.Item2
import rowcolumn.RowColumnHelper
import runtime.EffectScope
import runtime.MutableState
import runtime.StateReader
import saveable.EffectEntry
import saveable.KeyedEffectStore
import kotlinx.coroutines.CoroutineScope
import scroll.ScrollAnimatable
import scroll.ScrollConfig
import search.LineSearch
import snapshot.ItemCollection
import state.StateHolder
import strings.StringBuilders
import text.AnnotatedText
import text.ParagraphInfo
import text.TextPainter
import text.TextRange
import textstyle.SpanStyleUnset
import textstyle.TextDecorationSpec
import unit.IntSize
import unit.LayoutDirection

/**
 * first, second and third have no fixed meaning; each branch reads them as its own types and
 * sometimes in a different order. For example, kind 13 reads the target from second and the
 * density from third, and kind 14 reads them the other way round.
 */
class TaggedLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Builds a kind 5 lambda: typeConstructor goes to first, list to second and scope to third,
     * while attributes and z are not stored.
     */
    constructor(
        list: List<*>,
        scope: MemberScope,
        attributes: TypeAttributes,
        typeConstructor: TypeConstructor,
        z: Boolean,
    ) : this(typeConstructor, list, scope, 5)

    /**
     * Returns Boolean true for kind 0, an effect object for kinds 6, 7, 9 and 10, null for kind 5,
     * and Unit for every other kind.
     */
    override fun invoke(p0: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Kind 0 scrolls to an index. first is a property read at call time, so the bound
                // check uses the item count at the moment of the call, not when the lambda was
                // built.
                val index = (p0 as Number).toInt()
                val provider = (this.first as KProperty0<*>).invoke() as ItemCountProvider
                // The valid range is 0 until itemCount. With 5 items, indices 0 to 4 pass and 5
                // throws; with zero items every index throws.
                if (index !in 0..<provider.itemCount()) {
                    throw IllegalArgumentException(
                        StringBuilders.build(index, "Can't scroll to index ", ", it is out of bounds [0, ")
                            .append(provider.itemCount()).append(')').toString()
                    )
                }
                // The scroll runs in a coroutine launched on the scope in second. This branch
                // returns true as soon as the launch call returns, without waiting for the scroll
                // to finish.
                val block = SuspendIntLambda(this.third as ScaleSpec, index, null)
                CoroutineLaunchUtils.launch(this.second as CoroutineScope?, null, block, 3)
                true
            }
            1 -> {
                // Kind 1 handles a text field edit. The full value (text plus selection) is always
                // stored in second, but the String callback in first runs only when the text
                // differs from the one held in third.
                val v = p0 as TextFieldValue
                (this.second as MutableState<TextFieldValue?>).value = v
                val third = this.third as MutableState<String?>
                // The comparison happens before third is overwritten. A change that only moves the
                // selection keeps the same text, so unchanged is true and the callback is skipped.
                val unchanged = (third.value as String?) == v.annotated.text
                val annotated = v.annotated
                third.value = annotated.text
                if (!unchanged) {
                    (this.first as (String?) -> Unit).invoke(annotated.text)
                }
                Unit
            }
            2 -> {
                // Kind 2 draws a text field and draws nothing until layoutResult is non-null. Once
                // it is, it paints the selection highlight first, then the text, clipping to the
                // laid-out size when needed.
                val drawScope = p0 as DrawScope
                val draw = this.first as LayoutState
                val layoutResult = draw.layoutResult()
                if (layoutResult != null) {
                    val canvas = drawScope.drawContext().canvas()
                    val textFieldValue = this.second as TextFieldValue
                    val offsetMapping = this.third as OffsetMapping
                    val value = layoutResult.layout
                    val selectionPaint = draw.selectionPaint
                    // A collapsed selection is a cursor, so no highlight path is built or drawn.
                    val collapsed = TextRange.isCollapsed(textFieldValue.selection)
                    val textLayout = value.painter
                    if (!collapsed) {
                        val selection = textFieldValue.selection
                        // The selection is given in original-text offsets. offsetMapping converts
                        // them to offsets in the laid-out text, which is what the line lookup and
                        // bounds checks use.
                        val originalToTransformedStart = offsetMapping.originalToTransformed(TextRange.start(selection))
                        val originalToTransformedEnd = offsetMapping.originalToTransformed(TextRange.end(selection))
                        // A selection that maps to an empty transformed range draws no highlight.
                        if (originalToTransformedStart != originalToTransformedEnd) {
                            val annotated = textLayout.paragraph.annotated as AnnotatedText
                            // Precondition: 0 <= start <= end <= laid-out text length. Breaking it
                            // throws IllegalArgumentException before any path is built.
                            if (originalToTransformedStart < 0 || originalToTransformedStart > originalToTransformedEnd ||
                                originalToTransformedEnd > annotated.text.length
                            ) {
                                throw IllegalArgumentException(
                                    RangeMessages.startEnd(
                                        "Start(", originalToTransformedStart, originalToTransformedEnd,
                                        ") or End(", ") is out of range [0.."
                                    ).append(annotated.text.length).append("), or start > end!").toString()
                                )
                            }
                            val create: PathShape
                            if (originalToTransformedStart != originalToTransformedEnd) {
                                val lines = textLayout.lines
                                // The walk starts at the line index LineSearch.find returns for
                                // start. It stops at the first line that begins at or after end,
                                // so only lines overlapping the selection add to the path.
                                var find = LineSearch.find(originalToTransformedStart, lines)
                                create = PathFactory.create()
                                val size = lines.size
                                while (find < size) {
                                    val line = lines[find] as ParagraphInfo
                                    val lineStart = line.start
                                    if (lineStart >= originalToTransformedEnd) {
                                        break
                                    }
                                    // Lines whose start equals their end hold no text and add
                                    // nothing, but find still advances past them.
                                    if (lineStart != line.end) {
                                        // Offsets are converted with line.toLocalIndex and checked
                                        // against this paragraph's character count. A failure here
                                        // throws AssertionError, not IllegalArgumentException.
                                        val localStart = line.toLocalIndex(originalToTransformedStart)
                                        val localEnd = line.toLocalIndex(originalToTransformedEnd)
                                        val paragraph = line.paragraph
                                        val charSequence = paragraph.charSequence
                                        if (localStart < 0 || localStart > localEnd || localEnd > charSequence.length) {
                                            throw AssertionError(
                                                RangeMessages.startEnd(
                                                    "Start(", localStart, localEnd,
                                                    ") or End(", ") is out of Range(0.."
                                                ).append(charSequence.length).append("), or start > end!").toString()
                                            )
                                        }
                                        // Each line gets its own Path, filled with the selection
                                        // path for its local range. The path is shifted by
                                        // topOffset only when that offset is nonzero and the path
                                        // is not empty.
                                        val path = Path()
                                        val selectionPainter = paragraph.layout
                                        selectionPainter.layout.getSelectionPath(localStart, localEnd, path)
                                        val topOffset = selectionPainter.topOffset
                                        if (topOffset != 0 && !path.isEmpty) {
                                            path.offset(0.0f, topOffset.toFloat())
                                        }
                                        val piece = PathShape(path)
                                        // move the line's path down to the line's top
                                        val offset = c_2.e(0.0f, line.top)
                                        val matrix = piece.matrix
                                        matrix.reset()
                                        matrix.setTranslate(PackedOffset.x(offset), PackedOffset.y(offset))
                                        // The line's path is translated in place by the line's
                                        // top, then appended to the combined path at zero offset.
                                        // This way every selected line ends up in one path.
                                        path.transform(matrix)
                                        val zero = PackedOffset.Zero
                                        create.path.addPath(path, PackedOffset.x(zero), PackedOffset.y(zero))
                                    }
                                    find++
                                }
                            } else {
                                create = PathFactory.create()
                            }
                            // One drawPath call covers the whole selection. It happens before the
                            // text is painted, so the glyphs are drawn over the highlight.
                            canvas.drawPath(create, selectionPaint)
                        }
                    }
                    // size packs the width in the high 32 bits and the height in the low 32 bits.
                    // For example, (200 shl 32) or 40 means width 200 and height 40.
                    val size = value.size
                    // The text overflows when the laid-out width is below the painter's width,
                    // when the painter reports overflow, or when the laid-out height is below
                    // minHeight.
                    val overflowed = (size shr 32).toInt() < textLayout.width || textLayout.overflowed ||
                        (size and 0xffffffffL).toInt() < textLayout.minHeight
                    val input = value.input
                    // clip to the laid-out size when the text overflows it
                    val clip = overflowed && !FlagUtils.matches(input.overflow, 3)
                    if (clip) {
                        val bounds = d_2.i(
                            PackedOffset.Zero,
                            s_2.f((size shr 32).toInt(), (size and 0xffffffffL).toInt())
                        )
                        // save is paired with restore in the finally block, so the clip is removed
                        // even if painting throws.
                        canvas.save()
                        Canvas2.clipRect(canvas, bounds)
                    }
                    val spanStyle = input.style.spanStyle
                    val textDecoration = spanStyle.textDecoration
                    val foreground = spanStyle.foreground
                    // A missing decoration, shadow or draw style falls back to None, None or Fill,
                    // so the painters always receive non-null values.
                    val decoration = textDecoration ?: TextDecorationSpec.None
                    val shadowValue = spanStyle.shadow
                    val shadow = shadowValue ?: TextShadowSpec.None
                    val drawStyleValue = spanStyle.drawStyle
                    val drawStyle = drawStyleValue ?: DrawStyleDefaults.Fill
                    try {
                        val brush = foreground.brush()
                        val unset = SpanStyleUnset.instance
                        // A foreground with a brush paints through paintWithShader using the
                        // foreground's alpha; otherwise the foreground's color is used. An unset
                        // foreground maps to alpha 1.0 or ColorSpec.Unset.
                        if (brush != null) {
                            TextPainter.paintWithShader(
                                textLayout, canvas, brush,
                                if (foreground !== unset) foreground.alpha() else 1.0f,
                                shadow, decoration, drawStyle
                            )
                        } else {
                            TextPainter.paint(
                                textLayout, canvas,
                                if (foreground !== unset) foreground.color() else ColorSpec.Unset,
                                shadow, decoration, drawStyle
                            )
                        }
                    } finally {
                        if (clip) {
                            canvas.restore()
                        }
                    }
                }
                Unit
            }
            3 -> {
                // Kind 3 places two items side by side: primary at the origin and secondary to its
                // right.
                val placeable2 = p0 as PlaceableScope
                val secondary = this.first as Placeable
                // The threshold is rounded to px and doubled, and the test is strictly greater. If
                // the threshold rounds to 24 px, a secondary 60 px wide gets Large and one exactly
                // 48 px wide gets Small.
                val width = secondary.width
                val density = this.second as LayoutDensity
                // wide items get the larger gap
                val limit = if (width > density.roundToPx(SpacingDefaults.Threshold) * 2) SpacingDefaults.Large else SpacingDefaults.Small
                val primary = this.third as Placeable
                // primary first, secondary next
                PlaceableScope.placeRelative(placeable2, primary, 0, 0)
                // Example: with primary 100 px wide, a gap of 8 px and secondary 30 px tall,
                // secondary is placed at x 108, y -15.
                val primaryWidth = primary.width
                // secondaryX = primaryW + gap, raised by half its height
                PlaceableScope.placeRelative(placeable2, secondary, density.roundToPx(limit) + primaryWidth, -secondary.height / 2)
                Unit
            }
            4 -> {
                // graphicsLayer
                val scrollMetrics = p0 as GraphicsScope
                // Kind 4 copies animation state into the layer on every call. second drives both
                // scales, third drives alpha, and the ShapeHolder currently in first supplies the
                // shape.
                val holder = this.second as AnimatedValueHolder<*>
                val floatValue = (holder.state.value as Number).toFloat()
                // The scope is cast to GraphicsLayerState to set its properties, so the scope
                // passed in must be of that type.
                val layer = scrollMetrics as GraphicsLayerState
                layer.scaleX = floatValue
                layer.scaleY = (holder.state.value as Number).toFloat()
                layer.alpha = ((this.third as AnimatedValueHolder<*>).state.value as Number).toFloat()
                layer.shape = ((this.first as MutableState<*>).value as ShapeHolder).shape
                Unit
            }
            5 -> {
                // Kind 5 calls KotlinTypeFactory's refineConstructor through reflection, making it
                // accessible first. It passes the type constructor from first and the list from
                // second. The call's result is discarded and the branch returns null; a missing
                // method makes getDeclaredMethod throw NoSuchMethodException.
                val refiner = p0 as KotlinTypeRefiner
                KotlinTypeFactory::class.java.getDeclaredMethod("refineConstructor", TypeConstructor::class.java, KotlinTypeRefiner::class.java, List::class.java).apply { isAccessible = true }.invoke(
                    KotlinTypeFactory.INSTANCE,
                    this.first as TypeConstructor,
                    refiner,
                    this.second as List<*>,
                )
                null
            }
            6 -> {
                // Kind 6 adds the item in second to the collection in first when the effect
                // starts. It returns an ItemEffect built from the editor in third, the item and
                // the collection.
                p0 as EffectScope?
                val item = this.second as Item2
                val itemCollection = this.first as ItemCollection
                itemCollection.add(item)
                ItemEffect(this.third as ItemTreeEditor?, item, itemCollection, 0)
            }
            7 -> {
                // Kind 7 registers an entry under a key. A key already in the map throws, so each
                // key can be live only once. Otherwise the key is taken off pending and mapped to
                // the entry in third.
                p0 as EffectScope
                val store = this.first as KeyedEffectStore
                val map = store.map
                val key = this.second
                if (map.containsKey(key)) {
                    throw IllegalArgumentException("Key " + key + " was used multiple times ")
                }
                store.pending.remove(key)
                val entries = store.map
                val entry = this.third as EffectEntry
                entries.put(key, entry)
                // The returned ItemEffect receives the entry, the store and the key.
                ItemEffect(entry, store, key, 1)
            }
            8 -> {
                p0 as Throwable?
                val coroutineContext = EmptyCoroutineContext
                val dispatcher = this.first as CoroutineDispatcher
                // When the dispatcher needs a dispatch, observer removal is handed to it through
                // dispatch. Otherwise the observer is removed right here. The throwable is not
                // inspected.
                val dispatchNeeded = dispatcher.isDispatchNeeded(coroutineContext)
                val observer = this.third as LifecycleObserver
                val lifecycle = this.second as Lifecycle
                if (dispatchNeeded) {
                    dispatcher.dispatch(coroutineContext, G0_2(lifecycle, observer, 1))
                } else {
                    lifecycle.removeObserver(observer)
                }
                Unit
            }
            9 -> {
                p0 as EffectScope?
                val dispatcher = this.first as OnBackPressedDispatcher
                // Kind 9 adds the callback tied to the owner's lifecycle. The dispatcher treats it
                // as active only while the owner is at least started and drops it when the owner
                // is destroyed. The returned DisposeHandle of kind 7 holds the callback.
                val owner = this.second as LifecycleOwner
                val callback = this.third as OnBackPressedCallback
                dispatcher.addCallback(owner, callback)
                DisposeHandle(callback, 7)
            }
            10 -> {
                p0 as EffectScope
                // Kind 10 does no work at call time; it only returns an ItemEffect built from
                // first, second and third.
                ItemEffect(
                    this.first as ItemCollection?,
                    this.second,
                    this.third as StateHolder?,
                )
            }
            11 -> {
                val graphicsLayerState = p0 as GraphicsScope
                // Kind 11 is kind 4 with the roles swapped: first gives alpha, second gives both
                // scales and third gives the shape.
                val floatValue = ((this.first as StateReader<*>).value as Number).toFloat()
                val layer = graphicsLayerState as GraphicsLayerState
                layer.alpha = floatValue
                val holder = this.second as AnimatedValueHolder<*>
                layer.scaleX = (holder.state.value as Number).toFloat()
                layer.scaleY = (holder.state.value as Number).toFloat()
                layer.shape = ((this.third as AnimatedValueHolder<*>).state.value as ShapeHolder).shape
                Unit
            }
            12 -> {
                // Kind 12 forwards a scroll delta to the animatable in second and cancels the job
                // in third when less than the full delta was consumed.
                val floatValue = (p0 as Number).toFloat()
                val scrollconfig = this.first as ScrollConfig
                // The sign flips the delta unless reverse is set, and the same sign is applied to
                // the consumed amount so both compare in the caller's direction. Example: a delta
                // of 10 with reverse false sends -10; if consume returns -4, the result is 4,
                // which is below 10, so the job is cancelled.
                val sign = if (scrollconfig.reverse) 1.0f else -1.0f
                val delta = sign * floatValue
                val floatValue2 = (this.second as ScrollAnimatable).consume(delta) * sign
                // Comparing absolute values makes the check independent of direction; a fully
                // consumed delta leaves the job running.
                if (Math.abs(floatValue2) < Math.abs(floatValue)) {
                    val message = "Scroll animation cancelled because scroll was not consumed (" + floatValue2 + " < " +
                        floatValue + ")"
                    (this.third as Job).cancel(CoroutineLaunchUtils.cancellation(message, null))
                }
                Unit
            }
            13 -> {
                // Kind 13 places second at the dp offsets in first, converted to px with the
                // density in third. rtlAware picks placeRelative instead of place.
                val placeable = p0 as PlaceableScope
                val params = this.first as ScrollableLayoutParams
                val rtlAware = params.rtlAware
                val density = this.third as LayoutDensity
                val target = this.second as Placeable
                if (rtlAware) {
                    PlaceableScope.placeRelative(
                        placeable,
                        target,
                        density.roundToPx(params.mainAxisOffset),
                        density.roundToPx(params.crossAxisOffset)
                    )
                } else {
                    PlaceableScope.place(
                        placeable,
                        target,
                        density.roundToPx(params.mainAxisOffset),
                        density.roundToPx(params.crossAxisOffset)
                    )
                }
                Unit
            }
            14 -> {
                val placeable = p0 as PlaceableScope
                val params = this.first as AlignmentLayoutParams
                // Kind 14 gets its px offset from placementConstraints applied to the density in
                // second. The packed IntSize holds x in the high 32 bits and y in the low 32, so
                // (12 shl 32) or 5 places the target at x 12, y 5.
                val packed = (params.placementConstraints.invoke(this.second as LayoutDensity) as IntSize).packedValue
                val rtlAware = params.rtlAware
                val target = this.third as Placeable
                if (rtlAware) {
                    PlaceableScope.placeRelativeWithLayer(
                        placeable,
                        target,
                        (packed shr 32).toInt(),
                        (packed and 0xffffffffL).toInt()
                    )
                } else {
                    PlaceableScope.placeWithLayer(
                        placeable,
                        target,
                        (packed shr 32).toInt(),
                        (packed and 0xffffffffL).toInt(),
                        null,
                        12
                    )
                }
                Unit
            }
            15 -> {
                // Kind 15 works like kind 13 but takes x from startOffset and y from endOffset.
                val placeable = p0 as PlaceableScope
                val params = this.first as OffsetLayoutParams
                val rtlAware = params.rtlAware
                val density = this.third as LayoutDensity
                val target = this.second as Placeable
                if (rtlAware) {
                    PlaceableScope.placeRelative(
                        placeable,
                        target,
                        density.roundToPx(params.startOffset),
                        density.roundToPx(params.endOffset)
                    )
                } else {
                    PlaceableScope.place(
                        placeable,
                        target,
                        density.roundToPx(params.startOffset),
                        density.roundToPx(params.endOffset)
                    )
                }
                Unit
            }
            16 -> {
                // Kind 16 always uses place, not placeRelative. The start offset is resolved
                // against the density's layout direction, while the top offset does not depend on
                // direction.
                val placeable = p0 as PlaceableScope
                val params = this.third as SpacingParams
                val spacing = params.spacing
                val density = this.second as LayoutDensity
                val layoutDirection = density.layoutDirection
                val startPx = density.roundToPx((spacing as SpacingDp).startOffset(layoutDirection))
                val topPx = density.roundToPx((params.spacing as SpacingDp).topOffset)
                PlaceableScope.place(placeable, this.first as Placeable, startPx, topPx)
                Unit
            }
            else -> {
                // Every other kind places the children of a row or column. For each of
                // result.count children, the main-axis position comes from result.sizes[i] and the
                // cross-axis position from the alignment. A child's CellOverride parent data takes
                // precedence over the helper's default alignment.
                val placeable = p0 as PlaceableScope
                val layoutDirection = (this.third as LayoutDensity).layoutDirection
                val helper = this.first as RowColumnHelper
                val result = this.second as MeasureResult
                var i = 0
                // placeables and measurables must hold at least result.count entries, and every
                // placeable up to that count must be non-null, or the !! throws.
                while (i < result.count) {
                    val b = (helper.placeables as Array<Placeable?>)[i]!!
                    val parentData = ((helper.measurables as List<*>)[i] as Measurable).parentData()
                    val value = if (parentData is CellOverride) parentData else null
                    val arrangement = value?.arrangement ?: (helper.crossAxisAlignment as Arrangement)
                    val crossAxisSize = helper.crossAxisSize(b)
                    // remaining is the free cross-axis space. For example, a cross size of 100 and
                    // a child 30 tall leave 70 for the arrangement to position within.
                    val remaining = result.size - crossAxisSize
                    val horizontal = Orientation.Horizontal
                    val orientation = helper.orientation as Orientation
                    // Horizontal layouts pass Ltr because their cross axis is vertical. Vertical
                    // ones pass the real direction so horizontal alignment can follow it.
                    val position = arrangement.arrange(
                        remaining,
                        if (orientation == horizontal) LayoutDirection.Ltr else layoutDirection,
                        b
                    )
                    val sizes = result.sizes as IntArray
                    // In a row, sizes[i] is the x and the aligned position is the y; in a column
                    // the two swap.
                    if (orientation == horizontal) {
                        PlaceableScope.place(placeable, b, sizes[i], position)
                    } else {
                        PlaceableScope.place(placeable, b, position, sizes[i])
                    }
                    i++
                }
                Unit
            }
        }
    }
}
