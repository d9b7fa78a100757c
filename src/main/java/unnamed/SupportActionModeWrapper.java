/*
 * Implements an action mode on top of an ActionBarContextView. Title, subtitle and custom view go
 * straight into that view. A MenuBuilder created in the constructor routes item selections and
 * mode changes back through this object to the client's ActionMode.Callback. The callback gets a
 * prepare call on each invalidate, a click for each selected item, and a destroy call once, on the
 * first finish.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class SupportActionModeWrapper extends ActionMode implements MenuBuilder.Callback {
   public Context context;
   public ActionBarContextView contextView;
   public ActionMode.Callback callback;
   public boolean finished;
   public boolean titleOptional;
   public MenuBuilder menu;

   public SupportActionModeWrapper(Context context, ActionBarContextView contextView, ActionMode.Callback callback, boolean titleOptional) {
      this.context = context;
      this.contextView = contextView;
      this.callback = callback;
      // The menu is built on the context view's context, not the given one, and registers this
      // object as its callback so selections arrive in onMenuItemSelected.
      this.menu = (new MenuBuilder(contextView.getContext())).setDefaultShowAsAction(1);
      this.menu.setCallback(this);
      this.titleOptional = titleOptional;
   }

   @Override
   public void onMenuModeChange(@NonNull MenuBuilder builder) {
      // Re-runs the client's prepare step first, so it can update items before the overflow menu
      // opens.
      this.invalidate();
      this.contextView.showOverflowMenu();
   }

   @Override
   public void finish() {
      // The flag makes finish idempotent: onDestroyActionMode runs only on the first call, and the
      // flag is never cleared.
      if (!this.finished) {
         this.finished = true;
         this.callback.onDestroyActionMode(this);
      }
   }

   @Override
   public void setTitleOptionalHint(boolean titleOptional) {
      // Keeps the base class's hint and the view's display flag in step.
      super.setTitleOptionalHint(titleOptional);
      this.contextView.setTitleOptional(titleOptional);
   }

   @Override
   public void setCustomView(View view) {
      this.contextView.setCustomView(view);
      WeakReference<View> ref;
      if (view != null) {
         // Held weakly so this mode does not keep a discarded view alive; getCustomView then
         // returns null once the view is collected.
         ref = new WeakReference<>(view);
      } else {
         ref = null;
      }

      this.customView = ref;
   }

   @Override
   public boolean onMenuItemSelected(@NonNull MenuBuilder builder, @NonNull MenuItem item) {
      return this.callback.onActionItemClicked(this, item);
   }

   public WeakReference<View> customView;

   @Override
   public View getCustomView() {
      Reference ref = this.customView;
      return ref != null ? (View)ref.get() : null;
   }

   @Override
   public Menu getMenu() {
      return this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      // Builds a new inflater on every call, using the context view's context.
      return new SupportMenuInflater(this.contextView.getContext());
   }

   @Override
   public CharSequence getSubtitle() {
      return this.contextView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.contextView.getTitle();
   }

   @Override
   public void invalidate() {
      // Invalidating just re-runs the client's onPrepareActionMode with this mode's menu.
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public boolean isTitleOptional() {
      return this.contextView.isTitleOptional();
   }

   @Override
   public void setSubtitle(int resId) {
      // Resource ids are resolved with the constructor's context and then passed to the
      // CharSequence overload; setTitle(int) does the same.
      this.setSubtitle(this.context.getString(resId));
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.contextView.setSubtitle(subtitle);
   }

   @Override
   public void setTitle(int resId) {
      this.setTitle(this.context.getString(resId));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.contextView.setTitle(title);
   }
}
