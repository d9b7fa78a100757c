/*
 * Holds one int id, assigned at class initialization rather than inlined into callers.
 */
package unnamed;

public final class AnimationDurations {
  public static final int conanlive_common_animation_duration;

  static {
    conanlive_common_animation_duration = 2131361799;
  }
}
