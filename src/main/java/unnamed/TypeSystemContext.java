/*
 * Declares queries and conversions over a type model made of simple types, type constructors,
 * containers, parameters, arguments, projections and sources, extending TypeSystemBase. It holds
 * no state and no method bodies, so implementations supply every answer. The nullability
 * annotations are the contract callers rely on. Methods marked @Nullable may return null and must
 * be checked. Methods marked @NotNull promise a value. Several lookups take an integer index for
 * which the interface sets no range.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TypeSystemContext extends TypeSystemBase {
  boolean isNothing(@NotNull SimpleType simpleType);

  boolean isStarProjection(@NotNull TypeArgument typeArgument);

  boolean isDenotable(@NotNull SimpleType simpleType);

  /**
   * Non-null counterpart of getTypeParameterOrNull; which index values are valid is left to the
   * implementation.
   */
  @NotNull
  TypeParameter getParameter(@NotNull ClassifierRef classifierRef, int index);

  int getParameterCount(@NotNull TypeContainer typeContainer);

  @NotNull
  TypeConstructor withNullability(@NotNull TypeConstructor typeConstructor, boolean nullable);

  @NotNull
  SimpleType asSimpleType(@NotNull TypeConstructor typeConstructor);

  boolean isInlineClass(@NotNull TypeConstructor typeConstructor);

  boolean isError(@NotNull TypeConstructor typeConstructor);

  /**
   * May return null, so callers must check before reading annotations.
   */
  @Nullable
  Annotations getAnnotations(@NotNull SimpleType simpleType);

  @NotNull
  TypeParameter getTypeParameterOf(@NotNull TypeConstructor typeConstructor);

  @NotNull
  TypeParameter getTypeParameterForProjection(@NotNull TypeProjection typeProjection);

  /**
   * Takes the same kind of index as getParameter, here against a container rather than a
   * classifier.
   */
  @NotNull
  TypeInfo getTypeInfo(@NotNull TypeContainer typeContainer, int index);

  boolean isCaptured(@NotNull TypeConstructor typeConstructor);

  boolean isIntersection(@NotNull SimpleType simpleType);

  /**
   * Returns null instead of a parameter when none exists at the index.
   */
  @Nullable
  TypeParameter getTypeParameterOrNull(@NotNull SimpleType simpleType, int index);

  boolean isFlexible(@NotNull TypeContainer typeContainer);

  boolean isReified(@NotNull TypeContainer typeContainer);

  @NotNull
  SimpleType makeNotNullable(@NotNull SimpleType simpleType);

  @NotNull
  TypeParameter getArgumentAt(@NotNull TypeConstructor typeConstructor, int index);

  boolean isPrimitive(@NotNull TypeConstructor typeConstructor);

  /**
   * The whole list may be null, which is distinct from an empty list.
   */
  @Nullable
  List<SimpleType> getBounds(@NotNull SimpleType simpleType, @NotNull TypeContainer typeContainer);

  boolean isNullable(@NotNull TypeConstructor typeConstructor);

  /**
   * The container may be null, so implementations must handle a missing container.
   */
  boolean matches(@NotNull TypeInfo typeInfo, @Nullable TypeContainer typeContainer);

  /**
   * May return null, so a failed substitution must be handled by the caller.
   */
  @Nullable
  SimpleType substitute(@NotNull SimpleType simpleType, @NotNull TypeSubstitution substitution);

  int countArguments(@NotNull TypeConstructor typeConstructor);

  boolean isVariant(@NotNull TypeParameter typeParameter);

  /**
   * May be null, unlike lowerBound, which promises a value.
   */
  @Nullable
  SimpleType getUpperBound(@NotNull TypeConstructor typeConstructor);

  @NotNull
  VarianceInfo getVariance(@NotNull TypeParameter typeParameter);

  @NotNull
  SimpleType withNullabilityFlag(@NotNull SimpleType simpleType, boolean nullable);

  @NotNull
  ClassifierRef getClassifier(@NotNull SimpleType simpleType);

  @NotNull
  TypeContainer getContainer(@NotNull SimpleType simpleType);

  boolean isStub(@NotNull SimpleType simpleType);

  @NotNull
  SimpleType getSimpleTypeOf(@NotNull TypeSource typeSource);

  @NotNull
  TypeProjection asProjection(@NotNull TypeArgument typeArgument);

  boolean isDynamic(@NotNull SimpleType simpleType);

  @NotNull
  List<TypeInfo> getSupertypeInfos(@NotNull TypeContainer typeContainer);

  /**
   * Converting a simple type to an argument may yield null.
   */
  @Nullable
  TypeArgument asArgument(@NotNull SimpleType simpleType);

  boolean isTypeVariable(@NotNull SimpleType simpleType);

  @NotNull
  SimpleType lowerBound(@NotNull TypeSource typeSource);

  @NotNull
  SimpleType getDefaultType(@NotNull TypeConstructor typeConstructor);

  boolean isRawType(@NotNull TypeArgument typeArgument);

  @NotNull
  Collection<TypeConstructor> getTypes(@NotNull TypeContainer typeContainer);

  int getCount(@NotNull ClassifierRef classifierRef);

  boolean isSealed(@NotNull TypeContainer typeContainer);

  @NotNull
  List<TypeConstructor> getSupertypes(@NotNull TypeInfo typeInfo);

  boolean isSimple(@NotNull SimpleType simpleType);

  boolean isAbstract(@NotNull TypeConstructor typeConstructor);

  boolean isOpen(@NotNull TypeConstructor typeConstructor);

  @NotNull
  TypeConstructor getOwnerConstructor(@NotNull TypeParameter typeParameter);

  /**
   * Accepts a list of any TypeConstructor subtype and must return a non-null constructor.
   */
  @NotNull
  TypeConstructor commonSupertype(@NotNull List<? extends TypeConstructor> typeConstructors);

  boolean isValue(@NotNull TypeContainer typeContainer);

  boolean isFinal(@NotNull TypeConstructor typeConstructor);

  @NotNull
  TypeConstructor getRootConstructor(@NotNull TypeConstructor typeConstructor);

  boolean isCompanion(@NotNull TypeContainer typeContainer);

  @NotNull
  VarianceInfo getKindOf(@NotNull TypeInfo typeInfo);

  /**
   * Nullable, so a source with no alias data yields null.
   */
  @Nullable
  TypeAliasInfo getTypeAliasInfo(@NotNull TypeSource typeSource);

  @Nullable
  TypeConstructor getTypeOf(@NotNull TypeArgument typeArgument);

  @NotNull
  Collection<TypeConstructor> getAllTypes(@NotNull SimpleType simpleType);

  @NotNull
  TypeSubstitution getSubstitution(@NotNull TypeArgument typeArgument);

  boolean isInterface(@NotNull TypeConstructor typeConstructor);

  boolean isSubclass(@NotNull TypeContainer typeContainer, @NotNull TypeContainer otherContainer);

  boolean isAnnotation(@NotNull TypeConstructor typeConstructor);

  /**
   * Nullable, so callers check before reading array data.
   */
  @Nullable
  ArrayInfo getArrayInfo(@NotNull TypeSource typeSource);

  /**
   * May be null, while getContainerOf always returns a container.
   */
  @Nullable
  TypeSource getSource(@NotNull TypeConstructor typeConstructor);

  @NotNull
  TypeFlagsHolder.Flags getFlags(@NotNull SimpleType simpleType);

  @NotNull
  TypeContainer getContainerOf(@NotNull TypeConstructor typeConstructor);

  /**
   * Both TypeInfo lookups, from a tag or from a container, may return null.
   */
  @Nullable
  TypeInfo getInfoFrom(@NotNull TypeTag typeTag);

  @Nullable
  TypeInfo getInfoOf(@NotNull TypeContainer typeContainer);

  boolean isEnum(@NotNull TypeContainer typeContainer);

  @NotNull
  SimpleType getAnnotated(@NotNull Annotations annotations);

  @NotNull
  List<TypeParameter> getParameters(@NotNull TypeConstructor typeConstructor);

  boolean isObject(@NotNull TypeContainer typeContainer);
}
