/*
 * Packs twenty-nine numbered zero-argument actions and a fallback into one Function0. The
 * constructor stores a receiver and an integer kind, and invoke casts the receiver to the type
 * that kind expects and runs the matching branch. Every kind outside 0 to 28 reads a Survey from a
 * SurveyFragment. The receiver must suit the kind, because each branch casts it unchecked, so a
 * mismatch fails with ClassCastException only when invoke runs, not at construction. The class
 * keeps no state besides its two fields, so every call works from the receiver's current state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lazy

import A.ScaleSpec
import A1.FileFactory
import C0.AndroidParagraph
import D0.LayoutHelper
import D0.TextLayout
import E0.WordBoundary
import F.LayoutState
import F.OffsetHolder
import H8.DescriptorMemberIndex
import H8.MemberLookup
import I.AnchorValue
import I.AnchoredState
import I.PendingAction
import I.PredicateLambda
import I.SheetAnchorValue
import I.SheetAnchoredState
import I.TrackedItems
import I0.AdapterWithRefCount
import I0.InputConnectionHost
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor.Supertypes
import M.ToggleHolder
import M5.SurveyFragment
import M6.KeyboardController
import M6.PreferencesProvider
import P.FloatProvider
import X.Source
import x.ScrollableNode
import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.seldalio.iterate.model.Survey
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterUtilsKt
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import H8.FakeOverrideCollector
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImplKt
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils
import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt

/**
 * Lambda(0) declares arity zero to match Function0; kind is read only inside invoke.
 */
