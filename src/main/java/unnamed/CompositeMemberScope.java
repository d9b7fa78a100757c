/*
 * Presents several MemberProviders as one by forwarding every request to each of them in list
 * order. The generate methods hand the same result collection to each provider, so each appends
 * its symbols after those of the providers before it. The name queries build a fresh ArrayList and
 * add every provider's names in turn. Nothing is cached: every call asks the providers again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class CompositeMemberScope implements MemberProvider {
   /**
    * The caller's list itself, stored without copying, so later changes to it change which
    * providers are consulted.
    */
   @NotNull
   public final List<MemberProvider> scopes;

   @SuppressWarnings("unchecked")
   public CompositeMemberScope(@NotNull List<? extends MemberProvider> inner) {
      // Kotlin's parameter check throws at once for a null list, and each method below checks
      // every argument the same way.
      Intrinsics.checkNotNullParameter(inner, "inner");
      // The unchecked cast only changes the element type used for storage; the list is only read
      // in this class.
      this.scopes = (List<MemberProvider>) inner;
   }

   @Override
   public void generateConstructors(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor, @NotNull List<ConstructorSymbol> result) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      Intrinsics.checkNotNullParameter(result, "result");

      // With an empty provider list the result is left exactly as passed in.
      Iterator<MemberProvider> iterator = this.scopes.iterator();
      while (iterator.hasNext()) {
         iterator.next().generateConstructors(_context_receiver_0, thisDescriptor, result);
      }

   }

   @Override
   @NotNull
   public List<Name> getFunctionNames(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      // A new list per call, empty when there are no providers.
      List<Name> destination = new ArrayList<>();

      for (MemberProvider scope : this.scopes) {
         CollectionAddUtils.addAll(destination, scope.getFunctionNames(_context_receiver_0, thisDescriptor));
      }

      return destination;
   }

   @Override
   public void generateNestedClass(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull List<ClassDescriptor> result) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(result, "result");

      Iterator<MemberProvider> iterator = this.scopes.iterator();
      while (iterator.hasNext()) {
         iterator.next().generateNestedClass(_context_receiver_0, thisDescriptor, name, result);
      }

   }

   @Override
   public void generateStaticFunctions(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull Collection<FunctionSymbol> result) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(result, "result");

      Iterator<MemberProvider> iterator = this.scopes.iterator();
      while (iterator.hasNext()) {
         iterator.next().generateStaticFunctions(_context_receiver_0, thisDescriptor, name, result);
      }

   }

   @Override
   public void generateFunctions(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor, @NotNull Name name, @NotNull Collection<FunctionSymbol> result) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(result, "result");

      Iterator<MemberProvider> iterator = this.scopes.iterator();
      while (iterator.hasNext()) {
         iterator.next().generateFunctions(_context_receiver_0, thisDescriptor, name, result);
      }

   }

   @Override
   @NotNull
   public List<Name> getStaticFunctionNames(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      List<Name> destination = new ArrayList<>();

      for (MemberProvider scope : this.scopes) {
         CollectionAddUtils.addAll(destination, scope.getStaticFunctionNames(_context_receiver_0, thisDescriptor));
      }

      return destination;
   }

   @Override
   @NotNull
   public List<Name> getNestedClassNames(@NotNull ReceiverContext _context_receiver_0, @NotNull ClassDescriptor thisDescriptor) {
      Intrinsics.checkNotNullParameter(_context_receiver_0, "_context_receiver_0");
      Intrinsics.checkNotNullParameter(thisDescriptor, "thisDescriptor");
      List<Name> destination = new ArrayList<>();

      for (MemberProvider scope : this.scopes) {
         CollectionAddUtils.addAll(destination, scope.getNestedClassNames(_context_receiver_0, thisDescriptor));
      }

      return destination;
   }
}
