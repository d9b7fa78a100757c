// Stand-in for me.ele.lancet.base.Scope (Lancet's lancet-base is not served): the scopes the app's
// @TargetClass hooks name. Nothing weaves the hooks here, so the value is only read as metadata.
package me.ele.lancet.base;

public enum Scope {
    /** the named class itself */
    SELF,
    /** every subclass of the named class */
    ALL,
    /** the subclasses of the named class that have no subclass of their own */
    LEAF
}
