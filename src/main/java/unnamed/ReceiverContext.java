package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only declarationDescriptor and delegate are kept here; receiverType and lexicalScope are handed
 * to the superclass.
 */
public final class ReceiverContext extends f2 implements c03 {
    @NotNull
    public final j00 declarationDescriptor;
    @Nullable
    public final df4 delegate;

    @Override
    @Nullable
    public df4 a() {
        // May be null.
        return this.delegate;
    }

    @NotNull
    public j00 getDeclarationDescriptor() {
        return this.declarationDescriptor;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints only the declaration descriptor.
        return "Cxt { " + this.getDeclarationDescriptor() + " }";
    }

    public ReceiverContext(@NotNull final j00 declarationDescriptor, @NotNull final ih3 receiverType, @Nullable final df4 delegate, @Nullable final eq5 lexicalScope) {
        super(receiverType, lexicalScope);
        i43.f(declarationDescriptor, "declarationDescriptor");
        i43.f(receiverType, "receiverType");
        this.declarationDescriptor = declarationDescriptor;
        this.delegate = delegate;
    }
}
