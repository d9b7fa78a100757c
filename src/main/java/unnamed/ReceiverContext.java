/*
 * An implicit context receiver tied to a callable declaration. AbstractReceiverValue holds the
 * receiver type and the optional enclosing receiver, and this class adds the declaration
 * descriptor and an optional label name. getCustomLabelName returns the delegate Name given to the
 * constructor. toString shows the declaration inside "Cxt { }".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitContextReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReceiverContext extends AbstractReceiverValue implements ImplicitContextReceiver {
    @NotNull
    public final CallableDescriptor declarationDescriptor;
    @Nullable
    public final Name delegate;

    @Override
    @Nullable
    public Name getCustomLabelName() {
        // May be null, because the constructor accepts a null delegate.
        return this.delegate;
    }

    @NotNull
    public CallableDescriptor getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    @NotNull
    public String toString() {
        return "Cxt { " + this.getDeclarationDescriptor() + " }";
    }

    public ReceiverContext(@NotNull final CallableDescriptor declarationDescriptor, @NotNull final KotlinType receiverType, @Nullable final Name delegate, @Nullable final ReceiverValue lexicalScope) {
        // The super call has to come first, so the superclass receives receiverType and
        // lexicalScope before the not-null checks. A null declarationDescriptor or receiverType
        // then fails in checkNotNullParameter. lexicalScope and delegate may be null.
        super(receiverType, lexicalScope);
        Intrinsics.checkNotNullParameter(declarationDescriptor, "declarationDescriptor");
        Intrinsics.checkNotNullParameter(receiverType, "receiverType");
        this.declarationDescriptor = declarationDescriptor;
        this.delegate = delegate;
    }
}
