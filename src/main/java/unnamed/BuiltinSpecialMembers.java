/*
 * Looks up and tests a function descriptor against a signature-keyed map returned by xo6.a.j(),
 * using the signature string that a94.d builds for that descriptor. The shared instance is created
 * once in the static initializer and exposed as INSTANCE. SpecialSignatureCheck is the Function1
 * handed to rg1.f; it ignores its own argument and answers only from the descriptor it captured.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuiltinSpecialMembers extends xo6 {
    @NotNull
    public static final BuiltinSpecialMembers INSTANCE;

    @Nullable
    public final df4 findSpecialBuiltinMethod(@NotNull final qk6 functionDescriptor) {
        i43.f(functionDescriptor, "functionDescriptor");
        final Map<String, df4> signatureToName = xo6.a.j();
        final String signature = a94.d(functionDescriptor);
        // A null signature returns null without touching the map, and a signature missing from the
        // map also gives null.
        return (signature == null) ? null : signatureToName.get(signature);
    }

    public final boolean isSpecialBuiltinMethod(@NotNull final qk6 functionDescriptor) {
        i43.f(functionDescriptor, "functionDescriptor");
        // Both tests must pass, and the ug3.g0 test runs first, so rg1.f is not called when it
        // fails; any non-null result from rg1.f counts as a match.
        return ug3.g0(functionDescriptor) && rg1.f(functionDescriptor, false, new SpecialSignatureCheck(functionDescriptor), 1, null) != null;
    }

    public final boolean isRemoveAtMethod(@NotNull final qk6 functionDescriptor) {
        i43.f(functionDescriptor, "<this>");
        // The name "removeAt" alone is not enough: the descriptor's signature must also match
        // xo6.a.h().b() through i43.a.
        return i43.a(functionDescriptor.getName().b(), "removeAt") && i43.a(a94.d(functionDescriptor), xo6.a.h().b());
    }

    static {
        INSTANCE = new BuiltinSpecialMembers();
    }

    /**
     * Tells whether the captured function's signature is one of the special builtin signatures.
     */
    public static final class SpecialSignatureCheck extends oi3<Boolean> implements Function1<l00, Boolean> {
        public final qk6 functionDescriptor;

        public SpecialSignatureCheck(qk6 functionDescriptor) {
            super(1);
            this.functionDescriptor = functionDescriptor;
        }

        @Override
        @NotNull
        public final Boolean invoke(@NotNull l00 it) {
            i43.f(it, "it");
            // The lambda argument is checked for null but not used, so every call on one
            // SpecialSignatureCheck gives the same answer.
            return xo6.a.j().containsKey(a94.d(functionDescriptor));
        }
    }
}