class DispatchLambda(val receiver: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Flips the Boolean held in toggled; the let block ends in an assignment, so this branch
        // returns Unit.
        28 -> ((receiver as ToggleHolder).toggled.value as Boolean).let {
            receiver.toggled.value = !it
        }
        // Yields null when no supertypes computation is set; otherwise the computation's result is
        // cast to a nullable List without checking its element types.
        27 -> (receiver as NewCapturedTypeConstructor).supertypesComputation?.invoke() as List<*>?
        26 -> ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (receiver as TypeParameterUpperBoundEraser).toString())
        25 -> StarProjectionImplKt.starProjectionType((receiver as StarProjectionImpl).typeParameter)
        24 -> Supertypes((receiver as AbstractTypeConstructor).computeSupertypes())
        // MODE_PRIVATE limits the preferences file to the calling app; a null context fails the
        // cast before the file is opened.
        23 -> ((receiver as PreferencesProvider).context as Context).getSharedPreferences("PlainIterateSharedPrefs", Context.MODE_PRIVATE)
        // The false argument marks the connection as not a full editor.
        22 -> BaseInputConnection((receiver as InputConnectionHost).view, false)
        21 -> (receiver as AdapterWithRefCount).let { wrapper ->
            val prev = wrapper.refCount.get()
            wrapper.refCount.set(prev - 1)
            check(wrapper.refCount.get() >= 0) { "AdapterWithRefCount.decrementRefCount called too many times (refCount=${wrapper.refCount.get()})" }
            wrapper.refCount.get() == 0
        }
        // The input method service is looked up through the view's own context; a null view fails
        // the cast first.
        20 -> ((receiver as KeyboardController).view as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        19 -> (receiver as TrackedItems).let {
            // Pruning and invalidation happen only while current is set; with current null the
            // branch does nothing and still returns Unit.
            if (it.current != null) {
                it.entries.removeAll(PredicateLambda(1, 9))
                // Invalidation is skipped when either the scope or its owner is null.
                it.scope?.let { scope -> scope.owner?.invalidate(scope, null) }
            }
            Unit
        }
        // The sheet controller for this state settles at SheetTarget, and its result is returned
        // as is.
        18 -> SheetAnchoredState.sheetControllerOf(receiver as SheetAnchoredState).settleTo(SheetAnchorValue.SheetTarget)
        17 -> {
            (receiver as PendingAction).invoke()
            // Returns true once the action has run; an exception thrown by the action propagates
            // instead.
            true
        }
        16 -> AnchoredState.controllerOf(receiver as AnchoredState).moveTo(AnchorValue.Target)
        15 -> {
            val s = receiver as DeserializedMemberScope
            val set = s.nonDeclaredClassifierNames
            // Yields null whenever s.nonDeclaredClassifierNames is null, without touching the other sets.
            if (set == null) null else s.`getClassNames$deserialization`() + s.impl.typeAliasNames + set
        }
        14 -> {
            val gcContext = receiver as DescriptorMemberIndex
            // Gathers into one set the names of functions and properties visible through each
            // supertype's member scope, then those listed in this class's proto; a name coming
            // from several sources is kept once.
            val outs = HashSet<Name>()
            val d = gcContext.classDescriptor
            for (st in d.typeConstructor.supertypes) {
                val sScope = st.memberScope
                for (dd in sScope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER)) {
                    // Only functions and properties count; classifiers and other descriptors from
                    // supertype scopes are skipped.
                    if (dd is SimpleFunctionDescriptor || dd is PropertyDescriptor) {
                        outs.add(dd.name)
                    }
                }
            }
            val cls = d.classProto
            val fns = cls.functionList
            val fIter = fns.iterator()
            val nameIdx = d.c.nameResolver
            while (fIter.hasNext()) {
                val f = fIter.next() as ProtoBuf.Function
                // Proto members carry name indexes, so each is turned into a Name through the
                // class's name resolver.
                outs.add(NameResolverUtilKt.getName(nameIdx, f.name))
            }
            val props = cls.propertyList
            val pIter = props.iterator()
            val nameIdx2 = d.c.nameResolver
            while (pIter.hasNext()) {
                val pp = pIter.next() as ProtoBuf.Property
                outs.add(NameResolverUtilKt.getName(nameIdx2, pp.name))
            }
            outs + outs
        }
        13 -> TypeParameterUtilsKt.computeConstructorTypeParameters(receiver as DeserializedClassDescriptor)
        // Delegates to storage with the stored key; what an absent key yields depends on the
        // storage.
        12 -> (receiver as MemberLookup).let { it.storage.lookup(it.key) }
        // Each call creates a new holder for the node, starting at offset 0.
        11 -> OffsetHolder(receiver as ScrollableNode, 0.0f)
        10 -> (receiver as LayoutState).currentValue()
        9 -> (receiver as TypeSubstitutor).substitution.buildSubstitutor()
        // Unwraps one level of AbstractScopeAdapter to its actualScope; any other scope is
        // returned unchanged, and an adapter nested inside is not unwrapped further.
        8 -> (receiver as Function0<MemberScope>).invoke().let { s ->
            if (s is AbstractScopeAdapter) s.actualScope else s
        }
        7 -> (receiver as GivenFunctionsMemberScope).let { pkg ->
            val functionsForSyntheticScope = ArrayList<CallableMemberDescriptor>(3)
            val givenDeclared = pkg.computeDeclaredFunctions()
            val supertypes = pkg.containingClass.typeConstructor.supertypes
            val superDescriptors = ArrayList<DeclarationDescriptor>()
            for (sup in supertypes) {
                val subScope = sup.memberScope
                superDescriptors.addAll(subScope.getContributedDescriptors(DescriptorKindFilter.ALL, MemberScope.Companion.ALL_NAME_FILTER))
            }
            val superFns: List<CallableMemberDescriptor> =
                superDescriptors.filterIsInstance<CallableMemberDescriptor>()
            // Inherited callables are grouped by name and then split into functions and
            // non-functions, so overrides are generated per name and per kind.
            val superGrouped = superFns.groupBy { it.name }
            for ((nm, groupList) in superGrouped) {
                val byIsFunction = groupList.groupBy { it is FunctionDescriptor }
                for ((isFunction, syntheticGroup) in byIsFunction) {
                    // Only function groups are matched against declared functions of the same
                    // name; non-function groups are matched against an empty list.
                    val resolved: Collection<CallableMemberDescriptor> =
                        if (isFunction) {
                            givenDeclared.filter { it.name == nm }
                        } else {
                            emptyList()
                        }
                    // Generated overrides go into functionsForSyntheticScope through the collector
                    // rather than being returned.
                    OverridingUtil.DEFAULT.generateOverridesInFunctionGroup(
                        nm, syntheticGroup, resolved, pkg.containingClass, FakeOverrideCollector(functionsForSyntheticScope, pkg)
                    )
                }
            }
            // Declared functions come first in the result, followed by the compacted collected
            // overrides.
            givenDeclared + CollectionsKt.compact(functionsForSyntheticScope)
        }
        6 -> LayoutHelper((receiver as TextLayout).layout)
        5 -> {
            receiver as IntegerLiteralTypeConstructor
            throw NullPointerException()
        }
        4 -> (receiver as AndroidParagraph).let {
            // Word boundaries follow the paragraph's text locale and the text of its current
            // layout.
            WordBoundary(it.paragraphIntrinsics.textPaint.textLocale, it.layout.text)
        }
        3 -> (receiver as TypeProjection).type
        2 -> ((receiver as FileFactory).invoke() as File).let {
            // extension is the text after the last dot. Example: settings.preferences_pb passes
            // and is returned, while settings.pb throws IllegalStateException with the file in the
            // message.
            check(it.extension == "preferences_pb") {
                "File extension for file: $it does not match required extension for Preferences file: preferences_pb"
            }
            it
        }
        1 -> {
            val entries = emptyMap<Any?, Any?>()
            // The source starts with an empty entry map.
            SourceEntries(receiver as Source, entries)
        }
        0 -> (receiver as ScaleSpec).let {
            // Adds the provider's value to scale() divided by 100000. Example: a provider value of
            // 3.0 and a scale() of 25000 give 3.0 + 0.25 = 3.25.
            val sp = it.config
            (sp.source.provider as FloatProvider).get() + sp.scale() / 100_000f
        }
        else -> (receiver as SurveyFragment).arguments?.getParcelable<Survey>("survey")!!
    }
}
