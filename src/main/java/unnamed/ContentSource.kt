/*
 * Marker interface that extends DeclarationDescriptor and adds no members of its own.
 */
package unnamed

interface ContentSource : DeclarationDescriptor
