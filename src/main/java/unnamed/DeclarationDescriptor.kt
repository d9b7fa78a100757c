/*
 * Describes a declaration by its package, type parameters and a nullable enclosing declaration.
 */
package unnamed

interface DeclarationDescriptor {
    val packageName: PackageFqName

    val containingDeclaration: DeclarationDescriptor?

    val typeParameters: List<TypeParameterDescriptor>
}
